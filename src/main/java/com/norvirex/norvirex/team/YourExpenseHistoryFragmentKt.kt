/*
 * Shows a paged list of pending or settled team expense records in a RecyclerView, loaded through
 * ApiCallManager under the tag "getPendingExpenseList". setFilterType, onStart, onRefresh and
 * onLoadMoreRequested all call getPendingExpenseList. Its callback parses the JSON array with
 * Gson, builds the adapter on the first non-empty result, and after that either replaces or
 * appends rows. The flags loadingData and loadmore keep requests from overlapping, and
 * baseResponse keeps the last page info, which onLoadMoreRequested reads to pick the next page.
 * Tapping a row opens CricPayExpensesActivityKt for that team.
 */
package com.norvirex.norvirex.team

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentMatchesLiveBinding
import com.norvirex.norvirex.model.ArrangeMatchTeamData
import com.norvirex.norvirex.model.ChallengesKt
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import org.json.JSONException
import java.lang.reflect.Type

class YourExpenseHistoryFragmentKt : Fragment(), SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Created only inside the response callback, on the first non-empty array. Until then every
     * call made through ?. on it, such as loadMoreEnd, does nothing.
     */
    internal var challengesAdapterKt: YourExpenseHistoryAdapterKt? = null
    /**
     * Holds the last response that had no error. Its page info supplies the next page number and
     * datetime for load-more and decides when loading more stops.
     */
    private var baseResponse: BaseResponse? = null
    private var binding: FragmentMatchesLiveBinding? = null
    /**
     * True from enqueue until the callback runs. onRefresh and onLoadMoreRequested start no new
     * call while it is set, and onStop copies it into reloadOnStart.
     */
    private var loadingData = false
    /**
     * Cleared when a request starts and set again in every callback path. A start made while it is
     * true, such as any call after the first response, does not show the progress bar, and
     * load-more needs it true.
     */
    private var loadmore = false
    /**
     * Passed to the adapter when the adapter is created. Its size decides whether the empty view
     * appears after a response.
     */
    internal val expenseList = ArrayList<ArrangeMatchTeamData>()
    /**
     * Picks the pending or settled endpoint on each request. It reaches the adapter only when the
     * adapter is constructed.
     */
    private var isPendingExpense = true
    /**
     * Set in onStop when a request was in flight and then cancelled, so that onStart reissues a
     * first-page refresh.
     */
    private var reloadOnStart = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMatchesLiveBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the callbacks' ?. chains on binding touch no views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.rvMatches?.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.background_color_old
            )
        )
        // Pull-to-refresh gestures are turned off, but onRefresh stays registered as the listener.
        binding?.swipeLayout?.isEnabled = false
        binding?.swipeLayout?.setOnRefreshListener(this)
        binding?.swipeLayout?.setColorSchemeResources(
            R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark,
            R.color.blue
        )

        binding?.rvMatches?.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding?.rvMatches?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // Reads the row at the tapped position from the adapter's data. Its teamId and
                // teamName go to the next screen as the "teamId" and "team_name" extras.
                val challenge = challengesAdapterKt?.data?.get(position)
                if (challenge != null) {
                    val i = Intent(
                        activity,
                        CricPayExpensesActivityKt::class.java
                    )
                    i.putExtra("teamId", challenge.teamId)
                    i.putExtra("team_name", challenge.teamName)
                    startActivity(i)
                    Utils.activityChangeAnimationSlide(activity, true)
                }
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                val challenge = adapter!!.data[position] as ChallengesKt
            }
        })
    }

    /**
     * Switches between the pending and settled endpoints and reloads from the first page: null
     * page, null datetime, refresh mode. With no network nothing is fetched, so the rows from the
     * previous filter stay on screen.
     */
    fun setFilterType(isYourChallenges: Boolean) {
        isPendingExpense = isYourChallenges
        if (Utils.isNetworkAvailable(activity))
            getPendingExpenseList(null, null, true)

    }

    override fun onStart() {
        super.onStart()
        if (reloadOnStart) {
            reloadOnStart = false
            getPendingExpenseList(null, null, true)
        }
    }

    override fun onStop() {
        super.onStop()
        // A call cut off here would never deliver, so a reload on the next start makes up for it.
        reloadOnStart = loadingData
        // Uses the same tag that getPendingExpenseList enqueues with, so only this list's call is
        // cancelled.
        ApiCallManager.cancelCall("getPendingExpenseList")
    }

    fun getPendingExpenseList(page: Long?, datetime: Long?, isRefresh: Boolean) {
        if (!loadmore)
            binding?.progressBar?.visibility = View.VISIBLE
        // Clearing loadmore and setting loadingData before the enqueue blocks onLoadMoreRequested
        // from firing a second page request while this one is pending.
        loadmore = false
        loadingData = true
        ApiCallManager.enqueue(
            "getPendingExpenseList",
            if (isPendingExpense)
                NorviRex.apiClient.getPendingExpenseList(
                    Utils.udid(activity),
                    NorviRex.getApp().accessToken, page, datetime
                )
            else
                NorviRex.apiClient.getSettledExpenseList(
                    Utils.udid(activity),
                    NorviRex.getApp().accessToken, page, datetime
                ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                    // Resets the progress bar and refresh indicator first, so that every path
                    // below, including errors, hides them.
                    try {
                        binding?.progressBar?.visibility = View.GONE
                        binding?.swipeLayout?.isRefreshing = false
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // On error both flags are reset and load-more ends. If rows are already shown
                    // they are kept without a message; otherwise the empty view shows the error
                    // text.
                    if (err != null) {
                        loadmore = true
                        loadingData = false
                        challengesAdapterKt?.loadMoreEnd(true)
                        if (expenseList.size > 0) {
                            return
                        }
                        emptyViewVisibility(true, err.message)
                        return
                    }
                    this@YourExpenseHistoryFragmentKt.baseResponse = baseResponse
                    Logger.d("getPendingExpenseList $baseResponse")
                    try {
                        if (baseResponse!!.jsonArray != null && baseResponse.jsonArray
                                .length() > 0
                        ) {
                            val gson = Gson()
                            // A TypeToken is needed so Gson keeps the generic element type when
                            // building the ArrayList.
                            val userListType: Type = object : TypeToken<ArrayList<ArrangeMatchTeamData>>() {}.type
                            val userListModels: ArrayList<ArrangeMatchTeamData> =
                                gson.fromJson(baseResponse.jsonArray.toString(), userListType)

                            // First data: fill expenseList, create the adapter over it and attach
                            // the load-more listener. If the response has no page info, load-more
                            // ends at once.
                            if (challengesAdapterKt == null) {
                                expenseList.addAll(userListModels)
                                challengesAdapterKt =
                                    YourExpenseHistoryAdapterKt(
                                        R.layout.raw_your_expense_history,
                                        expenseList, isPendingExpense
                                    )
                                challengesAdapterKt?.setEnableLoadMore(true)
                                binding?.rvMatches?.adapter = challengesAdapterKt
                                challengesAdapterKt?.setOnLoadMoreListener(
                                    this@YourExpenseHistoryFragmentKt,
                                    binding?.rvMatches
                                )
                                if (this@YourExpenseHistoryFragmentKt.baseResponse != null) {
                                    if (!this@YourExpenseHistoryFragmentKt.baseResponse!!.hasPage())
                                        challengesAdapterKt?.loadMoreEnd(true)
                                }
                            } else {
                                // A refresh replaces the rows in both expenseList and the adapter
                                // and re-enables load-more. A page request only appends to the
                                // adapter and marks that load as complete.
                                if (isRefresh) {
                                    challengesAdapterKt?.data?.clear()
                                    expenseList.clear()
                                    expenseList.addAll(userListModels)
                                    challengesAdapterKt?.setNewData(userListModels)
                                    challengesAdapterKt?.setEnableLoadMore(true)
                                } else {
                                    challengesAdapterKt?.addData(userListModels)
                                    challengesAdapterKt?.loadMoreComplete()
                                }

                                // A nextPage of 0 marks the last page. For example, page.nextPage
                                // == 0L calls loadMoreEnd(true), so scrolling to the bottom asks
                                // for nothing more.
                                if (this@YourExpenseHistoryFragmentKt.baseResponse != null) {
                                    if (this@YourExpenseHistoryFragmentKt.baseResponse!!.hasPage() &&
                                        this@YourExpenseHistoryFragmentKt.baseResponse!!.page.nextPage == 0L
                                    )
                                        challengesAdapterKt?.loadMoreEnd(true)
                                }
                            }
                            loadmore = true
                            loadingData = false
                            // Shows the no-data message when the list is still empty, and
                            // otherwise hides the empty view.
                            if (expenseList.size == 0)
                                emptyViewVisibility(true, getString(R.string.error_book_ground))
                            else
                                emptyViewVisibility(false, "")
                        } else {
                            // The server returned an empty array. A refresh clears the existing
                            // rows, and in every case load-more ends, since no further page can
                            // follow.
                            if (isRefresh) {
                                expenseList.clear()
                                challengesAdapterKt?.data?.clear()
                                challengesAdapterKt?.notifyDataSetChanged()
                            }
                            loadmore = true
                            loadingData = false
                            challengesAdapterKt?.loadMoreEnd(true)
                            if (expenseList.size == 0)
                                emptyViewVisibility(true, getString(R.string.error_book_ground))
                        }

                        // Runs after both branches, so a last-page response ends load-more even
                        // when the array was empty.
                        if (this@YourExpenseHistoryFragmentKt.baseResponse != null) {
                            if (this@YourExpenseHistoryFragmentKt.baseResponse!!.hasPage() &&
                                this@YourExpenseHistoryFragmentKt.baseResponse!!.page.nextPage == 0L
                            )
                                challengesAdapterKt?.loadMoreEnd(true)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Returns early when the fragment is not added, because getString needs an attached context.
     * The root's layout params are cast to RelativeLayout.LayoutParams, and any failure, such as a
     * cast or null, is caught and only printed.
     */
    fun emptyViewVisibility(show: Boolean, message: String) {
        try {
            if (!isAdded) {
                return
            }
            val params = binding?.viewEmpty?.root?.layoutParams as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.CENTER_IN_PARENT)
            params.setMargins(0, 0, 0, 0)

            binding?.viewEmpty?.root?.layoutParams = params
            if (!show) {
                binding?.viewEmpty?.root?.visibility = View.GONE
            } else {
                binding?.viewEmpty?.root?.visibility = View.VISIBLE
                binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.cric_pay_blank_stat)
                binding?.viewEmpty?.tvTitle?.text = message
                binding?.viewEmpty?.tvDetail?.visibility = View.GONE
                binding?.viewEmpty?.btnAction?.visibility = View.GONE
                // The button text is set even though the button was just hidden.
                binding?.viewEmpty?.btnAction?.text = getString(R.string.find_a_team)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Ignored while a request is pending; otherwise it reloads the first page in refresh mode.
     */
    override fun onRefresh() {
        if (!loadingData)
            getPendingExpenseList(null, null, true)
    }

    /**
     * Fetches the next page only when no request is running, a response has arrived, and its page
     * info reports a next page. For example, with nextPage 3 it calls getPendingExpenseList(3,
     * datetime, false) and returns.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData && loadmore) {
            if (baseResponse != null) {
                if (baseResponse!!.hasPage()) {
                    if (baseResponse!!.page.hasNextPage()) {
                        val pageNo = baseResponse!!.page.nextPage
                        getPendingExpenseList(pageNo, baseResponse!!.page.datetime, false)
                        return
                    }
                }
            }
        }
        // No next page to fetch: end the load-more state after a short delay
        Handler().postDelayed({
            // The loadmore check skips the end call if a request started during the 1500 ms,
            // because a running request has cleared loadmore.
            if (loadmore) {
                challengesAdapterKt!!.loadMoreEnd(true)
            }
        }, 1500)
    }

}
