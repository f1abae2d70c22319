/*
 * Shows a pro upgrade promotion as a bottom sheet that opens fully expanded. When its view is
 * created, it records the time it was shown, increments a show counter in app preferences and
 * loads the card's media image. Tapping the image opens a screen chosen by the card's redirection
 * value, logs an analytics event and dismisses the sheet. The card model is set by newInstance in
 * a plain field, not in the fragment's arguments, so after the system recreates the fragment it is
 * null and a tap only dismisses.
 */
package com.norvirex.norvirex.user

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.GoProUnlockBottomSheetDialogBinding
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.model.ProInfoFeedCardModel
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class GoProUnlockBottomSheetFragmentKt : BottomSheetDialogFragment() {

    /**
     * Source of the image URL, redirection target, renew and upgrade flags and target plan id;
     * when null, no image loads and a tap only dismisses.
     */
    internal var proInfoFeedCardModel: ProInfoFeedCardModel? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through a safe call.
     */
    var binding: GoProUnlockBottomSheetDialogBinding? = null

    /**
     * Commits with commitAllowingStateLoss, so showing after the host has saved its state does not
     * throw, but the sheet can be lost if the host is restored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().also { fragmentTransaction ->
            fragmentTransaction.add(this, tag)
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateDialog, which reads theme, so the dialog is built with this style.
        super.setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // The sheet is expanded once the dialog is shown, so it does not stop at its collapsed
            // peek height; if the container view is not found, the default state stays.
            setOnShowListener { dialog ->
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GoProUnlockBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls rely on the binding inflated in onCreateView; the preference writes happen on
        // every view creation, including recreation.
        initData()
        bindWidgetEventHandler()
    }

    fun initData() {

        //Set Pro unlock timing when shown the unlock dialog
        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
            .putLong("key_last_pro_unlock_time", System.currentTimeMillis())
        // Read-then-write increment, for example a stored 2 becomes 3.
        val currentCount =
            PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                .getInteger("key_last_pro_unlock_limit")
        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
            .putInteger("key_last_pro_unlock_limit", currentCount + 1)

        proInfoFeedCardModel?.let { goProContent ->

            if (!goProContent.media.isNullOrEmpty()) {
                Utils.setImageFromUrl(
                    activity,
                    goProContent.media,
                    binding?.imgMedia,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "",
                    ""
                )
            }
        }
    }

    fun bindWidgetEventHandler() {
        binding?.imgMedia?.setOnClickListener {
            proInfoFeedCardModel?.let { goProContent ->
                if (Utils.isEmptyString(goProContent.redirection)) {
                    var intent =
                        Intent(requireActivity(), ActivityChooseProPlan::class.java)

                    intent.putExtra("is_renew_plan", goProContent.isRenew == 1)
                    intent.putExtra("is_upgrade_plan", goProContent.isUpgrade == 1)
                    intent.putExtra("pro_from_tag", "UNLOCK_PRO_DIALOG")
                    intent.putExtra("is_skip_screen",true)
                    intent.putExtra("extra_plan_id",goProContent.targetProPlanId)
                    startActivity(intent)
                    // Passing 0 for both animations switches off the activity transition.
                    requireActivity().overridePendingTransition(0, 0)
                } else {
                    // Matches ignore case, so "pro_landing" selects this branch too.
                    if (goProContent.redirection.equals("PRO_LANDING", true)) {
                        val intent = Intent(requireActivity(), GoProActivityKt::class.java)
                        intent.putExtra("pro_from_tag","UNLOCK_PRO_DIALOG")
                        intent.putExtra("isProFromType", "player")
                        intent.putExtra(
                            "isProFromTypeId",
                            NorviRex.getApp().currentUser.userId
                        )
                        startActivity(intent)
                        Utils.activityChangeAnimationSlide(requireActivity(), true)
                    } else if (goProContent.redirection.equals("PAYMENT_SCREEN", true)) {
                        var intent =
                            Intent(requireActivity(), ActivityChooseProPlan::class.java)
                        intent.putExtra("is_renew_plan", goProContent.isRenew == 1)
                        intent.putExtra("is_upgrade_plan", goProContent.isUpgrade == 1)
                        intent.putExtra("pro_from_tag", "UNLOCK_PRO_DIALOG")
                        intent.putExtra("is_skip_screen",true)
                        intent.putExtra("extra_plan_id",goProContent.targetProPlanId)
                        startActivity(intent)
                        requireActivity().overridePendingTransition(0, 0)
                    } else if (proInfoFeedCardModel?.redirection.equals("MY_INSIGHTS", true)) {
                        if (requireActivity() is NewsFeedActivity) {
                            (requireActivity() as NewsFeedActivity).onMyPerformanceClick()
                        }
                    }
                }

                // A failure in logging is caught, so the dismiss below still runs.
                try {
                    FirebaseHelper.getInstance(requireActivity()).logEvent("unlock_pro_dialog")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Runs on every tap, including when the model is null.
            dismiss()
        }
    }

    companion object {
        /**
         * Must be used instead of the constructor so the model is set before show; passing null
         * gives a sheet with no image whose tap only dismisses.
         */
        fun newInstance(
            goProContent: ProInfoFeedCardModel?
        ): GoProUnlockBottomSheetFragmentKt =
            GoProUnlockBottomSheetFragmentKt().also {
                it.proInfoFeedCardModel = goProContent
            }
    }
}
