/*
 * Shows the notification categories fetched from the server and opens a per-category settings
 * screen when a row is tapped. onCreate sets up the list, then loads the categories directly or
 * through the no-connection view, and shows an enable button when system notifications are off.
 * Each load shows a progress dialog. onStop cancels the tagged call and, if that dialog was still
 * up, flags a reload that onRestart performs. Leaving through back or the home arrow runs a check
 * that offers the system notification settings while notifications are disabled.
 */
package com.norvirex.norvirex.notification

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import android.view.View

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityNotificationBinding
import com.norvirex.norvirex.model.NotificationCategory
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger

import org.json.JSONArray
import org.json.JSONException

class NotificationCategoriesActivityKt : MultiLingualBaseActivity() {

    /**
     * Progress dialog from the latest load; onStop reads isShowing on it to tell whether that load
     * was cut off.
     */
    internal var dialog: Dialog? = null
    /**
     * Set only in onStop while the dialog is showing, and cleared before reloading, so one
     * interrupted load causes one fetch on return.
     */
    private var reloadOnRestart = false
    /**
     * Rows of the list; the click handler indexes it by position, and each successful response
     * clears and refills it.
     */
    internal var notificationsList: ArrayList<NotificationCategory> = ArrayList()
    lateinit var binding: ActivityNotificationBinding
    /**
     * onActivityResult hides btnDone only for a result with this request code when notifications
     * are by then enabled.
     */
    val REQ_NOTI_SETTING = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.notifications_settings_title)
        initControl()

        // Offline, the progress bar is hidden and the no-internet view gets
        // getNotificationSettings as its retry action.
        if (!Utils.isNetworkAvailable(this)) {
            binding.progressBar.visibility = View.GONE
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.swipeLayout) { getNotificationSettings() }
        } else {
            getNotificationSettings()
        }

        // Checked only at creation; the button is hidden again only in onActivityResult.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            binding.btnDone.visibility = View.VISIBLE
            binding.btnDone.text = getString(R.string.enable_notifications)
            binding.btnDone.setOnClickListener {
                Utils.startNotiSettingsScreen(this)
            }
        }
    }

    /**
     * super is not called, so the screen closes only through finishActivitySlide in
     * checkForNotificationEnable.
     */
    override fun onBackPressed() {
        checkForNotificationEnable()
    }

    // Asks the user to turn notifications on before leaving, if they are disabled
    fun checkForNotificationEnable() {

        // When disabled, the dialog's action button opens system settings without finishing, and
        // cancel closes the screen.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {

            val listener = View.OnClickListener { view ->
                when (view.id) {
                    R.id.btnAction -> {
                        Utils.startNotiSettingsScreen(this)
                    }
                    R.id.btnCancel -> {
                        Utils.finishActivitySlide(this@NotificationCategoriesActivityKt)
                    }
                }
            }
            Utils.showAlertNew(this, getString(R.string.title_push_notification), getString(R.string.msg_push_notification), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), listener, false)
        } else {
            Utils.finishActivitySlide(this@NotificationCategoriesActivityKt)
        }
    }

    fun initControl() {
        val mLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recycleNotification.layoutManager = mLayoutManager
        // Pull-to-refresh is off; reloads come only from onRestart or the no-internet retry.
        binding.swipeLayout.isEnabled = false

        binding.recycleNotification.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                val mIntent = Intent(this@NotificationCategoriesActivityKt, NotificationSettingsActivityKt::class.java)
                // The tapped position indexes notificationsList directly, so the list has to stay
                // aligned with the rows on screen.
                mIntent.putExtra("categoryId", notificationsList[position].categoryId)
                mIntent.putExtra("categoryName", notificationsList[position].categoryName)
                startActivity(mIntent)
                Utils.activityChangeAnimationSlide(this@NotificationCategoriesActivityKt, true)
            }
        })
    }

    fun getNotificationSettings() {
        binding.progressBar.visibility = View.GONE
        // The request is built before the dialog is shown, and the tag used below is the one
        // onStop cancels.
        val notificationsSettings = NorviRex.apiClient.getNotificationsSettings(Utils.udid(this), NorviRex.getApp().accessToken)
        dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("get-notifications-settings", notificationsSettings, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                // On error the message goes to a bottom bar and the dialog is hidden, leaving the
                // list and the adapter as they were.
                if (err != null) {
                    showBottomErrorBar(this@NotificationCategoriesActivityKt, err.message)
                    Logger.d("err $err")

                    when (err.code) {

                    }
                    Utils.hideProgress(dialog)
                    return
                }
                // The payload is cast to a Gson JsonArray and reserialized as an org.json
                // JSONArray so that each element can go to the NotificationCategory constructor.
                val getAllRounds = baseResponse!!.data as JsonArray
                Logger.d("getAllRounds $getAllRounds")
                // A parse failure partway through keeps what came before it; for example, a bad
                // element at index 3 leaves entries 0 to 2 in the list.
                try {
                    notificationsList.clear()
                    val jsonArray = JSONArray(getAllRounds.toString())
                    for (i in 0 until jsonArray.length()) {
                        val notificationCategory = NotificationCategory(jsonArray.getJSONObject(i))
                        notificationsList.add(notificationCategory)
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // A new adapter is set only when at least one category was parsed, so an empty
                // result leaves the previous adapter on screen.
                if (notificationsList.size > 0) {
                    val adapter = NotificationSettingsAdapter(notificationsList, false)
                    binding.recycleNotification.adapter = adapter
                }
                Utils.hideProgress(dialog)
            }
        })

    }

    override fun onStop() {
        super.onStop()
        // A load cancelled here while its dialog is still visible counts as unfinished, and
        // onRestart repeats it.
        ApiCallManager.cancelCall("get-notifications-settings")
        if (dialog?.isShowing == true) {
            Utils.hideProgress(dialog)
            reloadOnRestart = true
        }
    }

    override fun onRestart() {
        super.onRestart()
        if (reloadOnRestart) {
            reloadOnRestart = false
            getNotificationSettings()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_NOTI_SETTING && NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            binding.btnDone.visibility = View.GONE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The home arrow runs the same check as back, then still passes the item on to super.
        if (item.itemId == android.R.id.home) {
            checkForNotificationEnable()
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * With an action bar, the whole title is spanned with the Roboto Slab font and handed to
     * Utils.findTextViewTitle; without one it falls back to the default title handling.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val s = SpannableString(title)
            s.setSpan(ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar!!.title = s
            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else
            super.setTitle(title)

    }
}
