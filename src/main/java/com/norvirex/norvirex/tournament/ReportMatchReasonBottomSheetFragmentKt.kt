/*
 * Shows a bottom sheet where the user picks a reason for reporting a match. For the last reason,
 * it shows an escalation panel. If the current user is in the report-to list, the panel offers
 * edit-scorecard and contact-support cards; otherwise it offers a recipient list and a comment
 * box. The caller assigns the public fields and calls setReportTo before showing, because initData
 * reads them when the view is created and binds listData and reportToListData to the two nested
 * adapters. Taps move each adapter's selected index. Done validates the selection and comment,
 * then reportMatchFake posts the report through ApiCallManager. On either outcome, reportMatchFake
 * dismisses the sheet and hands off to a message share, the host's edit-score flow, or nothing.
 */
package com.norvirex.norvirex.tournament

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.CircleImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ReportMatchReasonBottomSheetDialogBinding
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.MatchReportTo
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException

/**
 * Dialog fragment that holds the report state; its public fields are read only by initData, the
 * click handlers and reportMatchFake.
 */
class ReportMatchReasonBottomSheetFragmentKt : BottomSheetDialogFragment() {
    private var binding: ReportMatchReasonBottomSheetDialogBinding?=null
    /**
     * Reason-list adapter; its selectedGroundIndex stays -1 until a row is tapped, and the Done
     * handler and the report helpers index listData with it.
     */
    private var adapterKt: ReportMatchReasonBottomSheetFragmentKt.AdapterKt? = null
    private var reportToAdapter: ReportToAdapterKt? = null
    /**
     * Reason rows, where the last entry is the one that opens the escalation panel. It is the same
     * list object handed to adapterKt, so assigning a new list after initData does not reach the
     * adapter.
     */
    var listData = ArrayList<FilterModel>()
    /**
     * Recipients parsed by setReportTo, which replaces the whole list; it must run before initData
     * hands this list to reportToAdapter.
     */
    var reportToListData = ArrayList<MatchReportTo>()
        private set
    /**
     * Becomes true only when setReportTo finds the current user's id among the recipients, and it
     * switches the panel to the two option cards.
     */
    var isUserHasEditRights= false
        private set
    /**
     * When false, setReportTo ignores its input and reportMatchFake refuses reason id "3", showing
     * errorMsg instead.
     */
    var isReportMatch = false
    var title:String? =""
    var description:String? =""
    var footerText:String? =""
    var contactNumber:String? =""
    var contentType:String? =""
    var matchId:Int=0
    var tournamentId:Int=0
    var currentUserId:Int=0
        private set
    var errorMsg:String? =""
    private val list = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the bottom-sheet theme before the dialog is built, so onCreateDialog picks it up
        // through the theme property.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ReportMatchReasonBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Does nothing for null input or when isReportMatch is false, leaving both the list and the
     * rights flag unchanged. Example: with recipients [userId 5, userId 9] and current user 9, the
     * flag becomes true on the second pass and the loop stops.
     */
    fun setReportTo(json:JSONArray?){
        if(json!=null && isReportMatch){
            // TypeToken keeps the generic element type at runtime so Gson builds MatchReportTo
            // objects rather than maps.
            val listType = object : TypeToken<List<MatchReportTo>>() {}.type
            reportToListData = Gson().fromJson(json.toString(), listType)
            currentUserId = NorviRex.getApp().currentUser.userId
            if(reportToListData.size>0)
                for (i in 0 until reportToListData.size){
                    if(currentUserId == reportToListData[i].userId){
                        isUserHasEditRights = true
                        break
                    }
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Binding is cleared once the view is gone; initData and the handlers use binding?.let, so
        // they do nothing after this point.
        binding = null
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)

        // Forces the expanded state on show so the sheet opens at full height instead of its peek
        // height; design_bottom_sheet is the Material container's id.
        dialog.setOnShowListener {
            val d = it as BottomSheetDialog
            val bottomSheetInternal = d.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheetInternal != null) {
                val behavior = BottomSheetBehavior.from(bottomSheetInternal)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }


    /**
     * initData must run first because the listeners bound next call into adapterKt and
     * reportToAdapter, which initData creates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {
        binding?.let { binding->
            binding.rvFilters.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    // adapter is the one on rvFilters, so its rows are FilterModel; the tap moves
                    // the reason selection before the panel is updated.
                    adapterKt?.onGroundClick(position,adapter!!.data[position] as FilterModel)

                    // The last option opens the report view
                    if(position==(adapter!!.data.size-1) && matchId>0){
                        binding.layReportView.visibility = View.VISIBLE

                        try {
                            FirebaseHelper.getInstance(activity).logEvent("reported_match_scoring_mistake", "match_id,",
                                matchId.toString(), "user_id", currentUserId.toString())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // Users with edit rights get the two option cards instead of the comment
                        // box and recipient list.
                        if(isUserHasEditRights) {
                            binding.viewEditScore.root.visibility = View.VISIBLE
                            binding.viewContactCH.root.visibility = View.VISIBLE
                            binding.recycleViewReportTo.visibility = View.GONE
                            binding.etComments.visibility = View.GONE
                            binding.tvTitleReportTo.visibility = View.GONE
                        }else{
                            binding.viewEditScore.root.visibility = View.GONE
                            binding.viewContactCH.root.visibility = View.GONE
                            binding.etComments.visibility = View.VISIBLE
                            // The recipient list and its title are only made visible when
                            // recipients exist; otherwise their visibility is left as it was.
                            if(reportToListData.size>0) {
                                binding.recycleViewReportTo.visibility = View.VISIBLE
                                binding.tvTitleReportTo.visibility = View.VISIBLE
                            }
                        }
                    }else{
                        // Any other reason collapses the panel and clears the comment, so the
                        // comment sent with such a reason is empty.
                        Utils.hideKeyboard(activity, binding.etComments)
                        binding.etComments.setText("")
                        binding.layReportView.visibility = View.GONE
                    }
                }
            })

            // A recipient tap moves the single selection in reportToAdapter, and the Done handler
            // reads that selection.
            binding.recycleViewReportTo.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    reportToAdapter?.onItemClick(position)

                    try {
                        FirebaseHelper.getInstance(activity).logEvent("scoring_mistake_report_to", "match_id,",
                            matchId.toString(), "user_id", currentUserId.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })

            binding.btnCancel.setOnClickListener {
                dialog?.dismiss()
            }
            // If no reason is selected (index -1) or adapterKt is null, control falls through to
            // the select-option toast at the end.
            binding.btnDone.setOnClickListener {
                adapterKt?.let { it ->
                    if(it.selectedGroundIndex >= 0){
                        // Only the last reason gets these checks; any other selected reason goes
                        // straight to the plain report below.
                        if((adapterKt?.selectedGroundIndex ?: 0) == (adapterKt?.data?.size ?: 0) - 1){
                            // Comment rules apply only while the comment box is visible: it must
                            // be non-empty and at least 25 characters long, so a 24-character
                            // comment is rejected.
                            if(binding.etComments.visibility==View.VISIBLE && Utils.isEmptyString(binding.etComments.text.toString())){
                                Utils.showToast(activity,getString(R.string.error_write_comment_report_match),3,true)
                                return@setOnClickListener
                            }else if(binding.etComments.visibility==View.VISIBLE && binding.etComments.text.toString().length < 25){
                                Utils.showToast(activity,getString(R.string.error_write_comment_limit),3,true)
                                return@setOnClickListener
                            }

                            if(isUserHasEditRights){
                                // One of the two cards must be ticked; the card click handlers
                                // keep the ticks mutually exclusive.
                                if(!binding.viewContactCH.cbTick.isChecked && !binding.viewEditScore.cbTick.isChecked) {
                                    Utils.showToast(
                                        activity,
                                        getString(R.string.error_please_select_any_option_from_below),
                                        3,
                                        true
                                    )
                                    return@setOnClickListener
                                }
                                reportWithRights(binding.viewEditScore.cbTick.isChecked,binding.viewContactCH.cbTick.isChecked)
                                return@setOnClickListener
                            }else if(!isUserHasEditRights){
                                // initData preselects row 0 whenever recipients exist, so this
                                // guard normally passes.
                                if(reportToListData.size>0 && reportToAdapter?.selectedIndex == -1) {
                                    Utils.showToast(
                                        activity,
                                        getString(R.string.error_please_select_any_option_from_below),
                                        3,
                                        true
                                    )
                                    return@setOnClickListener
                                }

                                if(reportToListData.size>0) {
                                    // Sends the report addressed to the chosen recipient's userId,
                                    // with that recipient's message template.
                                    reportToRespectiveUser(reportToAdapter?.data?.get(reportToAdapter?.selectedIndex ?: 0))
                                    return@setOnClickListener
                                }

                                // With no recipients, the report goes out with reported_to -1 and
                                // no follow-up action.
                                reportMatchFake(listData[it.selectedGroundIndex].id,listData[it.selectedGroundIndex].name, binding.etComments.text.toString(),-1,false,false,null)
                                return@setOnClickListener
                            }
                        }

                        reportMatchFake(listData[it.selectedGroundIndex].id,listData[it.selectedGroundIndex].name, binding.etComments.text.toString(),-1,false,false,null)
                        return@setOnClickListener
                    }
                }
                Utils.showToast(activity, getString(R.string.error_select_option), 3, true)
            }
            binding.lnrContact.setOnClickListener {
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed; an empty contactNumber falls back to the string
                    // resource.
                    val intent =
                        Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + if (contactNumber.isNullOrEmpty()) getString(R.string.contact_phone_number) else contactNumber))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } catch (e: Exception) {
                    // Ends up here when no app can handle the dial intent, and shows an error bar
                    // instead.
                    e.printStackTrace()
                    showBottomErrorBar(activity, getString(R.string.error_device_not_supported))

                }
            }

            // Ticks the edit card, unticks the contact card and hides the comment box, so Done
            // then skips the comment checks.
            binding.viewEditScore?.root?.setOnClickListener {
                binding.viewEditScore?.layRoot?.setBackgroundResource(R.drawable.round_border_green_white_bg)
                binding.viewEditScore?.cbTick?.isChecked = true
                binding.viewContactCH?.cbTick?.isChecked = false
                binding.viewContactCH?.layRoot?.setBackgroundResource(R.drawable.border_round_corner_white_background)
                binding.etComments.visibility=View.GONE

                try {
                    FirebaseHelper.getInstance(activity).logEvent("scoring_mistake_edit_scorecard", "match_id,",
                        matchId.toString(), "user_id", currentUserId.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Ticks the contact card and shows the comment box, so Done then requires a comment of
            // 25 or more characters.
            binding.viewContactCH?.root?.setOnClickListener {
                binding.viewContactCH?.layRoot?.setBackgroundResource(R.drawable.round_border_green_white_bg)
                binding.viewContactCH?.cbTick?.isChecked = true
                binding.viewEditScore?.cbTick?.isChecked = false
                binding.viewEditScore?.layRoot?.setBackgroundResource(R.drawable.border_round_corner_white_background)
                binding.etComments.visibility=View.VISIBLE

                try {
                    FirebaseHelper.getInstance(activity).logEvent("scoring_mistake_contact_support", "match_id,",
                        matchId.toString(), "user_id", currentUserId.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun reportToRespectiveUser(item: MatchReportTo?) {
        // Relies on initData having created adapterKt and on a reason being selected; the Done
        // handler ensures both. A null item sends reported_to 0.
        reportMatchFake(listData[adapterKt!!.selectedGroundIndex].id,listData[adapterKt!!.selectedGroundIndex].name, binding?.etComments?.text.toString(),item?.userId ?: 0,false,false,item)
    }

    fun reportWithRights(isEditScore:Boolean,isReportCH:Boolean) {
        // Reports with the current user's own id as recipient and forwards the card choices, which
        // decide the follow-up in reportMatchFake.
        reportMatchFake(listData[adapterKt!!.selectedGroundIndex].id,listData[adapterKt!!.selectedGroundIndex].name, binding?.etComments?.text.toString(),NorviRex.getApp().currentUser.userId,isReportCH,isEditScore,null)
    }

    fun initData() {
        binding?.let { binding ->
            binding.tvTitle.text = title
            // Null or empty footer and contact texts fall back to string resources.
            binding.tvContactFooterNote.text = if(footerText.isNullOrEmpty()) getString(R.string.for_further_assistance) else footerText
            binding.tvContactNumber.text = if(contactNumber.isNullOrEmpty()) getString(R.string.contact_phone_number) else contactNumber

            if(!Utils.isEmptyString(description)){
                binding.tvDesc.visibility = View.VISIBLE
                // The description is rendered as HTML, so markup in it is applied rather than
                // shown as text.
                binding.tvDesc.text = Html.fromHtml(description)
            }else{
                binding.tvDesc.visibility = View.GONE
            }

            binding.rvFilters.layoutManager = LinearLayoutManager(
                activity, LinearLayoutManager.VERTICAL, false
            )

            // The adapter shares the listData instance, so onGroundClick flips isCheck on these
            // same models.
            adapterKt = AdapterKt(R.layout.raw_popup_options, listData)
            binding.rvFilters.adapter = adapterKt

            //Report to listing
            reportToAdapter = ReportToAdapterKt(R.layout.raw_verify_team_player, reportToListData)
            binding.recycleViewReportTo.adapter = reportToAdapter
            // Preselects the first recipient so a user without rights always has a target when the
            // list is non-empty.
            if(reportToListData.size>0) {
                reportToAdapter?.onItemClick(0)
            }

            // Both option cards reuse the player-row layout, so the divider is hidden and the icon
            // and label are overwritten here.
            binding.viewEditScore?.ivDivider?.visibility = View.GONE
            binding.viewContactCH?.ivDivider?.visibility = View.GONE
            binding.viewEditScore?.layRoot?.setBackgroundResource(R.drawable.border_round_corner_white_background)
            binding.viewEditScore?.ivPlayer?.setImageResource(R.drawable.ic_edit_circle)
            binding.viewEditScore?.tvPlayerName?.setText(R.string.edit_scorecard)

            binding.viewContactCH?.layRoot?.setBackgroundResource(R.drawable.border_round_corner_white_background)
            binding.viewContactCH?.ivPlayer?.setImageResource(R.drawable.ic_ch_circle)
            binding.viewContactCH?.tvPlayerName?.setText(R.string.contact_norvirex_support)
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancels any pending call registered under this tag once the sheet stops.
        ApiCallManager.cancelCall("sendScoringInAppRequest")
    }

    /**
     * commitAllowingStateLoss lets the sheet be shown after the host has saved its state without
     * throwing. Any exception is printed, not rethrown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends match_id, type_id, comment and reported_to, and shows a progress dialog until the
     * callback runs. Both the error and success paths dismiss the sheet and choose one follow-up,
     * checked in this order: contact support, edit score, recipient message.
     */
    fun reportMatchFake(filterId: String, filterName: String?, comment: String, reportedUserId:Int,isReportCH:Boolean,isEditScore:Boolean,item:MatchReportTo?) {

        // Reason id "3" is refused outside report-match mode, and no request is sent.
        if(!isReportMatch && filterId == "3"){
            Utils.showToast(activity,errorMsg,3,true)
            return
        }
        Logger.d(comment)
        val progressDialog = Utils.showProgress(activity, true)
        val param = JsonObject()
        param.addProperty("match_id", matchId)
        param.addProperty("type_id", filterId)
        param.addProperty("comment", comment)
        param.addProperty("reported_to", reportedUserId)

        ApiCallManager.enqueue(
            "report_match_fake",
            NorviRex.apiClient.reportMatchFake(Utils.udid(activity), NorviRex.getApp().accessToken,  param),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The progress dialog is hidden before the isAdded check so it never outlives
                    // a detached fragment; after that check the code may touch activity and
                    // resources.
                    Utils.hideProgress(progressDialog)
                    if (!isAdded)
                        return

                    // On error the report is still shared over WhatsApp
                    if (err != null) {
                        Logger.d("err $err")
                        dialog?.dismiss()

                        if(isReportCH){
                            // Fills the string resource with a type label (tournamentId 0 gives
                            // INDIVIDUAL, 12 gives TOURNAMENT), the user's name and phone, the
                            // match id, the reason name and the comment.
                            Utils.startShareWhatsAppStatus(
                                activity,
                                getString(R.string.report_match_whatsapp_msg, if (tournamentId <= 0) "INDIVIDUAL" else "TOURNAMENT", NorviRex.getApp().currentUser.name, "${NorviRex.getApp().currentUser.countryCode} ${NorviRex.getApp().currentUser.mobile}", "$matchId", filterName, comment),
                                getString(R.string.cric_contact)
                            )
                        }else if(isEditScore){
                            (activity as ScoreBoardActivity).reportMatchToEditScore()
                        }else{
                            // Replaces {comment} in the recipient's template and addresses
                            // countryCode plus mobile; a null item means nothing happens beyond
                            // dismissal.
                            item?.let { it ->
                                Utils.startShareWhatsAppStatus(
                                    activity,
                                    it.reportMessage?.replace("{comment}",comment),
                                    it.countryCode+it.mobile
                                )
                            }
                        }
                        return
                    }

                    try {
                        // The response data is only logged, and no field of it is read.
                        Logger.d("Response  " + response?.data)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    dialog?.dismiss()

                    if(isReportCH){
                        Utils.startShareWhatsAppStatus(
                            activity,
                            getString(R.string.report_match_whatsapp_msg, if (tournamentId <= 0) "INDIVIDUAL" else "TOURNAMENT", NorviRex.getApp().currentUser.name, NorviRex.getApp().currentUser.mobile.toString(), "$matchId", filterName, comment),
                            getString(R.string.cric_contact)
                        )
                    }else if(isEditScore){
                        (activity as ScoreBoardActivity).reportMatchToEditScore()
                    }else{
                        item?.let { it ->
                            Utils.startShareWhatsAppStatus(
                                activity,
                                it.reportMessage?.replace("{comment}",comment),
                                it.countryCode+it.mobile
                            )
                        }
                    }
                }
            })
    }
    /**
     * Single-choice adapter for the reasons; selection lives in selectedGroundIndex, and rows are
     * redrawn from it.
     */
    class AdapterKt(layoutId: Int, data: List<FilterModel>) : BaseQuickAdapter<FilterModel, BaseViewHolder>(layoutId, data) {
        private var selectedFilterModels: List<FilterModel> = data
        var selectedGroundIndex = -1
            private set
        /**
         * Each bind compares the row's layoutPosition with the selected index to pick the
         * highlighted or plain background and tick drawable.
         */
        override fun convert(holder: BaseViewHolder, item: FilterModel?) {
            holder.setText(R.id.tvName, item!!.name)

            if (selectedGroundIndex == holder.layoutPosition) {
                selectTeamView(holder)
                holder.setImageResource(R.id.ivTick,R.drawable.player_selection_active)
                holder.setGone(R.id.ivTick,true)
            } else {
                deselectTeamView(holder)
                holder.setGone(R.id.ivTick,false)
                holder.setImageResource(R.id.ivTick,R.drawable.player_selection)
            }
        }

        fun selectTeamView(holder: BaseViewHolder) {
            holder.setBackgroundRes(R.id.card_view, R.drawable.round_border_green_trans_bg)
        }

        fun deselectTeamView(holder: BaseViewHolder) {
            holder.setBackgroundRes(R.id.card_view, R.drawable.border_round_corner_white_background)
        }

        fun onGroundClick(position: Int,round:FilterModel) {
            // isCheck flips on every tap, so tapping the same row twice turns it back while
            // selectedGroundIndex stays; the Done logic reads only the index.
            selectedFilterModels[position].isCheck =
                !selectedFilterModels[position].isCheck

            selectedGroundIndex = position

            // A full rebind redraws both the previously selected row and the new one.
            notifyDataSetChanged()
        }
    }

    /**
     * Single-choice adapter for the report-to recipients, built the same way as AdapterKt with
     * selectedIndex.
     */
    class ReportToAdapterKt(layoutId: Int, data: MutableList<MatchReportTo>) : BaseQuickAdapter<MatchReportTo, BaseViewHolder>(layoutId, data) {
        private var selectedFilterModels: MutableList<MatchReportTo> = data
        var selectedIndex = -1
            private set
        override fun convert(holder: BaseViewHolder, item: MatchReportTo?) {

            if (selectedIndex == holder.layoutPosition) {
                selectTeamView(holder)
                // The checkbox mirrors the selection: only the selected row is checked.
                holder.setChecked(R.id.cbTick, true)
            } else {
                deselectTeamView(holder)
                holder.setChecked(R.id.cbTick, false)
            }

            holder.setText(R.id.tvPlayerName, item?.userName)
            holder.setText(R.id.tvMobile, item?.designation)
            holder.setGone(R.id.tvMobile, true)
            holder.setGone(R.id.cbTick, true)
            holder.setGone(R.id.ivDivider, false)
            val ivPlayer = holder.getView<CircleImageView>(R.id.ivPlayer)

            // Shows a placeholder when there is no photo URL; otherwise the image is loaded from
            // the URL.
            if (Utils.isEmptyString(item?.profilePhoto)) {
                ivPlayer.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                Utils.setImageFromUrl(
                    mContext,
                    item?.profilePhoto,
                    ivPlayer,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "m",
                    "user_profile/"
                )
            }
        }

        fun selectTeamView(holder: BaseViewHolder) {
            holder.setBackgroundRes(R.id.layRoot, R.drawable.round_border_green_white_bg)
        }

        fun deselectTeamView(holder: BaseViewHolder) {
            holder.setBackgroundRes(R.id.layRoot, R.drawable.border_round_corner_white_background)
        }

        fun onItemClick(position: Int) {

            // Same toggle-and-select pattern as onGroundClick; it is called by initData for row 0
            // and by recipient taps.
            selectedFilterModels[position].isCheck =
                !selectedFilterModels[position].isCheck

            selectedIndex = position

            notifyDataSetChanged()
        }
    }
    companion object {
        /**
         * Returns a fragment with default field values; the caller assigns the fields and calls
         * setReportTo before show.
         */
        fun newInstance() = ReportMatchReasonBottomSheetFragmentKt()
    }
}
