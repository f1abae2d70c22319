/*
 * Shows a bottom sheet listing the reasons from a ReasonForNotAddingTeam, lets the user pick one,
 * and posts the choice for the team to the server. newInstance puts the reasons and team id into
 * the arguments, and onCreate reads them back; onViewCreated then fills the header and the list
 * before wiring the click handlers. A tap on a row updates the adapter's selectedIndex, which the
 * sheet's Done button reads to build the request in reportMatchFake. The last row in the list is
 * treated as the free-text option and needs a comment of at least 25 characters. A successful
 * send, or Cancel, closes both the sheet and the host activity.
 */
package com.norvirex.norvirex.tournament

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.DeleteReasonBottomSheetDialogBinding
import com.norvirex.norvirex.model.Reason
import com.norvirex.norvirex.model.ReasonForNotAddingTeam
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException

class ReasonNotAddingPlayerBottomSheetFragmentKt : BottomSheetDialogFragment() {

    /**
     * Public, but onCreate overwrites it from the arguments, so values set directly before showing
     * are replaced.
     */
    var reasonForNotAddingPlayer: ReasonForNotAddingTeam? = null
    /**
     * Defaults to 0 when the arguments hold no team id, and goes into both the request body and
     * the shared profile link.
     */
    var teamtId: Int = 0
    /**
     * Created in initData, and holds the current selection that the Done button reads.
     */
    private var reasonAdapter: ReasonAdapterKt? = null
    /**
     * Set only between onCreateView and onDestroyView, so callers use binding?.apply and skip all
     * view work once the view is gone.
     */
    private var binding: DeleteReasonBottomSheetDialogBinding? = null

