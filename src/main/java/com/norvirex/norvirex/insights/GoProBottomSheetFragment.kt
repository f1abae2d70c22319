/*
 * Shows a fully expanded bottom sheet whose one button sends a logged-in user to GoProActivityKt
 * with the caller's sourceTag and player details. A guest user gets a login warning instead.
 * newInstance stores sourceTag on the fragment, onCreateDialog builds the expanded sheet,
 * onCreateView inflates the binding, and onViewCreated wires the button. Every press closes the
 * sheet, whichever branch ran.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.GoProBottomSheetDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class GoProBottomSheetFragmentKt:BottomSheetDialogFragment() {
    var binding: GoProBottomSheetDialogBinding? = null
    /**
     * Set only by newInstance and forwarded as 'pro_from_tag'. It is a plain field rather than an
     * argument, so a fragment recreated by the system starts with the empty default.
     */
    var sourceTag = ""

    companion object {
        fun newInstance(sourceTag: String): GoProBottomSheetFragmentKt {
            val frag = GoProBottomSheetFragmentKt()
            frag.sourceTag = sourceTag
            return frag
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GoProBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate, before onCreateDialog, so the `theme` passed to BottomSheetDialog
        // is BottomSheetDialog's style.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Return a BottomSheetDialog instance with full expansion
        return BottomSheetDialog(requireContext(), theme).apply {
            // Looks up the sheet container once the dialog is shown and forces STATE_EXPANDED. If
            // the view is not found, the default state stays.
            setOnShowListener { dialog ->
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED // Ensure the sheet is fully expanded
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {
        binding?.btnBecomePro?.setOnClickListener {
            // Guest users get only the warning bar; the Pro screen is not started.
            if (NorviRex.getApp().isGuestUser) {
                activity.showBottomWarningBar(getString(R.string.please_login_msg))
            } else {
                // The Pro screen opens only while the fragment is attached to an activity. The
                // analytics event is logged after startActivity, and a logging failure is printed
                // without stopping the flow.
                if (activity != null) {
                    val intent = Intent(activity, GoProActivityKt::class.java)
                    intent.putExtra("pro_from_tag", sourceTag)
                    intent.putExtra("isProFromType", "player");
                    intent.putExtra("pay_wall_go_pro_default_landing_payment", true);
                    intent.putExtra("isProFromTypeId", NorviRex.getApp().currentUser.userId);
                    startActivity(intent)

                    try {
                        FirebaseHelper.getInstance(activity).logEvent("my_performance_pro_dialog_button_click")
                    } catch (e: Exception) {
                        e.printStackTrace();
                    }
                }
            }
            // Runs on both branches, so the sheet closes after every tap.
            dismiss()
        }
    }

    /**
     * Commits with commitAllowingStateLoss, so showing after the host has saved its state does not
     * throw. There is no exception handling here, so other failures reach the caller.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }


}
