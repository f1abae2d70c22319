/*
 * Shows a no-title dialog that invites the user to promote an ecosystem entry to the market. It
 * reads its title, ecosystem type and id from the fragment arguments in onViewCreated, then picks
 * the message text and image by type. The positive button routes to a screen chosen by the same
 * type, and both buttons dismiss the dialog. The view binding is only non-null between
 * onCreateView and onDestroyView.
 */
package com.norvirex.norvirex.marketplace

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.booking.MyAcademiesActivityKt
import com.norvirex.norvirex.booking.ServicesProfileActivity
import com.norvirex.norvirex.databinding.RawDialogBoostBinding

class PromoteServiceToMarketFragmentKt : DialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the dialog does not hold views after
     * they are destroyed.
     */
    private var binding:RawDialogBoostBinding?=null
    /**
     * Stays "" unless the ecosystemType argument is present. A present but null argument makes it
     * null, and then every type comparison is false.
     */
    var type: String? = ""
    /**
     * Stays 0 unless ecosystemId is passed. It is only sent for the UMPIRE, SCORER and COMMENTATOR
     * types.
     */
    var serviceId: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because the dialog is built after this and picks the style
        // up then.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Requires the fragment to be shown as a dialog, since dialog!! throws when there is none.
        // The transparent window lets the layout's own background shape show.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding= RawDialogBoostBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding=null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the title lookup checks for null arguments. The requireArguments() calls below
        // throw when no arguments were set, so arguments must be supplied before the dialog is
        // shown.
        if (arguments != null && requireArguments().containsKey("dialog_title")) {
            binding?.tvTitle?.text = requireArguments().getString("dialog_title", null)
        }

        if (requireArguments().containsKey("ecosystemType")) {
            type = requireArguments().getString("ecosystemType")
        }

        if (requireArguments().containsKey("ecosystemId")) {
            serviceId = requireArguments().getInt("ecosystemId")
        }
        if (binding!=null) {
            // The matches are exact and case-sensitive, for example "academy" matches nothing.
            // With no match, the layout's default text and image stay.
            if (type.equals("ACADEMY")) {
                binding!!.tvDetail.text=Utils.getSpanTextSingle(activity, getString(R.string.promote_academy_msg), getString(R.string.norvirex_market))
                binding!!.ivCenter.setImageResource(R.drawable.ecosystem_to_market_general)
            } else if (type.equals("GROUND")) {
                binding!!.tvDetail.text=Utils.getSpanTextSingle(activity, getString(R.string.promote_ground_msg), getString(R.string.norvirex_market))
                binding!!.ivCenter.setImageResource(R.drawable.ecosystem_to_market_general)
            } else if (type.equals("SHOP")) {
                binding!!.tvDetail.text=Utils.getSpanTextSingle(activity, getString(R.string.promote_shop_msg), getString(R.string.norvirex_market))
                binding!!.ivCenter.setImageResource(R.drawable.ecosystem_to_market_general)
            } else if (type.equals("UMPIRE")) {
                binding!!.tvDetail.text=Utils.getSpanTextSingle(activity, getString(R.string.promote_umpire_msg), getString(R.string.norvirex_market))
                binding!!.ivCenter.setImageResource(R.drawable.ecosystem_to_market_graphic)
            } else if (type.equals("SCORER")) {
                binding!!.tvDetail.text=Utils.getSpanTextSingle(activity, getString(R.string.promote_scorer_msg), getString(R.string.norvirex_market))
                binding!!.ivCenter.setImageResource(R.drawable.ecosystem_to_market_graphic)
            } else if (type.equals("COMMENTATOR")) {
                binding!!.tvDetail.text=Utils.getSpanTextSingle(activity, getString(R.string.promote_commentator_msg), getString(R.string.norvirex_market))
                binding!!.ivCenter.setImageResource(R.drawable.ecosystem_to_market_graphic)
            }


            binding!!.btnNegative.setOnClickListener {
                dialog!!.dismiss()
            }

            binding!!.btnPositive.setOnClickListener {
                // Navigation starts before dismissing, while the fragment is still attached to its
                // activity.
                promoteToMarket()
                dialog!!.dismiss()
            }
        }
    }

    /**
     * ACADEMY, GROUND and SHOP open the academies list with the type. UMPIRE, SCORER and
     * COMMENTATOR open the services profile with serviceId. Any other type starts nothing.
     */
    fun promoteToMarket() {
        if (type.equals("ACADEMY") || type.equals("GROUND") || type.equals("SHOP")) {
            val intent = Intent(activity, MyAcademiesActivityKt::class.java)
            intent.putExtra("ecosystemType", type)
            startActivity(intent)
        } else if (type.equals("UMPIRE") || type.equals("SCORER") || type.equals("COMMENTATOR")) {
            val intent = Intent(activity, ServicesProfileActivity::class.java)
            intent.putExtra("ecosystemId", serviceId)
            startActivity(intent)
        }
    }

    /**
     * Replaces the base show() so that a commit after the host has saved its state does not throw.
     * Such a commit can be lost if the state is restored. Any exception is printed and swallowed,
     * so the dialog may simply not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val fragmentTransaction = manager.beginTransaction()
            fragmentTransaction.add(this, tag)
            fragmentTransaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Returns an instance with no arguments. Callers must attach ecosystemType, ecosystemId
         * and, optionally, dialog_title.
         */
        fun newInstance(): PromoteServiceToMarketFragmentKt {
            return PromoteServiceToMarketFragmentKt()
        }
    }
}
