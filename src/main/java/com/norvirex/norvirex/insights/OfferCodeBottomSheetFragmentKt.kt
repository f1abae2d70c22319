/*
 * Shows a limited-offer code in a bottom sheet that opens fully expanded, lets the user copy the
 * code to the clipboard, and opens the offer's redirection URL in an external app. newInstance
 * stores the offer model in a plain field, onCreateView inflates the binding, and onViewCreated
 * wires the click handlers and then fills the views from that model. The binding exists only
 * between onCreateView and onDestroyView, so every view access goes through it nullably. show adds
 * the fragment with a commit that tolerates state loss.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.OfferCodeBottomSheetDialogBinding
import com.norvirex.norvirex.model.LimitedOfferDataModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class OfferCodeBottomSheetFragmentKt : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; clearing it there stops the fragment
     * from holding the destroyed view hierarchy.
     */
    private var binding: OfferCodeBottomSheetDialogBinding? = null
    /**
     * Must be set before onViewCreated for setData to show anything; it is kept only in this
     * field, not in the fragment's arguments.
     */
    private var offerData: LimitedOfferDataModel? = null

    fun setOfferData(offerData: LimitedOfferDataModel?) {
        this.offerData = offerData
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OfferCodeBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreateDialog passes this style on through `theme`, so it must be set before the dialog
        // is created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet view exists only once the dialog is shown, so expansion happens in the show
        // listener; STATE_EXPANDED keeps the sheet from stopping at its peek height.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindWidgetEventHandler()
        setData()
    }

    fun setData() {
        // The title is parsed as HTML markup; a null title becomes an empty string, not the text
        // "null".
        binding?.tvTitle?.text = Html.fromHtml(offerData?.title.orEmpty())
        binding?.tvCode?.text = offerData?.code
        binding?.btnRedeem?.text = offerData?.buttonText
        // A null or empty logo hides the icon; otherwise the image is loaded into ivIcon through
        // Utils.setImageFromUrl.
        if (offerData?.logo.isNullOrEmpty())
            binding?.ivIcon?.visibility = View.GONE
        else
            Utils.setImageFromUrl(
                activity,
                offerData?.logo,
                binding?.ivIcon,
                false,
                false,
                -1,
                false,
                null,
                "",
                ""
            )
    }


    fun bindWidgetEventHandler() {
        binding?.ivCopy?.setOnClickListener {
            try {
                // Any exception in this block, including the cast when no activity is attached, is
                // caught and ignored, so the code text stays unchanged.
                val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                var clip = ClipData.newPlainText("Copied", offerData?.code)
                clipboard.setPrimaryClip(clip)
                // After copying, the code is replaced by a greyed confirmation string and stays
                // hidden until setData runs again.
                binding?.tvCode?.text = getString(R.string.code_copied)
                binding?.tvCode?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.light_gray_text))
            } catch (e: Exception) {

            }
        }

        binding?.btnRedeem?.setOnClickListener {
            activity?.apply {
                openDefaultAppBrowser(offerData?.redirectionUrl.orEmpty())
            }
            // Dismisses even when no activity is attached or the launch failed.
            dismiss()
        }
    }

    fun openDefaultAppBrowser(url: String) {
        try {
            // URLs containing the checked domain get a scheme if needed and go through
            // Utils.getFacebookPageURL, whose result becomes the intent data.
            if (url.contains("facebook.com")) {
                val browserIntent = Intent(Intent.ACTION_VIEW)
                browserIntent.data =
                    Uri.parse(
                        Utils.getFacebookPageURL(
                            if (!url.contains("http")) "http://$url" else url,
                            activity
                        )
                    )
                startActivity(browserIntent)
            } else {
                val uri = Uri.parse(if (!url.contains("http")) "http://$url" else url)
                val likeIng = Intent(Intent.ACTION_VIEW, uri)
                startActivity(likeIng)
            }
        } catch (e: Exception) {
            // Launch failures, such as no app handling the intent, are only printed.
            e.printStackTrace()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // Unlike a normal commit, this does not throw after the host has saved its state, but the
        // added sheet may then be lost on restore.
        ft.commitAllowingStateLoss()
    }

    companion object {
        fun newInstance(offerData: LimitedOfferDataModel): OfferCodeBottomSheetFragmentKt {
            val fragment = OfferCodeBottomSheetFragmentKt()
            fragment.setOfferData(offerData)
            return fragment
        }
    }
}
