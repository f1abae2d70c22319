/*
 * Shows a bottom sheet listing reasons for not adding a team, lets the user pick one (with a typed
 * comment for the last reason), and posts the choice to the reasons endpoint for the tournament.
 * The arguments fill reasonForNotAddingTeam and tournamentId in onCreate, initData builds
 * ReasonAdapterKt from those reasons, and bindWidgetEventHandler wires row taps, row buttons and
 * the sheet's buttons. The adapter's selectedIndex is the state the Done handler reads to pick the
 * reason passed to reportMatchFake. A successful report closes the sheet and finishes the host
 * activity, while an error only closes the sheet.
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
import androidx.recyclerview.widget.RecyclerView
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

/**
 * newInstance puts reasonForNotAddingTeam and tournamentId in the arguments, and onCreate reads
 * them back, so a sheet the system recreates still lists the reasons.
 */
class ReasonNotAddingTeamBottomSheetFragmentKt : BottomSheetDialogFragment() {
    /**
     * Filled from the arguments in onCreate; stays null if the arguments carry no such parcelable.
     */
    var reasonForNotAddingTeam: ReasonForNotAddingTeam? = null
    /**
     * Non-null only between onCreateView and onDestroyView, which is why the binding-using methods
     * return early when it is null.
     */
    var binding: DeleteReasonBottomSheetDialogBinding? = null
    /**
     * Created in initData, so it is null until the view exists; the listeners read its
     * selectedIndex.
     */
    var reasonAdapter: ReasonAdapterKt? = null
    var tournamentId = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        reasonForNotAddingTeam = arguments?.getParcelable("reason_for_not_adding_team")
        // A missing argument or a null arguments bundle both leave tournamentId at 0.
        tournamentId = arguments?.getInt("tournament_id") ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DeleteReasonBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Runs once the dialog is on screen, when the sheet container can be looked up by its
        // material id.
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val parentLayout =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            parentLayout?.let {
                val behaviour = BottomSheetBehavior.from(it)
                // Forces the sheet fully open, so it does not start at its peek height.
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run first, because the Done handler and row taps read the reasonAdapter it
        // creates.
        initData()
        bindWidgetEventHandler()
    }

    /**
     * method to bind click event
     */
    fun bindWidgetEventHandler() {
        val binding = this.binding ?: return
        // A RecyclerView touch listener from the quick-adapter library that reports both whole-row
        // taps and taps on child views registered with addOnClickListener in convert.
        binding.rvFilters.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View?,
                position: Int
            ) {
                reasonAdapter?.onItemClick(position)

                // Only the last row opens the comment box; with four reasons, a tap at position 3
                // shows it and taps at 0 to 2 hide it.
                if (position == adapter.data.size - 1) {
                    binding.etComments.visibility = View.VISIBLE
                } else {
                    Utils.hideKeyboard(activity, binding.etComments)
                    // Clearing the text makes reportMatchFake fall back to the reason's own title
                    // for non-last rows.
                    binding.etComments.setText("")
                    binding.etComments.visibility = View.GONE
                }
            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View?,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)

