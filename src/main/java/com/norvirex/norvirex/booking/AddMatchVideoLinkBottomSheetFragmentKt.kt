/*
 * Shows a bottom sheet where the user enters a streaming link for one match, chooses YouTube or
 * Facebook, and posts it to the server. newInstance stores the match both in a field and in the
 * arguments, and the dialog opens fully expanded. The view binding exists only between
 * onCreateView and onDestroyView. Tapping Done checks the text, then
 * setMatchSocialMediaStreamingURL builds a JSON body and enqueues the request under a string tag,
 * which onStop uses to cancel it. The callback shows an error bar and keeps the sheet open, or
 * shows a success bar and closes it.
 */
package com.norvirex.norvirex.booking

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.AddMatchVideoLinkBottomSheetDialogBinding
import com.norvirex.norvirex.model.MultipleMatchItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONException

class AddMatchVideoLinkBottomSheetFragmentKt : BottomSheetDialogFragment() {
    var position: Int = -1
    /**
     * Held only in memory, so it is null after the system recreates the sheet; the send step then
     * falls back to the arguments.
     */
    var matchItem: MultipleMatchItem? = null
    /**
     * Non-null only while the view exists; the handlers reach it through ?. so they do nothing
     * once it is cleared.
     */
    var binding: AddMatchVideoLinkBottomSheetDialogBinding? = null

    companion object {
        /**
         * The match id also goes into the fragment arguments, so a sheet the system recreates,
         * whose matchItem field starts null, still sends it.
         */
        fun newInstance(matchItem: MultipleMatchItem) = AddMatchVideoLinkBottomSheetFragmentKt().apply {
            this.matchItem = matchItem
            arguments = Bundle().apply { putInt("match_id", matchItem.matchId) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the dialog is built, so the theme passed to BottomSheetDialog in
        // onCreateDialog is this style.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AddMatchVideoLinkBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not hold the destroyed view hierarchy.
        binding = null
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme).apply {
        // Expanding on show makes the whole form, including Done, visible without dragging the
        // sheet up from its collapsed height.
        setOnShowListener {
            val bindingDialog = it as BottomSheetDialog
            val bottomSheet = bindingDialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {
        binding?.apply {
            btnDone.setOnClickListener {
                // Both checks must pass: empty text fails the first, and non-empty text that
                // Utils.isValidUrl rejects fails the second; either way nothing is sent.
                if (!Utils.isEmptyString(edtYoutubeLink.text.toString()) && Utils.isValidUrl(edtYoutubeLink.text.toString())) {
                    setMatchSocialMediaStreamingURL()
                } else {
                    showBottomErrorBar(activity, getString(R.string.enter_valid_youtube_link))
                }
            }

            // Changes only the icon and hint; the link type sent is read later from rbYoutube's
            // checked state.
            rgYoutubeFb.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.rbYoutube -> {
                        edtYoutubeLink.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_youtube_red, 0, 0, 0)
                        edtYoutubeLink.setHint(R.string.youtube_hint_text)
                    }

                    else -> {
                        edtYoutubeLink.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_facebook_blue, 0, 0, 0)
                        edtYoutubeLink.setHint(R.string.facebook_hint_text)
                    }
                }
            }
        }
    }

    fun setMatchSocialMediaStreamingURL() {
        Utils.hideKeyboard(activity, binding?.edtYoutubeLink)

        val jsonObject = JsonObject().apply {
            // matchItem takes priority; otherwise the id saved by newInstance is used, and getInt
            // gives 0 when the key is absent.
            addProperty("match_id", matchItem?.matchId ?: arguments?.getInt("match_id"))
            // If the binding is already gone, the ?: true default sends "youtube".
            addProperty("url_type", if (binding?.rbYoutube?.isChecked ?: true) "youtube" else "facebook")
            addProperty("url", binding?.edtYoutubeLink?.text.toString())
        }

        Logger.d("jsonObject $jsonObject")

        // The tag must match the one cancelled in onStop.
        ApiCallManager.enqueue("setMatchSocialMediaStreamingURL", NorviRex.apiClient.setMatchSocialMediaStreamingURL(Utils.udid(activity), NorviRex.getApp().accessToken, jsonObject), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The return skips the success bar and the dismiss, so the user can correct the
                // link and retry.
                err?.let {
                    showBottomErrorBar(activity, it.message)
                    Logger.d(" setMatchSocialMediaStreamingURLerr $it")
                    return
                }
                val jsonObject = response?.jsonObject
                Logger.d("setMatchSocialMediaStreamingURL${response}")
                try {
                    showBottomSuccessBar(activity, jsonObject?.optString("message").toString())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // The sheet closes only after a response without an error.
                dialog?.dismiss()
            }
        })
    }

    override fun onStop() {
        super.onStop()
        // Cancels a pending request when the sheet stops, so its callback does not run against a
        // stopped fragment.
        ApiCallManager.cancelCall("setMatchSocialMediaStreamingURL")
    }

    /**
     * commitAllowingStateLoss lets the sheet be added after the host has saved its state, where a
     * plain commit would throw; any other failure is printed and the sheet simply does not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
