/*
 * Shows a bottom sheet with a title and a list of image cards read from a JSON object, then waits
 * for a yes or no answer. newInstance stores that JSON and a checkbox on the fragment before it is
 * shown, and onViewCreated fills the title and list from them and wires both buttons. The yes
 * button calls onDisableWagonWheelFromBottomSheet on the hosting WagonWheelActivityKt and closes
 * the sheet. The no button unchecks the stored checkbox and closes the sheet. The sheet opens
 * fully expanded.
 */
package com.norvirex.norvirex.scorecard

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.norvirex.android.view.CheckBox
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.InsightVideos
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import org.json.JSONObject

class DisableWagonWheelInfoBottomSheetFragmentKt : BottomSheetDialogFragment() {

    var binding: com.norvirex.norvirex.databinding.DisableWagonInfoBottomSheetDialogBinding? =
        null

    val mediaNeedList = ArrayList<InsightVideos>()
    internal var jsonObject: JSONObject? = null

    internal var checkBox: CheckBox? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            com.norvirex.norvirex.databinding.DisableWagonInfoBottomSheetDialogBinding.inflate(
                inflater,
                container,
                false
            )
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy; every other use goes through
        // binding?. so a late call does nothing instead of failing.
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Once the dialog is visible, the Material bottom sheet container is found and set to
        // STATE_EXPANDED; if the container is missing the listener returns and the sheet keeps its
        // default state.
        dialog.setOnShowListener { dialogInterface ->
            val d = dialogInterface as BottomSheetDialog?
            val bottomSheetInternal =
                d!!.findViewById<View>(R.id.design_bottom_sheet) ?: return@setOnShowListener
            BottomSheetBehavior.from(bottomSheetInternal)
                .state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWidgetEventHandler()
    }

    fun initData() {
        binding?.apply {
            // With no jsonObject the title is set to null; with a jsonObject lacking "title",
            // optString gives an empty string.
            this.tvTitle.text = jsonObject?.optString("title")
        }

        // Clearing first means a repeated call rebuilds the list rather than appending duplicate
        // cards.
        mediaNeedList.clear()

        val jsonArray = jsonObject?.optJSONArray("cards")
        if (jsonArray != null && jsonArray.length() > 0) {

            val gson = Gson()
            for (i in 0 until jsonArray.length()) {

                // Each array element is turned back into JSON text and parsed by Gson into one
                // InsightVideos, in array order.
                val media = gson.fromJson(
                    jsonArray[i].toString(),
                    InsightVideos::class.java

                )
                mediaNeedList.add(media)
            }

            // The adapter is attached only when at least one card was parsed, so a missing or
            // empty "cards" array leaves the list without an adapter.
            if (mediaNeedList.isNotEmpty()) {
                val disableWagonWheelInfoAdapter =
                    DisableWagonWheelInfoAdapter(R.layout.raw_image, mediaNeedList)
                binding?.recyclerView?.adapter = disableWagonWheelInfoAdapter
            }
        }
    }

    fun bindWidgetEventHandler() {
        binding?.apply {

            this.btnYes.setOnClickListener {

                (activity as WagonWheelActivityKt).onDisableWagonWheelFromBottomSheet()

                this@DisableWagonWheelInfoBottomSheetFragmentKt.dismiss()
            }
        }

        binding?.apply {
            this.btnNo.setOnClickListener {
                // This resets the checkbox passed to newInstance, so the caller's toggle returns
                // to unchecked when the user answers no.
                checkBox?.isChecked = false
                this@DisableWagonWheelInfoBottomSheetFragmentKt.dismiss()
            }
        }
    }

    override fun show(
        manager: FragmentManager,
        tag: String?
    ) {
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        // commitAllowingStateLoss lets the sheet be added even after the activity has saved its
        // state, without the exception a normal commit would raise.
        ft.commitAllowingStateLoss()
    }

    companion object {
        /**
         * Both values are stored in plain fields rather than in the fragment arguments, and
         * initData reads them later in onViewCreated.
         */
        fun newInstance(
            goProContent: JSONObject?,
            checkBox: CheckBox
        ): DisableWagonWheelInfoBottomSheetFragmentKt {

            val dialog = DisableWagonWheelInfoBottomSheetFragmentKt()
            dialog.jsonObject = goProContent
            dialog.checkBox = checkBox
            return dialog
        }
    }
}
