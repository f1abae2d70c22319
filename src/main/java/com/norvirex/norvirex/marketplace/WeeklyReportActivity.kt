/*
 * Shows a list of weekly marketplace reports fetched from the API for one month, and lets the user
 * pick another month on a filter screen. onCreate calls initData, which sends two requests: one
 * for the report with month and year both -1, and one for the month options that fill titleFilter.
 * Each report response clears and refills arrayList, then builds a new adapter around it. A tap on
 * a row flips that report's isExpand flag. The filter screen gets titleFilter and sends back a
 * checked list; onActivityResult reads the checked entry's "month,year" id and requests the report
 * again. Errors from the report request go to the empty view, whose button also opens the filter
 * screen.
 */
package com.norvirex.norvirex.marketplace

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityWeeklyReportBinding
import com.norvirex.norvirex.marketplace.adapter.WeeklyReporterAdapterKt
import com.norvirex.norvirex.marketplace.model.WeeklyReport
import com.norvirex.norvirex.model.FilterModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class WeeklyReportActivityKt : BaseActivity() {
    lateinit var binding: ActivityWeeklyReportBinding
    /**
     * Stays null until onCreateOptionsMenu runs, so updateFilterCount does nothing before the menu
     * exists.
     */
    private var txtViewCount: TextView? = null
    var weeklyReporterAdapterKt: WeeklyReporterAdapterKt? = null
    /**
     * Month options for the filter screen; onActivityResult treats index i here as the same option
     * as index i in the list the filter screen returns.
     */
    val titleFilter: ArrayList<FilterModel> = ArrayList()
    /**
     * Request code used by both the menu action and the empty view's button, so both results reach
     * the same branch of onActivityResult.
     */
    private val RC_FILTER = 401
    /**
     * This one list is reused for every response and handed to each new adapter, so clearing it
     * also empties the list shown on screen.
     */
    val arrayList: ArrayList<WeeklyReport> = ArrayList()



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWeeklyReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
    }



    fun initData(){
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title=getString(R.string.header_weekly_report)
        // Month and year of -1 are what this class sends when no month is picked; the header below
        // shows the current month to match.
        getWeeklyReport(-1,-1)
        binding.tvHeaderTitle.text = getString(R.string.header_weekly_report) + " (" + Utils.getCurrentDateByFormat("MMMM yyyy") + ")"
        getWeeklyReportFilter()

        binding.rvWeeklyReport.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // The position indexes arrayList directly, which relies on the adapter showing the
                // list in its own order.
                val result = arrayList[position]
                // isExpand is nullable and is forced with !!, so a report parsed without that
                // field throws here.
                result.isExpand = !arrayList[position].isExpand!!
                weeklyReporterAdapterKt!!.notifyItemChanged(position)
            }

        })
    }

    fun getWeeklyReport(month:Int?,year:Int?) {
        // The progress dialog is hidden first thing in the callback, on both the error and the
        // success path.
        val pb = Utils.showProgress(this, true)
        val jsObject = JsonObject()
        jsObject.addProperty("month",month)
        jsObject.addProperty("year",year)
        ApiCallManager.enqueue("get-marketplace-post-weekly-report", NorviRex.apiClient.getSellerReport(Utils.udid(this), NorviRex.getApp().accessToken, jsObject), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(pb)
                if (err != null) {
                    Logger.d("err $err")
                    emptyViewVisibility(true,err.message)
                    return
                }

                try {
                    // The list is cleared before parsing, so a response that fails to parse leaves
                    // it empty, with the error shown in the empty view.
                    if(arrayList.size>0){
                        arrayList.clear()
                    }
                    val gson = Gson()
                    Logger.d("JSON OBJECT:$response")
                    // The data is turned back into text and parsed with org.json to reach the
                    // "reports" array. Each element is then turned into text again and mapped to
                    // WeeklyReport by Gson.
                    val jsonStringAnswer  = response!!.getData().toString()
                    val obj = JSONObject(jsonStringAnswer)
                    val jsonArr = obj.getJSONArray("reports");

                    // The empty view is hidden before the loop, so an empty "reports" array shows
                    // an empty list instead of a message.
                    emptyViewVisibility(false,"")
                    for (i in 0 until jsonArr.length()) {
                        val weeklyReport = jsonArr.getJSONObject(i)
                        val v: WeeklyReport = gson.fromJson(weeklyReport.toString(), WeeklyReport::class.java)
                        arrayList.add(v)
                    }
                    // A new layout manager and adapter are set on every successful response
                    // instead of notifying the existing adapter.
                    val layoutManager = LinearLayoutManager(this@WeeklyReportActivityKt, LinearLayoutManager.VERTICAL, false)
                    binding.rvWeeklyReport.layoutManager = layoutManager
                    weeklyReporterAdapterKt = WeeklyReporterAdapterKt(this@WeeklyReportActivityKt, R.layout.raw_weekly_report,arrayList)
                    binding.rvWeeklyReport.adapter = weeklyReporterAdapterKt
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If an earlier response already built an adapter, this makes it drop the rows
                    // that were cleared above.
                    weeklyReporterAdapterKt?.notifyDataSetChanged()
                    emptyViewVisibility(true, getString(R.string.something_wrong))
                }

            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                Utils.hideSoftKeyboard(this)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Both the filter and the info items come from menu_filter; only the filter item is kept
        // visible, and its action view holds the count badge.
        menuInflater.inflate(R.menu.menu_filter, menu)
        val touchNewsSaved =
        menu!!.findItem(R.id.action_filter)
        val touchNewsdelete = menu.findItem(R.id.action_info)
        val menuActionFilter = menu.findItem(R.id.action_filter).actionView
        txtViewCount = menuActionFilter?.findViewById<View>(R.id.txtCount) as TextView

        touchNewsdelete.isVisible = false
        touchNewsSaved.isVisible = true

        // The filter screen gets the current titleFilter under "weekly_report", and
        // onActivityResult reads the result back under the same key.
        menuActionFilter.setOnClickListener {
            val intent = Intent(this, MarketPlaceFilterActivity::class.java)
            intent.putExtra("filterType", this.localClassName)
            intent.putExtra("weekly_report", titleFilter)
            startActivityForResult(intent, RC_FILTER)
            Utils.activityChangeAnimationSlide(this, true)
        }
        // Every time the menu is built, the badge starts hidden.
        updateFilterCount(0)
        return true
    }


    fun getWeeklyReportFilter() {
        // The list is cleared before the request, so calling this again does not add the months
        // twice.
        if(titleFilter.size>0){
            titleFilter.clear()
        }
        val pb = Utils.showProgress(this, true)
        ApiCallManager.enqueue("player_filter_data", NorviRex.apiClient.getWeeklyReportFilter(Utils.udid(this), NorviRex.getApp().accessToken), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(pb)
                if (err != null) {
                    Logger.d("err $err")
                    // Errors here only show a bottom bar, so the report list and the empty view
                    // are left as they are.
                    showBottomErrorBar(this@WeeklyReportActivityKt,err.message)
                    return
                }
                try {
                    val jsonObject: JSONArray = response!!.jsonArray
                    Logger.d("Json Data:" + jsonObject)
                    for (i in 0 until jsonObject.length()) {
                        val categoryFilter = FilterModel()
                        // Filter id is stored as "month,year"
                        categoryFilter.id = jsonObject.optJSONObject(i).optString("month") + "," + jsonObject.optJSONObject(i).optString("year")
                        categoryFilter.name = jsonObject.optJSONObject(i).optString("text")
                        categoryFilter.isCheck = false
                        titleFilter.add(categoryFilter)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result carrying data from the filter request is handled; a cancelled filter
        // screen changes nothing.
        if (resultCode == RESULT_OK && requestCode == RC_FILTER && data != null) {
            val model = data.getParcelableArrayListExtra<FilterModel>("weekly_report")
            val modelSize = model!!.size
            // After the loop, selectedPos is the last checked index, and each unchecked entry
            // clears the flag at the same index in titleFilter. For example, checks of false,
            // true, false give selectedPos 1 and clear titleFilter[0] and titleFilter[2]. If
            // nothing is checked, selectedPos stays 0.
            var selectedPos = 0
            for (i in 0 until modelSize) {
                if (model[i].isCheck) {
                    selectedPos = i
                }
                else{
                    titleFilter[i].isCheck=false
                }
            }
            // This is false only when nothing was checked, because selectedPos is then 0 and that
            // entry is unchecked.
            if (model[selectedPos].isCheck) {
                val id: String = model[selectedPos].id
                // The id is split on the comma, and parts 0 and 1 are parsed with toInt as the
                // month and the year for the request.
                val splitId = id.split(",").toTypedArray()
                binding.tvHeaderTitle.text = getString(R.string.header_weekly_report) + " (" + model[selectedPos].name + ")"
                updateFilterCount(1)
                titleFilter[selectedPos].isCheck=true
                getWeeklyReport(splitId[0].toInt(),splitId[1].toInt())
            }else{
                // With no month checked, the header, the request and the badge all go back to the
                // default state that initData sets up.
                binding.tvHeaderTitle.text = getString(R.string.header_weekly_report) + " (" + Utils.getCurrentDateByFormat("MMMM yyyy") + ")"
                getWeeklyReport(-1,-1)
                updateFilterCount(0)
            }
        }
    }

    /**
     * A count above zero shows the badge with that number; zero or less hides it.
     */
    fun updateFilterCount(filterCount: Int) {
        if (txtViewCount != null) {
            if (filterCount > 0) {
                txtViewCount!!.visibility = View.VISIBLE
                txtViewCount!!.text = filterCount.toString()
            } else {
                txtViewCount!!.visibility = View.GONE
            }
        }
    }

    /**
     * With show true, the list and the header are hidden and msg is shown with a reset-filter
     * button that opens the filter screen just as the menu action does. With show false, the list
     * and the header come back and the button is hidden.
     */
    fun emptyViewVisibility(show: Boolean,msg:String) {
        if (show) {
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.rvWeeklyReport.visibility = View.GONE
            binding.tvHeaderTitle.visibility = View.GONE
            binding.viewEmpty.tvTitle.visibility = View.VISIBLE
            binding.viewEmpty.tvTitle.text = msg
            binding.viewEmpty.tvDetail.visibility = View.GONE
            binding.viewEmpty.tvDetail.text = ""
            binding.viewEmpty.ivImage.setImageResource(R.drawable.ic_report)
            binding.viewEmpty.btnAction.visibility = View.VISIBLE
            binding.viewEmpty.btnAction.text = getString(R.string.reset_filter)
            binding.viewEmpty.btnAction.setOnClickListener {
                val intent = Intent(this, MarketPlaceFilterActivity::class.java)
                intent.putExtra("filterType", this.localClassName)
                intent.putExtra("weekly_report", titleFilter)
                startActivityForResult(intent, RC_FILTER)
                Utils.activityChangeAnimationSlide(this, true)
            }
        } else {
            binding.viewEmpty.root.visibility = View.GONE
            binding.rvWeeklyReport.visibility = View.VISIBLE
            binding.tvHeaderTitle.visibility = View.VISIBLE
            binding.viewEmpty.btnAction.visibility = View.GONE
        }
    }
}
