/*
 * Shows a bottom sheet listing reason options, with an optional free-text comment box, and sends
 * the chosen reason to a destination picked by contentType. The caller sets the public fields
 * (title, listData, contentType, ids and so on) before showing it. onViewCreated then calls
 * initData, which builds AdapterKt over listData, and after that bindWidgetEventHandler wires the
 * row, Done, Cancel and contact handlers. AdapterKt keeps the selected row in selectedGroundIndex,
 * and the Done handler uses that index to look up listData. Each content type then either enqueues
 * one API request through ApiCallManager or passes the reason to the host activity. Most flows end
 * by dismissing the sheet, and some also finish the host activity with RESULT_OK.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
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
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.DeleteReasonBottomSheetDialogBinding
import com.norvirex.norvirex.groundbooking.EditSlotDetailsActivityKt
import com.norvirex.norvirex.groundbooking.ReviewBookGroundDetailsActivity
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException

class DeleteReasonBottomSheetFragmentKt : BottomSheetDialogFragment() {

    val list: ArrayList<String> = ArrayList()
    /**
     * Created in initData, so it is null before the view exists. Its selectedGroundIndex is the
     * only record of which option the Done handler acts on.
     */
    var adapterKt: AdapterKt? = null
    /**
     * Set in onCreateView and cleared in onDestroyView. Every UI access goes through binding?.run,
     * so those blocks do nothing once the view is gone.
     */
    var binding: DeleteReasonBottomSheetDialogBinding? = null
    /**
     * initData copies title, description, footerText and contactNumber into the views. An empty
     * footerText or contactNumber is replaced by a string resource, and an empty description hides
     * its view.
     */
    var title: String = ""
    var description: String = ""
    var footerText: String = ""
    var contactNumber: String = ""
    /**
     * The options to show. This same list instance is handed to AdapterKt, so a row position in
     * the adapter is also an index into listData when Done builds its request. It must be filled
     * before the view is created.
     */
    var listData: ArrayList<FilterModel> = ArrayList()
    /**
     * Sent as match_id when reporting a match. For content types without their own rule in the
     * row-click handler, a value above 0 also lets the second-last option open the comment box.
     */
    var matchId: Int = 0
    /**
     * Sent when deleting a tournament. In reportMatchFake, a value above 0 puts "TOURNAMENT"
     * instead of "INDIVIDUAL" into the WhatsApp message.
     */
    var tournamentId: Int = 0
    var reportUserId: Int = 0
    /**
     * Chooses both which rows open the comment box and what Done does. Any value not matched in
     * the Done handler falls through to submitSurveyData.
     */
    var contentType: String = ""
    /**
     * When false, reportMatchFake refuses option ids "3" and "4". It shows errorMsg as a toast and
     * sends nothing.
     */
    var isReportMatch: Boolean = false
    var errorMsg: String = ""

    companion object {
        /**
         * Takes no arguments, so all settings go on the public fields after creation. Those fields
         * are not in an arguments Bundle, so a fragment that the framework recreates starts again
         * with the defaults.
         */
        fun newInstance(): DeleteReasonBottomSheetFragmentKt {
            return DeleteReasonBottomSheetFragmentKt()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the style is already set when onCreateDialog reads theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog fragment attaches the returned root itself.
        binding = DeleteReasonBottomSheetDialogBinding.inflate(inflater, container, false)


        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Builds the dialog with the theme set in onCreate.
        val dialog: Dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet's view is only there once the dialog is shown. So the behavior is looked up in
        // the show listener and forced to STATE_EXPANDED, which opens the whole list at once
        // instead of at the peek height.
        dialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
            // If the Material sheet container is not found, the sheet simply keeps its default
            // state.
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run first because it creates adapterKt, and the click handlers read that
        // adapter.
        initData()
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {
        binding?.run {
            // On each tap the selection is updated first through onGroundClick. The comment box is
            // then shown or hidden from the tapped position.
            rvFilters.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    adapterKt?.onGroundClick(position, adapter.data[position] as FilterModel)
                    // For these four types only the last option opens the comment box. With 5
                    // options, position 4 shows it and positions 0 to 3 hide it.
                    if (contentType == "tournament" || contentType == "REPORT_CHAT_USER" || contentType == "BOOK_A_GROUND" || contentType == "CANCEL_GROUND_BOOKING") {
                        if (position == adapter.data.size - 1) {
                            etComments.visibility = View.VISIBLE
                        } else {
                            // Hiding also clears the text. The Done handler always sends
                            // etComments' text, so a hidden box adds an empty comment rather than
                            // old text.
                            Utils.hideKeyboard(activity, etComments)
                            etComments.setText("")
                            etComments.visibility = View.GONE
                        }

                    } else {
                        // For the other types, the second-last option also opens the box when
                        // matchId is above 0. With 5 options and matchId 12, positions 3 and 4
                        // show it; with matchId 0 only position 4 does.
                        if (position == adapter.data.size - 1 || (position == adapter.data.size - 2 && matchId > 0)
                        ) {
                            etComments.visibility = View.VISIBLE
                        } else {
                            Utils.hideKeyboard(activity, etComments)
                            etComments.setText("")
                            etComments.visibility = View.GONE
                        }
                    }

                }


            })

            btnCancel.setOnClickListener {
                dialog?.dismiss()
            }

            btnDone.setOnClickListener {

                // Elvis binds tighter than >=, so this reads (selectedGroundIndex ?: -1) >= 0. It
                // is false when nothing has been chosen yet or the adapter is null, which leads to
                // the select-an-option toast at the end.
                if (adapterKt?.selectedGroundIndex ?: -1 >= 0) {
                    if (contentType == "tournament") {
                        // Only the last option needs a comment, and that comment must be non-empty
                        // and at least 25 characters long. Every other option goes straight to
                        // deleteTournament with whatever the box holds, usually empty.
                        if (adapterKt?.selectedGroundIndex == adapterKt?.data?.size?.minus(
                                1
                            )
                        ) {
                            if (Utils.isEmptyString(etComments.text.toString())) {
                                Utils.showToast(
                                    activity,
                                    getString(R.string.error_write_comment),
                                    3,
                                    true
                                )
                                return@setOnClickListener
                            }

                            // A length check on the raw text: 24 characters are rejected, 25 are
                            // accepted. Spaces count toward the total.
                            if (etComments.text.toString().length < 25) {
                                Utils.showToast(
                                    activity,
                                    getString(R.string.error_write_comment_limit),
                                    3,
                                    true
                                )
                                return@setOnClickListener
                            }

                            deleteTournament(
                                listData[adapterKt?.selectedGroundIndex!!].id,
                                etComments.text.toString()
                            )

                        } else {
                            deleteTournament(
                                listData[adapterKt?.selectedGroundIndex!!].id,
                                etComments.text.toString()
                            )
                        }
                    } else if (contentType == "REPORT_CHAT_USER") {
                        // Same comment rules as the tournament branch, but the result goes to
                        // reportUser with reportUserId taken from the field.
                        if (adapterKt?.selectedGroundIndex == adapterKt?.data?.size?.minus(
                                1
                            )
                        ) {
                            if (Utils.isEmptyString(etComments.text.toString())) {
                                Utils.showToast(
                                    activity,
                                    getString(R.string.error_write_comment),
                                    3,
                                    true
                                )
                                return@setOnClickListener
                            }
                            if (etComments.text.toString().length < 25) {
                                Utils.showToast(
                                    activity,
                                    getString(R.string.error_write_comment_limit),
                                    3,
                                    true
                                )
                                return@setOnClickListener
                            }

                            reportUser(
                                listData[adapterKt?.selectedGroundIndex!!].id,
                                etComments.text.toString()
                            )

                        } else {
                            reportUser(
                                listData[adapterKt?.selectedGroundIndex!!].id,
                                etComments.text.toString()
                            )
                        }
                    } else if (contentType == "REPORT_MATCH") {
                        // Here the last two options both need the 25-character comment, whatever
                        // matchId is.
                        if (adapterKt?.selectedGroundIndex == adapterKt?.data?.size?.minus(1) || adapterKt?.selectedGroundIndex == adapterKt?.data?.size?.minus(
                                2
                            )
                        ) {
                            if (Utils.isEmptyString(etComments.text.toString())) {
                                Utils.showToast(
                                    activity,
                                    getString(R.string.error_write_comment),
                                    3,
                                    true
                                )
                                return@setOnClickListener
                            }

                            if (etComments.text.toString().length < 25) {
                                Utils.showToast(
                                    activity,
                                    getString(R.string.error_write_comment_limit),
                                    3,
                                    true
                                )
                                return@setOnClickListener
                            }

                            // The option's name goes along as the type, which reportMatchFake uses
                            // only in the WhatsApp message.
                            reportMatchFake(
                                listData[adapterKt?.selectedGroundIndex!!].id,
                                listData[adapterKt?.selectedGroundIndex!!].name,
                                etComments.text.toString()
                            )

                        } else {
                            reportMatchFake(
                                listData[adapterKt?.selectedGroundIndex!!].id,
                                listData[adapterKt?.selectedGroundIndex!!].name,
                                etComments.text.toString()
                            )
                        }
                    } else if (contentType == "START_MATCH") {
                        // No comment is checked here, and the sheet stays open until the response
                        // arrives.
                        setReasonForNotCreatingMatch(
                            listData[adapterKt?.selectedGroundIndex!!].id,
                            listData[adapterKt?.selectedGroundIndex!!].name,
                            etComments.text.toString()
                        )
                    } else if (contentType == "REGISTER_TOURNAMENT") {
                        // The request goes out and the sheet does not wait for it. When the first
                        // option (index 0) is chosen, NewsFeedActivity opens at once with a
                        // deep-link data URI.
                        setReasonForNotRegisteringTournament(
                            listData[adapterKt?.selectedGroundIndex!!].id,
                            etComments.text.toString()
                        )

                        if (adapterKt?.selectedGroundIndex == 0) {
                            var intent = Intent(activity, NewsFeedActivity::class.java)
                            intent.data = Uri.parse("https://deeplink.example/my-cricket/my-tournaments")
                            startActivity(intent)
                        }
                    } else if (contentType == "BOOK_A_GROUND") {
                        // Nothing goes to the network here. The reason goes to a
                        // ReviewBookGroundDetailsActivity host as a "REJECT" and the sheet closes
                        // at once; with any other host it only closes.
                        if (adapterKt?.selectedGroundIndex == adapterKt?.data?.size?.minus(1)) {
                            if (Utils.isEmptyString(etComments.text.toString())) {
                                Utils.showToast(
                                    activity,
                                    getString(R.string.error_write_comment),
                                    3,
                                    true
                                )
                                return@setOnClickListener
                            }
                            if (etComments.text.toString().length < 25) {
                                Utils.showToast(
                                    activity,
                                    getString(R.string.error_write_comment_limit),
                                    3,
                                    true
                                )
                                return@setOnClickListener
                            }
                            // In this branch the index is always the last option, so the comment
                            // is the typed text.
                            val comment =
                                if (adapterKt?.selectedGroundIndex == adapterKt?.data?.size?.minus(1)) {
                                    etComments.text.toString()
                                } else {
                                    val model = listData.get(adapterKt?.selectedGroundIndex!!)
                                    model.name
                                }
                            if (activity is ReviewBookGroundDetailsActivity) {
                                (activity as ReviewBookGroundDetailsActivity).approveRejectAppGroundRequestData(
                                    "REJECT", comment
                                )
                            }
                            dismiss()
                        } else {
                            // Any option other than the last sends its own name as the comment.
                            val comment =
                                if (adapterKt?.selectedGroundIndex == adapterKt?.data?.size?.minus(1)) {
                                    etComments.text.toString()
                                } else {
                                    val model = listData.get(adapterKt?.selectedGroundIndex!!)
                                    model.name
                                }
                            if (activity is ReviewBookGroundDetailsActivity) {
                                (activity as ReviewBookGroundDetailsActivity).approveRejectAppGroundRequestData(
                                    "REJECT", comment
                                )
                            }
                            dismiss()
                        }
                    } else if (contentType == "CANCEL_GROUND_BOOKING") {
                        // The reason goes to whichever of the two host types is present. The two
                        // checks are independent, and the sheet closes right away.
                        if (adapterKt?.selectedGroundIndex == adapterKt?.data?.size?.minus(1)) {
                            if (Utils.isEmptyString(etComments.text.toString())) {
                                Utils.showToast(
                                    activity,
                                    getString(R.string.error_write_comment),
                                    3,
                                    true
                                )
                                return@setOnClickListener
                            }

                            if (etComments.text.toString().length < 25) {
                                Utils.showToast(
                                    activity,
                                    getString(R.string.error_write_comment_limit),
                                    3,
                                    true
                                )
                                return@setOnClickListener
                            }
                            // The last option gives the validated typed text; the else branch
                            // below gives the option's name.
                            val comment =
                                if (adapterKt?.selectedGroundIndex == adapterKt?.data?.size?.minus(1)) {
                                    etComments.text.toString()
                                } else {
                                    val model = listData.get(adapterKt?.selectedGroundIndex!!)
                                    model.name
                                }
                            if (activity is ReviewBookGroundDetailsActivity) {
                                (activity as ReviewBookGroundDetailsActivity).onCancelReasonSelect(
                                    comment
                                )
                            }
                            if (activity is EditSlotDetailsActivityKt) {
                                (activity as EditSlotDetailsActivityKt).cancelBooking(
                                    comment
                                )
                            }
                            dismiss()
                        } else {
                            val comment =
                                if (adapterKt?.selectedGroundIndex == adapterKt?.data?.size?.minus(1)) {
                                    etComments.text.toString()
                                } else {
                                    val model = listData.get(adapterKt?.selectedGroundIndex!!)
                                    model.name
                                }
                            if (activity is ReviewBookGroundDetailsActivity) {
                                (activity as ReviewBookGroundDetailsActivity).onCancelReasonSelect(
                                    comment
                                )
                            }
                            if (activity is EditSlotDetailsActivityKt) {
                                (activity as EditSlotDetailsActivityKt).cancelBooking(
                                    comment
                                )
                            }


                            dismiss()
                        }
                    } else {
                        // Every other contentType ends up here, sending the selected id and
                        // comment as survey data.
                        submitSurveyData(
                            listData[adapterKt?.selectedGroundIndex!!].id,
                            etComments.text.toString()
                        )
                    }

                } else {
                    // Done does nothing else until a row has been tapped.
                    Utils.showToast(activity, getString(R.string.error_select_option), 3, true)
                }
            }

            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed. contactNumber falls back to the same resource number that initData shows.
            lnrContact.setOnClickListener {
                try {
                    val intent = Intent(
                        Intent.ACTION_DIAL, Uri.parse("tel:" + if (contactNumber.isEmpty()) getString(R.string.contact_phone_number) else contactNumber)
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    activity.showBottomErrorBar(
                        getString(R.string.error_device_not_supported)
                    )
                }
            }
        }
    }

    /**
     * Reads the fields once when the view is created. Changing the fields after that has no effect
     * on the sheet on screen.
     */
    fun initData() {
        binding?.run {
            tvTitle.text = title
            tvContactFooterNote.text = if (footerText.isEmpty())
                getString(R.string.for_further_assistance) else footerText
            tvContactNumber.text =
                if (contactNumber.isEmpty()) getString(R.string.contact_phone_number) else contactNumber

            if (!Utils.isEmptyString(description)) {
                tvDesc.visibility = View.VISIBLE
                // The description is rendered as HTML, so markup in it shows as styled text.
                tvDesc.text = Html.fromHtml(description)
            } else {
                tvDesc.visibility = View.GONE
            }

            rvFilters.layoutManager = LinearLayoutManager(
                activity, LinearLayoutManager.VERTICAL,
                false
            )
            // The adapter gets listData itself, not a copy, so row positions and listData indexes
            // stay the same.
            adapterKt = AdapterKt(R.layout.raw_popup_options, listData)
            rvFilters.adapter = adapterKt

            // The ground booking flows hand their result to the host activity and never show the
            // contact row.
            if (contentType == "BOOK_A_GROUND" || contentType == "CANCEL_GROUND_BOOKING") {
                lnrContact.visibility = View.GONE
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancels any pending call registered under this tag every time the sheet stops. The
        // requests enqueued in this class use other tags and keep running.
        ApiCallManager.cancelCall("sendScoringInAppRequest")
    }

    // Adds the sheet with commitAllowingStateLoss so showing after state save does not crash
    public override fun show(manager: FragmentManager, tag: String?) {
        // Any exception from building or committing the transaction is only printed, so in that
        // case the sheet never appears.
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A single-selection option list. convert compares each row's layoutPosition with
     * selectedGroundIndex to set its tick and border.
     */
    class AdapterKt(layoutResId: Int, data: List<FilterModel>) :
        BaseQuickAdapter<FilterModel, BaseViewHolder>(layoutResId, data) {
        /**
         * The same list as data. onGroundClick changes the models' isCheck flags through this
         * reference.
         */
        var selectedFilterModels = data
        /**
         * -1 means nothing is selected, which is what the Done handler's >= 0 check depends on.
         */
        var selectedGroundIndex = -1
        override fun convert(holder: BaseViewHolder, item: FilterModel) {
            holder.setText(R.id.tvName, item.name)
            // Ties the tick's visibility to whether this row is the selected one; setGone uses the
            // flag to choose between shown and gone.
            holder.setGone(R.id.ivTick, selectedGroundIndex == holder.layoutPosition)

            if (selectedGroundIndex == holder.layoutPosition) {
                // The selected row gets the green border background and every other row gets the
                // plain one. Both are set on every bind, so recycled holders never keep a stale
                // highlight.
                selectTeamView(holder)
            } else {
                deselectTeamView(holder)
            }
        }

        fun selectTeamView(holder: BaseViewHolder) {
            holder.setBackgroundRes(R.id.card_view, R.drawable.round_border_green_trans_bg)
        }

        fun deselectTeamView(holder: BaseViewHolder) {
            holder.setBackgroundRes(R.id.card_view, R.drawable.border_round_corner_background)
        }



        /**
         * isCheck is flipped each time a row is clicked and is not reset on other rows. The
         * selection is therefore read from selectedGroundIndex, not from the flags.
         * notifyDataSetChanged redraws every row so the old highlight goes away.
         */
        fun onGroundClick(position: Int, round: FilterModel) {
            selectedFilterModels[position].isCheck = !selectedFilterModels[position].isCheck
            selectedGroundIndex = position
            this.notifyDataSetChanged()
        }
    }

    /**
     * The progress dialog is shown before the request is built. It is hidden first in the
     * callback, on both the error and the success path.
     */
    fun reportUser(id: String, reason: String) {
        val progressDialog = Utils.showProgress(activity, true)
        // For example: {"reason_id":"2","report_user_id":45,"reason":""}.
        val requestObject = JsonObject().apply {
            addProperty("reason_id", id)
            addProperty("report_user_id", reportUserId)
            addProperty("reason", reason)
        }

        Logger.d("report Request $requestObject")

        val call =
            NorviRex.apiClient.reportChatUser(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                requestObject
            )
        ApiCallManager.enqueue("reportChatUser", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                Utils.hideProgress(progressDialog)
                // On error the server's message is shown as a toast and the sheet closes. No
                // success message is shown.
                if (error != null) {
                    Logger.d("reportChatUser err $error")
                    Utils.showToast(activity, error.message, 1, true)
                    dialog?.dismiss()
                    return
                }

                try {
                    Logger.d("reportChatUser Response  " + baseResponse?.data)
                    // The server's "message" field is shown as the success toast.
                    Utils.showToast(activity, baseResponse?.jsonObject?.optString("message"), 2, true)
                    dialog?.dismiss()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Sends
     * {"tournament_id":tournamentId,"isDeleted":1,"delete_reason":{"type_id":id,"comment":reason}}.
     * On success the host activity finishes with RESULT_OK and is_refresh=true so its caller can
     * reload.
     */
    fun deleteTournament(id: String, reason: String) {
        val requestObject = JsonObject().apply {
            addProperty("tournament_id", tournamentId)
            addProperty("isDeleted", 1)
        }
        val deleteReason = JsonObject().apply {
            addProperty("type_id", id)
            addProperty("comment", reason)
        }
        requestObject.add("delete_reason", deleteReason)

        Logger.d("deleteTournament Request $requestObject")

        val call = NorviRex.apiClient.deleteTournament(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            requestObject
        )
        // The progress dialog only appears once the call object exists, just before it is
        // enqueued.
        val progressDialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("deleteTournament", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                Utils.hideProgress(progressDialog)
                // The progress dialog is hidden before this check so it never stays on screen.
                // After that, nothing touches the activity or resources if the sheet has been
                // detached.
                if (!isAdded) return
                if (error != null) {
                    Logger.d("err $error")
                    // Errors use the bottom error bar instead of a toast. The host activity stays
                    // open.
                    activity?.showBottomErrorBar(error.message)
                    dialog?.dismiss()
                    return
                }

                val returnIntent = Intent()
                returnIntent.putExtra("is_refresh", true)
                activity?.setResult(Activity.RESULT_OK, returnIntent)
                Utils.finishActivitySlide(activity)
                dialog?.dismiss()
            }
        })
    }

    /**
     * Option ids "3" and "4" take a special path. They are blocked unless isReportMatch is set.
     * For a signed-in (non-guest) user, a WhatsApp share is tried first, and if it starts, the
     * sheet closes without calling the API. Otherwise the report is sent, and the share is tried
     * again after a successful response.
     */
    fun reportMatchFake(id: String, type: String, reason: String) {

        if (!isReportMatch && (id == "3" || id == "4")) {
            Utils.showToast(activity, errorMsg, 3, true)
            return
        }

        if (!NorviRex.getApp().isGuestUser && (id == "3" || id == "4")) {
            // The message arguments, in order, are the category (tournament or individual from
            // tournamentId), the user's name and mobile, matchId, the option name and the typed
            // comment.
            val message = getString(
                R.string.report_match_whatsapp_msg,
                if (tournamentId > 0) "TOURNAMENT" else "INDIVIDUAL",
                NorviRex.getApp().currentUser.name,
                NorviRex.getApp().currentUser.mobile.toString(),
                matchId.toString(),
                type,
                reason
            )
            val whatsNumber = getString(R.string.cric_contact)
            // Only when the share reports that it started does this path close the sheet and skip
            // the API call. Otherwise it goes on to the request below.
            if (Utils.startShareWhatsAppStatus(activity, message, whatsNumber)) {
                dialog?.dismiss()
                return
            }
        }

        Logger.d(reason)
        val progressDialog = Utils.showProgress(activity, true)
        // For example: {"match_id":12,"type_id":"3","comment":"..."}.
        val requestObject = JsonObject().apply {
            addProperty("match_id", matchId)
            addProperty("type_id", id)
            addProperty("comment", reason)
        }
        ApiCallManager.enqueue(
            "report_match_fake", NorviRex.apiClient.reportMatchFake(
                Utils.udid(
                    activity
                ), NorviRex.getApp().accessToken, requestObject
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    Utils.hideProgress(progressDialog)
                    // The progress dialog is hidden first; the rest is skipped if the fragment is
                    // no longer added.
                    if (!isAdded) return
                    if (error != null) {
                        Logger.d("err $error")
                        Utils.showToast(activity, error.message, 1, true)
                        dialog?.dismiss()
                        return
                    }
                    try {
                        Logger.d("Response  " + baseResponse?.data)
                        Utils.showToast(
                            activity,
                            baseResponse?.jsonObject?.optString("message"),
                            2,
                            true
                        )
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // The sheet closes after the message toast, before the follow-up share below.
                    dialog?.dismiss()

                    // This only runs when the first share attempt above did not start, because a
                    // started share returns before the request is sent.
                    if (!NorviRex.getApp().isGuestUser && (id == "3" || id == "4")) {
                        val message = getString(
                            R.string.report_match_whatsapp_msg,
                            if (tournamentId > 0) "TOURNAMENT" else "INDIVIDUAL",
                            NorviRex.getApp().currentUser.name,
                            NorviRex.getApp().currentUser.mobile.toString(),
                            matchId.toString(),
                            type,
                            reason
                        )
                        val whatsNumber = getString(R.string.cric_contact)
                        Utils.startShareWhatsAppStatus(activity, message, whatsNumber)
                    }
                }
            })
    }

    /**
     * Sends the reason with the app guide language from Utils. On success it shows the server
     * message and finishes the host activity with RESULT_OK and is_refresh=true.
     */
    fun setReasonForNotCreatingMatch(id: String, type: String, reason: String) {
        val requestObject = JsonObject().apply {
            addProperty("reason_id", id)
            addProperty("reason", reason)
            // The language is read from the activity when the request is built.
            addProperty("language", Utils.getAppGuideLanguage(activity))
        }
        Logger.d("setReasonForNotCreatingMatch Request $requestObject")
        ApiCallManager.enqueue(
            "report_match_fake", NorviRex.apiClient.setReasonForNotCreatingMatch(
                Utils.udid(
                    activity
                ), NorviRex.getApp().accessToken, requestObject
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) return
                    Utils.hideProgress(dialog)
                    if (error != null) {
                        Logger.d("err $error")
                        Utils.showToast(activity, error.message, 1, true)
                        dialog?.dismiss()
                        return
                    }
                    try {
                        Logger.d("Response  " + baseResponse?.data)
                        Utils.showToast(activity, baseResponse?.jsonObject?.optString("message"), 2, true)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // The result is set before finishActivitySlide so the caller receives
                    // is_refresh when the activity closes.
                    val returnIntent = Intent()
                    returnIntent.putExtra("is_refresh", true)
                    activity?.setResult(Activity.RESULT_OK, returnIntent)
                    Utils.finishActivitySlide(activity)
                    Utils.hideProgress(dialog)
                    dialog?.dismiss()
                }
            })
    }

    /**
     * The request carries the reason id, the comment and the language. A success finishes the host
     * activity the same way deleteTournament does.
     */
    fun setReasonForNotRegisteringTournament(id: String, reason: String) {
        val requestObject = JsonObject().apply {
            addProperty("reason_id", id)
            addProperty("reason", reason)
            addProperty("language", Utils.getAppGuideLanguage(activity))
        }
        Logger.d("setReasonForNotRegisteringTournament Request $requestObject")

        val call = NorviRex.apiClient.setReasonForNotRegisteringTournament(
            Utils.udid(activity),
            NorviRex.getApp().accessToken, requestObject
        )

        // The progress dialog is created after the call object and hidden first in the callback.
        val progressDialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("deleteTournament", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                Utils.hideProgress(progressDialog)
                // If the sheet has already been detached, for example after the navigation started
                // right after this call in the REGISTER_TOURNAMENT branch, the response is dropped
                // after the progress dialog is hidden.
                if (!isAdded) return
                if (error != null) {
                    Logger.d("err $error")
                    activity?.showBottomErrorBar(error.message)
                    dialog?.dismiss()
                    return
                }

                val returnIntent = Intent()
                returnIntent.putExtra("is_refresh", true)
                activity?.setResult(Activity.RESULT_OK, returnIntent)
                Utils.finishActivitySlide(activity)
                dialog?.dismiss()
            }
        })
    }

    /**
     * Sends {"type_id":reasonId,"comment":reason}. Only a successful response records the
     * preference flag, and the sheet closes on either outcome.
     */
    fun submitSurveyData(reasonId: String, reason: String) {
        val requestObject = JsonObject().apply {
            addProperty("type_id", reasonId)
            addProperty("comment", reason)
        }

        val progressDialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue(
            "submit-survey-data", NorviRex.apiClient.submitProSuveyData(
                Utils.udid(
                    activity
                ), NorviRex.getApp().accessToken, requestObject
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    Utils.hideProgress(progressDialog)
                    if (error != null) {
                        Logger.d("err $error")
                        Utils.showToast(activity, error.message, 1, true)
                        dialog?.dismiss()
                        return
                    }
                    // Writes key_pref_buy_pro_cancel=true into the app preferences only after a
                    // response with no error. A failed request leaves the flag unchanged.
                    PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                        .putBoolean(
                            "key_pref_buy_pro_cancel", true
                        )
                    try {
                        // The successful response body is only logged. Nothing is shown to the
                        // user before the sheet closes.
                        Logger.d("submit-survey-data Response  " + baseResponse?.data)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    dialog?.dismiss()
                }
            })
    }
}
