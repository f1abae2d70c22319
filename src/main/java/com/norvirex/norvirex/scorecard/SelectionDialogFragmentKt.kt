/*
 * A dialog that lists options passed in its arguments and, on submit, sends one of three requests:
 * a tournament delete, a match report or a survey answer. onViewCreated reads the bundle, wires
 * the click listeners and builds the adapter last, so the adapter sees the list taken from the
 * arguments. The adapter's selectedPosition, together with extraType and matchId, decides which
 * request is sent and whether a comment is required. Each request shows a progress dialog, and its
 * ApiCallManager callback checks isAdded, shows a toast and dismisses the dialog. The delete and
 * survey paths also set RESULT_OK with is_refresh on the host activity.
 */
package com.norvirex.norvirex.scorecard

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.Button
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.FilterModel
import com.google.gson.JsonObject

import com.norvirex.android.util.Utils
import com.orhanobut.logger.Logger

import org.json.JSONException

import retrofit2.Call

/**
 * State comes from the arguments bundle in onViewCreated, which overwrites matchId and filterList
 * whenever both dialog_title and filter_data_list are present, even if the public fields were set
 * before.
 */
class SelectionDialogFragmentKt : DialogFragment() {

    /**
     * Stays null until setupRecyclerView runs, so the Done handler checks for null before reading
     * the selection.
     */
    var adapter: AdapterKt? = null
    /**
     * A positive value sends a report instead of a survey outside tournament mode, and makes the
     * second-to-last option require a comment.
     */
    var matchId: Int = 0
    /**
     * Sent in the delete request, and a positive value labels the WhatsApp message TOURNAMENT
     * instead of INDIVIDUAL.
     */
    var tournamentId: Int = 0
    /**
     * When false, submitReport refuses reason codes "3" and "4" and shows errorMessage instead.
     */
    private var isReportMatch: Boolean = false
    private var dialogTitle: String = ""
    private var dialogMessage: String = ""
    var filterList: ArrayList<FilterModel> = ArrayList()
    /**
     * Only the exact value "tournament" selects the delete path; a null value compares unequal
     * through Kotlin's nullable equals.
     */
    private var extraType: String? = ""
    private var errorMessage: String? = ""

    companion object {
        /**
         * Returns a fragment with no arguments, so the caller must attach a bundle before showing
         * it or the dialog keeps its defaults.
         */
        fun newInstance(): SelectionDialogFragmentKt {
            return SelectionDialogFragmentKt()
        }
    }

