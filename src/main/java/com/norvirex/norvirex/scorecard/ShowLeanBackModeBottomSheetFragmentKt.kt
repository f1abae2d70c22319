/*
 * Shows a bottom sheet whose title, description and button labels come from a JSON object passed
 * through newInstance. onCreate parses the arguments back, and onCreateDialog makes the sheet open
 * fully expanded. onViewCreated then fills the views and wires the buttons. Depending on a flag in
 * the JSON, the primary button either registers the user for lean-back mode through the API or
 * opens the pro plan screen. The secondary button only dismisses the sheet.
 */
package com.norvirex.norvirex.scorecard

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.aminography.primedatepicker.utils.gone
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ShowLeanBackModeBottomSheetDialogBinding
import com.norvirex.norvirex.user.ActivityChooseProPlan
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

class ShowLeanBackModeBottomSheetFragmentKt : BottomSheetDialogFragment() {
    /**
     * binding is set in onCreateView and cleared in onDestroyView. Every access goes through ?.,
     * so view updates do nothing while no view exists.
     */
    private var binding: ShowLeanBackModeBottomSheetDialogBinding? = null
    /**
     * Read in onCreate from the arguments that newInstance sets, so a sheet the system recreates
     * keeps them.
     */
    internal var jsonObject: JSONObject? = null
    /**
     * Bundle.getInt gives 0 when the key is missing, and the value is null only when there are no
     * arguments at all. This value is sent as match_id in the lean-back request.
     */
    internal var matchId: Int? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ShowLeanBackModeBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is built, because onCreateDialog reads theme
        // to create the BottomSheetDialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        jsonObject = arguments?.getString("go_pro_content")?.let { JSONObject(it) }
        matchId = arguments?.getInt("match_id")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog =
            BottomSheetDialog(requireContext(), theme)
        // Expands the sheet fully as soon as it is shown, so it does not stop at its peek height.
        // The sheet view is found by the material library's design_bottom_sheet id.
        bottomSheetDialog.setOnShowListener { dialog ->
            val view = (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)

            if (view != null) {
                val behavior = BottomSheetBehavior.from(view)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return bottomSheetDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls depend on binding from onCreateView and on jsonObject from onCreate.
        initData()
        bindWidgetEventHandler()
    }

    private fun initData() {
        // optString returns an empty string for a missing key, so an absent title or button text
        // shows as blank.
        binding?.tvTitle?.text = jsonObject?.optString("title")
        binding?.btnPrimary?.text = jsonObject?.optString("primary_button_text")
        binding?.btnSecondary?.text = jsonObject?.optString("secondary_button_text")

        // The description is rendered as HTML and is set only when it is non-empty. Otherwise the
        // layout's own text stays.
        if (!Utils.isEmptyString(jsonObject?.optString("description")))
            binding?.tvDesc?.text = Html.fromHtml(jsonObject?.optString("description"))

        // Each button is hidden when its text is empty, so a payload without primary_button_text
        // shows no primary action.
        if (Utils.isEmptyString(jsonObject?.optString("primary_button_text"))) {
            binding?.btnPrimary?.gone()
        }

        if (Utils.isEmptyString(jsonObject?.optString("secondary_button_text"))) {
            binding?.btnSecondary?.gone()
        }

        Utils.setImageFromUrl(requireActivity(), "https://media.example/android_resources/lean_back.gif", binding?.imgMedia, true, true, -1, false, null, "", "")
    }

    private fun bindWidgetEventHandler() {
        binding?.btnPrimary?.setOnClickListener {
            // optInt gives 0 for a missing flag, so only an explicit 1 takes the lean-back path.
            // Any other value opens the pro plan screen, tagged LEAN_BACK, and closes the sheet.
            if (jsonObject?.optInt("is_live_activity_available") == 1)
                mapUnMapUserForLeanBack()
            else {
                val i = Intent(activity, ActivityChooseProPlan::class.java)
                i.putExtra("pro_from_tag", "LEAN_BACK")
                i.putExtra("is_skip_screen", true)
                startActivity(i)
                dismiss()
            }

        }
        binding?.btnSecondary?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Sends match_id and is_active = 1 to register the user for lean-back mode. On an error it
     * only logs, and the sheet stays open. On success it asks a SummaryFragment parent to open
     * lean-back mode and then dismisses; with any other parent it just dismisses.
     */
    private fun mapUnMapUserForLeanBack() {
        val params = (JsonObject())
        params.addProperty("match_id", matchId)
        params.addProperty("is_active", 1)

        ApiCallManager.enqueue("mapUnMapUserForLeanBack", NorviRex.apiClient.mapUnMapUserForLeanBack(Utils.udid(activity), NorviRex.getApp().accessToken, params), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("mapUnMapUserForLeanBack err $err")
                    return
                }

                try {
                    Logger.d("mapUnMapUserForLeanBack ${response?.jsonObject}")
                    if (parentFragment is SummaryFragment)
                        (parentFragment as SummaryFragment).openLeanBackMode()

                    dismiss()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Adds the sheet with commitAllowingStateLoss, so showing it after the host has saved its
     * state does not throw. The transaction can be lost if that state is later restored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    companion object {
        /**
         * The JSON is stored as a string because a Bundle cannot hold a JSONObject. A null
         * goProContent leaves jsonObject null after onCreate.
         */
        fun newInstance(goProContent: JSONObject?, matchId: Int): ShowLeanBackModeBottomSheetFragmentKt {
            val f = ShowLeanBackModeBottomSheetFragmentKt()
            f.arguments = bundleOf("go_pro_content" to goProContent?.toString(), "match_id" to matchId)

            return f
        }
    }

}