                // The per-row Done button shares the text of the whole reason set rather than
                // reporting anything.
                if (view?.id == R.id.btnDone) {
                    Utils.shareText(activity, reasonForNotAddingTeam?.shareText)
                    dialog?.dismiss()
                } else if (view?.id == R.id.ivThumbnail) {
                    // The row position indexes reasons directly, since the adapter was built from
                    // this same list.
                    val reason = reasonForNotAddingTeam?.reasons?.get(position)
                    val intent = Intent(context, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", reason?.videoId)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    dialog?.dismiss()
                }
            }
        })

        //  Cancel dialog and finish current activity
        binding.btnCancel.setOnClickListener {
            dialog?.dismiss()
            activity?.finish()
        }

        //  Validate and call report fake
        binding.btnDone.setOnClickListener {
            // selectedIndex stays -1 until a row is tapped, so this check is what tells the user
            // to pick an option.
            if (reasonAdapter != null && reasonAdapter!!.selectedIndex >= 0) {

                // The last row is the free-text option; with four reasons that is selectedIndex 3.
                if (reasonAdapter!!.selectedIndex == (reasonAdapter?.data?.size
                        ?: 0) - 1
                ) {
                    // An empty comment is rejected first, and then one under 25 characters, so a
                    // 20-character comment shows the limit error and sends nothing.
                    if (binding.etComments.visibility == View.VISIBLE && Utils.isEmptyString(
                            binding.etComments.text.toString()
                        )
                    ) {
                        Utils.showToast(activity, getString(R.string.error_write_comment), 3, true)
                        return@setOnClickListener
                    } else if (binding.etComments.visibility == View.VISIBLE && binding.etComments.text.toString().length < 25) {
                        Utils.showToast(
                            activity,
                            getString(R.string.error_write_comment_limit),
                            3,
                            true
                        )
                        return@setOnClickListener
                    }

                    reasonForNotAddingTeam?.reasons?.get(reasonAdapter!!.selectedIndex)?.let {
                        reportMatchFake(it, binding.etComments.text.toString())
                    }
                }else {
                    // Other rows report with whatever is in the comment box, which the row tap
                    // cleared to empty.
                    reasonForNotAddingTeam?.reasons?.get(reasonAdapter!!.selectedIndex)?.let {
                        reportMatchFake(it, binding.etComments.text.toString())
                    }
                }
            } else {
                Utils.showToast(activity, getString(R.string.error_select_option), 3, true)
            }
        }
        binding.lnrContact.setOnClickListener {
            try {
                // WhatsApp present: send a help message with a tournament link; otherwise open the
                // dialer on the footer number.
                val appInstalled = Utils.isWhatsappInstall(requireActivity())
                if (appInstalled) {
                    // Spaces become hyphens so the built path has none.
                    val setShareUrl = ("https://sports-app.example/tournament/$tournamentId/" + "tournament").replace(
                        " ",
                        "-"
                    )
                    Utils.startShareWhatsAppStatus(
                        requireActivity(),
                        getString(R.string.tournament_help_text, setShareUrl),
                        reasonForNotAddingTeam?.footerContactNo
                    )
                } else {
                    val myIntent = Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:" + reasonForNotAddingTeam?.footerContactNo)
                    )
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(myIntent)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                // Any failure from the share or dial attempt ends here as a device-not-supported
                // message.
                activity.showBottomErrorBar(getString(R.string.error_device_not_supported))
            }
        }
    }

    /**
     * Method to initialize data
     */
    fun initData() {
        val binding = this.binding ?: return
        binding.tvTitle.text = reasonForNotAddingTeam?.headerTitle
        binding.tvDesc.text = reasonForNotAddingTeam?.headerDescription
        binding.tvContactFooterNote.text = reasonForNotAddingTeam?.footerTitle

        // The contact label always reads as WhatsApp with its icon, whichever path the tap later
        // takes.
        binding.tvContactNumber.text = getString(R.string.whats_app)
        binding.tvContactNumber.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_whatsapp_red_14,
            0,
            0,
            0
        )

        //  Set adapter of reasons
        binding.rvFilters.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // The reasons list must be present here; the adapter keeps it as its data.
        reasonAdapter = ReasonAdapterKt(
            R.layout.raw_popup_reason_with_video_options,
            reasonForNotAddingTeam?.reasons!!
        )
        binding.rvFilters.adapter = reasonAdapter
    }

    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("sendScoringInAppRequest")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the report request by the same tag it is enqueued under in reportMatchFake.
        ApiCallManager.cancelCall("report_match_fake")
    }

    /**
     * Commits allowing state loss, so showing after the host saved its state does not throw; any
     * other exception is printed and the sheet is simply not shown.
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

    fun reportMatchFake(reason: Reason, comment: String?) {
        Logger.d(reason)

        // The progress dialog is hidden in the callback only when the fragment is still added.
        val progressDialog = Utils.showProgress(activity, true)
        val params = JsonObject()
        params.addProperty("reason_id", reason.value)
        // The typed comment, when present, replaces the reason title as the reason text sent.
        if (Utils.isEmptyString(comment)) {
            params.addProperty("reason", reason.title)
        } else {
            params.addProperty("reason", comment)
        }

        params.addProperty("tournament_id", tournamentId)
        // Enqueued under a tag so onDestroy can cancel it if the sheet goes away first.
        ApiCallManager.enqueue(
            "report_match_fake", NorviRex.apiClient.reportReasonNotAddingTeam(
                Utils.udid(
                    activity
                ), NorviRex.getApp().accessToken, params
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // Returns before touching views or the activity once the fragment is detached.
                    if (!isAdded) return
                    Utils.hideProgress(progressDialog)
                    // On error the sheet closes but the activity stays, so the user remains on the
                    // screen.
                    if (err != null) {
                        Logger.d("err $err")
                        Utils.showToast(activity, err.message, 1, true)
                        dialog?.dismiss()
                        return
                    }
                    try {
                        Logger.d("Response  " + response?.data)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Success closes the sheet and finishes the host activity.
                    dialog?.dismiss()
                    activity?.finish()
                }
            })
    }

    /**
     * Renders each reason as a card that expands when selected and collapses otherwise.
     */
    class ReasonAdapterKt(layoutResId: Int, data: MutableList<Reason>) :
        BaseQuickAdapter<Reason, BaseViewHolder>(layoutResId, data) {
        /**
         * -1 means no row is selected; otherwise it is the adapter position of the chosen row.
         */
        var selectedIndex = -1

        override fun convert(holder: BaseViewHolder, item: Reason) {
            holder.setText(R.id.tvName, item.title)
            holder.setText(R.id.btnDone, item.buttonText)

            // The tick's visibility follows whether this row's layout position is the selected
            // one.
            holder.setGone(R.id.ivTick, selectedIndex == holder.layoutPosition)
            holder.addOnClickListener(R.id.btnDone)
            holder.addOnClickListener(R.id.ivThumbnail)

            // The row's own Done button appears only for reasons that carry button text.
            holder.setGone(R.id.btnDone, !Utils.isEmptyString(item.buttonText))

            if (selectedIndex == holder.layoutPosition) {
                selectTeamView(holder, item)
            } else {
                deselectTeamView(holder, item)
            }

            // A thumbnail is loaded only for reasons with a video id, built from the thumbnail
            // string resource.
            if (!Utils.isEmptyString(item.videoId)) {
                Logger.d(
                    "thumb url " + mContext.getString(
                        R.string.youtube_thumb_url,
                        item.videoId
                    )
                )

                Utils.setImageFromUrl(
                    mContext, mContext.getString(
                        R.string.youtube_thumb_url,
                        item.videoId
                    ), holder.getView<ImageView>(R.id.ivThumbnail), true, true, -1,
                    false, null, "", ""
                )
            }

        }

        fun selectTeamView(holder: BaseViewHolder, item: Reason?) {
            // Expands the detail area and gives the card the selected border.
            Utils.expand(holder.getView(R.id.layDetail))
            holder.setBackgroundRes(R.id.card_view, R.drawable.round_border_green_trans_bg)
        }

        fun deselectTeamView(holder: BaseViewHolder, item: Reason?) {
            // Collapses the detail area and restores the plain card border.
            Utils.collapse(holder.getView(R.id.layDetail))
            holder.setBackgroundRes(R.id.card_view, R.drawable.border_round_corner_background)
        }

        fun onItemClick(position: Int) {
            selectedIndex = position
            // Rebinds every row so the previously selected card collapses as the new one expands.
            notifyDataSetChanged()
        }
    }


    companion object {

        /**
         * The reasons and tournament id go into the arguments, so a sheet the system recreates
         * still lists the reasons.
         */
        fun newInstance(reasonForNotAddingTeam: ReasonForNotAddingTeam, tournamentId: Int): ReasonNotAddingTeamBottomSheetFragmentKt {
            // Use this rather than the constructor, so that onCreate finds both values in the
            // arguments.
            val fragment = ReasonNotAddingTeamBottomSheetFragmentKt()
            fragment.arguments = bundleOf("reason_for_not_adding_team" to reasonForNotAddingTeam, "tournament_id" to tournamentId)
            return fragment
        }

    }
}