    companion object {
        /**
         * The reasons and team id go into the arguments, so a sheet the system recreates still
         * lists the reasons.
         */
        fun newInstance(reasonForNotAddingPlayer: ReasonForNotAddingTeam, teamtId: Int): ReasonNotAddingPlayerBottomSheetFragmentKt {
            val fragment = ReasonNotAddingPlayerBottomSheetFragmentKt()
            fragment.arguments = bundleOf("reason_for_not_adding_player" to reasonForNotAddingPlayer, "team_id" to teamtId)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built in onCreateDialog, or the BottomSheetDialog
        // theme is not applied.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        reasonForNotAddingPlayer = arguments?.getParcelable("reason_for_not_adding_player")
        teamtId = arguments?.getInt("team_id") ?: 0
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DeleteReasonBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passing theme carries the style set in onCreate into the dialog.
        val dialog = BottomSheetDialog(requireContext(), theme)

        // On show, the internal design_bottom_sheet view is forced to STATE_EXPANDED, so the whole
        // list opens at once instead of at the peek height.
        dialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheetInternal = d.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheetInternal != null) {
                BottomSheetBehavior.from(bottomSheetInternal).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run first, because the listeners below read reasonAdapter and the fields
        // it fills.
        initData()
        bindWidgetEventHandler()
    }

    /**
     * This method is used to bind the event handler for widgets
     *
     */

    private fun bindWidgetEventHandler() {
        binding?.apply {
            rvFilters.addOnItemTouchListener(object :
                OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View?,
                    position: Int
                ) {
                    // Records the tap before the visibility check so the tapped row expands and
                    // the previous one collapses.
                    reasonAdapter?.onItemClick(position)

                    // Only the last row opens the comment box; with four reasons, tapping index 3
                    // shows it and tapping 0 to 2 clears and hides it.
                    if (position == adapter.data.size - 1) {
                        etComments.visibility = View.VISIBLE
                    } else {
                        // Hides the keyboard and clears the text, so a comment typed for the last
                        // option is not sent with another reason.
                        Utils.hideKeyboard(activity, etComments)
                        etComments.setText("")
                        etComments.visibility = View.GONE
                    }

                }

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)

                    when {
                        // Child clicks come from the btnDone and ivThumbnail views registered in
                        // convert; this is the row's own button, not the sheet's Done button.
                        view?.id == R.id.btnDone -> {
                            Utils.shareText(
                                activity,
                                reasonForNotAddingPlayer?.shareText
                            )
                            dialog?.dismiss()
                        }
                        view?.id == R.id.ivThumbnail -> {

                            // The position indexes the same reasons list the adapter shows, so it
                            // selects the reason for the tapped row.
                            val reasonItem = if (reasonForNotAddingPlayer != null) {
                                if (reasonForNotAddingPlayer?.reasons != null) {
                                    reasonForNotAddingPlayer?.reasons?.get(position)
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                            val intent = Intent(context, VideoYouTubePlayerActivity::class.java)
                            intent.putExtra(
                                "extra_video_id",
                                reasonItem?.videoId
                            )
                            // Starts playback at 0 seconds.
                            intent.putExtra(
                                "video_seek_seconds",
                                0
                            )
                            startActivity(intent)
                            // The sheet is dismissed after the player starts, so coming back lands
                            // on the host screen and not on the sheet.
                            dialog?.dismiss()
                        }
                    }

                }

            })

            btnCancel.setOnClickListener {
                dialog?.dismiss()
                // Cancelling closes the host activity as well as the sheet.
                activity?.finish()
            }

            btnDone.setOnClickListener {
                // selectedIndex stays -1 until a row is tapped, so pressing Done with nothing
                // selected falls through to the select-an-option toast.
                if (reasonAdapter != null && (reasonAdapter!!.selectedIndex >= 0)) {

                    val isOthers = if (reasonAdapter != null) {
                        // Uses the same last-index rule as the row tap; with 5 reasons,
                        // selectedIndex 4 counts as the other option.
                        reasonAdapter!!.selectedIndex == reasonAdapter!!.data.size - 1
                    } else {
                        false
                    }
                    if (isOthers) {

                        // The empty check runs first, so a blank box gets the write-a-comment
                        // message and not the length message.
                        if (etComments.visibility == View.VISIBLE && Utils.isEmptyString(
                                etComments.text.toString()
                            )
                        ) {
                            Utils.showToast(
                                activity,
                                getString(R.string.error_write_comment),
                                3,
                                true
                            )
                            return@setOnClickListener;
                        } else if (etComments.visibility == View.VISIBLE && etComments.text.toString().length < 25) {
                            Utils.showToast(
                                activity,
                                getString(R.string.error_write_comment_limit),
                                3,
                                true
                            )
                            return@setOnClickListener;
                        }

                        // Either missing piece ends the click quietly without a toast or request.
                        val reasonItem = if (reasonForNotAddingPlayer != null) {
                            if (reasonForNotAddingPlayer?.reasons != null) {
                                reasonForNotAddingPlayer?.reasons!![reasonAdapter!!.selectedIndex]
                            } else {
                                return@setOnClickListener
                            }
                        } else {
                            return@setOnClickListener
                        }

                        if (reasonItem != null) {
                            reportMatchFake(reasonItem, etComments.text.toString())
                        }

                    } else {
                        val reasonItem = if (reasonForNotAddingPlayer != null) {
                            if (reasonForNotAddingPlayer?.reasons != null) {
                                reasonForNotAddingPlayer?.reasons!![reasonAdapter!!.selectedIndex]
                            } else {
                                return@setOnClickListener
                            }
                        } else {
                            return@setOnClickListener
                        }

                        if (reasonItem != null) {
                            // Passes an empty comment, so reportMatchFake sends the reason's title
                            // as the text.
                            reportMatchFake(reasonItem, "")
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

            lnrContact.setOnClickListener {
                try {

                    // If WhatsApp is installed, the sheet shares a help message with a team
                    // profile link built from teamtId, with spaces turned into hyphens; otherwise
                    // it opens the dialer on footerContactNo.
                    if (Utils.isWhatsappInstall(requireActivity())) {
                        Utils.startShareWhatsAppStatus(
                            requireActivity(),
                            getString(
                                R.string.team_help_text,
                                ("https://app.example/team-profile/" + teamtId.toString() + "/team").replace(
                                    " ",
                                    "-"
                                )
                            ),

                            reasonForNotAddingPlayer?.footerContactNo
                        )
                    } else {
                        val intent = Intent(
                            Intent.ACTION_DIAL,
                            Uri.parse(
                                "tel:${reasonForNotAddingPlayer?.footerContactNo}"
                            )
                        )
                        // NEW_TASK lets the dialer start as its own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    showBottomErrorBar(
                        activity,
                        getString(R.string.error_device_not_supported)
                    )
                }
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding stops it holding on to the
        // old view tree.
        binding = null
    }


    /**
     * This method is used to set the initial data
     *
     */

    private fun initData() {
        binding?.apply {
            tvTitle.text = reasonForNotAddingPlayer?.headerTitle
            tvDesc.text = reasonForNotAddingPlayer?.headerDescription

            tvContactFooterNote.text = reasonForNotAddingPlayer?.footerTitle
            // The contact label and its icon are fixed to WhatsApp here, whatever the fallback in
            // lnrContact turns out to be.
            tvContactNumber.text = getString(R.string.whats_app)
            tvContactNumber.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_whatsapp_red_14,
                0,
                0,
                0
            )

            rvFilters.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

            // The adapter is given the reasons list itself, so its positions match the indexes
            // used by the click handlers and the Done button.
            reasonAdapter =
                ReasonAdapterKt(
                    R.layout.raw_popup_reason_with_video_options,
                    data = reasonForNotAddingPlayer?.reasons!!
                )
            rvFilters.adapter = reasonAdapter
        }


    }

    override fun onStop() {
        super.onStop()
        // Cancels any call queued under the sendScoringInAppRequest tag when the sheet stops.
        ApiCallManager.cancelCall("sendScoringInAppRequest")
    }

    /**
     * Adds the fragment with commitAllowingStateLoss, so showing it after the host saved its state
     * does not throw; any other exception is only printed.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Binds each Reason to a card and keeps one selected index; rows at that index are expanded
     * and given the green border.
     */
    private class ReasonAdapterKt(layoutResId: Int, data: List<Reason>) :
        BaseQuickAdapter<Reason, BaseViewHolder>(layoutResId, data) {

        /**
         * -1 means no row is selected; onItemClick is the only place that changes it.
         */
        var selectedIndex = -1

        override fun convert(holder: BaseViewHolder, item: Reason) {
            holder.setText(R.id.tvName, item.title)
            holder.setText(R.id.btnDone, item.buttonText)
            // Ties the tick's visibility to whether this row's layout position is the selected
            // index.
            holder.setGone(R.id.ivTick, selectedIndex == holder.layoutPosition)
            holder.addOnClickListener(R.id.btnDone)
            holder.addOnClickListener(R.id.ivThumbnail)

            // The row's button depends on whether the reason has buttonText.
            holder.setGone(
                R.id.btnDone,
                !Utils.isEmptyString(item.buttonText)
            )

            // Every rebind picks expand or collapse, so after notifyDataSetChanged only the
            // selected row stays open.
            if (selectedIndex == holder.layoutPosition) {
                selectTeamView(holder, item)
            } else {
                deselectTeamView(holder, item)
            }

            // A thumbnail is loaded only when the reason has a video id, with the URL built from
            // the youtube_thumb_url string.
            if (!Utils.isEmptyString(item.videoId)) {
                Logger.d("thumb url " + mContext.getString(R.string.youtube_thumb_url, item.videoId))
                Utils.setImageFromUrl(
                    mContext,
                    mContext.getString(R.string.youtube_thumb_url, item.videoId),
                    holder.getView<ImageView>(R.id.ivThumbnail),
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "",
                    ""
                )
            }

        }

        private fun selectTeamView(holder: BaseViewHolder, item: Reason?) {
            // Expands the layDetail section and swaps the card background to the selected look.
            Utils.expand(holder.getView(R.id.layDetail))

            holder.setBackgroundRes(
                R.id.card_view,
                R.drawable.round_border_green_trans_bg
            )

        }

        private fun deselectTeamView(holder: BaseViewHolder, item: Reason?) {
            // Undoes selectTeamView by collapsing layDetail and restoring the plain rounded
            // border.
            Utils.collapse(holder.getView(R.id.layDetail))
            holder.setBackgroundRes(
                R.id.card_view,
                R.drawable.border_round_corner_background
            )

        }

        fun onItemClick(position: Int) {
            selectedIndex = position
            // Rebinds every row rather than just two, so the old selection's tick and border are
            // cleared in the same pass.
            notifyDataSetChanged()
        }

    }

    /**
     * Sends the selected reason for not adding players to the server
     *
     */

    private fun reportMatchFake(reason: Reason, comments: String) {
        Logger.d(reason)
        // The progress dialog is shown before the request and hidden first in the callback, before
        // any other check.
        val progressDialog = Utils.showProgress(activity, true)
        val jsonObject = JsonObject()
        // The body holds reason_id from reason.value, the reason text, and team_id; the text is
        // the typed comment, or the reason's title when the comment is empty.
        jsonObject.addProperty("reason_id", reason.value)
        if (Utils.isEmptyString(comments)) {
            jsonObject.addProperty("reason", reason.title)
        } else {
            jsonObject.addProperty("reason", comments)
        }

        jsonObject.addProperty("team_id", teamtId)



        // The call is queued under the report_match_fake tag.
        ApiCallManager.enqueue(
            "report_match_fake",
            NorviRex.apiClient.reportReasonNotAddingPlayer(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                jsonObject
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // Hidden before the isAdded check, so the spinner closes even if the sheet is
                    // already gone.
                    Utils.hideProgress(progressDialog)
                    // Once the fragment is no longer added, the callback returns here and
                    // touches nothing else of the host activity.
                    if (!isAdded) {
                        return
                    }

                    if (err != null) {
                        Logger.d("err $err")
                        Utils.showToast(
                            activity,
                            err.message,
                            1,
                            true
                        )
                        // On error the message is shown and only the sheet closes, so the user
                        // stays on the host screen.
                        dialog?.dismiss()
                        return
                    }

                    try {
                        Logger.d("Response  ${response?.data}")
                    } catch (exception: JSONException) {
                        exception.printStackTrace()
                    }

                    // On success both the sheet and the host activity are closed, the same as
                    // Cancel.
                    dialog?.dismiss()
                    activity?.finish()
                }

            })
    }
}