    /**
     * Reason codes are compared as strings. Codes "3" and "4" get extra handling: they are blocked
     * unless isReportMatch is set, and for non-guest users they also go through a WhatsApp share.
     */
    fun submitReport(reasonCode: String, reason: String, comment:String) {
        // Example: reasonCode "4" with isReportMatch false shows errorMessage and sends no
        // request.
        if (!isReportMatch && (reasonCode == "3" || reasonCode == "4")) {
            Utils.showToast(activity, errorMessage, 3, true)
            return
        }

        // If the share helper returns true, the dialog closes and the report is never sent to the
        // API. If it returns false, control falls through to the network call.
        if (!NorviRex.getApp().isGuestUser() && (reasonCode == "3" || reasonCode == "4")) {
            val msg = getString(R.string.report_match_whatsapp_msg,
                if (tournamentId > 0) "TOURNAMENT" else "INDIVIDUAL",
                NorviRex.getApp().getCurrentUser().name,
                NorviRex.getApp().getCurrentUser().mobile.toString(),
                matchId.toString(), reason, comment)
            if (Utils.startShareWhatsAppStatus(activity, msg, getString(R.string.cric_contact))) {
                dialog?.dismiss()
                return
            }
        }
        Logger.d(comment)

        // Shown before the request is enqueued and hidden only inside the callback.
        val progressDialog: Dialog? = Utils.showProgress(activity, true)
        val jsonRequest = JsonObject()
        jsonRequest.addProperty("match_id", matchId)
        jsonRequest.addProperty("type_id", reasonCode)
        jsonRequest.addProperty("comment", comment)
        val call: Call<JsonObject> =
            NorviRex.apiClient.reportMatch(Utils.udid(activity), NorviRex.getApp().getAccessToken(), jsonRequest)


        ApiCallManager.enqueue("report_match_fake", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                // Stops before any UI work once the fragment is detached, because getString and
                // activity need an attached fragment.
                if (!isAdded) {
                    return
                }

                Utils.hideProgress(progressDialog)
                if (err != null) {
                    Logger.d("err $err")
                    Utils.showToast(activity, err.message, 1, true)
                    dialog?.dismiss()
                    return
                }

                // The success message is read with optString, so a missing key yields an empty
                // toast rather than an exception.
                try {
                    Logger.d("Response  " + baseResponse?.data)
                    Utils.showToast(
                        activity,
                        baseResponse?.jsonObject?.optString("message"),
                        2, true
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                dialog?.dismiss()

                // After a successful report, the same WhatsApp share is tried again for non-guest
                // users with code "3" or "4". The return only ends the callback, since nothing
                // follows it.
                if (!NorviRex.getApp().isGuestUser() && (reasonCode == "3" || reasonCode == "4")) {
                    val msg = getString(R.string.report_match_whatsapp_msg,
                        if (tournamentId > 0) "TOURNAMENT" else "INDIVIDUAL",
                        NorviRex.getApp().getCurrentUser().name,
                        NorviRex.getApp().getCurrentUser().mobile.toString(),
                        matchId.toString(), reason, comment)
                    if (Utils.startShareWhatsAppStatus(activity, msg, getString(R.string.cric_contact))) {
                        return
                    }
                }
            }
        })
    }

