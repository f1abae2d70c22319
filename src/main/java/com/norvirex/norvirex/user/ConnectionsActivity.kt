/*
 * Runs a find-friends screen that asks the server whether the user's phone contacts are already
 * uploaded, then shows either a Follow/Invite tab pager or an empty view offering an import. An
 * import checks the contacts permission, reads every contact through KontactPicker, uploads them
 * as a JSON array, and reports each stage as a local broadcast with action
 * "intent_sync_contact_broadcast" and an "extra_status" extra. SyncReceiver hands each status to
 * setProfileProgress, which updates the views and builds the pager on completion. The flag
 * isContactsProcessed, the pager adapter and the cached fragment references are shared by these
 * paths. setPagerAdapter must run before initFragment, and removing the uploaded contacts resets
 * all of that state back to the empty view.
 */
package com.norvirex.norvirex.user

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.UploadContactRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityTeamSelectionBinding
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.deepakkumardk.kontactpickerlib.KontactPicker
import com.deepakkumardk.kontactpickerlib.model.MyContacts
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONObject

/**
 * Implements TabLayout.OnTabSelectedListener so that tapping a tab both moves the pager and loads
 * that page's data on first visit.
 */
class ConnectionsActivityKt : BaseActivity(), TabLayout.OnTabSelectedListener {
    /**
     * Stays null until the first setPagerAdapter call builds it; removeUploadedContacts sets it
     * back to null so the next completed import builds a fresh adapter.
     */
    internal var adapter: CommonPagerAdapter? = null
    lateinit var binding: ActivityTeamSelectionBinding
    /**
     * Created and registered once, on the first onResume, and unregistered only in onDestroy.
     */
    var syncReceiver: SyncReceiver?=null
    /**
     * Becomes true once the server reports uploaded contacts or an upload completes. It selects
     * which progress views setProfileProgress drives and whether the settings and refresh menu
     * items show. It is nullable but always assigned, so callers force-unwrap it.
     */
    var isContactsProcessed:Boolean? = false
    /**
     * Set to true while an import is running and back to false when a "completed" or "error"
     * status arrives.
     */
    var isServiceRunning:Boolean? = false
    /**
     * Read from the launching intent's "isFromSource" extra and passed as the "source" parameter
     * of analytics events.
     */
    var isFromSource:String? = ""
    /**
     * Cache of the page fragments whose data has already been requested; a null entry makes
     * initFragment fetch that page again.
     */
    var contactsToFollowFragmentKt:ContactsFollowFragmentKt?=null
    var contactsToInviteFragmentKt:ContactsToInviteFragmentKt?=null
    /**
     * Page to open first, taken from the intent's "position" extra, 0 when absent.
     */
    var position = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityTeamSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        title = getString(R.string.title_find_friends)
        binding.rtlProgress.visibility = View.VISIBLE
        binding.tvToolBarTitle.text =  getString(R.string.title_find_friends)
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Starts the server check whose answer decides whether the pager or the empty view
        // appears.
        initPageControls()
    }

    /**
     * Re-run through invalidateOptionsMenu after every state change, so item visibility always
     * follows the current isContactsProcessed value.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_add_friends, menu)
        val menuSettings = menu.findItem(R.id.action_settings)
        val menuDelete = menu.findItem(R.id.action_delete)
        val menuRefresh = menu.findItem(R.id.action_update)
        // Settings and refresh are hidden until contacts are processed, while delete stays visible
        // in every state.
        menuSettings.setVisible(isContactsProcessed!! )
        menuDelete.setVisible(true)
        menuRefresh.setVisible(isContactsProcessed!!)
        return super.onCreateOptionsMenu(menu)
    }
    /**
     * Starts the import at once when READ_CONTACTS is already granted. Otherwise it asks for the
     * permission with request code 102, and onRequestPermissionsResult continues from there.
     */
    fun loadLocalContacts(){
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED) {
            startContactService()
        }else{
            requestPermissions(
                arrayOf(
                    Manifest.permission.READ_CONTACTS
                ), 102
            )
        }
    }
    /**
     * Passing false only hides the empty view and leaves the pager as it is. Passing true shows
     * the empty view, hides the pager and wires its button to start an import.
     */
    fun emptyViewVisibility(isVisible:Boolean){

        if (!isVisible){
            binding.viewEmpty.root.visibility = View.GONE
        }else{
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.pager.visibility = View.GONE
            binding.viewEmpty.apply {
                tvDetail.visibility = View.VISIBLE
            }

            Utils.setImageFromUrl(this, "https://media.app-assets.example/android_resources/friends_graphic.png", binding.viewEmpty.ivImage, false, true, -1, false, null, "", "")
            binding.viewEmpty.tvTitle.setText(R.string.phone_contact_blank_stat)
            binding.viewEmpty.tvTitle.setTextColor(ContextCompat.getColor(this,R.color.dark_bold_text))
            binding.viewEmpty.tvTitle.textSize = 20F
            binding.viewEmpty.tvDetail.setText(R.string.phone_contact_blank_stat_detail)
            binding.viewEmpty.btnAction.text = getString(R.string.btn_find_my_contacts)
            binding.viewEmpty.btnAction.setOnClickListener {
                loadLocalContacts()
                // The analytics call is guarded so a failure there cannot undo or interrupt the
                // import that has just been started.
                try {
                    FirebaseHelper.getInstance(this).logEvent("Contact_Import")
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }
        }
    }

    /**
     * Broadcasts "inProgress" first, then reads all contacts asynchronously. The KontactPicker
     * callback broadcasts "uploading" and passes the list to uploadContact. The running flag and
     * the menu refresh happen right after the read is started, before any contact arrives.
     */
    fun startContactService() {

        Intent().also { intent ->
            intent.action = "intent_sync_contact_broadcast"
            intent.putExtra("extra_status", "inProgress")
            // The value is above zero, so the not-yet-processed branch of setProfileProgress makes
            // layProgress visible.
            intent.putExtra("extraProgress", 49)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }
        KontactPicker.getAllKontactsWithUri(this) { kontactArrayList ->
            Intent().also { intent ->
                intent.action = "intent_sync_contact_broadcast"
                intent.putExtra("extra_status", "uploading")
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            }
            uploadContact(kontactArrayList)
        }

        isServiceRunning = true
        invalidateOptionsMenu()
        try {
            FirebaseHelper.getInstance(this).logEvent("contact_import_find_friends", "source", isFromSource)
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    /**
     * Each contact becomes one object holding its name and number. For example, two contacts
     * produce a JSON array of two objects, and an empty list still sends an empty array. The
     * server reply is turned into either an "error" broadcast carrying the API message or a
     * "completed" broadcast; the response body itself is only logged.
     */
    fun uploadContact(contactList: List<MyContacts>) {
        Intent().also { intent ->
            intent.action = "intent_sync_contact_broadcast"
            intent.putExtra("extra_status", "uploading")
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }
        val jsonArray = JsonArray()
        for (contact in contactList) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("name", contact.contactName)
            jsonObject.addProperty("mobile", contact.contactNumber)
            jsonObject.addProperty("country_code", "")
            jsonArray.add(jsonObject)
        }
        val uploadContactRequest = UploadContactRequest(jsonArray)

        Logger.d("uploadContacts request")
        ApiCallManager.enqueue("uploadContacts",
            NorviRex.apiClient.uploadContacts(Utils.udid(this), NorviRex.getApp().accessToken, uploadContactRequest),

            object : CallbackAdapter() {


                // Runs when the enqueued call finishes; an ErrorResponse takes priority over any
                // response body.
                override fun onApiResponse(apiErrorResponse: ErrorResponse?, response: BaseResponse?) {
                    if (apiErrorResponse != null) {
                        Logger.d("uploadContacts err $apiErrorResponse")
                        //response api error
                        Intent().also { intent ->
                            intent.action = "intent_sync_contact_broadcast"
                            intent.putExtra("extra_status", "error")
                            intent.putExtra("dialog_msg", apiErrorResponse.message)
                            LocalBroadcastManager.getInstance(this@ConnectionsActivityKt).sendBroadcast(intent)
                        }
                        return
                    }
                    Logger.d("uploadContacts res $response")
                    Intent().also { intent ->
                        intent.action = "intent_sync_contact_broadcast"
                        intent.putExtra("extra_status", "completed")
                        LocalBroadcastManager.getInstance(this@ConnectionsActivityKt).sendBroadcast(intent)
                    }
                }
            })
    }


    /**
     * Handles every sync status in two modes. Once contacts are processed, only the small
     * progressBar toggles, and "completed" rebuilds the pager so the cached fragments reload.
     * Before that, the full fetching/uploading status layout is used instead. Unknown statuses
     * only set the running flag and hide the empty view.
     */
    fun setProfileProgress(status: String, intent: Intent) {

        isServiceRunning = true
        // Runs for every status, so any broadcast removes the empty view.
        emptyViewVisibility(false)
        if (isContactsProcessed!!) {
            if (status.equals("inProgress", ignoreCase = true) || status.equals("uploading", ignoreCase = true)) {
                binding.progressBar.visibility = View.VISIBLE
            } else if (status.equals("completed", ignoreCase = true)) {
                binding.progressBar.visibility = View.GONE
                setPagerAdapter()
                isServiceRunning = (false)
            } else if (status.equals("error", ignoreCase = true)) {
                isServiceRunning = (false)
                binding.progressBar.visibility = View.GONE
                // Error broadcasts from uploadContact always carry "dialog_msg", but a null
                // message only skips the error bar.
                val message = intent.extras!!.getString("dialog_msg")
                if (message != null) {
                    showBottomErrorBar(this, message)
                }

            }
        } else {

            if (status.equals("inProgress", ignoreCase = true)) {
                val progress = intent.extras!!.getInt("extraProgress")
                binding.tvContactStatusDetail.setVisibility(View.VISIBLE)
                binding.progressBarContact.setVisibility(View.VISIBLE)
                binding.tvContactStatusTitle.setText(getString(R.string.fetching_your_contacts))

               // startContactService sends 49 here, so the layout appears; a broadcast without the
               // extra reads 0 and leaves it hidden.
               if (progress > 0) {
                   binding.layProgress.setVisibility(View.VISIBLE)
                }
            } else if (status.equals("uploading", ignoreCase = true)) {
                binding.tvPercentage.setVisibility(View.GONE)
                binding.tvContactStatusDetail.setVisibility(View.GONE)
                binding.progressBarContact.setVisibility(View.GONE)
                binding.tvContactStatusTitle.setText(getString(R.string.uploading_to_server))

            } else if (status.equals("completed", ignoreCase = true)) {
                binding.layProgress.visibility = View.GONE
                // The flag is set before setPagerAdapter, so that the delayed menu refresh there
                // shows settings and refresh.
                isContactsProcessed = (true)
                setPagerAdapter()
                isServiceRunning = (false)
            } else if (status.equals("error", ignoreCase = true)) {
                isServiceRunning = (false)
                binding.layProgress.visibility = View.GONE
                val message = intent.extras!!.getString("dialog_msg")
                if (message != null) {
                    showBottomErrorBar(this, message)
                }
            }
            // Hidden for every status handled in this branch.
            binding.btnCreateTeam.visibility = View.GONE
        }
    }
    /**
     * Reads the analytics source, clears the notification flag, starts the server check and logs
     * the landing visit.
     */
    fun initPageControls() {
        if (intent != null && intent.hasExtra("isFromSource")) {
            val bundle = intent.extras
            isFromSource = bundle?.getString("isFromSource","")
        }

        val preferenceUtil = PreferenceUtil.getInstance(
            this,
            AppConstants.APP_PREF
        )
        // This preference is written false here, in onResume and in onPause.
        preferenceUtil.putBoolean("is_required_send_notification", false)

        checkUserUploadContacts()
        try {
            FirebaseHelper.getInstance(this).logEvent("find_friends_landing_page_visit", "source", isFromSource)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Because registration happens only on the first resume, the receiver stays active while
        // the activity is paused, and broadcasts arriving then still update the views.
        if (syncReceiver == null) {
            syncReceiver = SyncReceiver()
            // register receiver in local broadcast
            LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver!!, IntentFilter("intent_sync_contact_broadcast"))
        }
        Logger.e("Running")
        val preferenceUtil = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
        preferenceUtil.putBoolean("is_required_send_notification", false)

    }

    /**
     * Declared inner so it can call setProfileProgress on this activity. Broadcasts without
     * "extra_status" are ignored, and every shown sender attaches extras, which the forced unwrap
     * relies on.
     */
    inner class SyncReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val status = intent.extras!!.getString("extra_status")
            if (status != null) {
                setProfileProgress(status, intent)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null when the activity is destroyed before its first resume, in which case nothing is
        // unregistered.
        syncReceiver?.let {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(
                it
            )
        }
    }

    fun setCurrentPage(pos: Int) {
        binding.pager.currentItem = pos
    }

    /**
     * Lets the toolbar scroll away and come back on any upward scroll, then shows the pager. The
     * first call builds the adapter with the Follow and Invite pages. Later calls keep the adapter
     * but clear the cached fragment references, so the delayed initFragment fetches the current
     * page again.
     */
    fun setPagerAdapter() {
        val appBarLayoutParams = binding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
        appBarLayoutParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
        binding.collapsingToolbar.layoutParams = appBarLayoutParams
        binding.btnCreateTeam.visibility = View.GONE
        this.title = getString(R.string.title_find_friends)
        binding.tvToolBarTitle.text =getString(R.string.title_find_friends)
        binding.pager.visibility = View.VISIBLE
        if (adapter == null) {
            // The page count comes from the tabs declared in the layout, read before
            // setupWithViewPager replaces them.
            val totalPageNumber = binding.tabLayout.tabCount
            adapter = CommonPagerAdapter(supportFragmentManager, totalPageNumber)
            binding.tabLayout.tabMode = TabLayout.MODE_FIXED
            binding.tabLayout.visibility = View.VISIBLE
            adapter!!.addFragment(ContactsFollowFragmentKt(), getString(R.string.follow))
            adapter!!.addFragment(ContactsToInviteFragmentKt(), getString(R.string.invite))
            binding.pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
            binding.pager.adapter = adapter
            // Keeps every page alive, two here, so getFragment can return the Invite page even
            // when it is off-screen.
            binding.pager.offscreenPageLimit = adapter!!.count
            binding.tabLayout.addOnTabSelectedListener(this)
            binding.tabLayout.setupWithViewPager(binding.pager)
            position = intent.getIntExtra("position", 0)
            setCurrentPage(position)
        } else {
            contactsToFollowFragmentKt = null
            contactsToInviteFragmentKt = null
        }
        // Give the pager time to attach its fragments before loading the current page
        Handler().postDelayed({
            invalidateOptionsMenu()
            initFragment(binding.pager.currentItem)
        }, 500)
    }

    /**
     * Keeps the pager on the tapped tab, loads that page if it is not cached yet, and refreshes
     * the menu.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.pager.currentItem = tab.position
        initFragment(tab.position)
        invalidateOptionsMenu()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}

    /**
     * Requests each page's data only once per cache lifetime. adapter is force-unwrapped, so
     * setPagerAdapter must have run first. A null result from getFragment leaves the cache empty,
     * so the next call retries, and positions other than 0 and 1 are ignored.
     */
    fun initFragment(pos: Int) {
        when (pos) {
            0 -> if (contactsToFollowFragmentKt == null) {
                contactsToFollowFragmentKt = adapter!!.getFragment(pos) as ContactsFollowFragmentKt?
                contactsToFollowFragmentKt?.getContactsFollow(null,null,true)
            }
            1 -> {
                if (contactsToInviteFragmentKt == null) {
                    contactsToInviteFragmentKt = adapter!!.getFragment(pos) as ContactsToInviteFragmentKt?
                    contactsToInviteFragmentKt?.getContactsInvite(null,null,true)
                }
            }
        }
    }

     /**
      * Handles up navigation, removal of uploaded contacts and a fresh import; every other item
      * goes to the superclass.
      */
     override fun  onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackButton()
                return true
            }
            R.id.action_delete -> {
                deleteTeamConfirmation()
                return true
            }
            R.id.action_update->{
                loadLocalContacts()
                return true
            }
        }


        return super.onOptionsItemSelected(item)
    }

    /**
     * The listener reacts only to a click on the view with id btnAction; any other button in the
     * alert does nothing here.
     */
    fun deleteTeamConfirmation() {
        val listener = View.OnClickListener { v ->
            when (v.id) {
                R.id.btnAction -> {
                    removeUploadedContacts()
                }
            }
        }
        Utils.showAlertNew(this, getString(R.string.remove), getString(R.string.contats_remove_msg),"",true,1,getString(R.string.btn_remove), getString(R.string.btn_cancel), listener, false)

    }

    /**
     * Clears the same notification preference that onCreate and onResume clear.
     */
    override fun onPause() {
        super.onPause()
        Logger.e("Service Stopped")
        val preferenceUtil = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
        preferenceUtil.putBoolean("is_required_send_notification", false)
    }

    /**
     * When no other activity is left in the task, it opens SplashActivity before finishing so a
     * screen remains. Any exception is caught and printed, in which case the activity may stay
     * open.
     */
    fun onBackButton() {
        try {
            Utils.hideSoftKeyboard(this)
            if (Utils.isLastActivity(this)) {
                val intent = Intent(this, SplashActivity::class.java)
                startActivity(intent)
            }
            setResult(RESULT_OK)
            Utils.finishActivitySlide(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does not call super, so finishing is left entirely to onBackButton.
     */
    override fun onBackPressed() {
        Utils.hideSoftKeyboard(this)
        onBackButton()
    }

    /**
     * Request code 102 matches loadLocalContacts. The permission is re-checked directly rather
     * than read from grantResults.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 102) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                startContactService()
            } else {
                val errorMessage = getString(R.string.permission_not_granted)
                showBottomErrorBar(this, errorMessage)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }



    /**
     * Any error response is treated as "no contacts uploaded". The empty view is shown, the tabs
     * are hidden, toolbar scrolling is turned off and the find-contacts button appears. That
     * button shows the no-internet layout with a retry while offline; online, it hides that layout
     * and imports. A successful reply marks the contacts as processed and builds the pager.
     */
    fun checkUserUploadContacts() {
        ApiCallManager.enqueue("checkUserUploadContacts",
            NorviRex.apiClient.checkUserUploadContacts(
                Utils.udid(this),
                NorviRex.getApp().accessToken
            ),

            object : CallbackAdapter() {


                override fun onApiResponse(apiErrorResponse: ErrorResponse?, response: BaseResponse?) {
                    if (apiErrorResponse != null) {
                        Logger.d("checkUserUploadContacts err $apiErrorResponse")
                        //response api error
                        val activity = this@ConnectionsActivityKt
                        activity.emptyViewVisibility(true)
                        binding.layoutNoInternet.root.visibility = View.GONE
                        binding.tabLayout.visibility = View.GONE
                        binding.btnCreateTeam.visibility = View.VISIBLE
                        val appBarLayoutParams =
                            binding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
                        // Scroll flags of 0 keep the collapsing toolbar fixed while the empty view
                        // is shown.
                        appBarLayoutParams.scrollFlags = 0
                        binding.btnCreateTeam.text = getString(R.string.btn_find_my_contacts)
                        binding.btnCreateTeam.setOnClickListener {
                            if (!Utils.isNetworkAvailable(activity)) {
                                activity.loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.mainLayoutForTab) {
                                    activity.loadLocalContacts()
                                }
                            } else {
                                binding.layoutNoInternet.root.visibility = View.GONE
                                activity.loadLocalContacts()
                            }
                        }
                        return
                    }

                    try {
                       // The forced unwrap sits inside the try, so a null response is only printed
                       // and the pager is not built.
                       Logger.d("checkUserUploadContacts ${response!!.data}")
                        isContactsProcessed = true
                        setPagerAdapter()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * A progress dialog is shown during the call and hidden on any reply. On an error, only a
     * message bar appears and the state stays as it is. On success, the adapter, the fragment
     * cache and isContactsProcessed are reset, the empty state returns, the menu is refreshed and
     * the server's "message" field is shown.
     */
    fun removeUploadedContacts() {
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("removeUploadedContacts",
            NorviRex.apiClient.removeUploadedContacts(
                Utils.udid(this),
                NorviRex.getApp().accessToken
            ),

            object : CallbackAdapter() {


                override fun  onApiResponse(apiErrorResponse: ErrorResponse?, response: BaseResponse?) {
                    val activity = this@ConnectionsActivityKt
                    Utils.hideProgress(progressDialog)
                    if (apiErrorResponse != null) {
                        Logger.d("removeUploadedContacts err $apiErrorResponse")
                        showBottomErrorBar(activity, apiErrorResponse.message)
                        //response api error
                        return

                    }

                    try {
                        activity.title = getString(R.string.title_find_friends)
                        activity.adapter = null
                        activity.contactsToFollowFragmentKt = null
                        activity.contactsToInviteFragmentKt = null
                        isContactsProcessed = false
                        activity.emptyViewVisibility(true)
                        binding.tvToolBarTitle.text =  getString(R.string.title_find_friends)
                        binding.layoutNoInternet.root.visibility = View.GONE
                        binding.tabLayout.visibility = View.GONE
                        val appBarLayoutParams =
                            binding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
                        appBarLayoutParams.scrollFlags = 0
                        binding.btnCreateTeam.visibility = View.VISIBLE
                        binding.btnCreateTeam.text = getString(R.string.btn_find_my_contacts)
                        binding.btnCreateTeam.setOnClickListener {
                            if (!Utils.isNetworkAvailable(activity)) {
                                activity.loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.container) {
                                    activity.loadLocalContacts()
                                }
                            } else {
                                binding.layoutNoInternet.root.visibility = View.GONE
                                activity.loadLocalContacts()
                            }
                        }
                        // An exception from here on is caught after the views were already reset,
                        // which leaves the menu unrefreshed and shows no success bar.
                        val jsonObject: JSONObject = response!!.jsonObject
                        activity.invalidateOptionsMenu()
                        Logger.d("jsonObject $jsonObject")
                        val message = jsonObject.optString("message")
                        showBottomSuccessBar(activity, "", message)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

}
