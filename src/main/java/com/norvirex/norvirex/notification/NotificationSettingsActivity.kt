/*
 * Shows the user's notification preferences as a list of switch rows and lets the user edit them.
 * The list is for one category, or for a match, tournament and type. onCreate reads the launch
 * extras in initControl, then loads the rows with getNotificationSettings, or shows a no-internet
 * view whose lambda repeats the load. The loaded rows live in notificationsList, which the adapter
 * shares and changes as rows are toggled. The Done button then sends them through
 * updateNotificationSetting, which builds its body from request or associationRequest and closes
 * the screen on success.
 */
package com.norvirex.norvirex.notification

import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityNotificationBinding
import com.norvirex.norvirex.model.NotificationCategory
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call

class NotificationSettingsActivityKt : BaseActivity() {

    lateinit var binding: ActivityNotificationBinding
    /**
     * Progress dialog of the current call; each call replaces it and hides it again on both the
     * error and the success path.
     */
    internal var dialog: Dialog? = null
        private set
    var settingsAdapter: NotificationSettingsAdapter? = null
    /**
     * Backing list handed to the adapter, so row toggles change these same objects that request
     * and associationRequest later read.
     */
    internal val notificationsList: ArrayList<NotificationCategory> = ArrayList()
    /**
     * Only ever assigned non-null Ints, so the !! reads below cannot fail; 0 is sent when no
     * categoryId extra was given.
     */
    private var subCategoryId: Int? = 0
    /**
     * Stays -1 when no match_id extra is present, and that -1 is still sent to the association
     * endpoints.
     */
    private var matchId: Int? = -1
    /**
     * Stays 0 without the extra, but falls back to -1 when the extra exists and getIntExtra finds
     * no int under it.
     */
    private var tournamentId: Int? = 0
    private var type: String = ""
    /**
     * Copied into the adapter after loading; when false, row clicks and switches leave every
     * setting unchanged.
     */
    var canChangeSwitch = true
        private set
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCustomTheme()

        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initControl()

