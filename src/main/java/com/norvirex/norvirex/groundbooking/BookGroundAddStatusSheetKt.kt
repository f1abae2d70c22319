/*
 * Shows a bottom sheet that asks how to share a ground slot, as a list of available slots, a text
 * story or a photo story, and hands the choice on. The caller builds it through newInstance with
 * slot data and story settings, which fill the title, description and note once the view exists.
 * Pressing Next either opens a further sheet or calls the host list activity, and then dismisses.
 * If no option is checked, the options are animated and the sheet stays open.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.BookGroundAddStatusBottomSheetBinding
import com.norvirex.norvirex.model.AddStorySettingForGround
import com.norvirex.norvirex.model.SlotPerDayData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.animationXAttention

class BookGroundAddStatusSheetKt : BottomSheetDialogFragment() {
    /**
     * Registered in a field initializer, so registration happens while the fragment is
     * constructed, before it is created, as the Activity Result API requires; the callback only
     * logs on RESULT_OK.
     */
    var intentActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            Logger.d("here--- received ")
        }
    }
    /**
     * Set in onCreateView and cleared in onDestroyView; the handlers reach it through
     * binding?.apply, so they do nothing once the view is gone.
     */
    private var binding: BookGroundAddStatusBottomSheetBinding? = null
    var slotPerDayData: SlotPerDayData? = null
    var addStorySettingForGround: AddStorySettingForGround? = null
    companion object {
        /**
         * Both values are stored straight into fields and may be null; a null setting leaves the
         * title empty and the HTML texts blank.
         */
        fun newInstance(slotPerDayData:SlotPerDayData?,addStorySettingForGround: AddStorySettingForGround?): BookGroundAddStatusSheetKt {
            val fragment = BookGroundAddStatusSheetKt()
            fragment.slotPerDayData = slotPerDayData
            fragment.addStorySettingForGround = addStorySettingForGround

            return fragment
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BookGroundAddStatusBottomSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before onCreateDialog runs, so the theme passed to
        // BottomSheetDialog there is this bottom sheet style.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = BottomSheetDialog(requireContext(), theme)
        // On show, the sheet container is looked up and forced to the expanded state so all
        // content is visible at once; if the container is not found, the default state is kept.
        dialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behaviour = BottomSheetBehavior.from(bottomSheet)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both calls rely on the binding inflated in onCreateView, so they run here and not
        // earlier.
        initData()
        bindWidgetEventHandler()
    }
    private fun initData() {
        binding?.apply {
            tvTitle.text=addStorySettingForGround?.title
            // A null description or note falls back to an empty string, so the view shows nothing
            // rather than the text "null".
            tvDescription.text=Html.fromHtml(addStorySettingForGround?.description ?: "")
            tvNote.text=Html.fromHtml(addStorySettingForGround?.note ?: "")
        }
    }
    private fun bindWidgetEventHandler() {

        binding?.apply {
            btnNext.setOnClickListener {
                // Branches are tested in order, so if more than one option reads as checked, the
                // earliest one wins.
                when {
                    rbAvailableSlots.isChecked -> {
                        // The next sheet gets the same slot and settings plus PUBLISH_STORE, and
                        // is shown on the activity's fragment manager, so it stays up after this
                        // sheet dismisses.
                        val newFragment: ShareSlotDatesBottomSheetKt = ShareSlotDatesBottomSheetKt.newInstance(slotPerDayData,addStorySettingForGround,
                            ShareSlotDatesBottomSheetKt.ContentType.PUBLISH_STORE)
                        newFragment.isCancelable = true
                        activity?.supportFragmentManager?.let { newFragment.show(it, "fragment_alert") }
                    }
                    rbText.isChecked-> {
                        // If the host is not BookAGroundListActivityKt, nothing is called, yet the
                        // sheet still dismisses below.
                        if (activity is BookAGroundListActivityKt) {
                            (activity as BookAGroundListActivityKt).onAddTextStory(slotPerDayData,addStorySettingForGround)
                        }
                    }
                    rbPhotos.isChecked-> {
                        if (activity is BookAGroundListActivityKt) {
                            (activity as BookAGroundListActivityKt).onAddPhotoStory(slotPerDayData,addStorySettingForGround)
                        }
                    }
                    else-> {
                        // No option selected: highlight and shake the options instead of closing
                        Utils.animateColorView(radioGroupBallType,ContextCompat.getColor(requireActivity(),R.color.orange_dark),ContextCompat.getColor(requireActivity(),R.color.white))
                        radioGroupBallType.animationXAttention(
                            "ATTENTION_SHAKE",
                            500L,
                            null
                        )
                        // Returning here skips dismiss(), so the user can still pick an option.
                        return@setOnClickListener
                    }
                }
                // Reached only after one of the three options has been handled.
                dismiss()
            }
        }
        binding?.apply {
            btnCancel.setOnClickListener {
                dismiss()
            }
        }

    }

    /**
     * Adds the fragment with commitAllowingStateLoss, so calling show after the host has saved its
     * state does not throw.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }


}
