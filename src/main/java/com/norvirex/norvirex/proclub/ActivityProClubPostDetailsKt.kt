package com.norvirex.norvirex.proclub

import android.os.Handler
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.api.response.Page
import com.norvirex.norvirex.databinding.ActivityProClubPostDetailsBinding
import com.norvirex.norvirex.databinding.RawProClubPostDetailsFooterBinding
import com.norvirex.norvirex.databinding.RawProClubPostDetailsHeaderBinding
import com.norvirex.norvirex.proclub.adapter.ProClubCommentAdapter
import com.norvirex.norvirex.proclub.model.ProClubComment
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import org.json.JSONException

/**
 * Post detail screen that lists a post's comments with pull-to-refresh and paged loading, and
 * loads a comment's replies into that comment's row.
 */
class ActivityProClubPostDetailsKt : MultiLingualBaseActivity(),
    SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener,
    ProClubCommentReplyItemListener {

    private lateinit var binding: ActivityProClubPostDetailsBinding
    private lateinit var bindingHeader: RawProClubPostDetailsHeaderBinding
    private lateinit var bindingFooter: RawProClubPostDetailsFooterBinding

    /**
     * loadingData is true while a comment or reply request is in flight; onLoadMoreRequested
     * starts no new page while it is set.
     */
    private var loadingData: Boolean = false
    /**
     * loadmore is false from the start of a request until its response has been handled, so a page
     * is only requested after the previous one has settled.
     */
    private var loadmore: Boolean = false
    private var postId: String? = null
    private var commentId: String? = null
    private var replyId: String? = null
    /**
     * Backing list handed to the adapter; the first load and refreshes replace its contents.
     */
    val proClubComments = ArrayList<ProClubComment>()
    var commentAdapter: ProClubCommentAdapter? = null
    private var baseResponse: BaseResponse? = null
    private var comment: ProClubComment?=null
    private var baseResponseReply: BaseResponse? = null


    /**
     * Loads the comments of the post, page by page.
     **/
    fun getNewsfeedCommentsApi(page: Long?, dateTime: Long?, isRefresh: Boolean) {

        // The full-screen progress bar shows only before the first adapter exists; later pages
        // rely on the footer instead.
        if (commentAdapter == null) {

            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }

        loadmore = false
        loadingData = true

        ApiCallManager.enqueue(
            "get_news_feed",
            NorviRex.apiClient.getProClubFeedComment(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                postId,
                commentId,
                replyId,
                page,
                dateTime
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    bindingFooter.progressBar.gone()
                    if (err != null) {
                        loadmore = true
                        loadingData = false
                        binding.progressBar.visibility = View.GONE
                        Logger.d(err.message)
                        // Even on error an adapter is attached so the list becomes visible; this
                        // one is built without the header and footer.
                        commentAdapter = ProClubCommentAdapter(
                            this@ActivityProClubPostDetailsKt,
                            R.layout.raw_pro_club_comment_item,
                            proClubComments,
                            false
                        )
                        commentAdapter?.setHasStableIds(true)
                        binding.recyclerView.adapter = commentAdapter
                        binding.recyclerView.visibility = View.VISIBLE
                    } else {
                        // Items are parsed into a local list first, so a parse failure leaves the
                        // shown list unchanged.
                        val commentArrayList = ArrayList<ProClubComment>()
                        try {
                            val jsonArray = response?.jsonArray
                            Logger.d(jsonArray.toString())
                            val gson = Gson()
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (i in 0 until jsonArray.length()) {
                                    val job2 = jsonArray.getJSONObject(i)
                                    val menu = gson.fromJson(
                                        job2.toString(),
                                        ProClubComment::class.java
                                    )
                                    // The reply page is read from the nested "reply.page" object
                                    // and set only when that object exists; otherwise the reply
                                    // keeps what Gson produced.
                                    if (job2.has("reply") && job2.optJSONObject("reply")?.has("page") == true) {
                                        menu.proClubReply?.page =
                                            Page.fromJson(job2.optJSONObject("reply")?.optJSONObject("page"))
                                    }
                                    commentArrayList.add(menu)
                                }
                            }
                            // On the first successful load the adapter is built, with the header
                            // and footer added once.
                            if (commentAdapter == null) {
                                proClubComments.clear()
                                baseResponse = response

                                proClubComments.addAll(commentArrayList)
                                commentAdapter = ProClubCommentAdapter(
                                    this@ActivityProClubPostDetailsKt,
                                    R.layout.raw_pro_club_comment_item,
                                    proClubComments,
                                    false
                                )
                                commentAdapter?.setHasStableIds(true)
                                commentAdapter?.addHeaderView(bindingHeader.root)
                                commentAdapter?.addFooterView(bindingFooter.root)
                                binding.recyclerView.adapter = commentAdapter
                                binding.recyclerView.visibility = View.VISIBLE
                            } else {
                                baseResponse = response
                                // A refresh replaces all rows; any other call appends the new page
                                // to the current rows.
                                if (isRefresh) {
                                    commentAdapter?.data?.clear()
                                    proClubComments.clear()
                                    proClubComments.addAll(commentArrayList)
                                    commentAdapter?.setNewData(proClubComments)
                                } else {
                                    commentAdapter?.addData(commentArrayList)
                                }

                            }

                            // The footer stays visible only while the server reports another page
                            // of comments.
                            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
                                bindingFooter.root.visible()
                            } else {
                                bindingFooter.root.gone()
                            }
                            loadmore = true
                            loadingData = false
                            binding.progressBar.visibility = View.GONE
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            binding.progressBar.visibility = View.GONE
                            showBottomErrorBar(getString(R.string.something_wrong))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            binding.progressBar.visibility = View.GONE
                            showBottomErrorBar(getString(R.string.something_wrong))
                        }
                    }
                }
            })
    }

    /**
     * Loads the replies of a comment and adds them to the comment at the given position.
     **/
    fun getNewsfeedCommentsReplayApi(
        id: String?,
        page: Long?,
        dateTime: Long?,
        position: Int
    ) {

        loadmore = false
        loadingData = true

        ApiCallManager.enqueue(
            "get_news_feed",
            NorviRex.apiClient.getProClubFeedCommentReply(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                id,
                if (commentId == id) replyId else null,
                page,
                dateTime
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                    if (err != null) {
                        loadmore = true
                        loadingData = false
                        Logger.d(err.message)
                    } else {
                        val commentArrayList = ArrayList<ProClubComment>()
                        try {
                            val jsonArray = response?.jsonArray
                            Logger.d(jsonArray.toString())
                            // Kept before parsing, so it holds this response even if parsing then
                            // fails.
                            baseResponseReply = response
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (i in 0 until jsonArray.length()) {
                                    val job2 = jsonArray.getJSONObject(i)
                                    val menu = Gson().fromJson(
                                        job2.toString(),
                                        ProClubComment::class.java
                                    )
                                    commentArrayList.add(menu)
                                }
                            }
                            // position indexes the adapter's data without the header, so the list
                            // row is position + 1.
                            commentAdapter!!.data[position].proClubReply?.replies?.addAll(
                                commentArrayList
                            )
                            // The comment's reply page is replaced only when nextPage is 0;
                            // otherwise it keeps its earlier page.
                            if (baseResponseReply != null && baseResponseReply!!.hasPage() && baseResponseReply!!.page.nextPage == 0L) {
                                commentAdapter!!.data[position].proClubReply?.page =
                                    baseResponseReply!!.page
                                Logger.d("page ----haspage")
                            }
                            Logger.d("page ----date added" + commentArrayList.size)
                            Logger.d("page ----date position" + position)
                            // +1 accounts for the header view
                            commentAdapter?.notifyItemChanged(position + 1)

                            loadmore = true
                            loadingData = false
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            binding.progressBar.visibility = View.GONE
                            showBottomErrorBar(getString(R.string.something_wrong))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            binding.progressBar.visibility = View.GONE
                            showBottomErrorBar(getString(R.string.something_wrong))
                        }
                    }
                }
            })
    }

    override fun onLoadMoreRequested() {
        if (!loadingData && loadmore) {
            // The next page and its datetime both come from the last comment response.
            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
                val page = baseResponse!!.page.nextPage
                getNewsfeedCommentsApi(page, baseResponse!!.page.datetime, false)
                return
            }
        }
        // With no page to load, the footer is hidden after 1.5 s, and only if no request is in
        // flight at that moment.
        Handler().postDelayed({ if (loadmore) bindingFooter.root.gone() }, 1500)
    }

 }