    /**
     * Must run after filterList is read from the arguments, because the adapter wraps that list
     * and selectItem changes the same FilterModel objects.
     */
    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.rvFilters).layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        adapter = AdapterKt(R.layout.raw_popup_options, filterList)

        requireView().findViewById<RecyclerView>(R.id.rvFilters).adapter = adapter
    }

    /**
     * Sends no match id. SurveyCallback gets a reference to this fragment so it can dismiss it and
     * set the activity result.
     */
    fun submitSurvey(reason: String, comment: String) {

        val jsonRequest = JsonObject()
        jsonRequest.addProperty("type_id", reason)
        jsonRequest.addProperty("comment", comment)
        val progressDialog = Utils.showProgress(activity, true)

        ApiCallManager.enqueue(
            "submit-survey-data",
            NorviRex.apiClient.submitSurveyData(Utils.udid(activity), NorviRex.getApp().getAccessToken(), jsonRequest),
            SurveyCallback(progressDialog, this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, for STYLE_NO_TITLE to take
        // effect.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Clears the window's default background so only the inflated layout is drawn.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_filter_graph_data,container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The progress bar in the layout is hidden; requests use the separate dialog from
        // Utils.showProgress instead.
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE

        // Fields and title are filled only when both dialog_title and filter_data_list exist;
        // otherwise the defaults stay and the title text is not set.
        if (arguments != null) {
            if (arguments!!.containsKey("dialog_title")) {
                if (arguments!!.containsKey("filter_data_list")) {
                    dialogTitle = arguments!!.getString("dialog_title", null)
                    matchId = arguments!!.getInt("match_id", 0)


                    dialogMessage = arguments!!.getString("dialog_msg", null) ?: ""
                    // The key is known to exist here, but a null value stored under it would
                    // throw.
                    filterList =
                        arguments!!.getParcelableArrayList<FilterModel>("filter_data_list")!!
                    if (arguments!!.containsKey("extra_type")) {
                        extraType = arguments!!.getString("extra_type")
                    }
                    if (arguments!!.containsKey("tournament_id")) {
                        tournamentId = arguments!!.getInt("tournament_id", 0)
                    }

                    if (arguments!!.containsKey("extra_error_message")) {
                        errorMessage = arguments!!.getString("extra_error_message")
                    }

                    if (arguments!!.containsKey("extra_is_report_match")) {
                        isReportMatch = arguments!!.getBoolean("extra_is_report_match")
                    }

                    // Fetch arguments from bundle and set title
                    requireView().findViewById<TextView>(R.id.tvTitle).text = dialogTitle
                    if (!Utils.isEmptyString(dialogMessage)) {
                        requireView().findViewById<TextView>(R.id.tvDesc).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvDesc).text = dialogMessage
                    } else {
                        requireView().findViewById<TextView>(R.id.tvDesc).visibility = View.GONE
                    }
                }
            }
        }

        requireView().findViewById<Button>(R.id.btnCancel).text = getString(R.string.btn_cancel)
        requireView().findViewById<Button>(R.id.btnDone).text = getString(R.string.btn_submit)


        requireView().findViewById<RecyclerView>(R.id.rvFilters).addOnItemTouchListener(object :
            OnItemClickListener() {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)

                when (view!!.id) {

                }
            }

            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {

                // The qualified this reaches the fragment's AdapterKt field, because the
                // callback's own adapter parameter hides it.
                this@SelectionDialogFragmentKt.adapter?.selectItem(
                    position,
                    adapter!!.data[position] as FilterModel
                )

                // In tournament mode, only the last option opens the comment box and hides the
                // list. Any other option clears and hides the comment. The contact row appears
                // only for positions 2 and 3. Example with five options: tapping index 4 shows the
                // comment field, and tapping 2 shows the contact row.
                if (extraType.equals("tournament")) {
                    if (position == adapter!!.data.size - 1) {
                        requireView().findViewById<EditText>(R.id.etComments).visibility =
                            View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.rvFilters).visibility =
                            View.GONE
                    } else {
                        requireView().findViewById<EditText>(R.id.etComments).text = null
                        requireView().findViewById<EditText>(R.id.etComments).visibility =
                            View.GONE
                    }
                    requireView().findViewById<LinearLayout>(R.id.lnrContact).visibility =
                        if (position == 2 || position == 3) View.VISIBLE else View.GONE

                } else {

                    // && binds tighter than ||, so this means last, or (second-to-last and matchId
                    // > 0). Example with four options: with matchId 0 only index 3 opens the
                    // comment box, while with matchId 12 indices 2 and 3 both do. Nothing in this
                    // file shows the list again once it is hidden.
                    if (position == adapter!!.data.size - 1 || position == adapter.data.size - 2 && matchId > 0) {
                        requireView().findViewById<EditText>(R.id.etComments).visibility =
                            View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.rvFilters).visibility =
                            View.GONE
                    } else {
                        requireView().findViewById<EditText>(R.id.etComments).text = null
                        requireView().findViewById<EditText>(R.id.etComments).visibility =
                            View.GONE
                    }
                }

            }
        })

        requireView().findViewById<Button>(R.id.btnCancel).setOnClickListener {
            dialog!!.dismiss()
        }

        requireView().findViewById<ImageButton>(R.id.btnClose).setOnClickListener {
            dialog!!.dismiss()
        }

        requireView().findViewById<Button>(R.id.btnDone).setOnClickListener {
            // The selected index is NO_POSITION (-1) until the first tap, so submitting without a
            // choice only shows the error toast.
            if (adapter != null && adapter!!.getSelectedIndex() >= 0) {
                // The same precedence applies here. The last option, or the second-to-last outside
                // tournament mode when matchId > 0, requires a non-empty comment before submitting.
                if (adapter!!.getSelectedIndex() == adapter!!.data.size - 1 ||
                        adapter!!.getSelectedIndex() == adapter!!.data.size - 2 && !extraType.equals(
                        "tournament"
                    ) && matchId > 0) {
                    val comment = requireView().findViewById<EditText>(R.id.etComments)
                    // Blocks submission while the required comment is blank, leaving the dialog
                    // open.
                    if (Utils.isEmptyString(comment.text.toString())) {
                        Utils.showToast(
                            activity,
                            getString(R.string.error_write_comment),
                            3,
                            true
                        )
                        return@setOnClickListener
                    }

                    // For comment options, tournament mode deletes with the typed comment.
                    // Otherwise matchId chooses between a report and a survey, both sending the
                    // selected option's id.
                    if (extraType.equals("tournament")) {
                        deleteTournament(
                            filterList[adapter!!.getSelectedIndex()].id,
                            comment.text.toString()
                        )
                    } else {
                        if (matchId > 0) {
                            submitReport(
                                filterList[adapter!!.getSelectedIndex()].id,
                                filterList[adapter!!.getSelectedIndex()].name,
                                comment.text.toString()
                            )
                        } else {
                            submitSurvey(filterList[adapter!!.getSelectedIndex()].id, comment.text.toString())
                        }

                    }

                } else {
                    // Options without a required comment send an empty comment for delete and
                    // survey. A report still passes along any text left in the comment field.
                    if (extraType.equals("tournament")) {
                        deleteTournament(filterList[adapter!!.getSelectedIndex()].id, "")
                    } else {
                        if (matchId > 0) {
                            val comment = if(!Utils.isEmptyString(requireView().findViewById<EditText>(R.id.etComments).text.toString()))
                                requireView().findViewById<EditText>(R.id.etComments).text.toString() else ""
                            submitReport(
                                filterList[adapter!!.getSelectedIndex()].id,
                                filterList[adapter!!.getSelectedIndex()].name,
                                comment
                            )
                        } else {
                            submitSurvey(filterList[adapter!!.getSelectedIndex()].id, "")
                        }
                    }
                }
            } else {
                Utils.showToast(activity, getString(R.string.error_select_option), 3, true)
            }
        }

        // Opens the dialer prefilled with the configured number. Any exception, such as no app
        // handling ACTION_DIAL, is caught and shown as a not-supported toast.
        requireView().findViewById<LinearLayout>(R.id.lnrContact).setOnClickListener {
            try {
                val intent = Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:" + getString(R.string.contact_phone_number))
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                Utils.showToast(
                    activity,
                    getString(R.string.error_device_not_supported)
                )
            }
        }

        // Runs after the listeners are attached. They read the adapter field only when clicked, so
        // the order does not break them.
        setupRecyclerView()
    }

    /**
     * Commits with state loss allowed, so showing after the host has saved its state does not
     * throw. Any other failure is printed and the dialog simply does not appear.
     */
    override fun show(fragmentManager: FragmentManager, tag: String?) {
        try {
            val ft =  fragmentManager.beginTransaction()!!
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Single-choice adapter. The highlight comes only from selectedPosition, which convert
     * compares with each row's layout position.
     */
    class AdapterKt(layoutResId: Int, items: List<FilterModel>) :
        BaseQuickAdapter<FilterModel, BaseViewHolder>(layoutResId, items) {

        /**
         * Holds the same list given to the base adapter, so changes through it are the rows being
         * shown.
         */
        var items: List<FilterModel> = items

        var selectedPosition: Int = RecyclerView.NO_POSITION

        override fun convert(helper: BaseViewHolder, item: FilterModel?) {
            helper.setText(R.id.tvName, item!!.name)

            // The selected row gets the green card, higher elevation and active tick. Every other
            // row is reset, which matters because views are recycled.
            if (selectedPosition == helper.layoutPosition) {
                highlightCard(helper)
                helper.setImageResource(R.id.ivTick,R.drawable.player_selection_active)
            } else {
                resetCard(helper)
                helper.setImageResource(R.id.ivTick,R.drawable.player_selection)
            }
        }

        private fun resetCard(helper: BaseViewHolder) {
            val card = helper.getView<CardView>(R.id.card_view)
            card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            card.cardElevation = 4f
        }

        fun getSelectedIndex(): Int {
            return selectedPosition
        }

        /**
         * Flips isCheck on the tapped item only and never clears it on other items, while the
         * drawing follows selectedPosition. Example: tapping 1 then 2 leaves both items checked
         * with selectedPosition 2. notifyDataSetChanged rebinds every row so the old highlight is
         * removed.
         */
        fun selectItem(position: Int, round: FilterModel) {
            items[position].isCheck = !items[position].isCheck
            selectedPosition = position
            notifyDataSetChanged()
        }

        private fun highlightCard(helper: BaseViewHolder) {
            val card = helper.getView<CardView>(R.id.card_view)
            card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color))
            card.cardElevation = 10f
        }
    }

    /**
     * Builds the nested body {tournament_id, isDeleted: 1, delete_reason: {type_id, comment}},
     * where type_id is the selected option's id.
     */
    private fun deleteTournament(deleteId: String, comment: String) {
        val tournamentObject = JsonObject()
        tournamentObject.addProperty("tournament_id", tournamentId)
        tournamentObject.addProperty("isDeleted", 1)

        val jsonRequest = JsonObject()
        jsonRequest.addProperty("type_id", deleteId)
        jsonRequest.addProperty("comment", comment)

        tournamentObject.add("delete_reason", jsonRequest)

        Logger.d("deleteTournament Request $tournamentObject")
        val call: Call<JsonObject> =
            NorviRex.apiClient.deleteTournament(
                Utils.udid(activity),
                NorviRex.getApp().getAccessToken(),
                tournamentObject
            )
        val progressDialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("deleteTournament", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                // Returns without UI work if the fragment has detached, since activity and dialog
                // would no longer be valid.
                if (!isAdded) {
                    return
                }
                if (err != null) {
                    Logger.d("err $err")
                    activity?.let { Utils.showToast(it, err.message) }
                    Utils.hideProgress(progressDialog)
                    dialog?.dismiss()
                    return
                }

                // On success, the host activity gets RESULT_OK with is_refresh and is finished
                // through the slide helper before the progress dialog and this dialog close.
                val returnIntent = Intent()
                returnIntent.putExtra("is_refresh", true)
                activity?.setResult(Activity.RESULT_OK, returnIntent)
                Utils.finishActivitySlide(activity)
                Utils.hideProgress(progressDialog)
                dialog?.dismiss()
            }
        })
    }

    private val pendingItems = ArrayList<String>()

    /**
     * A nested class with no implicit outer reference, so it reaches the fragment only through the
     * fragmentKt field given at construction.
     */
    internal class SurveyCallback(
        var progressDialog: Dialog?,
        var fragmentKt: SelectionDialogFragmentKt
    ) : CallbackAdapter() {

        override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
            // Skips all handling once the fragment is detached.
            if (!fragmentKt.isAdded) {
                return
            }

            if (err != null) {
                Logger.d("err $err")
                Utils.hideProgress(progressDialog)
                Utils.showToast(fragmentKt.activity, err.message, 1, true)
                fragmentKt.dialog?.dismiss()
                return
            }

            // A JSONException from reading the message skips the result and the dismiss, but the
            // progress dialog below is still hidden.
            try {
                Logger.d("Response  " + baseResponse!!.data)
                Utils.showToast(
                    fragmentKt.activity,
                    baseResponse.jsonObject.optString("message"),
                    2,
                    true
                )
                // Clears the fragment's pendingItems after a successful survey.
                fragmentKt.pendingItems.clear()

                val returnIntent = Intent()
                returnIntent.putExtra("is_refresh", true)
                // Marks the host activity for refresh but does not finish it, unlike the
                // tournament delete.
                fragmentKt.activity!!.setResult(Activity.RESULT_OK, returnIntent)
                fragmentKt.dialog?.dismiss()
            } catch (je: JSONException) {
                je.printStackTrace()
            }

            // Reached after success or a caught JSONException; the error path has already hidden
            // the progress dialog and returned.
            Utils.hideProgress(progressDialog)
        }
    }
}
