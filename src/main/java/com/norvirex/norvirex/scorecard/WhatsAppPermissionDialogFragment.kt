/*
 * Shows a dialog asking the user to grant WhatsApp permission, filled from a JSON string passed in
 * the arguments under "json_data". onViewCreated parses that JSON and hands it to setData, which
 * fills the title, HTML description, note and two header images; an empty string dismisses the
 * dialog instead. The negative button reports "not now" to whichever host opened it, a
 * BadgesFragment parent or a ScoreBoardActivity. The positive button calls the server and, on
 * success, stores permission value 1 in the app preferences. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.norvirex.norvirex.scorecard

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.RawDialogWhatsappPermissionBinding
import com.norvirex.norvirex.login.BadgesFragment
import com.orhanobut.logger.Logger

import org.json.JSONObject

class WhatsAppPermissionDialogFragment : DialogFragment() {
    /**
     * Cleared in onDestroyView so the fragment does not keep views after they are gone, which is
     * why setData checks it for null.
     */
    private var binding: RawDialogWhatsappPermissionBinding? = null

    companion object {
        /**
         * Attaches no arguments, so the caller has to set a bundle containing "json_data" before
         * showing, or onViewCreated fails on bundle!!.
         */
        fun newInstance(): WhatsAppPermissionDialogFragment {
            val fragment = WhatsAppPermissionDialogFragment()
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RawDialogWhatsappPermissionBinding.inflate(inflater, container, false)
        val view = binding!!.root
        binding!!.root.setBackgroundResource(R.color.colordialog)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        val jsonData = bundle!!.getString("json_data")
        if (!Utils.isEmptyString(jsonData))
            setData(JSONObject(jsonData!!))
        else
            dialog?.dismiss()

        binding?.btnNegative?.setOnClickListener {
            // The parent fragment is checked before the activity; if neither matches, the dialog
            // just closes with no callback.
            if(parentFragment is BadgesFragment)
                (parentFragment as BadgesFragment).setWhatsappPermissionsNotNow()
            else if(activity is ScoreBoardActivity)
                (activity as ScoreBoardActivity).setWhatsappPermissionNotNow()
            dialog!!.dismiss()
        }
        binding?.btnPositive?.setOnClickListener {
            takeWhatsAppPermission()
        }
    }


    fun takeWhatsAppPermission() {
        // This local name shadows the fragment's dialog property, which is why the callback below
        // reaches the dialog through this@WhatsAppPermissionDialogFragment.
        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue(
            "submit_bonus_point_match",
            NorviRex.apiClient.setUserWhatsappPermission(
                Utils.udid(activity),
                NorviRex.getApp().accessToken
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, resp: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    // On error the preference is left unset, so the permission is not recorded
                    // locally, but the dialog still closes.
                    if (err != null) {
                        Logger.d("err $err")
                        this@WhatsAppPermissionDialogFragment.dialog?.dismiss()
                        return
                    }
                    PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                        .putInteger("pref_key_user_whatsapp_permission", 1)
                    this@WhatsAppPermissionDialogFragment.dialog?.dismiss()
                }
            })
    }

    @SuppressLint("SetTextI18n")
    fun setData(jsonObject: JSONObject?) {
        if (jsonObject == null || binding==null)
            return
        // optString returns an empty string for missing keys, so absent fields show as blank text
        // instead of throwing.
        binding?.tvTitle?.text = jsonObject.optString("title")
        binding?.tvDetail?.text = Html.fromHtml(jsonObject.optString("description"))
        binding?.tvInfo?.text = jsonObject.optString("note")
        val imageUrl = jsonObject.optString("header_image_url")
        val backgroundImageUrl = jsonObject.optString("header_background_image_url")
        Utils.setImageFromUrl(
            activity,
            imageUrl,
            binding?.ivCenter,
            true,
            true,
            -1,
            false,
            null,
            "",
            ""
        )
        Utils.setImageFromUrl(
            activity,
            backgroundImageUrl,
            binding?.ivBackground,
            true,
            true,
            -1,
            false,
            null,
            "",
            ""
        )
    }

    /**
     * Uses commitAllowingStateLoss so that showing the dialog after the host has saved its state
     * does not throw IllegalStateException; the dialog may then be lost when that state is
     * restored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
}