        // Offline start skips the request; the lambda given to the no-internet view runs the same
        // load again.
        if (Utils.isNetworkAvailable(this)) {
            getNotificationSettings()
        } else {

            binding.progressBar.visibility = View.GONE
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.swipeLayout) {
                getNotificationSettings()
            }
        }
    }



    fun initControl() {
        // Each extra is read only when present, so missing keys keep the field defaults above.
        if (intent.hasExtra("categoryId")) {
            subCategoryId = intent.getIntExtra("categoryId", 0)
        }
        if (intent.hasExtra("match_id")) {
            matchId = intent.getIntExtra("match_id", -1)
        }
        if (intent.hasExtra("tournament_id")) {
            tournamentId = intent.getIntExtra("tournament_id", -1)
        }

        if (intent.hasExtra("type")) {
            type = intent.getStringExtra("type")!!
        }
        if (intent.hasExtra("canChagne")) {
            canChangeSwitch = intent.getBooleanExtra("canChagne", true)
        }
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // With categoryName "Goals" the title reads "Goals - " followed by the notification
        // activity title, otherwise the generic settings title is used.
        var title: String = if (intent.hasExtra("categoryName")) {
            intent?.getStringExtra("categoryName") + " - " + getString(R.string.title_notification_activity)
        } else {
            getString(R.string.notifications_settings_title)
        }
        setTitle(title)
        val mLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recycleNotification.layoutManager = mLayoutManager
        // Pull-to-refresh stays off; a reload comes only from onCreate or the offline lambda.
        binding.swipeLayout.isEnabled = false
        binding.recycleNotification.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                baseQuickAdapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // A click anywhere on a row flips its setting through the adapter and reveals
                // Done, so nothing is sent until the user confirms.
                if (settingsAdapter!!.canChangeSwitch) {
                    settingsAdapter!!.setCheckItem(position)
                    binding.btnDone.visibility = View.VISIBLE
                }
            }
        })

        binding.btnDone.setOnClickListener { updateNotificationSetting() }
    }

    /**
     * Loads the rows for the current extras and installs a fresh adapter over them; an empty
     * result leaves the list view and description untouched.
     */
    fun getNotificationSettings() {
        binding.progressBar.visibility = View.GONE
        val call: Call<JsonObject>
        if ("1".equals("1", ignoreCase = true)
            && NorviRex.getApp().yourAppConfig != null
            && NorviRex.getApp().yourAppConfig.isHavingNotification == 1
        ) {
            // The association endpoint is keyed by type, match and tournament, while the other
            // branch asks only by subCategoryId.
            call = NorviRex.apiClient.getAssociationNotificationsSettings(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                type,
                matchId!!
                , tournamentId!!
            )
        } else {
            call = NorviRex.apiClient.getNotificationsSettingsByCategory(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                subCategoryId!!
            )
        }
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "get-notifications-settings",
            call,
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    err?.let {
                        showBottomErrorBar(it.message)
                        Logger.d("err $err")
                        it.code
                        Utils.hideProgress(dialog)
                        return

                    }
                    // The success path expects data to be a JSON array; it is reparsed with
                    // org.json because NotificationCategory is built from a JSONObject.
                    val element = response!!.data as JsonArray
                    Logger.d("getAllRounds $element")
                    try {
                        // Cleared before parsing, so a reload replaces rows rather than appending;
                        // a JSONException keeps whatever rows parsed before it.
                        notificationsList.clear()
                        val jsonArray = JSONArray(element.toString())
                        for (i in 0 until jsonArray.length()) {
                            val innings =
                                NotificationCategory(jsonArray.getJSONObject(i))
                            notificationsList.add(innings)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // The description comes from the first row only; the adapter gets true for
                    // isSubCategory, so the rows are bound as switch rows.
                    if (notificationsList.size > 0) {
                        binding.tvDescription.text =
                            notificationsList[0].categoryDescription
                        settingsAdapter = NotificationSettingsAdapter(notificationsList, true)
                        settingsAdapter!!.canChangeSwitch = canChangeSwitch
                        binding.recycleNotification.adapter = settingsAdapter
                    }
                    Utils.hideProgress(dialog)
                }
            })
    }

    /**
     * Sends every row's current state, not only the changed ones, and picks the endpoint with the
     * same config test as the load.
     */
    fun updateNotificationSetting() {
        binding.progressBar.visibility = View.GONE
        val call: Call<JsonObject>
        call = if ("1".equals("1", ignoreCase = true)
            && NorviRex.getApp().yourAppConfig != null
            && NorviRex.getApp().yourAppConfig.isHavingNotification == 1
        ) {
            NorviRex.apiClient.updateAssociationNotificationPref(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                associationRequest
            )
        } else NorviRex.apiClient.updateNotificationForUser(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            request
        )
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "update-notifications-settings-for-user",
            call,
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    err?.let {
                        showBottomErrorBar(it.message)
                        Logger.d("err $err")
                        Utils.hideProgress(dialog)
                        return
                    }
                    // On success the server's message field is shown as a toast and the screen
                    // closes; on error it stays open so Done can be pressed again.
                    val mJsonObject = JSONObject(
                        (response!!.data as JsonObject).toString()
                    )
                    Logger.d("update-notifications-settings-for-user $mJsonObject")
                    Utils.showToast(
                        applicationContext,
                        mJsonObject.optString("message").toString(),
                        2, false
                    )
                    Utils.hideProgress(dialog)
                    Utils.finishActivitySlide(this@NotificationSettingsActivityKt)
                }
            })
    }

    /**
     * Plain body: rows with subCategoryId 5 on and 7 off give
     * {"notification_setting_data":[{"subcategory_id":5,"is_active":1},{"subcategory_id":7,"is_active":0}]};
     * it needs settingsAdapter to be set, which happens only after a non-empty load.
     */
    val request: JsonObject
        get() {
            val mainObject = JsonObject()
            val referralInfo = JsonArray()
            for (i in settingsAdapter!!.data.indices) {
                val arrayObject = JsonObject()
                arrayObject.addProperty(
                    "subcategory_id",
                    settingsAdapter!!.data[i].subCategoryId
                )

                arrayObject.addProperty(
                    "is_active",
                    if (settingsAdapter!!.data[i].isActive) 1 else 0
                )
                referralInfo.add(arrayObject)
            }
            mainObject.add("notification_setting_data", referralInfo)
            return mainObject
        }

    /**
     * The association body uses other keys (sub_category_id, is_enable) and repeats category_id
     * plus the screen-wide match_id, tournament_id and type in every element, so match_id is -1
     * when no extra was given.
     */
    val associationRequest: JsonObject
        get() {
            val mainObject = JsonObject()
            val referralInfo = JsonArray()
            for (i in settingsAdapter!!.data.indices) {
                val arrayObject = JsonObject()
                arrayObject.addProperty(
                    "sub_category_id",
                    settingsAdapter!!.data[i].subCategoryId
                )

                arrayObject.addProperty(
                    "is_enable",
                    if (settingsAdapter!!.data[i].isActive) 1 else 0
                )
                arrayObject.addProperty("category_id", settingsAdapter!!.data[i].categoryId)
                arrayObject.addProperty("match_id", matchId)
                arrayObject.addProperty("tournament_id", tournamentId)
                arrayObject.addProperty("type", type)
                referralInfo.add(arrayObject)
            }
            mainObject.add("notification_setting_data", referralInfo)
            Logger.d("reequesttttttttttt $mainObject")
            return mainObject
        }

    /**
     * Both calls are cancelled by tag so no callback touches the views of a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        ApiCallManager.cancelCall("get-notifications-settings")
        ApiCallManager.cancelCall("update-notifications-settings-for-user")

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Home closes the screen with the slide transition, and the call still falls through
            // to super afterwards.
            Utils.finishActivitySlide(this)
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Sets the roboto slab font object as a span over the whole title, then passes the text to
     * Utils.findTextViewTitle; without an action bar the platform title is used instead.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val titleTxtNormal = SpannableString(title)
            val font = ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular)
            titleTxtNormal.setSpan(font, 0, titleTxtNormal.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar!!.title = titleTxtNormal

            Utils.findTextViewTitle(
                titleTxtNormal.toString(),
                supportActionBar,
                this@NotificationSettingsActivityKt
            )
        } else {
            super.setTitle(title)
        }
    }
}
