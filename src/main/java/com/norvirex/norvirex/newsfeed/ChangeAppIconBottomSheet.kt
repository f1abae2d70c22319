/*
 * Bottom sheet that offers pro users a switch to the pro launcher icon and offers other users a
 * way to renew. onCreate applies the style, onCreateDialog forces the sheet fully open once shown,
 * and onViewCreated runs initData before bindWidgetEventHandler, both reading isProUser() to pick
 * texts, icons and button actions. The primary button swaps which of two splash activity
 * components is enabled through PackageManager, while the secondary one dismisses the sheet or
 * opens the plan chooser. Each step logs a pro_app_icon_dialogue analytics event, and logging
 * failures are only printed.
 */
package com.norvirex.norvirex.newsfeed

import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.isProUser
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.ChangeAppIconProBottomSheetBinding
import com.norvirex.norvirex.user.ActivityChooseProPlan
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ChangeAppIconBottomSheetKt : BottomSheetDialogFragment() {
    /**
     * Set only between onCreateView and onDestroyView; every use goes through ?. so calls made
     * after the view is gone do nothing.
     */
    private var binding: ChangeAppIconProBottomSheetBinding? = null

    companion object {
        fun newInstance(): ChangeAppIconBottomSheetKt = ChangeAppIconBottomSheetKt()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // onCreateDialog has already built the dialog by this point, so clearing its window
        // background makes the area behind the sheet layout draw transparent.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = ChangeAppIconProBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = BottomSheetDialog(requireContext(), theme)
        // The sheet view only exists after show, and posting waits for its layout pass before
        // setting STATE_EXPANDED, so tall content opens fully instead of at the collapsed peek
        // height.
        d.setOnShowListener { dialog ->
            val bottomSheet = (dialog as BottomSheetDialog).findViewById<View>(
                    R.id.design_bottom_sheet)
            bottomSheet?.post {
                val bottomSheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet!!)
                bottomSheetBehavior.state = (BottomSheetBehavior.STATE_EXPANDED)
            }
        }
        return d

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run here, before onCreateDialog reads theme, for the BottomSheetDialog style to
        // reach the dialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData sets the button texts first, because the click handlers read those texts back
        // when logging.
        initData()
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {
        binding?.let { dataBinding ->
            dataBinding.btnPrimary.setOnClickListener {
                // For a pro user this disables SplashActivityNormal and enables SplashActivityPro;
                // otherwise it does the reverse, so afterwards only one of the two is enabled.
                // DONT_KILL_APP keeps the running process alive while the component state changes.
                if (isProUser()) {
                    val packageManager = requireActivity().packageManager
                    val splashActivityPro = ComponentName(requireActivity(), "com.norvirex.norvirex.SplashActivityNormal")
                    val splashActivityNonPro = ComponentName(requireActivity(), "com.norvirex.norvirex.SplashActivityPro")
                    packageManager.setComponentEnabledSetting(splashActivityPro, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
                    packageManager.setComponentEnabledSetting(splashActivityNonPro, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
                } else {
                    val packageManager = requireActivity().packageManager
                    val splashActivityPro = ComponentName(requireActivity(), "com.norvirex.norvirex.SplashActivityPro")
                    val splashActivityNonPro = ComponentName(requireActivity(), "com.norvirex.norvirex.SplashActivityNormal")
                    packageManager.setComponentEnabledSetting(splashActivityPro, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
                    packageManager.setComponentEnabledSetting(splashActivityNonPro, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
                }

                try {
                    // A logging failure is caught here, so the component change made above still
                    // stands.
                    FirebaseHelper.getInstance(activity).logEvent("pro_app_icon_dialogue", "button_name", dataBinding.btnPrimary.text.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            dataBinding.btnSecondary.setOnClickListener {

                // A pro user's secondary button, labelled not_now, only closes the sheet; anyone
                // else goes to ActivityChooseProPlan tagged CHANGE_APP_ICON with is_skip_screen
                // set, and passing 0, 0 suppresses the transition animation.
                if (isProUser()) {
                    dismiss()
                } else {
                    val intent = Intent(requireActivity(), ActivityChooseProPlan::class.java)
                    intent.putExtra("pro_from_tag", "CHANGE_APP_ICON")
                    intent.putExtra("is_skip_screen", true)
                    startActivity(intent)
                    requireActivity().overridePendingTransition(0, 0)

                }
                try {
                    FirebaseHelper.getInstance(activity).logEvent("pro_app_icon_dialogue", "button_name", dataBinding.btnSecondary.text.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }


    }

    fun initData() {
        if (isProUser()) {
            binding?.tvDescription?.text = getString(R.string.change_app_icon_message_pro)
            binding?.imgMainIcon?.setImageResource(R.mipmap.ic_launcher)
            binding?.imgNewIcon?.setImageResource(R.mipmap.ic_launcher_pro)
            binding?.btnPrimary?.text = getString(R.string.btn_yes_sure)
            binding?.btnSecondary?.text = getString(R.string.not_now)
            // Records the time this nudge was last shown to a pro user, in milliseconds since the
            // epoch; the non-pro branch writes nothing.
            PreferenceUtil.getInstance(activity,AppConstants.APP_PREF).putLong("key_last_pro_icon_nudge_time",System.currentTimeMillis())
        } else {
            binding?.tvDescription?.text = getString(R.string.change_app_icon_message_non_pro)
            binding?.imgMainIcon?.setImageResource(R.mipmap.ic_launcher_pro)
            binding?.imgNewIcon?.setImageResource(R.mipmap.ic_launcher)
            binding?.btnPrimary?.text = getString(R.string.btn_ok)
            binding?.btnSecondary?.text = getString(R.string.renew)
        }

        try {
            FirebaseHelper.getInstance(activity).logEvent("pro_app_icon_dialogue")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * commitAllowingStateLoss keeps a show after the host has saved its state from throwing,
     * though the sheet may then be lost on restore; any exception is printed, not rethrown.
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

    override fun onStop() {
        ApiCallManager.cancelCall("getPlayerProfileByMobile")
        super.onStop()
    }
}
