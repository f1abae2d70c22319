/*
 * Loads a list of popular shortcuts from the server, lets the user reorder them by dragging, and
 * saves the first four back. onCreate sets up the views, starts the load and binds the Done
 * button, in that order. The load callback fills pupularShortcutsList, builds a drag-enabled
 * adapter from it, and schedules a one-time hint on the first row's drag handle. Drag start and
 * the Done button use the same premium gate: when popularAction is 1, guests and non-pro users get
 * the paywall sheet. Saving sends the entries built by getRequest from pupularShortcutsList.
 */
package com.norvirex.norvirex.newsfeed

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityChooseCategoryBinding
import com.norvirex.norvirex.insights.PayWallGoProBottomSheetFragmentKt
import com.norvirex.norvirex.model.PopularShortcutModel
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

import org.json.JSONException

class PopularShortcutsActivityKt : ScreenCaptureActivity() {
    private lateinit var binding: ActivityChooseCategoryBinding
    /**
     * Progress dialog for the initial load; the load callback hides it on both the error and the
     * success path.
     */
    internal var dialog: Dialog? = null
    /**
     * Only checked in onActivityResult, where a RESULT_OK under this code closes this screen with
     * RESULT_OK as well.
     */
    private val REQUEST_ADD_GROUP = 561
    /**
     * Holds the showcase currently on screen so it can be hidden before another is built, or when
     * the user taps its target.
     */
    private var showcaseViewBuilder: ShowcaseViewBuilder? = null
    internal var popularShortcutsAdapterKt: PopularShortcutsAdapterKt? = null
    /**
     * Empty until a load succeeds, then replaced as a whole by the parsed response;
     * setPopularAction does nothing while it is empty.
     */
    internal var pupularShortcutsList = ArrayList<PopularShortcutModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()

