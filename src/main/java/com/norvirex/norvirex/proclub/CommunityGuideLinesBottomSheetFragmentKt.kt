/*
 * Bottom sheet that shows the community guidelines from a ProClubConfigModel. newInstance stores
 * the model. onCreateView inflates the binding. onViewCreated fills the title and web view, then
 * wires the OK button to dismiss the sheet. The binding lives only between onCreateView and
 * onDestroyView.
 */
package com.norvirex.norvirex.proclub

import android.app.Dialog
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ProClubGuideLinesBottomSheetDialogBinding
import com.norvirex.norvirex.proclub.model.ProClubConfigModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CommunityGuideLinesBottomSheetFragmentKt : BottomSheetDialogFragment() {

    /**
     * Nulled in onDestroyView, so each access is null-safe. Calls made after the view is gone do
     * nothing.
     */
    var binding: ProClubGuideLinesBottomSheetDialogBinding? = null
    /**
     * Set only by newInstance as a plain field, not as fragment arguments. When it is null,
     * initData leaves the views as inflated.
     */
    var proClubConfigModel: ProClubConfigModel? = null

    /**This is newInstance method of this CommunityGuideLinesBottomSheetFragment*/
    companion object {
        fun newInstance(proClubConfigModel: ProClubConfigModel?): CommunityGuideLinesBottomSheetFragmentKt {
            return CommunityGuideLinesBottomSheetFragmentKt().apply {
                this.proClubConfigModel = proClubConfigModel
            }
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = ProClubGuideLinesBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies R.style.BottomSheetDialog. onCreateDialog later reads it back through theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Building the dialog with theme makes it use the style chosen in onCreate.
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheetInternal =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheetInternal?.let {
                BottomSheetBehavior.from(it)
            }
        }
        return dialog
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWidgetEventHandler()
    }


    fun initData() {
        // The safe-call chain turns a null model or title into null, which isNullOrEmpty treats as
        // empty, so the layout's default title stays.
        if (!proClubConfigModel?.communityGuidelineTitle.isNullOrEmpty()) {
            binding?.tvHeaderTitle?.text = proClubConfigModel?.communityGuidelineTitle
        }

        // Setting html text view with rich text
        if (!proClubConfigModel?.communityGuidelineMessage.isNullOrEmpty()) {
            // Pinch zoom is allowed through built-in controls, while the on-screen zoom buttons
            // stay hidden.
            binding?.webViewDescription?.settings?.builtInZoomControls = true
            binding?.webViewDescription?.settings?.displayZoomControls = false
            binding?.webViewDescription?.isScrollbarFadingEnabled = true
            binding?.webViewDescription?.isVerticalScrollBarEnabled = false
            // The HTML is Base64-encoded and loaded with the "base64" encoding so that characters
            // such as '#' or '%' reach the WebView unchanged. toByteArray encodes as UTF-8, which
            // matches the declared charset.
            val data = Base64.encodeToString(
                proClubConfigModel?.communityGuidelineMessage?.toByteArray(),
                Base64.DEFAULT
            )
            binding?.webViewDescription?.loadData(data, "text/html; charset=UTF-8", "base64")

        }
    }

    fun bindWidgetEventHandler() {
        binding?.btnOk?.setOnClickListener { dismiss() }
    }

    /**
     * commitAllowingStateLoss lets the sheet be shown even after the host has saved its state. If
     * the state is then restored, this transaction can be lost.
     */
    override fun show(
        manager: FragmentManager,
        tag: String?,
    ) {
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }
}
