/*
 * Shows a bottom sheet with a single-choice list of reasons and sends the chosen reason to the API
 * to close or delete a "looking for" post. The caller creates it with newInstance and sets the
 * public fields (title, description, contentType, listData, deletePosition) before it is shown,
 * because initData reads them only once when the view is created. AdapterKt holds the selected row
 * index. The primary button reads that index and calls closePost or deletePost depending on
 * contentType. On success those methods tell the hosting fragment or activity which position
 * changed, then dismiss the sheet.
 */
package com.norvirex.norvirex.lookingfor

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.CloseLookingPostBottomSheetBinding
import com.norvirex.norvirex.lookingfor.model.LookingFor
import com.norvirex.norvirex.model.FilterModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class CloseLookingPostBottomSheetKt : BottomSheetDialogFragment() {

    private var binding: CloseLookingPostBottomSheetBinding? = null
    /**
     * Shown in tvTitle as plain text.
     */
    var title: String? = ""
    /**
     * Rendered as HTML; when empty, the description view is hidden instead.
     */
    var description: String? = ""
    /**
     * Row position sent back to the host after a successful close or delete; stays -1 unless the
     * caller sets it.
     */
    var deletePosition: Int? = -1
    /**
     * The same list instance backs the adapter, so an index from the adapter's selection points to
     * the same FilterModel here.
     */
    var listData: ArrayList<FilterModel> = arrayListOf()
    private var adapterKt: AdapterKt? = null
    /**
     * Only "ACTION_DELETE" and "ACTION_CLOSE" are handled; any other value keeps the layout's
     * button labels, and the primary button then does nothing even after an option is picked.
     */
    var contentType: String? = ""
    /**
     * When null, closePost and deletePost return before making any request.
     */
    var lookingFor: LookingFor? = null

    companion object {
        /**
         * Only lookingFor is set here; every other field must be assigned on the returned instance
         * by the caller.
         */
        fun newInstance(lookingFor: LookingFor?)
                : CloseLookingPostBottomSheetKt {
            val bottomSheet = CloseLookingPostBottomSheetKt()
            bottomSheet.lookingFor = lookingFor
            return bottomSheet
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog runs, because that method passes the
        // resulting theme into BottomSheetDialog.
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // When the dialog appears, its Material bottom-sheet container is switched to
        // STATE_EXPANDED so the whole option list and buttons show without dragging; if the
        // container is not found, the default state is kept.
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val parentLayout =
                bottomSheetDialog.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)
            parentLayout?.let { it1 ->
                val behaviour = BottomSheetBehavior.from(it1)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CloseLookingPostBottomSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWidgetEventHandler()
    }

    /**
     * Fills the views from the fields; changing the fields afterwards does not update what is
     * shown.
     */
    fun initData() {

        binding?.apply {
            tvTitle.text = title
            if (!Utils.isEmptyString(description)) {
                tvDescription.visibility = View.VISIBLE
                tvDescription.text = Html.fromHtml(description)
            } else {
                tvDescription.visibility = View.GONE
            }

            // The adapter starts with no selection (index -1), so the primary button shows the
            // select-option toast until a row is tapped.
            adapterKt = AdapterKt(R.layout.raw_popup_options, listData)

            recyclerView.adapter = adapterKt

            // Delete mode shows Cancel/Delete; close mode shows Close/Cancel.
            if (this@CloseLookingPostBottomSheetKt.contentType == "ACTION_DELETE") {
                btnSecondary.text = getString(R.string.cancel)
                btnPrimary.text = getString(R.string.delete)
            } else if (this@CloseLookingPostBottomSheetKt.contentType == "ACTION_CLOSE") {
                btnPrimary.text = getString(R.string.btn_close)
                btnSecondary.text = getString(R.string.cancel)
            }
        }
    }

    fun bindWidgetEventHandler() {

        // With no selected row, a toast asks for an option. In close mode the selected option's id
        // becomes the reason. In delete mode the last option means "write your own": the typed
        // comment becomes the reason and must not be empty. Any other option sends its id. For
        // example, with four options, picking index 3 sends the comment text, and index 1 sends
        // listData[1].getId().
        binding?.btnPrimary?.setOnClickListener {
            if (adapterKt != null && adapterKt!!.selectedGroundIndex >= 0) {

                if (contentType == "ACTION_CLOSE") {
                    closePost(lookingFor, listData[adapterKt!!.selectedGroundIndex].getId())
                } else if (contentType == "ACTION_DELETE") {
                    // Compares the selection with the last index of the adapter's data, the same
                    // row that reveals etComments in the item click handler below.
                    if ((adapterKt?.selectedGroundIndex == (adapterKt?.data?.size ?: 0) - 1)) {
                        if (Utils.isEmptyString(binding?.etComments?.text.toString())) {
                            Utils.showToast(
                                activity,
                                getString(R.string.error_write_comment),
                                3,
                                true
                            )
                        } else {
                            deletePost(lookingFor, "${binding?.etComments?.text.toString()}")
                        }
                    } else {
                        deletePost(lookingFor, listData[adapterKt!!.selectedGroundIndex].getId())
                    }
                }
            } else {
                Utils.showToast(
                    activity,
                    getString(R.string.error_select_option),
                    3,
                    true
                )
            }
        }
        // Cancel only closes the dialog; no request is sent.
        binding?.btnSecondary?.setOnClickListener {
            if (dialog != null)
                dialog!!.dismiss()
        }
        // A tap first updates the adapter's selection. In delete mode, tapping the last row shows
        // the comment box. Tapping any other row hides the keyboard, clears the box and hides it,
        // so old text cannot be sent later as a reason.
        binding?.recyclerView?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                this@CloseLookingPostBottomSheetKt.adapterKt?.onGroundClick(
                    position,
                    adapter.data[position] as FilterModel,
                )

                if (this@CloseLookingPostBottomSheetKt.contentType == "ACTION_DELETE") {
                    // The last option asks for a written reason
                    if ((position == adapter.data.size - 1)) {
                        binding!!.etComments.visibility = View.VISIBLE
                    } else {
                        Utils.hideKeyboard(activity, binding!!.etComments)
                        binding!!.etComments.setText("")
                        binding!!.etComments.visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * Adds the sheet with commitAllowingStateLoss, so showing it after the host has saved its
     * state does not throw; the transaction can be lost if that state is later restored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    /**
     * Single-choice list: convert draws the row whose position equals selectedGroundIndex as
     * selected (green border, active tick), and draws every other row as unselected.
     */
    class AdapterKt(layoutResId: Int, data: List<FilterModel>) :
        BaseQuickAdapter<FilterModel, BaseViewHolder>(layoutResId, data) {

        var selectedGroundIndex = -1
        /**
         * Refers to the same list given to the base adapter, so indexes match the rows on screen.
         */
        var selectedFilterModels: List<FilterModel> = data

        override fun convert(holder: BaseViewHolder, filterModel: FilterModel) {

            holder.setText(R.id.tvName, filterModel.getName())
            // Every bind redraws both states, so a recycled view never keeps the highlight from an
            // earlier row.
            if (selectedGroundIndex == holder.layoutPosition) {
                selectTeamView(holder)
                holder.setImageResource(R.id.ivTick, R.drawable.player_selection_active)
            } else {
                deselectTeamView(holder)
                holder.setImageResource(R.id.ivTick, R.drawable.player_selection)
            }
        }

        fun selectTeamView(holder: BaseViewHolder) {
            holder.setBackgroundRes(R.id.card_view, R.drawable.round_border_green_trans_bg)
        }

        fun deselectTeamView(holder: BaseViewHolder) {
            holder.setBackgroundRes(R.id.card_view, R.drawable.border_round_corner_background)
        }

        /**
         * Flips the check flag on the clicked model only and records its position.
         * notifyDataSetChanged then rebinds every row, which moves the highlight away from the
         * previously selected row. The highlight comes from selectedGroundIndex, not from the
         * flag.
         */
        fun onGroundClick(position: Int, round: FilterModel) {
            selectedFilterModels[position].setCheck(!selectedFilterModels[position].isCheck())
            selectedGroundIndex = position
            notifyDataSetChanged()
        }

    }

    /**
     * Sends the reason as "delete_reason" with the device id, access token and the post's feedId,
     * and shows a progress dialog while waiting. On error it shows the server message in a bottom
     * error bar. On success it notifies the host: inside MyLookingForPostListActivityKt, a
     * MyLookingForPostListFragmentKt parent gets onPostDelete(deletePosition) and the activity's
     * isUpdateRequest is set; otherwise a LookingForFragmentKt parent gets onPostCloseOrDelete. It
     * then dismisses the sheet and logs an analytics event.
     */
    fun deletePost(lookingFor: LookingFor?, deleteReason: String) {

        if (lookingFor == null) return

        val jsonBody = JsonObject()
        jsonBody.addProperty("delete_reason", deleteReason)

        val call = NorviRex.apiClient.removeLookingForPost(
            Utils.udid(activity), NorviRex.getApp().accessToken,
            lookingFor.feedId, jsonBody
        )
        val progressDialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("removeMarketPlacePost", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                if (err != null) {
                    Logger.d("err $err")
                    activity?.showBottomErrorBar(
                        err.getMessage()
                    )
                    Utils.hideProgress(progressDialog)
                    return
                }
                Logger.d("removeMarketPlacePost ${response!!.data}")
                Utils.hideProgress(progressDialog)
                response.jsonObject
                if (activity is MyLookingForPostListActivityKt) {
                    if (parentFragment != null && parentFragment is MyLookingForPostListFragmentKt) {
                        if (deletePosition != null) {
                            (parentFragment as MyLookingForPostListFragmentKt).onPostDelete(deletePosition!!.toInt())
                        }
                    }

                    (activity as MyLookingForPostListActivityKt).isUpdateRequest = true
                } else if (parentFragment is LookingForFragmentKt) {
                    (parentFragment as LookingForFragmentKt).onPostCloseOrDelete(deletePosition)
                }

                dismiss()
                // requireActivity throws when the fragment is not attached; catching that keeps a
                // logging failure from crashing the callback.
                try {
                    FirebaseHelper.getInstance(requireActivity()).logEvent("looking_for_delete_post")
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Works like deletePost but sends "close_reason" to the close endpoint. Here the progress
     * dialog is hidden before the error check, and the sheet is dismissed before the host is
     * notified.
     */
    fun closePost(lookingFor: LookingFor?, closeReason: String) {

        if (lookingFor == null) return

        val jsonBody = JsonObject()
        jsonBody.addProperty("close_reason", closeReason)

        val call = NorviRex.apiClient.closeLookingForPost(
            Utils.udid(activity), NorviRex.getApp().accessToken,
            lookingFor.feedId, jsonBody
        )
        val progressDialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("closeLookingForPost", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // Returns early when the fragment is no longer attached to its activity, so no
                // dialog, host or activity work is done after the sheet has gone.
                if (!isAdded) {
                    return
                }

                Utils.hideProgress(progressDialog)

                if (err != null) {
                    Logger.d("closeLookingForPost err $err")
                    activity?.showBottomErrorBar(
                        err.getMessage()
                    )
                    Utils.hideProgress(progressDialog)
                    return
                }

                Logger.d("closeLookingForPost $response")

                dismiss()
                if (activity is MyLookingForPostListActivityKt) {
                    if (parentFragment != null && parentFragment is MyLookingForPostListFragmentKt) {
                        if (deletePosition != null) {
                            (parentFragment as MyLookingForPostListFragmentKt).onPostDelete(deletePosition!!.toInt())
                        }
                    }

                    (activity as MyLookingForPostListActivityKt).isUpdateRequest = true
                } else if (parentFragment is LookingForFragmentKt) {
                    (parentFragment as LookingForFragmentKt).onPostCloseOrDelete(deletePosition)
                }
                try {
                    FirebaseHelper.getInstance(requireActivity()).logEvent("looking_for_close_post")
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

}
