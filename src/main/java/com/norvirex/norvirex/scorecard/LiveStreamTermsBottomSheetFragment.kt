/*
 * Shows live stream terms and conditions in a bottom sheet. The landing model arrives as a
 * parcelable argument and is read in onViewCreated. setData then fills the title, the optional
 * subtitle, the paragraphs and a helpline line, and bindWidgetEventHandler makes that line open
 * the phone dialer. The view binding exists only between onCreateView and onDestroyView.
 */
package com.norvirex.norvirex.scorecard

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.LiveStreamTermsBottomSheetDialogBinding
import com.norvirex.norvirex.model.LiveStreamLandingModelV1
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LiveStreamTermsBottomSheetFragmentKt : BottomSheetDialogFragment() {
    var binding: LiveStreamTermsBottomSheetDialogBinding? = null
    var liveStreamLanding: LiveStreamLandingModelV1? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LiveStreamTermsBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding once the view is gone stops the fragment from holding the old view
        // tree; the ?. calls elsewhere then do nothing.
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, liveStreamLanding keeps whatever a caller assigned directly; with
        // arguments, the parcelable under this key replaces it.
        if (arguments != null) {
            liveStreamLanding = requireArguments().getParcelable("extra_live_streaming_data")
        }

        bindWidgetEventHandler()
        setData()
    }

    /*
    * This method is used to setup content data
    * */
    fun setData() {
        binding?.tvTitle?.text = liveStreamLanding?.termsConditionTitle
        // The subtitle and first paragraph are hidden when empty. The title and second paragraph
        // are always written, and a null second paragraph shows as empty.
        if (Utils.isEmptyString(liveStreamLanding?.termsConditionThankYouMsg)) {
            binding?.tvSubTitle?.visibility = View.GONE
        } else {
            binding?.tvSubTitle?.text = liveStreamLanding?.termsConditionThankYouMsg
        }
        if (Utils.isEmptyString(liveStreamLanding?.termsConditionPara1)) {
            binding?.tvPara1?.visibility = View.GONE
        } else {
            binding?.tvPara1?.text = Html.fromHtml(liveStreamLanding?.termsConditionPara1)
        }
        binding?.tvPara2?.text = Html.fromHtml(liveStreamLanding?.termsConditionPara2 ?: "")
        // The helpline text and number are joined with a space, and the number is passed as the
        // part to colour green; for example, "Call" and "123" give "Call 123".
        binding?.tvHelpLine?.text = Utils.getSpanTextSingle(
            activity, (liveStreamLanding?.termsConditionHelplineText + " " + liveStreamLanding?.termsConditionHelplineNumber),
            liveStreamLanding?.termsConditionHelplineNumber,
            ContextCompat.getColor(requireActivity(), R.color.green_background_color), 1f
        )
    }

    /*
    * This method is used to bind all click events
    * */
    fun bindWidgetEventHandler() {
        binding?.tvHelpLine?.setOnClickListener {
            try {
                // Dismisses the sheet first. If no app can take ACTION_DIAL, startActivity throws
                // and an error bar is shown instead.
                dialog?.dismiss()
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + liveStreamLanding?.termsConditionHelplineNumber))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                showBottomErrorBar(activity, getString(R.string.error_device_not_supported))
            }
        }
    }

    companion object {

    }
}
