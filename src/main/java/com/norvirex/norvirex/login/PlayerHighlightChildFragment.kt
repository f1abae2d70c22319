/*
 * Shows a paged list of one player's batting or bowling highlights fetched through ApiCallManager
 * under the tag "get_player_highlight". The host calls setData with a player id to fetch the first
 * page; the adapter's load-more callback then asks for later pages using the page cursor from the
 * last BaseResponse. The flags loadmore and loadingData gate requests so a new page is fetched
 * only after the previous response was handled. The first non-empty page builds the adapter over
 * ballList and later pages append to it. Row taps open the video screen for pro users or the pro
 * plan screen for everyone else.
 */
package com.norvirex.norvirex.login

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.PlayerHighlightVideosActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentHighlightBinding
import com.norvirex.norvirex.model.PlayerHighlight
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt
import com.norvirex.norvirex.user.ActivityChooseProPlan
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONException

/**
 * Serves as the load-more listener for its own adapter, so onLoadMoreRequested below drives
 * pagination.
 */
class PlayerHighlightChildFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so view access goes through safe calls and
     * does nothing once the view is gone.
     */
    private var binding: FragmentHighlightBinding? = null
    /**
     * True only for a non-guest user whose isPro equals 1; it is passed inverted to the adapter
     * and decides what a row tap opens.
     */
    private var isPlay = false
    private var playerId: Int = 0
    /**
     * "batting" selects the batting endpoint and any other value selects the bowling one; it is
     * also sent to the video screen as "extra_tyep".
     */
    var statType = "batting"
    /**
     * Accumulates every parsed row; row taps index into it, and its size decides whether an error
     * or empty page replaces the list with the empty view.
     */
    val ballList = ArrayList<PlayerHighlight>()
    var mAdapter: PlayerHighlightAdapterKt? = null
    private var mLinearLayoutManager: androidx.recyclerview.widget.LinearLayoutManager? = null
    /**
     * Starts false, so the first request shows the progress bar; it becomes true once a response
     * is handled, which allows load-more again.
     */
    private var loadmore: Boolean = false
    /**
     * True while a request is in flight; onLoadMoreRequested refuses to fetch while it is set.
     */
    private var loadingData: Boolean = false
    /**
     * Last successful response, kept so onLoadMoreRequested can read its page cursor.
     */
    private var baseResponse: BaseResponse? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHighlightBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initComponent()
    }

    fun initComponent() {
        // Guests never count as pro, whatever currentUser holds.
        isPlay = if (!NorviRex.getApp().isGuestUser) {
            NorviRex.getApp().currentUser.isPro == 1
        } else {
            false
        }

        binding?.relError?.visibility = View.GONE
        binding?.layTop?.visibility = View.GONE

        mLinearLayoutManager = LinearLayoutManager(activity)
        binding?.recyclerViewHighlight?.layoutManager = mLinearLayoutManager
        // The tap position is used directly as an index into ballList.
        binding?.recyclerViewHighlight?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                if (isPlay) {
                    val intent = Intent(activity!!, PlayerHighlightVideosActivity::class.java)


                    intent.putExtra("match_id", ballList[position].matchId)
                    intent.putExtra("playerId", playerId)
                    intent.putExtra("extra_from_watch", false)
                    // The source tag depends on whether the host activity is
                    // PlayerProfileActivity.
                    intent.putExtra("extra_from_scource", if (activity is PlayerProfileActivity) "highlights_playerprofile" else "highlights_mycricket")
                    intent.putExtra("extra_tyep", statType)
                    startActivity(intent)
                } else {
                    openBottomSheetForBecomePro()
                }
            }
        })
    }

    override fun onStop() {
        // Cancels any pending highlight request when the fragment stops; the isAdded check in the
        // callback covers responses that still arrive.
        ApiCallManager.cancelCall("get_player_highlight")
        super.onStop()
    }

    fun setData(playerId: Int) {
        this@PlayerHighlightChildFragment.playerId = playerId
        Logger.d("setData")
        // A zero or negative id means there is no player, so the login message is shown instead of
        // a request.
        if (playerId > 0) {
            getHighlightApiCall(null, null)
        } else {
            emptyViewVisibility(true, getString(R.string.please_login_msg))
        }
    }

    /**
     * Both arguments are null for the first page; later pages pass nextPage and datetime from the
     * previous response.
     */
    fun getHighlightApiCall(page: Long?, datetime: Long?) {
        if (!loadmore) {
            binding?.progressBar!!.visibility = View.VISIBLE
        }
        // Clearing loadmore and setting loadingData blocks further load-more requests until this
        // response is handled.
        loadmore = false
        loadingData = true
        Logger.d("getPlayerHighlight")
        ApiCallManager.enqueue(
            "get_player_highlight",
            if ("batting" == statType) {
                NorviRex.apiClient.getPlayeBattingrHighlight(Utils.udid(activity), NorviRex.getApp().accessToken, playerId, page, datetime)
            } else {
                NorviRex.apiClient.getPlayeBowlingrHighlight(Utils.udid(activity), NorviRex.getApp().accessToken, playerId, page, datetime)
            },
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) return
                    binding?.progressBar?.visibility = View.GONE
                    // On error, paging is re-enabled, and the empty view with the server message
                    // appears only if no rows were shown before.
                    if (err != null) {
                        Logger.d("get_player_highlight $err")
                        loadmore = true
                        loadingData = false
                        if (ballList.size == 0) {
                            emptyViewVisibility(true, err.getMessage())
                        }
                        return
                    }
                    // Any successful response hides the empty view first; an empty first page
                    // shows it again below.
                    emptyViewVisibility(false, "")
                    baseResponse = response
                    try {
                        val jsonArray = response!!.jsonArray
                        Logger.d("get_player_highlight $jsonArray")
                        if (jsonArray != null && jsonArray.length() > 0) {
                            val responseArray = arrayListOf<PlayerHighlight>()
                            val gson = Gson()
                            for (i in 0 until jsonArray.length()) {
                                val json = jsonArray.getJSONObject(i)
                                val ball = gson.fromJson<PlayerHighlight>(json.toString(), PlayerHighlight::class.java)
                                responseArray.add(ball)
                            }

                            // The first non-empty page creates the adapter over ballList; when the
                            // response reports no paging, load-more ends at once.
                            if (mAdapter == null) {
                                ballList.addAll(responseArray)
                                mAdapter = PlayerHighlightAdapterKt(requireActivity(), R.layout.raw_player_highlight, ballList, !isPlay)
                                mAdapter!!.setEnableLoadMore(true)
                                binding?.recyclerViewHighlight!!.adapter = mAdapter
                                mAdapter!!.setOnLoadMoreListener(this@PlayerHighlightChildFragment, binding?.recyclerViewHighlight)

                                if (baseResponse != null) {
                                    if (baseResponse!!.hasPage() == false) {
                                        mAdapter!!.loadMoreEnd(true)
                                    }
                                }
                            } else {
                                // Later pages are appended through the adapter, and the load-more
                                // footer is reset.
                                mAdapter!!.addData(responseArray)
                                mAdapter!!.loadMoreComplete()

                                if (baseResponse != null) {
                                    if (baseResponse!!.hasPage() == true) {
                                        // A nextPage of 0 marks the last page, so load-more ends.
                                        if (baseResponse!!.page.nextPage == 0L) {
                                            mAdapter!!.loadMoreEnd(true)
                                        }
                                    }
                                }
                            }

                            loadmore = true
                            loadingData = false
                            Logger.d("ballList size ${ballList.size}")
                        } else {
                            // An empty array shows the default empty state if nothing was loaded
                            // yet, otherwise it ends load-more.
                            loadmore = true
                            loadingData = false
                            if (ballList.size == 0) {
                                emptyViewVisibility(true, "")
                            } else {
                                mAdapter?.loadMoreEnd(true)
                            }
                        }

                        // Runs after either branch, so a last-page cursor ends load-more even when
                        // the page had no rows.
                        if (baseResponse != null) {
                            if (baseResponse!!.hasPage() == true) {
                                if (baseResponse!!.page.nextPage == 0L) {
                                    mAdapter?.loadMoreEnd(true)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * With b false the list is shown and the empty view hidden; with b true the list is hidden and
     * the empty view shows msg, or the default no-highlight text when msg is empty.
     */
    fun emptyViewVisibility(b: Boolean, msg: String?) {
        if (!isAdded) return
        if (!b) {
            binding?.viewEmpty?.root?.visibility = View.GONE
            binding?.recyclerViewHighlight?.visibility = View.VISIBLE
        } else {
            binding?.recyclerViewHighlight?.visibility = View.GONE
            binding?.viewEmpty?.root?.visibility = View.VISIBLE

            binding?.viewEmpty?.ivImage?.visibility = View.VISIBLE
            binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.ic_stream_blank_state_icon)

            if (Utils.isEmptyString(msg)) {
                binding?.viewEmpty?.tvTitle?.setText(R.string.error_no_highlight_data)
            } else {
                binding?.viewEmpty?.tvTitle?.text = msg
            }

            binding?.viewEmpty?.btnAction?.visibility = View.VISIBLE
            binding?.viewEmpty?.btnAction?.text = getString(R.string.menu_go_live)
            // The go-live button opens the streaming options with match_id -1, overs 0 and innings
            // 1, tagged as coming from the empty highlight state.
            binding?.viewEmpty?.btnAction?.setOnClickListener {
                val intent = Intent(activity, LiveStreamingOptionSelectionActivityKt::class.java)
                intent.putExtra("match_id", -1)
                intent.putExtra("overs", 0)
                intent.putExtra("current_inning", 1)
                intent.putExtra("isFromSource", "highlight_blank_stat")
                startActivity(intent)
                Utils.activityChangeAnimationSlide(activity, true)
            }
            binding?.viewEmpty?.tvDetail?.visibility = View.GONE
        }
    }

    /**
     * Opens the pro plan activity, tagged by host screen the same way as the video screen, with
     * is_skip_screen set.
     */
    fun openBottomSheetForBecomePro() {
        val intent = Intent(activity, ActivityChooseProPlan::class.java)
        intent.putExtra("pro_from_tag", if (activity is PlayerProfileActivity) "highlights_playerprofile" else "highlights_mycricket")
        intent.putExtra("is_skip_screen", true)
        startActivity(intent)
    }

    companion object {
        /**
         * Sets statType before the fragment is attached, so the first request already uses the
         * right endpoint.
         */
        fun newInstance(stateType: String): PlayerHighlightChildFragment {
            val fragment = PlayerHighlightChildFragment()
            fragment.statType = stateType
            return fragment
        }
    }

    /**
     * Fetches the next page only when no request is running, a response was handled and its cursor
     * reports a next page. Otherwise it posts loadMoreEnd after 1500 ms, but only if loadmore is
     * still true then. For example, if a second trigger arrives while page 2 is loading,
     * loadingData is true, so it falls through, and by 1500 ms the flag check decides whether the
     * footer ends.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData && loadmore) {
            if (baseResponse != null) {
                if (baseResponse!!.hasPage() == true) {
                    if (baseResponse!!.page.hasNextPage() == true) {
                        getHighlightApiCall(baseResponse!!.page.nextPage, baseResponse!!.page.datetime)
                        return
                    }
                }
            }
        }
        // No further page to load: end load-more after a short delay
        Handler().postDelayed({ if (loadmore) mAdapter!!.loadMoreEnd(true) }, 1500)
    }
}
