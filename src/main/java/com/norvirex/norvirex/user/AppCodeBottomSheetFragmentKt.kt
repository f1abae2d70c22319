/*
 * Shows a bottom sheet with a login code. The sheet is opened fully expanded. When the view is
 * created it requests the code from the API, fills title, description and code, and starts a
 * countdown to the expiry time. The countdown updates tvExpiresIn on each tick and dismisses the
 * dialog when it reaches zero. Copy and share both read the code text currently shown. The timer
 * is cancelled in onDestroy, and show commits its transaction while allowing state loss.
 */
package com.norvirex.norvirex.user

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentAppCodeBottomSheetDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.orhanobut.logger.Logger
import java.util.concurrent.TimeUnit

class AppCodeBottomSheetFragmentKt : BottomSheetDialogFragment() {
    /**
     * This is null between onDestroyView and the next onCreateView, so every later access,
     * including the API callback and timer ticks, goes through safe calls.
     */
    var binding: FragmentAppCodeBottomSheetDialogBinding? = null
    var sourceTag: String = ""
    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    var cTimer: CountDownTimer? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.BottomSheetDialog
        ) //here R.style.BottomSheetDialog -> style came in place of default theme
    }

    @SuppressLint("ResourceType")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the theme chosen by setStyle in onCreate.
        val dialog = BottomSheetDialog(requireContext(), theme)
        // When the dialog is shown, the Material sheet container is found by design_bottom_sheet
        // and forced to expanded, so the sheet does not open half-collapsed. If the view is not
        // found, the default state remains.
        dialog.setOnShowListener { dialog1: DialogInterface ->
            val bottomSheetDialog = dialog1 as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAppCodeBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fetch starts before listeners are bound. Until the response arrives, copy and share
        // use whatever text the layout holds.
        getAppLoginCode()
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {
        binding?.btnShare?.setOnClickListener { shareLoginCode() }
        binding?.ivCopy?.setOnClickListener {
            try {
                //get clipboard manager object
                val clipboard =
                    activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Copied", binding?.tvAppCode?.text)
                clipboard.setPrimaryClip(clip)
                Utils.showToast(activity, getString(R.string.code_copied), 2, false)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun shareLoginCode() {

        try {
            val text = binding?.tvAppCode?.text
            // The code text is formatted into share_login_code_msg before it goes into the share
            // bundle.
            val shareText = getString(
                R.string.share_login_code_msg,
                text
            )
            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(null)
            val bundle = Bundle()
            bundle.putString(
                "extra_share_type", "text/plain"
            )
            bundle.putString(
                "dialog_title", "Share via"
            )
            bundle.putString(
                "extra_share_text", shareText
            )
            bundle.putBoolean(
                "extra_is_share", true
            )
            bundle.putString(
                "extra_share_content_type",
                getString(R.string.app_code)
            )
            bundle.putString(
                "extra_share_content_name",
                getString(R.string.app_code)
            )
            // Assigning the bundle replaces whatever arguments newInstance(null) had set. The
            // share sheet opens as a child of this sheet.
            shareBottomSheetFragment.arguments = bundle
            shareBottomSheetFragment.show(
                childFragmentManager, shareBottomSheetFragment.tag
            )


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun getAppLoginCode() {
        // The request sends the device id from Utils.udid and the app's current access token.
        ApiCallManager.enqueue(
            "getAppLoginCode",
            NorviRex.apiClient.getAppLoginCode(
                Utils.udid(activity),
                NorviRex.getApp().accessToken
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    error: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    // On error the failure is only logged. The fields keep their layout text and
                    // no countdown starts.
                    if (error != null) {
                        Logger.d("getAppLoginCode err $error")
                        return
                    }

                    try {
                        Logger.d("getAppLoginCode ${baseResponse?.jsonObject}")
                        val data = baseResponse?.jsonObject
                        // If the view was destroyed before the response, binding is null and the
                        // fields are skipped.
                        binding?.apply {
                            tvTitle.text = data?.optString("title")
                            tvDesc.text = data?.optString("description")
                            tvAppCode.text = data?.optString("app_code")
                        }
                        val expiresCount = Utils.getDateMilisecFromString(
                            data?.optString("expiry_datetime"), "yyyy-MM-dd'T'HH:mm:ss"
                        )
                        Logger.d("timer-----  ${System.currentTimeMillis()} $expiresCount")
                        // diffTime is the time left in milliseconds. Example: an expiry 90,000 ms
                        // after now gives 90000, and the timer starts at 01:30.
                        val diffTime = expiresCount - System.currentTimeMillis()
                        Logger.d("timer-----  $diffTime")

                        // An expiry at or before now, or a destroyed view, starts no timer, and
                        // tvExpiresIn keeps its layout text.
                        if (diffTime > 0 && binding != null) {
                            cTimer = timer(diffTime)
                            cTimer?.start()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops ticks and the onFinish dismissal once the fragment is destroyed.
        cTimer?.cancel()
    }

    fun timer(millisInFuture: Long): CountDownTimer {
        // The 1 ms interval makes onTick run as often as CountDownTimer schedules it.
        return object : CountDownTimer(millisInFuture, 1) {
            override fun onTick(millisUntilFinished: Long) {
                // Total minutes come first, then the leftover seconds. Example: 125,400 ms gives 2
                // minutes and 125 - 120 = 5 seconds, shown as "02:05". %02d is only a minimum
                // width, so 6,000,000 ms shows "100:00".
                var timeLeftFormatted =
                    ("" + String.format(
                        "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(
                                    millisUntilFinished
                                )
                            )
                    ))
                // The formatted time is passed both inside the expires_in string and as the
                // substring for getSpanTextSingle, together with the red_link color.
                binding?.tvExpiresIn?.setText(
                    Utils.getSpanTextSingle(
                        activity, getString(R.string.expires_in, timeLeftFormatted),
                        timeLeftFormatted, ContextCompat.getColor(
                            requireActivity(),
                            R.color.red_link
                        ), 1f
                    )
                );
            }

            override fun onFinish() {
                // The sheet closes itself when the code expires. If no dialog exists, the safe
                // call does nothing.
                dialog?.dismiss()
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // commitAllowingStateLoss avoids the IllegalStateException that commit throws after the
        // host's state is saved. The added sheet may be lost on restore.
        ft.commitAllowingStateLoss()
    }

    companion object {
        fun newInstance(sourceTag: String): AppCodeBottomSheetFragmentKt =
            AppCodeBottomSheetFragmentKt().apply {
                // sourceTag is set as a property, not as an argument, so a fragment the system
                // recreates starts with the empty default.
                this.sourceTag = sourceTag
            }
    }
}