        binding = ActivityChooseCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        // Assigning title goes through the overridden setTitle below, which applies the custom
        // font when an action bar exists.
        title = getString(R.string.configure_shortcuts)
        // initControl must run before the load completes, because the callback attaches the
        // adapter to a RecyclerView that needs the layout manager set here.
        initControl()
        getPopularAction()
        bindWidgetEventHandler()
    }

    /**
     * Gate example: premiumFeaturesSetting null saves directly; popularAction null or 0 saves
     * directly; popularAction 1 saves only when the user is not a guest and isPro is 1, and
     * otherwise shows the paywall tagged "popular_action".
     */
    fun bindWidgetEventHandler() {
        binding.btnNext.setOnClickListener {
            if (NorviRex.getApp().premiumFeaturesSetting != null) {
                val isShow = NorviRex.getApp().premiumFeaturesSetting.popularAction
                if (isShow!=null && isShow == 1) {
                    if (!NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.isPro == 1) {
                        setPopularAction()
                    } else {
                        val payWallFragment =
                            PayWallGoProBottomSheetFragmentKt.newInstance("popular_action")
                        payWallFragment.show(supportFragmentManager, payWallFragment.tag)
                    }
                } else {
                    setPopularAction()
                }
            } else {
                setPopularAction()
            }
        }
    }

    fun initControl() {
        binding.viewHeader.visibility = View.VISIBLE
        binding.layBottom.visibility = View.VISIBLE
        binding.btnCancel.visibility = View.GONE
        // The shared category layout is reused here: Cancel is hidden and the Next button is
        // relabelled Done.
        binding.btnNext.text = getString(R.string.btn_done)
        binding.tvTitle.text = getString(R.string.shortcuts_title)
        binding.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            Utils.setVectorForPreLollipop(R.drawable.side_menu_pro_tag, this),
            null
        )
        binding.tvCategoryLimit.text = getString(R.string.maximum_shortcuts_allowed_msg)
        binding.layMain.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        binding.rvCategory.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvCategory.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // Item clicks need no handling here
            }
        })
    }

    fun getPopularAction() {
        val call = NorviRex.apiClient.getPopularAction(Utils.udid(this), NorviRex.getApp().accessToken)
        // The progress dialog is shown before the call is enqueued, so it covers the whole
        // request.
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getPopularAction", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // On error the list and adapter stay as they were, so the screen stays empty and
                // Done does nothing.
                if (err != null) {
                    Logger.d("err $err")
                    this@PopularShortcutsActivityKt.showBottomErrorBar(err.message)
                    Utils.hideProgress(dialog)
                    return
                }
                val response1 = response?.jsonArray

                Logger.d("getPopularAction " + response1)
                try {
                    val gson: Gson
                    gson = Gson()
                    val type = object : TypeToken<ArrayList<PopularShortcutModel>>() {}.type
                    pupularShortcutsList = gson.fromJson(response1.toString(), type)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // With an empty result no adapter is attached, and no drag hint is scheduled.
                if (pupularShortcutsList.size > 0) {
                    popularShortcutsAdapterKt = PopularShortcutsAdapterKt(R.layout.raw_popular_shortcut, pupularShortcutsList)

                    val callback =
                        ItemDragAndSwipeCallback(popularShortcutsAdapterKt)
                    val mItemTouchHelper = ItemTouchHelper(callback)
                    mItemTouchHelper.attachToRecyclerView(binding.rvCategory)
                    popularShortcutsAdapterKt?.enableDragItem(mItemTouchHelper, R.id.ivDrag, false)
                    // The listener field is already set at this point because property
                    // initializers run when the activity is constructed.
                    popularShortcutsAdapterKt?.setOnItemDragListener(listener)
                    binding.rvCategory.adapter = popularShortcutsAdapterKt
                    try {
                        // The 300 ms delay gives the RecyclerView time to lay out its rows.
                        // displayLookingCarHelp adds 100 ms more, so the hint appears about 400 ms
                        // after the response.
                        Handler().postDelayed({ displayLookingCarHelp() }, 300)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                Utils.hideProgress(dialog)
            }
        })
    }

    fun displayLookingCarHelp() {
        // The flag is written by showLookingCardHelp, so after the hint has been shown once this
        // returns at once.
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_kay_popular_action_drag_help", false)) {
            return
        }

        try {
            Handler().postDelayed({
                if (binding.rvCategory != null) {
                    if (binding.rvCategory.layoutManager != null) {
                        val layoutManager: RecyclerView.LayoutManager? = binding.rvCategory.layoutManager
                        // If row 0 has no view yet, nothing is shown and the flag stays false, so
                        // the hint is tried again on a later visit.
                        if (layoutManager?.findViewByPosition(0) != null) {
                            val view = binding.rvCategory.layoutManager?.findViewByPosition(0)
                            val iv_drag = view?.findViewById<View>(R.id.ivDrag)
                            showLookingCardHelp(iv_drag)
                        }
                    }
                }
            }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null target is ignored. The flag is set before showing, so a hint the user dismisses still
     * counts as seen.
     */
    fun showLookingCardHelp(view: View?) {
        if (view == null) {
            return
        }

        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("pref_kay_popular_action_drag_help", true)
        // Tapping the language option switches the guide language and rebuilds the same hint by
        // recursion. The seen-flag check is only in displayLookingCarHelp, so it does not block
        // this. Tapping the target view just hides the hint.
        val showcaseListener = ShowcaseListener { viewId, _ ->
            if (viewId == R.id.tvShowCaseLanguage) {
                Utils.setAppGuideLanguage(this)
                hideShowCase()
                showLookingCardHelp(view)
            } else if (viewId == view.id) {
                hideShowCase()
            }
        }

        // Hiding the previous builder keeps at most one showcase on screen, which matters for the
        // language-switch recursion.
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder!!.hide()
        }

        showcaseViewBuilder = ShowcaseViewBuilder(this, view)
        showcaseViewBuilder!!.setShowcaseShape(1)

                .setTitle(Utils.getLocaleString(this, R.string.popular_action_drag_title))
                .setDescription(Utils.getLocaleString(this, R.string.popular_action_drag_help))
                .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener)
                .setHideOnTargetClick(view.id, showcaseListener)
                .setShowcaseMargin(Utils.convertDp2Pixels(this, 4))

        showcaseViewBuilder!!.show()
    }

    fun hideShowCase() {
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder!!.hide()
        }
    }

    val listener: OnItemDragListener = object : OnItemDragListener {
            // Uses the same premium gate as the Done button. A gated user gets the paywall sheet
            // when a drag begins.
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                Logger.d("onItemDragStart ")
                if (NorviRex.getApp().premiumFeaturesSetting != null) {
                    val isShow = NorviRex.getApp().premiumFeaturesSetting.popularAction
                    if (isShow!=null && isShow == 1) {
                        if (NorviRex.getApp().isGuestUser || NorviRex.getApp().currentUser.isPro != 1) {
                            val payWallFragment =
                                PayWallGoProBottomSheetFragmentKt.newInstance("popular_action")
                            payWallFragment.show(supportFragmentManager, payWallFragment.tag)
                            return
                        }
                    }
                }
            }

            override fun onItemDragMoving(source: RecyclerView.ViewHolder, from: Int, target: RecyclerView.ViewHolder, to: Int) {
                Logger.d("onItemDragMoving ")
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                Logger.d("onItemDragEnd ")
                // Rebinds every row after a move so all visible rows reflect the new order.
                popularShortcutsAdapterKt?.notifyDataSetChanged()
            }
        }

    /**
     * Example: with six loaded shortcuts, entries 0 to 3 are sent as
     * {"action":[{"name":…,"action":…}, … four objects]}. With two shortcuts, the array holds two
     * objects.
     */
    fun getRequest(): JsonObject {
        val requestObj = JsonObject()
        val requestJsonArray = JsonArray()
        // Only the first four entries (or fewer, if the list is shorter) are sent, in the order they
        // have after dragging.
        for (i in 0 until minOf(4, pupularShortcutsList.size)) {
            val jsonObj = JsonObject()
            jsonObj.addProperty("name", pupularShortcutsList.get(i).name)
            jsonObj.addProperty("action", pupularShortcutsList.get(i).action)
            requestJsonArray.add(jsonObj)
        }
        requestObj.add("action", requestJsonArray)
        Logger.d("Request  $requestObj")
        return requestObj
    }

    /**
     * Reached from the Done button, either directly or after the premium gate passes.
     */
    fun setPopularAction() {
        // With no shortcuts loaded there is no order to save.
        if (pupularShortcutsList.isEmpty()) return
        val call = NorviRex.apiClient.setPopularAction(Utils.udid(this), NorviRex.getApp().accessToken, getRequest())
        // This local dialog shadows the field, so the load's dialog and this one are tracked
        // separately.
        val dialog = Utils.showProgress(this, true)
        // Saves the order built by getRequest. The screen closes with RESULT_OK once the save
        // succeeds.
        ApiCallManager.enqueue("set-match-scoring-settings", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // On error the screen stays open with the current order, so the user can tap Done
                // again.
                if (err != null) {
                    Logger.d("err " + err)
                    Utils.hideProgress(dialog)
                    this@PopularShortcutsActivityKt.showBottomErrorBar(err.message)
                    return
                }
                Logger.d("set match settings " + response?.getData())
                setResult(Activity.RESULT_OK)
                Utils.hideProgress(dialog)
                finish()
            }
        })
    }

    /**
     * Home closes with the slide transition and action_info shows the info alert. super is still
     * called for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> Utils.finishActivitySlide(this)
            R.id.action_info -> showInfo()
            else -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun showInfo() {
        Utils.showAlertNew(this, Utils.getLocaleString(this, R.string.rounds_title), Utils.getLocaleString(this, R.string.add_Rounds_msg), "", true, 4, getString(R.string.btn_ok), "", null, true)
    }

    /**
     * Results that are not RESULT_OK, and request codes other than REQUEST_ADD_GROUP, are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_ADD_GROUP -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                else -> {
                }
            }
        }
    }

    /**
     * With an action bar, the title is wrapped in a SpannableString carrying the font from res. It
     * is set on the bar and its text is also handed to Utils.findTextViewTitle. Without an action
     * bar, the default Activity handling applies.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val typeface = ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular)
            val mTitle = SpannableString(title)
            mTitle.setSpan(typeface, 0, mTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar!!.title = mTitle
            Utils.findTextViewTitle(mTitle.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }
}
