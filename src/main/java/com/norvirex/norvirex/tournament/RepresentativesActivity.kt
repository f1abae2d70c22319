/*
 * Shows an association's representatives, grouped into scrollable tabs with one fragment per
 * group. onCreate sets up the toolbar and starts one request for the configured association id.
 * The asynchronous callback either swaps the tabs for an empty view showing the error, or parses
 * the JSON into a RepresentativeModel. From that model it fills a pager adapter and wires the
 * TabLayout and pager together. The tab selection callbacks then recolour the custom tab views so
 * that only the selected one appears green.
 */
package com.norvirex.norvirex.tournament

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat

import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityRepresentativesBinding
import com.norvirex.norvirex.model.RepresentativeListModel
import com.norvirex.norvirex.model.RepresentativeModel
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import java.util.ArrayList

import org.json.JSONException

class RepresentativesActivity : BaseActivity(), TabLayout.OnTabSelectedListener {

    /**
     * Assigned in onCreate before the request starts, so the response callback can use it without
     * a check.
     */
    lateinit var binding: ActivityRepresentativesBinding
    internal lateinit var commonPagerAdapter: CommonPagerAdapter
    internal lateinit var gson: Gson
    /**
     * Set only when the response parses; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var representativeModel: RepresentativeModel


    val representativeDataSet = ArrayList<RepresentativeListModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRepresentativesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_representatives)

        // The request runs after setContentView, so every view the callback touches already
        // exists.
        getAllRepresentatives(GlobalConstant.ASSOCIATION_ID.toString())
    }

    /**
     * The result arrives asynchronously in onApiResponse, which runs exactly one of two paths: the
     * error path or the build-tabs path.
     */
    fun getAllRepresentatives(associationId: String) {
        ApiCallManager.enqueue(
            "getAllRepresentatives",
            NorviRex.apiClient.getRepresentatives(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                associationId
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // On error, the tabs are hidden and the empty view shows only the message as
                    // its title, with image and detail hidden, and a toast repeats the message.
                    if (err != null) {
                        Logger.d("getAllRepresentatives err $err")
                        binding.viewEmpty.root.visibility = View.VISIBLE
                        binding.tabLayout.visibility = View.GONE
                        binding.viewEmpty.ivImage.visibility = View.GONE
                        binding.viewEmpty.tvTitle.text = err.message
                        binding.viewEmpty.tvDetail.visibility = View.GONE
                        Utils.showToast(this@RepresentativesActivity, err.message, 1, false)
                        return
                    }

                    try {
                        gson = Gson()
                        // If data is null or not a JsonObject, this cast throws, the catch below
                        // swallows it, and no tabs are built.
                        val data = response?.data as JsonObject

                        Logger.d("getAllRepresentatives $data")
                        representativeModel = gson.fromJson(
                            data.toString(),
                            RepresentativeModel::class.java
                        )


                            // One page per group, so three groups in officialsData give three
                            // fragments and three tabs; a null officialsData throws here.
                            commonPagerAdapter = CommonPagerAdapter(
                                supportFragmentManager,
                                representativeModel.officialsData!!.size
                            )
                            // Each fragment gets its group's values under the
                            // "representativesData" key, and the group's key, which must be
                            // non-null, goes to addFragmentWithBundle.
                            for (i in representativeModel.officialsData!!.indices) {
                                val bundle = Bundle()
                                bundle.putParcelableArrayList(
                                    "representativesData",
                                    representativeModel.officialsData!![i].values
                                )
                                commonPagerAdapter.addFragmentWithBundle(
                                    AllRepresentativeFragment(), bundle,
                                    representativeModel.officialsData!![i].key!!
                                )
                            }

                        // Scrollable mode keeps many groups from being squeezed into the screen
                        // width.
                        binding.tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
                        binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
                        // Registered so onTabSelected and onTabUnselected below restyle the custom
                        // tab views.
                        binding.tabLayout.addOnTabSelectedListener(this@RepresentativesActivity)
                        binding.tabLayout.setupWithViewPager(binding.pager)

                        // A limit equal to the page count keeps every group's fragment alive; with
                        // 4 groups, all 4 stay loaded while swiping.
                        binding.pager.offscreenPageLimit = commonPagerAdapter.count

                        binding.pager.adapter = commonPagerAdapter

                        // Keeps the tab indicator in step when the user swipes pages instead of
                        // tapping tabs.
                        binding.pager.addOnPageChangeListener(
                            TabLayout.TabLayoutOnPageChangeListener(
                                binding.tabLayout
                            )
                        )

                        // Must run after the adapter is attached, because TabLayout rebuilds its
                        // tabs from the adapter and would drop custom views set earlier.
                        for (i in 0 until binding.tabLayout.tabCount) {
                            val tab = binding.tabLayout.getTabAt(i)
                            if (tab != null) {
                                tab.customView = commonPagerAdapter.getTabView(i, this@RepresentativesActivity)
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        Utils.finishActivitySlide(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow goes through onBackPressed, so it gets the same slide transition
        // as the back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)

    }

    /**
     * Reselecting changes nothing, since the tab already carries the selected style.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    /**
     * Only tabs with a custom view, set in the loop above, are restyled; the layout must contain
     * tvTabText.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val view = tab?.customView
        if (view != null) {
            view.setBackgroundResource(R.drawable.round_corner_gray_fill)
            val tvTabText: TextView = view.findViewById(R.id.tvTabText)
            tvTabText.setTextColor(ContextCompat.getColor(this, R.color.black_text))
        }
    }

    /**
     * Selected style: green rounded fill with white text, the opposite of onTabUnselected.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val view = tab?.customView
        if (view != null) {
            view.setBackgroundResource(R.drawable.round_corner_green_fill)
            val tvTabText: TextView = view.findViewById(R.id.tvTabText)
            tvTabText.setTextColor(ContextCompat.getColor(this, R.color.white))
        }
    }
}
