package com.norvirex.norvirex.newsfeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.WhatsNewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson

/**
 * Bottom sheet of what is new in this version: its title, then each item's title and description,
 * and a button, labelled by the model when it gives a label, that closes the sheet.
 */
class WhatsNewBottomSheetFragmentKt : BottomSheetDialogFragment() {

    var whatsNewModel: WhatsNewModel? = null

    companion object {
        fun newInstance(whatsNewModel: WhatsNewModel?): WhatsNewBottomSheetFragmentKt {
            val fragment = WhatsNewBottomSheetFragmentKt()
            // The model goes into the arguments as JSON, so a sheet the system re-creates keeps it.
            fragment.arguments = bundleOf("whats_new" to Gson().toJson(whatsNewModel))
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        whatsNewModel = Gson().fromJson(arguments?.getString("whats_new"), WhatsNewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.whats_new_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvTitle).text = whatsNewModel?.versionTitle
        val layItems = view.findViewById<LinearLayout>(R.id.layItems)
        whatsNewModel?.data?.forEach { item ->
            val tvItemTitle = TextView(requireContext())
            tvItemTitle.text = item.title
            layItems.addView(tvItemTitle)
            val tvItemDescription = TextView(requireContext())
            tvItemDescription.text = item.description
            layItems.addView(tvItemDescription)
        }
        val btnDone = view.findViewById<TextView>(R.id.btnDone)
        if (!Utils.isEmptyString(whatsNewModel?.bottomButtonText)) {
            btnDone.text = whatsNewModel?.bottomButtonText
        }
        btnDone.setOnClickListener {
            dismiss()
        }
    }
}
