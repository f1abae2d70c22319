/*
 * Shows a confirmation dialog whose title, message, footer and button labels all come from a JSON
 * string passed in the arguments under "extra_popup_data", with the message and footer rendered as
 * HTML. The negative button only closes the dialog. The positive button closes it and then calls
 * onCancelSubscription on the host activity, if the host is one of the two activity types checked.
 * Showing goes through a transaction that tolerates state loss, and stopping cancels two named API
 * calls.
 */
package com.norvirex.norvirex.user

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.DialogCancelMembershipFragmentBinding
import com.norvirex.norvirex.insights.ProLandingScreenActivityKt
import org.json.JSONObject

class CancelMembershipDialogFragmentKt : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through ?. and does
     * nothing once the view is gone.
     */
    var binding: DialogCancelMembershipFragmentBinding? = null

    lateinit var dialogInfo: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background lets only the inflated layout's own background show
        // around the dialog.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogCancelMembershipFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // JSON keys read here are "title", "description", "footer_text", "positive_button" and
        // "negative_button"; optString gives an empty string for any missing key.
        dialogInfo = requireArguments().getString("extra_popup_data").toString()
        val data = JSONObject(dialogInfo)
        binding?.apply {
            tvTitle.text = data.optString("title")
            tvMsg.text = Html.fromHtml(data.optString("description"))
            tvInfo.text = Html.fromHtml(data.optString("footer_text"))
            btnPositive.text = data.optString("positive_button")
            btnNegative.text = data.optString("negative_button")
        }
        bindWidgetEventHandler()
    }

    /**
     * Has to run after binding is set in onViewCreated; with a null binding no listener is
     * attached.
     */
    fun bindWidgetEventHandler() {
        binding?.btnNegative?.setOnClickListener {
            dialog!!.dismiss()
        }

        binding?.btnPositive?.setOnClickListener {
            dialog!!.dismiss()
            // If the host is neither activity type, the positive button only dismisses.
            if (activity is UserProfileActivityKt) {
                (activity as UserProfileActivityKt).onCancelSubscription()
            }else if (activity is ProLandingScreenActivityKt){
                (activity as ProLandingScreenActivityKt).onCancelSubscription()
            }
        }
    }


    /**
     * commitAllowingStateLoss lets the dialog be added even after the host has saved its state;
     * any exception is only printed, so the dialog may silently not appear.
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

    /**
     * Cancels calls by these tags before the fragment stops.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("getUserPaymentDetails")
        ApiCallManager.cancelCall("removeRegisteredDevice")
        super.onStop()
    }

    companion object {
        fun newInstance(): CancelMembershipDialogFragmentKt {
            return CancelMembershipDialogFragmentKt()
        }
    }
}
