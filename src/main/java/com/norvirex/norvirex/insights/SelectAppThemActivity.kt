/*
 * Loads the theme list from the server when the screen opens, shows it in the grid with any theme
 * the server flags already selected, and previews a tapped theme by recoloring the action bar,
 * status bar and apply bar. Applying goes through a guest check, then the pro check, then a server
 * update. Once the server accepts, the theme type is stored under app_base_theme and the task
 * restarts at the news feed. The adapter field stays null until the list arrives, and its
 * selectedPos is the state shared between tapping and applying.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.isProUser
import com.norvirex.android.util.setProPrivilegeAnimation
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityListBinding
import com.norvirex.norvirex.model.AppThemeModel
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Lists themes from the server in a two-column grid and applies the chosen one; users who are not
 * pro may only apply CLASSIC_NORVIREX.
 */
class SelectAppThemActivityKt : MultiLingualBaseActivity() {
    /**
     * Replaced by the parsed server list; it keeps its previous contents when parsing yields null.
     */
    var themeModelArrayList = ArrayList<AppThemeModel>()
    val RC_FILTER = 501
    lateinit var binding: ActivityListBinding
    var selectAppThemeAdapterKt: SelectAppThemeAdapterKt? = null
    /**
     * Stays empty unless the intent carries isFromSource, and is logged as the source of the
     * visit.
     */
    var screenOpenSource: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityListBinding.inflate(layoutInflater)
        // Opened through a custom-themes link without an explicit source
        if (intent.data != null && intent.data.toString().contains("custom-themes") && !intent.hasExtra("isFromSource")) {
            // Must run before initData, which is called later in onCreate and logs this extra as
            // the visit source.
            intent.putExtra("isFromSource", "deep_link")
        }
        setContentView(binding.root)
        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // initData starts the theme request, and the click handlers can still be bound afterwards
        // because they read the adapter through its nullable field at click time.
        initData()
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {
        binding.rvList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The selection is moved in the adapter first, because the apply handler later
                // reads this position from it.
                selectAppThemeAdapterKt?.onItemClick(position)

                val themeModel = selectAppThemeAdapterKt?.data?.get(position)
                // Colors are parsed only after a hex check, since parseColor throws on malformed
                // strings. The secondary check sits inside the primary one, so a theme with an
                // invalid primary and a valid secondary color is selected but recolors nothing.
                if (Utils.isValidHex(themeModel?.primaryColor)) {
                    supportActionBar?.setBackgroundDrawable(ColorDrawable(Color.parseColor(themeModel?.primaryColor)))
                    setStatusBarColor(this@SelectAppThemActivityKt, themeModel?.primaryColor, themeModel?.primaryColor)

                    setCustomTheme()

                    if (Utils.isValidHex(themeModel?.secondaryColor)) {
                        binding.layApply.setBackgroundColor(Color.parseColor(themeModel?.secondaryColor))
                    }
                }
            }
        })

        binding.layApply.setOnClickListener {
            // Guests are stopped here, before any selection or pro check.
            if (NorviRex.getApp().isGuestUser) {
                showBottomWarningBar(this, getString(R.string.please_login_msg))
            } else {
                // selectedPos is -1 when the server flagged no theme and nothing has been tapped.
                if ((selectAppThemeAdapterKt?.selectedPos ?: 0) > -1) {
                    val themeModel = selectAppThemeAdapterKt?.data?.get(selectAppThemeAdapterKt?.selectedPos!!)
                    // For non-pro users every theme type other than CLASSIC_NORVIREX opens the
                    // paywall. A null theme type also does, because
                    // null.equals("CLASSIC_NORVIREX") is false.
                    if (!isProUser() && !themeModel?.themeType.equals("CLASSIC_NORVIREX")) {
                        val proBottomSheet = PayWallGoProBottomSheetFragmentKt.newInstance("apply_pro_theme")
                        proBottomSheet.show(supportFragmentManager, proBottomSheet.tag)
                    } else {
                        // An analytics failure is caught so that it cannot stop the theme from
                        // being applied.
                        try {
                            FirebaseHelper.getInstance(this).logEvent("pro_theme_apply_button_click", "theme_name", themeModel?.themeName)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        addUpdateProUserTheme(themeModel)
                    }
                } else {
                    showBottomErrorBar(this, getString(R.string.please_select_theme_to_apply))
                }
            }
        }

        binding.btnApply.setOnClickListener {
            // Routes the button through the bar's listener so that both controls share one apply
            // path.
            binding.layApply.callOnClick()
        }

        binding.btnCancel.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Sends only the theme type. On success it toasts the server message, saves the type locally
     * and reopens the news feed. On error the error is only logged, and neither the stored theme
     * nor the screen changes.
     */
    fun addUpdateProUserTheme(themeModel: AppThemeModel?) {
        val paramObject = JsonObject()
        paramObject.addProperty("theme_type", themeModel?.themeType)
        Logger.d(paramObject)
        ApiCallManager.enqueue("addUpdateProUserTheme", NorviRex.apiClient.addUpdateProUserTheme(Utils.udid(this), NorviRex.getApp().accessToken, paramObject), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err == null) {
                    val jsonObject = response?.getJsonObject()
                    Logger.d("addUpdateProUserTheme JSON $response")
                    if (jsonObject != null) {
                        Utils.showToast(this@SelectAppThemActivityKt, jsonObject.optString("message"), 2, true)
                    }
                    PreferenceUtil.getInstance(this@SelectAppThemActivityKt, AppConstants.APP_PREF).putString("app_base_theme", themeModel?.themeType)

                    val intent = Intent(this@SelectAppThemActivityKt, NewsFeedActivity::class.java)
                    // Together these flags clear the existing task, so back does not return to
                    // this screen or to the screens under it.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    finish()
                } else {
                    Logger.d("addUpdateProUserTheme err $err")
                }
            }
        })
    }

    /**
     * Treats the action-bar up arrow as back, but still returns the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    fun initData() {
        if (intent.hasExtra("isFromSource")) {
            screenOpenSource = intent.extras?.getString("isFromSource") ?: ""
        }

        try {
            FirebaseHelper.getInstance(this).logEvent("pro_themes_visit", "source", screenOpenSource)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val layoutManager = GridLayoutManager(this, 2)
        binding.rvList.layoutManager = layoutManager
        // Adds 8 dp of padding on the left and right only, with no top or bottom padding.
        binding.rvList.setPadding(Utils.convertDp2Pixels(this, 8), 0, Utils.convertDp2Pixels(this, 8), 0)

        getAllProThemes()
    }

    /**
     * The progress dialog is hidden first in the callback, on both success and error.
     */
    fun getAllProThemes() {
        var pDialog: Dialog? = null
        pDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getAllProThemes", NorviRex.apiClient.getAllProThemes(Utils.udid(this), NorviRex.getApp().accessToken), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(pDialog)
                if (err == null) {
                    Logger.d("getAllProThemes JSON $response")
                    try {
                        val jsonObject: JSONObject? = response?.getJsonObject()
                        // The screen title comes from the response; optString gives an empty title
                        // when the key is missing.
                        title = jsonObject?.optString("screen_title")

                        val jsonArray: JSONArray? = jsonObject?.optJSONArray("themes")
                        val gson = Gson()
                        val typeToken = object : TypeToken<ArrayList<AppThemeModel?>?>() {}.type
                        // If "themes" is missing, jsonArray is null, its toString is "null", Gson
                        // returns null and the old list is kept.
                        themeModelArrayList = (gson.fromJson(jsonArray.toString(), typeToken) as ArrayList<AppThemeModel>?) ?: themeModelArrayList
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Logger.d("theme --- JSON " + themeModelArrayList.size)
                    // With an empty list no adapter is created, the apply bar is not shown and
                    // layBottom is not hidden.
                    if (themeModelArrayList.size > 0) {
                        selectAppThemeAdapterKt = SelectAppThemeAdapterKt(R.layout.raw_select_app_theme, themeModelArrayList)
                        // The server-flagged theme is selected before the adapter is attached, so
                        // the first bind already draws the tick.
                        selectAppThemeAdapterKt?.selectedPos = getSelectedPosition()
                        binding.rvList.adapter = selectAppThemeAdapterKt
                        binding.layApply.visibility = View.VISIBLE

                        if (!isProUser())
                            // Non-pro users see a pro icon at the end of the apply button.
                            binding.btnApply.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_svg_pro, 0)

                        binding.layBottom.visibility = View.GONE
                    }

                    // Runs for every successful response, including one with no themes.
                    setProPrivilegeAnimation(true, binding.viewProPrivilege.rawProPrivilege, binding.viewProPrivilege.lottieProPrivilege, binding.viewProPrivilege.lottieShimmer)

                } else {
                    showBottomErrorBar(this@SelectAppThemActivityKt, err.message)
                }
            }
        })
    }

    /**
     * Returns the index of the first theme whose isSelected is 1, or -1 if none is; for example,
     * flags [0, 1, 1] give 1.
     */
    fun getSelectedPosition(): Int {
        for (i in 0 until themeModelArrayList.size) {
            val model = themeModelArrayList[i]
            if (model.isSelected != null && model.isSelected?.toInt() == 1) {
                return i
            }
        }
        return -1
    }

    override fun onStop() {
        // Only the list request is cancelled here; a pending apply request keeps running.
        ApiCallManager.cancelCall("getAllProThemes")
        super.onStop()
    }
}
