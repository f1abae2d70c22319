/*
 * Shows a tournament's groups fetched from the server and lets the user add, edit or delete them,
 * or pick one and return its id to the caller. initControl reads the launch extras and wires the
 * buttons and row clicks, then getTournamentGroups fills the shared groups list and builds a
 * GroupAdapterKt over it. Add and edit both open AddGroupActivityKt with REQUEST_ADD_GROUPS, and a
 * RESULT_OK from it reloads the whole list. Deletion instead removes the row locally by position
 * once the server confirms. The dialog field holds whichever progress dialog was shown last, and
 * each request's callback hides it.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentPlayerMatchesBinding
import com.norvirex.norvirex.model.GroupsModelKt
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException

/**
 * Also an InsightsFilter, so onApplyFilter can be called back to switch the display language.
 */
class TournamentGroupsActivityKt : MultiLingualBaseActivity(),InsightsFilter {

    lateinit var binding: FragmentPlayerMatchesBinding
    /**
     * Rebuilt by getTournamentGroups and trimmed by deleteTeamFromTournament; the edit click and
     * the preselect loop index into it by row position.
     */
    internal var groups = ArrayList<GroupsModelKt>()
    internal var tournamentId: Int = 0
    internal var groupAdapterKt:GroupAdapterKt? = null
    internal var dialog: Dialog? = null
    /**
     * Stays 0 and is used for both the add and the edit launches, so onActivityResult cannot tell
     * them apart and reloads after either.
     */
    var REQUEST_ADD_GROUPS = 0
    /**
     * When above 0 after the first load, the group with this id is opened for editing at once;
     * onActivityResult sets it back to 0 so later reloads do not reopen it.
     */
    internal var groupId: Int? = 0
    /**
     * 28% of the screen width in pixels, passed to the adapter; for example 1080 * 28 / 100 = 302.
     */
    internal var width = 0
    /**
     * In selection mode the cancel button returns the selected group instead of just closing.
     */
    internal var isGroupSelection = false


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       // The theme is applied before the layout is inflated so the inflated views pick it up.
       setCustomTheme()
        binding = FragmentPlayerMatchesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Must run before getTournamentGroups, whose request uses the tournamentId set here.
        initControl()
        title = getString(R.string.groups_title)
        getTournamentGroups()
    }

    fun initControl() {

        // The caller must pass "tournament_id" as an Int; if it is missing, the cast of the null
        // result throws.
        tournamentId = intent.extras?.get("tournament_id") as Int
        // Falls back to 0 when the extra is absent, which turns off the preselect step.
        groupId = intent.extras?.getInt("extra_ground_id", 0)
        if (intent.hasExtra("hasSelectOption")) {
            isGroupSelection = intent.extras?.getBoolean("hasSelectOption", false) ?: false
        }

        binding.btnAddTeam.visibility = View.VISIBLE
        binding.btnCancel.visibility = View.VISIBLE
        binding.btnAddTeam.text = getString(R.string.add_groups)


        binding.rvMatches.setBackgroundColor(ContextCompat.getColor(this, R.color.background_color_old))
        binding.rvMatches.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        binding.rvMatches.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                groupAdapterKt!!.onRoundClick(position)
            }

            // Child clicks come from the row's icons: the delete icon asks for confirmation first,
            // and the edit icon opens the group at that position in AddGroupActivityKt.
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                if (view!!.id == R.id.ivDelete){

                    var groupsModelKt = adapter!!.data[position] as GroupsModelKt
                    deleteTeamConfirmation(groupsModelKt,position)
                }else if (view.id == R.id.ivEdit){
                    val intent = Intent(this@TournamentGroupsActivityKt, AddGroupActivityKt::class.java)
                    intent.putExtra("tournament_id", tournamentId)
                    intent.putExtra("hasGroups", groups[position])
                    startActivityForResult(intent, REQUEST_ADD_GROUPS)
                }


            }
        })

        binding.btnAddTeam.setOnClickListener {
            val intent = Intent(this@TournamentGroupsActivityKt, AddGroupActivityKt::class.java)
            intent.putExtra("tournament_id", tournamentId)
            startActivityForResult(intent, REQUEST_ADD_GROUPS)
        }

        // selectedPos of -1 means no row is chosen, so in selection mode the screen stays open
        // with an error bar until a group is picked.
        binding.btnCancel.setOnClickListener {
            if (isGroupSelection) {
                if (groupAdapterKt != null && groupAdapterKt!!.selectedPos > -1) {
                    val intent = Intent()
                    // Returns the chosen group's groupId under "tournament_group_id" with
                    // RESULT_OK.
                    intent.putExtra("tournament_group_id", groupAdapterKt!!.data[groupAdapterKt!!.selectedPos].groupId)
                    setResult(Activity.RESULT_OK, intent)
                    Utils.finishActivitySlide(this)
                } else {
                    showBottomErrorBar(getString(R.string.msg_add_group))
                }
            } else {
                Utils.finishActivitySlide(this)
            }
        }
    }



    fun deleteTeamConfirmation(groupsModelKt: GroupsModelKt, position: Int) {
        Utils.showAlertNew(this, getString(R.string.mnu_title_delete)
                ,getString(R.string.alert_msg_confirmed_delete_group)
                ,"",true,1,
                getString(R.string.btn_delete),getString(R.string.btn_cancel),{
            // Only the dialog's action button deletes; a group whose groupId is null is silently
            // skipped.
            if (it.id==R.id.btnAction){
                groupsModelKt.groupId?.let { groupId -> deleteTeamFromTournament(groupId, position) }
            }
        },false)
    }

    /**
     * Removes the row locally instead of reloading the list. The size check skips the removal if
     * the list has shrunk below position since the click, and the empty state is shown once the
     * last group is gone.
     */
    fun deleteTeamFromTournament(groupId: String, position: Int) {
        val myTeamCall = NorviRex.apiClient.removeGroupFromTournament(Utils.udid(this), NorviRex.getApp().accessToken, groupId)
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("deleteTeamFromTournament", myTeamCall, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    showBottomErrorBar(errorResponse.message)
                    Utils.hideProgress(dialog)
                } else {
                    if (groupAdapterKt!=null && groups.size>position){
                        groups.removeAt(position)
                        groupAdapterKt!!.notifyDataSetChanged()
                    }

                    if (groups.size == 0) {
                        emptyViewVisibility(true, getString(R.string.no_groups_msg))
                    }
                    Utils.hideProgress(dialog)
                }
            }
        })
    }

    /**
     * Loads all groups of tournamentId. On error it shows the empty state; on success it replaces
     * the list, builds a new adapter and may open one group for editing.
     */
    fun getTournamentGroups() {

        val tournamentRoundTeamsCall = NorviRex.apiClient.getTournamentGroups(Utils.udid(this), NorviRex.getApp().accessToken, tournamentId)
        dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("getAllRounds", tournamentRoundTeamsCall, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    Utils.hideProgress(dialog)

                    emptyViewVisibility(true, getString(R.string.no_groups_msg))
                    // The same one-shot trigger as at the end of the success branch, so the add
                    // screen still opens when the load fails.
                    if (intent.hasExtra("extra_is_add_group")) {
                        if (intent.extras?.getBoolean("extra_is_add_group") ?: false) {
                            intent.removeExtra("extra_is_add_group")
                            binding.btnAddTeam.callOnClick()
                        }
                    }
                } else {
                    // The Gson array is turned into an org.json JSONArray through its string form
                    // so each element can be handed to GroupsModelKt as a JSONObject.
                    val jsonArray = baseResponse!!.data as JsonArray
                    Logger.d("getAllRounds $jsonArray")

                    try {
                        // Cleared before parsing, so a JSONException partway through keeps only
                        // the groups parsed before the bad element.
                        groups.clear()
                        val responseArray = JSONArray(jsonArray.toString())
                        for (i in 0 until responseArray.length()) {
                            val groupJsonObject = responseArray.getJSONObject(i)
                            val groupsModel = GroupsModelKt(groupJsonObject)
                            groups.add(groupsModel)
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    if (groups.size > 0) {

                        val preferences = PreferenceUtil.getInstance(this@TournamentGroupsActivityKt, AppConstants.APP_PREF)
                        // The key is the tournament id appended to KEY_GROUP_ADDED, so the flag is
                        // kept per tournament, and it is set only when at least one group came
                        // back.
                        preferences.putBoolean(AppConstants.KEY_GROUP_ADDED+tournamentId, true)
                        val displayMetrics = getResources().displayMetrics
                        width = displayMetrics.widthPixels * 28 / 100

                            // A fresh adapter is created on every successful load rather than
                            // notifying the old one.
                            groupAdapterKt = GroupAdapterKt(R.layout.raw_add_groups, groups,width)
                            groupAdapterKt!!.isSelectionOption = isGroupSelection
                            binding.rvMatches.adapter = groupAdapterKt
                            emptyViewVisibility(false,"")
                            // Open the requested group for editing right away
                            if (groupId!! > 0 ){
                                for (j in 0 until groups.size){
                                    // The model's groupId is converted with toInt for the
                                    // comparison; the loop stops at the first match and opens
                                    // nothing if there is none.
                                    if (groups[j].groupId?.toInt() == groupId ){
                                        val intent = Intent(this@TournamentGroupsActivityKt, AddGroupActivityKt::class.java)
                                        intent.putExtra("tournament_id", tournamentId)
                                        intent.putExtra("hasGroups", groups[j])
                                        startActivityForResult(intent, REQUEST_ADD_GROUPS)
                                        break
                                    }
                                }
                            }
                    }else{
                        emptyViewVisibility(true,getString(R.string.no_groups_msg))
                    }
                    Utils.hideProgress(dialog)

                    // Opens the add screen once: the extra is removed, so reloads from
                    // onActivityResult do not open it again.
                    if (intent.hasExtra("extra_is_add_group")) {
                        if (intent.extras?.getBoolean("extra_is_add_group") ?: false) {
                            intent.removeExtra("extra_is_add_group")
                            binding.btnAddTeam.callOnClick()
                        }
                    }
                }
            }
        })
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bedge_info, menu)
        // The video help item is hidden on this screen.
        menu.findItem(R.id.action_video_help).isVisible =false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Finishes with the slide animation, then the call still falls through to
            // super.onOptionsItemSelected.
            android.R.id.home -> Utils.finishActivitySlide(this)

            R.id.action_info -> {
                showInfo()
            }

            R.id.action_video_help -> {
                try {
                    val intent = Intent(this, VideoYouTubePlayerActivity::class.java)
                    // Uses the app-wide help video id when helpVideos is loaded, otherwise the id
                    // stored in the string resource.
                    intent.putExtra("extra_video_id", if (NorviRex.getApp().helpVideos != null)NorviRex.getApp().helpVideos.roundGroupVideo else getString(R.string.help_video_round_group))
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }

            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Info alert with a single OK button and no click callback.
     */
    fun showInfo() {
        Utils.showAlertNew(this, getString(R.string.groups_title)
                ,getString(R.string.add_group_info)
                ,"",true,4,
                getString(R.string.btn_ok),"",null,false)
    }


    /**
     * When shown, the empty view is stretched to fill its parent with zero margins, white
     * background and 25 dp side padding on the detail text; the detail text is always read from
     * no_groups_msg, whatever msg is passed.
     */
    fun emptyViewVisibility(isVisible: Boolean, msg: String) {
        if (isVisible) {
            val mlpImage = binding.viewEmpty.root.layoutParams as RelativeLayout.LayoutParams
            mlpImage.setMargins(0, 0, 0, 0)
            mlpImage.height = RelativeLayout.LayoutParams.MATCH_PARENT
            binding.viewEmpty.root.layoutParams = mlpImage
            binding.viewEmpty.tvDetail.setPadding(Utils.convertDp2Pixels(this, 25), 0, Utils.convertDp2Pixels(this, 25), 0)
            binding.viewEmpty.root.setBackgroundResource(R.color.white)
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.viewEmpty.tvDetail.text = Utils.getLocaleString(this,R.string.no_groups_msg)

            binding.viewEmpty.tvTitle.text =Utils.getSpanTextSingle(this, getString(R.string.add_groups), getString(R.string.add_groups))
            binding.viewEmpty.ivImage.setImageResource(R.drawable.groups_blank_state)


        } else {
            binding.viewEmpty.root.visibility = View.GONE
        }

    }

    /**
     * A cancelled child screen closes this one too, passing RESULT_CANCELED on to its own caller.
     * RESULT_OK from the add or edit screen clears groupId first so the reload does not jump into
     * editing again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {

                    REQUEST_ADD_GROUPS -> {
                        groupId = 0
                        getTournamentGroups()
                    }
                }
            }

            Activity.RESULT_CANCELED -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }


    /**
     * filterItem must be non-null or the !! throws; the language is set before the info dialog is
     * shown again.
     */
    override fun onApplyFilter(filterItem: Int?, type: String?) {
        Utils.setMultiLang(this, filterItem!!)
        showInfo()
    }
}
