/*
 * Shows a paged list of tournaments from the API, lets the user pick one, and opens the
 * add-sponsor screen for it; when that screen returns RESULT_OK it opens the tournament's matches
 * screen and finishes. onCreate sets up the views and asks for the first page, and
 * getTournamentListForAddSponsor builds the adapter on the first response and then appends or
 * replaces rows on later ones. The response callback and onLoadMoreRequested share loadingData,
 * loadmore and baseResponse to decide whether another page may be fetched. The chosen row is
 * stored in the adapter and read back through getTournament() both when the button is pressed and
 * when the result returns.
 */
package com.norvirex.norvirex.premium

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityListBinding
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.tournament.AddTournamentSponsorActivityKt
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException

class SelectTournamentForAddSponsorActivityKt : BaseActivity(),
    BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Created on the first successful response and null until then, so calls made through it
     * before that do nothing.
     */
    var selectTournamentForAddSponsorAdapter: SelectTournamentForAddSponsorAdapter? = null
    lateinit var binding: ActivityListBinding
    val tournamentModels: ArrayList<TournamentModel> = ArrayList()

    /**
     * Last successful response; its page data tells onLoadMoreRequested which page and datetime to
     * ask for next.
     */
    var baseResponse: BaseResponse? = null
    /**
     * True while a request is in flight; onLoadMoreRequested does not fetch while it is set.
     */
    var loadingData = false
    /**
     * False while a request is in flight and true once a response has been handled; it also
     * decides whether the full-screen progress bar is shown, so only the first load shows it.
     */
    var loadmore = false

    /**
     * Registered as a property initializer so it exists before the activity starts, which the
     * Activity Result API requires.
     */
    var addSponsorResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val activityIntent = Intent(this, TournamentMatchesActivity::class.java)
            // Reads the selection again when the result arrives; with no row selected the extra is
            // null.
            activityIntent.putExtra("tournamentId", selectTournamentForAddSponsorAdapter?.getTournament()?.tournamentId)
            activityIntent.putExtra("extra_selected_tab_name", "sponsered")
            startActivity(activityIntent)
            Utils.activityChangeAnimationSlide(this, true)
            // Finishing here keeps this screen out of the back stack behind the matches screen.
            finish()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        title = getString(R.string.select_tournament_for_sponsor)
        this.supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        initData()
        bindWidgetEventHandler()
        // First page: no page number or datetime, and not a refresh.
        getTournamentListForAddSponsor(null, null, false)
    }

    fun bindWidgetEventHandler() {
        binding.rvList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                adapter?.let {
                    // Skips clicks that arrive with no data or with a negative position.
                    if (it.data.isNotEmpty() && position >= 0) {
                        selectTournamentForAddSponsorAdapter?.setTournamentSelect(position)
                        // The bar holding the buttons is hidden in initData and only shown after a
                        // row is selected.
                        binding.layBottom.visibility = View.VISIBLE
                    }
                }
            }
        })

        binding.btnAddTeam.setOnClickListener {
            onAddSponsorClick()
        }

        binding.btnCancel.setOnClickListener {
            onBackPressed()
        }
    }

    fun onAddSponsorClick() {
        val activityIntent = Intent(this, AddTournamentSponsorActivityKt::class.java)
        activityIntent.putExtra("tournament_id", selectTournamentForAddSponsorAdapter?.getTournament()?.tournamentId)
        // Launched through the launcher so its result reaches the callback registered above.
        addSponsorResultLauncher.launch(activityIntent)
        Utils.activityChangeAnimationSlide(this, true)
        // A failure while logging the event is caught so it cannot disturb the screen that has
        // just been launched.
        try {
            FirebaseHelper.getInstance(this).logEvent("add_sponsor_click")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Home still falls through to the superclass after onBackPressed.
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Does not call super; leaving the screen is left to Utils.finishActivitySlide.
        Utils.finishActivitySlide(this)
    }

    fun initData() {
        binding.rvList.setPadding(Utils.convertDp2Pixels(this, 2), 0, Utils.convertDp2Pixels(this, 2), 0)
        binding.layBottom.visibility = View.GONE
        binding.btnCancel.visibility = View.VISIBLE
        binding.btnAddTeam.visibility = View.VISIBLE
        binding.btnAddTeam.text = getString(R.string.add_sponsor)
        binding.btnCancel.text = getString(R.string.btn_cancel)
        binding.lnrMain.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
    }

    fun getTournamentListForAddSponsor(page: Long?, datetime: Long?, isRefresh: Boolean) {
        if (!loadmore) binding.progressBar.visibility = View.VISIBLE
        loadmore = false
        loadingData = true
        val call = NorviRex.apiClient.getTournamentListForAddSponsor(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            page,
            datetime
        )
        // The tag is the name onStop passes to ApiCallManager.cancelCall.
        ApiCallManager.enqueue("getTournamentListForAddSponsor", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                binding.progressBar.visibility = View.GONE
                if (err != null) {
                    // On error loadmore is set back to true so a later load-more can try again,
                    // and the empty view with the error message replaces the list even when
                    // earlier pages were shown.
                    loadmore = true
                    loadingData = false
                    selectTournamentForAddSponsorAdapter?.loadMoreFail()
                    Logger.d("getTournamentListForAddSponsor err $err")
                    emptyViewVisibility(true, err.message)
                } else {
                    baseResponse = response
                    Logger.d("getTournamentListForAddSponsor JSON $response")
                    try {
                        val jsonArray: JSONArray? = response?.jsonArray
                        val loadMoreTournaments = ArrayList<TournamentModel>()
                        // A null or empty array gives an empty page, not an error.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            val gson = Gson()
                            for (i in (0 until jsonArray.length())) {
                                val jsonObject = jsonArray.getJSONObject(i)
                                loadMoreTournaments.add(TournamentModel(jsonObject))
                            }
                        }
                        // The first response builds the adapter and layout manager; later ones
                        // reuse them.
                        if (selectTournamentForAddSponsorAdapter == null) {
                            tournamentModels.clear()
                            tournamentModels.addAll(loadMoreTournaments)
                            val linearLayoutManager = LinearLayoutManager(this@SelectTournamentForAddSponsorActivityKt, RecyclerView.VERTICAL, false)
                            binding.rvList.layoutManager = linearLayoutManager
                            selectTournamentForAddSponsorAdapter = SelectTournamentForAddSponsorAdapter(
                                R.layout.raw_tournamet_selection_for_add_sponsor,
                                tournamentModels
                            )
                            selectTournamentForAddSponsorAdapter?.setEnableLoadMore(true)
                            binding.rvList.adapter = selectTournamentForAddSponsorAdapter
                        } else {
                            // A refresh replaces the rows; a paging response appends them and
                            // closes the load-more footer.
                            if (isRefresh) {
                                selectTournamentForAddSponsorAdapter?.data?.clear()
                                tournamentModels.clear()
                                tournamentModels.addAll(loadMoreTournaments)
                                selectTournamentForAddSponsorAdapter?.setNewData(loadMoreTournaments)
                                selectTournamentForAddSponsorAdapter?.setEnableLoadMore(true)
                            } else {
                                selectTournamentForAddSponsorAdapter?.addData(loadMoreTournaments)
                                selectTournamentForAddSponsorAdapter?.loadMoreComplete()
                            }

                            // Checked only for responses after the first: nextPage equal to 0
                            // means there is no further page, so the footer is ended.
                            baseResponse?.run {
                                if (hasPage()) {
                                    if (this.page.nextPage == 0L) {
                                        selectTournamentForAddSponsorAdapter?.loadMoreEnd(true)
                                    }
                                }
                            }
                        }
                        // Reset only after a successful parse so paging can trigger again.
                        loadmore = true
                        loadingData = false
                        // For example, a first page with zero tournaments shows the empty view
                        // with the no-data message.
                        if (tournamentModels.size == 0) {
                            emptyViewVisibility(true, getString(R.string.error_book_ground))
                        } else {
                            emptyViewVisibility(false, "")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    override fun onStop() {
        // Cancels pending requests by tag when the screen stops; nothing here restarts them when
        // the screen comes back.
        ApiCallManager.cancelCall("getTournamentListForAddSponsor")
        ApiCallManager.cancelCall("checkForCreateExpenseEnableOrNot")
        super.onStop()
    }

    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        // Fetches only when no request is running and the previous one has finished; for example,
        // a last response whose page has a next page leads to a request for getNextPage() with the
        // same datetime, otherwise the footer is ended.
        if (!loadingData && loadmore) {
            if (baseResponse != null) {
                if (baseResponse?.hasPage() == true && baseResponse?.page?.hasNextPage() == true) {
                    getTournamentListForAddSponsor(baseResponse?.page?.getNextPage(), baseResponse?.page?.getDatetime(), false)
                } else {
                    if (loadmore) selectTournamentForAddSponsorAdapter?.loadMoreEnd(true)
                }
            } else {
                if (loadmore) selectTournamentForAddSponsorAdapter?.loadMoreEnd(true)
            }
        } else {
            if (loadmore) selectTournamentForAddSponsorAdapter?.loadMoreEnd(true)
        }
    }

    /**
     * true hides the list and shows the empty layout with the given message; false does the
     * reverse and leaves the empty layout's contents as they were.
     */
    fun emptyViewVisibility(isEmptyView: Boolean, message: String) {
        try {
            if (!isEmptyView) {
                binding.viewEmpty.root.visibility = View.GONE
                binding.lnrViewData.visibility = View.VISIBLE
            } else {
                binding.viewEmpty.root.visibility = View.VISIBLE
                binding.lnrViewData.visibility = View.GONE
                binding.viewEmpty.ivImage.setImageResource(R.drawable.cric_pay_blank_stat)
                binding.viewEmpty.tvTitle.text = message
                binding.viewEmpty.tvDetail.visibility = View.GONE
                binding.viewEmpty.btnAction.visibility = View.GONE
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
