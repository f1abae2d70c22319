/*
 * Drives a screen that lets the user pick a tournament, their own team and an opponent, enter a
 * target, and ask the server for a net run rate prediction. Teams come from the launching intent's
 * JSON or from paged API calls, and they fill an autocomplete field. Choosing a team fetches group
 * standings into standingData, which feeds the standings list, the position spinner and the
 * opponent spinner. validate() resolves the opponent's id from standingData by name before
 * generateNrrCalculation() sends all of it. The server returns a statement, shown in a dialog
 * whose content can then be shared as an image.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.Button
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.GenerateNrrRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityCalculateNrrBinding
import com.norvirex.norvirex.login.SpinnerAdapter
import com.norvirex.norvirex.model.StandingTeamModel
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TournamentModel
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the screen state across the asynchronous calls. myTeamId and myTeamName are set by the
 * autocomplete, oppTeamId by validate(), and tournamentDetails is replaced when a new tournament
 * is picked.
 */
class CalculateNRRActivityKt : MultiLingualBaseActivity() {
    private lateinit var binding: ActivityCalculateNrrBinding
    internal lateinit var gson: Gson
    /**
     * Shared progress dialog handle, used by both the team loading and the prediction request, so
     * whichever call shows it last is the one later hidden.
     */
    internal var dialog: Dialog? = null
    /**
     * Request code matched in onActivityResult to recognise the tournament picker's result.
     */
    private val RQ_SELECT_TOURNAMENT = 2
    private var teamData: String = ""
    private var tournamentDetails: TournamentModel? = null
    private var itemArrayList: java.util.ArrayList<Team> = java.util.ArrayList()
    private var myTeamId = 0
    private var oppTeamId = 0
    /**
     * Standings of the chosen team's group. It is cleared and refilled on each standings response,
     * and the opponent spinner lists these entries one slot after a placeholder.
     */
    private var standingData: java.util.ArrayList<StandingTeamModel> = java.util.ArrayList()
    private var myTeamName = ""
    private lateinit var shareLayout:View

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityCalculateNrrBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.title_nrr_calculate)
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val layoutManager1 =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclePoints.layoutManager = layoutManager1
        // A null tournament leaves the team autocomplete unset until one arrives through
        // onActivityResult.
        tournamentDetails = intent.getParcelableExtra("tournaments")
        teamData = intent.getStringExtra("teams").toString()

        // The target prompt follows the toss choice: batting first asks for the target to set for
        // myTeamName, bowling first asks what target must be chased.
        binding.rbBatFirst.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                binding.tvTargetTitle.text = getString(R.string.set_the_target, myTeamName)
            }
        }

        binding.rbBowlFirst.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                binding.tvTargetTitle.text = getString(R.string.what_is_the_target)
            }
        }

        binding.btnGenerateNRR.setOnClickListener {
            if (validate()) {
                Utils.hideSoftKeyboard(this)
                generateNrrCalculation()
            }
        }

        // Each element is expected to carry team_id, team_name, logo and city_id. An entry that
        // cannot be read as an object is skipped through the JSONException catch, so the rest
        // still load.
        if (!Utils.isEmptyString(teamData)) {
            val jsonArray = JSONArray(teamData)
            for (i in 0 until jsonArray.length()) {
                try {
                    val team = Team()
                    val jsonObject = jsonArray.getJSONObject(i)
                    team.pk_teamID = jsonObject.optInt("team_id")
                    team.name = jsonObject.optString("team_name")
                    team.teamLogoUrl = jsonObject.optString("logo")
                    team.fk_cityID = jsonObject.optInt("city_id")
                    itemArrayList.add(team)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

        if (tournamentDetails != null) {
            binding.etTournamentName.setText(tournamentDetails!!.name)
            setTeamAdapter()
        }

        binding.etTournamentName.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus){
                Utils.isEmptyString(binding.etTournamentName.text.toString())
            }
        }

        binding.etTournamentName.setOnClickListener {
            Utils.isEmptyString(binding.etTournamentName.text.toString())
        }

        binding.etTournamentName.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(p0: Editable) {
                Utils.isEmptyString(binding.etTournamentName.text.toString())
            }

            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

            }
        })
        try {
            // logEvent receives alternating key and value strings; a missing tournament logs the
            // text "null" as the id.
            val params = arrayOf("tournamentId",tournamentDetails?.tournamentId.toString())
            FirebaseHelper.getInstance(this).logEvent("nrr_calcualtor_visit",*params)
        }catch (e:java.lang.Exception){
            e.printStackTrace()
        }
    }

    /**
     * Checks run in order and stop at the first failure: opponent chosen, runs entered, overs
     * entered, then opponent differs from own team. Position 0 of spinTeamNameB is the "Select
     * Team" placeholder, so it counts as no selection.
     */
    fun validate():Boolean{
       if ( binding.spinTeamNameB.selectedItemPosition == 0){
           showBottomErrorBar(this, getString(R.string.error_msg_please_select_any_team))
           return false
       }else if (binding.edtRuns.text.toString().trim { it <= ' ' }.isEmpty()){
            showBottomErrorBar(this,getString(R.string.error_enter_run))
            binding.edtRuns.requestFocus()
            return false
	    }else if (binding.edtOvers.text.toString().trim { it <= ' ' }.isEmpty()){
            showBottomErrorBar(this,getString(R.string.error_Please_enter_overs))
            binding.edtOvers.requestFocus()
            return false
        }

        // Maps the selected opponent name back to its id by exact name match. If no entry matches,
        // oppTeamId keeps whatever value it held before.
        for (i in standingData.indices) {
                 if (standingData[i].teamName!! ==  binding.spinTeamNameB.selectedItem.toString()){
                    oppTeamId = standingData[i].teamId
                    break
            }
        }

        // Compares ids rather than names, so picking one's own team from the opponent list is
        // refused.
        if (myTeamId == oppTeamId){
            showBottomErrorBar(this,getString(R.string.error_opp_team_shouild_diff))
            return false
        }

        return true
    }
    /**
     * The home arrow hides the keyboard and finishes the activity, but the item is still passed on
     * to the superclass.
     */
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {

        //Handle the back button
        if (item.itemId == android.R.id.home) {
            //Close the acitvity
            Utils.hideSoftKeyboard(this)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Rebuilds the autocomplete from itemArrayList, so it must run again after the list changes. A
     * threshold of 1 shows suggestions after one typed character.
     */
    fun setTeamAdapter() {
        val item = arrayOfNulls<String>(itemArrayList.size)
        for (i in item.indices) {
            item[i] = itemArrayList[i].name
        }
        val adapter = ArrayAdapter(this,R.layout.raw_autocomplete_city_item,item)
        binding.etTeamName.threshold = 1
        binding.etTeamName.setAdapter(adapter)
        // Resolves the picked suggestion to its Team by case-insensitive name, stopping at the
        // first match. It stores the id and name, then requests that team's group standings.
        binding.etTeamName.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                for (team in itemArrayList) {
                    if (adapter.getItem(position)!!.equals(team.name, ignoreCase = true)) {
                        myTeamId = team.pk_teamID
                        myTeamName = team.name
                        binding.tvTargetTitle.text = getString(R.string.set_the_target, myTeamName)
                        getStandingDataOfGroup()
                        break
                    }
                }
            }
    }

    fun getStandingDataOfGroup(){
        // Standings are requested for this tournament and myTeamId, so a team must be chosen
        // first.
        val call = NorviRex.apiClient.getTournamentGroupStandingsForNrr(Utils.udid(this),NorviRex.getApp().accessToken,tournamentDetails!!.tournamentId,myTeamId)
        ApiCallManager.enqueue("get_standing",call,object : CallbackAdapter(){
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                if (error != null){
                    Logger.d("standings err: %s",error)
                    showBottomErrorBar(this@CalculateNRRActivityKt, error.getMessage())
                }else{

                    // Each element of the data array is decoded to a StandingTeamModel through
                    // Gson. Clearing first keeps earlier standings from mixing with the new ones.
                    response!!.let {
                        Logger.json(response.data.toString())
                        standingData.clear()
                        val jsonArray = it.data as JsonArray

                        gson= Gson()
                        for (json in jsonArray) {
                            val ct =   gson.fromJson(json.toString(), StandingTeamModel::class.java)
                            standingData.add(ct)
                        }

                        Logger.d("Standings: %s",standingData.toString())
                        val standingTeamAdapter =
                            StandingTeamAdapter(this@CalculateNRRActivityKt, R.layout.raw_team_standings, standingData,myTeamName)

                        binding.recyclePoints.adapter = standingTeamAdapter
                        binding.layDetail.visibility = View.VISIBLE
                        // With more than three teams the position count follows the group size,
                        // otherwise 5 is passed. For example, 6 teams give positions 1 to 5, and 2
                        // teams give 1 to 4.
                        if (standingData.size > 3){
                            setDetailsData(standingData.size)
                        }else{
                         setDetailsData(5)
                        }
                    }
                }
            }
        })
    }

    /**
     * Fills the prediction form once standings exist. It shows the position choices, labels the
     * toss radio buttons with the team name, reveals the generate button and builds the opponent
     * list.
     */
    fun setDetailsData(standingSize:Int){
        binding.tvPositionTitle.text = getString(R.string.select_group_position_title,myTeamName)
        // Group positions 1..(standingSize - 1)
        val list = Array(standingSize-1) { (it+1).toString() }

        val adapter: SpinnerAdapter = SpinnerAdapter(this,list)
        binding.spinPosition.adapter = adapter

        binding.tvOtherTeamSelectionTitle.text = getString(R.string.other_team_selection_title,myTeamName)

        // The bat and bowl strings are parsed as HTML, so markup in them is rendered.
        binding.rbBatFirst.text = Html.fromHtml(getString(R.string.team_bat_1st,myTeamName), 0)
        binding.rbBowlFirst.text = Html.fromHtml(getString(R.string.team_bowl_1st,myTeamName), 0)

        binding.btnGenerateNRR.visibility = View.VISIBLE

        setOtherTeamAdapter()

        Utils.hideSoftKeyboard(this)
    }

    /**
     * Slot 0 holds the placeholder and standing i sits at slot i + 1. With an empty standings list
     * the spinner keeps its previous adapter.
     */
    fun setOtherTeamAdapter(){
        if (standingData.size > 0) {
            val arr: Array<String?> = arrayOfNulls(standingData.size + 1)
            arr[0] = "Select Team"
            for (i in standingData.indices) {
                arr[i + 1] = standingData[i].teamName
            }
            val adapter = SpinnerAdapter(this, arr)
            binding.spinTeamNameB.adapter = adapter
        }
    }
    /**
     * A new tournament invalidates every earlier choice. The form is hidden, the ids and name are
     * reset to 0 and empty, the inputs are cleared, and teams are fetched again from the first
     * page.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == RQ_SELECT_TOURNAMENT) {
                tournamentDetails = data!!.getParcelableExtra("tournaments")
                if (tournamentDetails != null) {
                    binding.etTournamentName.setText(tournamentDetails!!.name)
                    binding.layDetail.visibility = View.GONE
                    binding.btnGenerateNRR.visibility = View.GONE
                    myTeamId = 0
                    myTeamName = ""
                    oppTeamId = 0
                    binding.etTeamName.setText("")
                    binding.spinTeamNameB.setSelection(0)
                    binding.edtRuns.setText("")
                    binding.edtOvers.setText("")
                    getTournamentTeams(null, null)
                }
            }
        }
    }

    /**
     * Logs the click, shows progress, then sends one request. Its fields are tournament id, own
     * team id, chosen group position, opponent id, a toss flag, runs and overs. The progress
     * dialog is hidden when the response arrives, on success or error.
     */
    fun generateNrrCalculation(){
        try {
            val params = arrayOf("tournamentId",tournamentDetails?.tournamentId.toString())
            FirebaseHelper.getInstance(this).logEvent("show_me_prediction_click",*params)
        }catch (e:java.lang.Exception){
            e.printStackTrace()
        }
        dialog = Utils.showProgress(this, true)
        // Toss flag sent to the server: 1 when batting first is checked, otherwise 2.
        var isMyBy = 1
        if (!binding.rbBatFirst.isChecked){
            isMyBy = 2
        }
        val generateNrrObj = GenerateNrrRequest(tournamentDetails!!.tournamentId, myTeamId, binding.spinPosition.selectedItem.toString().toInt(), oppTeamId, isMyBy,binding.edtRuns.text.toString().toInt(),binding.edtOvers.text.toString().toInt())
        val call = NorviRex.apiClient.generateNrr(Utils.udid(this),NorviRex.getApp().accessToken,generateNrrObj)

        ApiCallManager.enqueue("generate_nrr",call,object : CallbackAdapter(){

            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (error != null){
                    Logger.d("generate_nrr err: %s",error)
                    showBottomErrorBar(this@CalculateNRRActivityKt, error.getMessage())
                }else{
                    response!!.let {
                        Logger.json(response.data.toString())
                        // Only a JSON object result opens the dialog. Its statement text becomes
                        // the message, and is_share selects the positive button's behaviour.
                        val data: JSONObject? = it.jsonObject
                        if (data != null) {
                            val isShare = data.optInt("is_share")
                            showConfirmAlertCustom(
                                this@CalculateNRRActivityKt,
                                getString(R.string.smart_nrr_calulator),
                                data.optString("statement"),
                                getString(R.string.share),
                                getString(R.string.btn_cancel),
                                false,isShare)
                        }
                    }
                }
            }
        })
    }

    /**
     * Builds the result dialog from a custom layout. A blank button text hides that button, and
     * the whole body is skipped while the activity is finishing. Exceptions are printed and no
     * dialog appears.
     */
    fun showConfirmAlertCustom(activity: Activity, title: String, message: String, positiveButtonText: String, negativeButtonText: String, cancelable: Boolean,isShare:Int) {
        try {
            if (!activity.isFinishing) {
                val builder = AlertDialog.Builder(activity, R.style.CustomAlertDialogStyle)
                val inflater = activity.layoutInflater
                val dialogView = inflater.inflate(R.layout.raw_confirm_dialog_custom, null)
                builder.setView(dialogView)
                val appAlertDialog = builder.create()
                appAlertDialog.setCancelable(cancelable)
                val titleTextView = dialogView.findViewById<TextView>(R.id.tvTitle)
                val messageTextView = dialogView.findViewById<TextView>(R.id.tvMsg)
                val positiveButton = dialogView.findViewById<Button>(R.id.btnPositive)
                val negativeButton = dialogView.findViewById<Button>(R.id.btnNegative)
                val layout = dialogView.findViewById<LinearLayout>(R.id.layDetail)
                titleTextView.text = title
                messageTextView.text = Html.fromHtml(message)
                messageTextView.movementMethod = ScrollingMovementMethod()

                if (Utils.isEmptyString(positiveButtonText)) {
                    positiveButton.visibility = View.GONE
                } else {
                    positiveButton.visibility = View.VISIBLE
                    // When is_share is not 1 the positive button reads "try again", and clicking
                    // it only dismisses the dialog.
                    if (isShare == 1){
                        positiveButton.text = positiveButtonText
                    }else{
                        positiveButton.text = getString(R.string.try_again)
                    }
                }

                if (Utils.isEmptyString(negativeButtonText)) {
                    negativeButton.visibility = View.GONE
                } else {
                    negativeButton.visibility = View.VISIBLE
                    negativeButton.text = negativeButtonText
                }
                positiveButton.setOnClickListener {
                    appAlertDialog.dismiss()
                    // Keeps the dialog's detail layout so shareView can render it after the dialog
                    // is dismissed.
                    if (isShare == 1){
                        shareLayout = layout
                        shareView()
                    }

                }

                negativeButton.setOnClickListener {
                    appAlertDialog.dismiss()
                }
                appAlertDialog.show()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun shareView(){
        shareBitmap(shareLayout)
    }

    /**
     * Draws the view into an ARGB_8888 bitmap of its current width and height, then hands it with
     * a share text and tournament name to the share sheet. A null view passes a null bitmap.
     */
    fun shareBitmap(imageView: View?) {
        try {
            var bitmap: Bitmap? = null
            if (imageView != null) {
                bitmap =
                    Bitmap.createBitmap(imageView.width, imageView.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap!!)
                imageView.draw(canvas)
            }
            val message = resources.getString(R.string.share_msg_smart_nrr,myTeamName)
            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(bitmap)
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")

            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", message)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Smart NRR share")
            bundle.putString("extra_share_content_name", tournamentDetails!!.name)
            shareBottomSheetFragment.arguments = bundle
            shareBottomSheetFragment.show(supportFragmentManager, shareBottomSheetFragment.tag)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * A null page marks the first request: progress is shown and the old team list is cleared.
     * Later pages append to it.
     */
    fun getTournamentTeams(page: Long?, datetime: Long?) {
        if (page == null) {
            dialog = Utils.showProgress(this, true)
        }
        // Requests 20 teams per page. page and datetime come from the previous response's paging
        // data, or are null on the first call.
        val getTournamentTeamCall = NorviRex.apiClient.getTournamentTeams(Utils.udid(this),NorviRex.getApp().accessToken,tournamentDetails!!.tournamentId,page,datetime,20)

        ApiCallManager.enqueue("my_team", getTournamentTeamCall, object : CallbackAdapter() {

            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                if (error != null) {
                    Utils.hideProgress(dialog)
                    Logger.d("generate_nrr err: %s", error)
                    showBottomErrorBar(this@CalculateNRRActivityKt, error.getMessage())

                } else {
                    Logger.d("JSON $response")
                    try {
                        val data = response!!.jsonArray
                        if (page == null) {
                          itemArrayList.clear()
                        }
                        data?.let {
                            if (data.length() > 0) {
                                for (i in 0 until data.length()) {
                                    val jsonObject = data.getJSONObject(i)
                                    val team = Team(jsonObject)
                                    itemArrayList.add(team)
                                }
                            }
                        }
                        // Keeps fetching while the server reports another page, passing on
                        // nextPage and datetime. Progress is hidden and the autocomplete is
                        // rebuilt only after the last page.
                        if (response.hasPage() && response.page.hasNextPage()) {
                            getTournamentTeams(response.page.nextPage, response.page.datetime)
                        } else {
                            Utils.hideProgress(dialog)
                            setTeamAdapter()
                        }
                    } catch (e:JSONException) {
                        e.printStackTrace()
                        Utils.hideProgress(dialog)
                    }catch (e:java.lang.Exception){
                        e.printStackTrace()
                        Utils.hideProgress(dialog)
                    }

                }

            }
        })
    }
}
