/*
 * Shows a paged list of quizzes or polls from the server and lets signed-in users open a quiz,
 * vote on a poll or share a voted poll as an image. setFilterType picks the mode and loads the
 * first page. getAllQuiz and getAllPoll then parse each response into QuizModel rows and either
 * create the adapter or replace or append its data. The flags loadmore, loadingData and isRefresh,
 * together with the last response's page info in baseResponse, decide when refresh and load-more
 * may start another request. Voting builds a JSON body in submitQuizData and swaps the row for the
 * model the server returns. Sharing hides the share button, draws the card into a composed bitmap
 * and restores the button.
 */
package com.norvirex.norvirex.quiz

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.Utils
import com.norvirex.android.view.ItemDecorator
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentPlayerMatchesBinding
import com.norvirex.norvirex.model.QuizAnswer
import com.norvirex.norvirex.model.QuizModel
import com.norvirex.norvirex.model.QuizQuestion
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as both the refresh listener and the adapter's load-more listener, so page requests come
 * back into getAllQuiz or getAllPoll through onRefresh and onLoadMoreRequested.
 */
class QuizPollListFragmentKt : Fragment(), SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Request code passed to startActivityForResult when opening QuizActivity; onActivityResult
     * handles only results carrying this code.
     */
    val QUIZ_POLL = 7
    /**
     * Starts false and is set false at the start of each fetch, then true once any response
     * (success or error) has been handled. While it is false the progress bar is shown and the
     * delayed load-more end in onLoadMoreRequested does nothing.
     */
    private var loadmore: Boolean = false
    /**
     * True from the moment a fetch is enqueued until its response is handled; onRefresh and
     * onLoadMoreRequested start no new request while it is set.
     */
    private var loadingData: Boolean = false
    /**
     * When true and the adapter already exists, the next non-empty page replaces the list instead
     * of being appended; it is cleared after every successful response.
     */
    var isRefresh = false
    /**
     * Last successful list response; its page info (hasPage, nextPage, datetime) drives the
     * load-more decisions and the next page request.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * List handed to the adapter when it is first created and refilled on refresh; the click
     * handlers read rows from it by adapter position.
     */
    internal val dataSet = ArrayList<QuizModel>()
    /**
     * Null until the first non-empty page arrives; whether it exists decides between creating the
     * adapter and updating its data.
     */
    internal var quizListAdapterKt: QuizPollListAdapterKt? = null
    /**
     * Set in onCreateView and nulled in onDestroyView, so every use goes through safe calls and
     * the async callbacks also check isAdded.
     */
    private var binding: FragmentPlayerMatchesBinding? = null
    /**
     * Poll question text, set by the share click and read by shareBitmap for the share message and
     * content name.
     */
    private var questionText: String? = null
    /**
     * Share link for the current poll, set by the share click just before shareView runs.
     */
    private var linkText: String? = null
    /**
     * Card view being captured; shareViewVisibility needs it to be non-null.
     */
    private var shareView: View? = null
    /**
     * Chooses the request type, the item type and parse flag of each row, the empty-state image,
     * and whether a plain row tap opens QuizActivity.
     */
    private var isQuiz=true
    /**
     * Filter value sent with every list request; setFilterType replaces it.
     */
    private var filterType:String=""

    /**
     * Inflates the view binding and returns its root; the binding is kept until onDestroyView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPlayerMatchesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Drops the binding so it does not outlive the view; later callbacks find null and skip their
     * UI work.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Only sets up the RecyclerView and click handling; no data is requested here, since loading
     * starts when setFilterType is called.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rvMatches?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.background_color_old))
        binding?.rvMatches?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // With no item animator, notifyItemChanged after a vote swaps the row without a change
        // animation.
        binding?.rvMatches?.itemAnimator = null
        val decoration = resources.getDimensionPixelOffset(R.dimen.dp_10)
        binding?.rvMatches?.addItemDecoration(ItemDecorator(0, 0, 0, decoration, decoration))
        // A single touch listener handles both plain row taps and taps on child buttons inside a
        // row.
        binding?.rvMatches?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // Guest users only get a login warning, and no activity is started.
                if (NorviRex.getApp().isGuestUser) {
                    activity?.let {
                        showBottomWarningBar(it, getString(R.string.please_login_msg))
                    }
                } else {
                    // Only quiz rows open QuizActivity on a plain tap; poll rows react only to
                    // their vote/share button.
                    if (isQuiz) {
                        val intent = Intent(activity, QuizActivity::class.java)
                        intent.putExtra("extra_quiz_id", dataSet[position].typeId)
                        intent.putExtra("activity_title", dataSet[position].title)
                        // An empty news-feed id is sent when the quiz is opened from this list.
                        intent.putExtra("extra_news_feed_id", "")
                        // The result comes back to onActivityResult under QUIZ_POLL.
                        startActivityForResult(intent, QUIZ_POLL)
                        Utils.activityChangeAnimationSlide(activity, true)
                    }
                }
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // The child view is assumed non-null here; the id decides between starting a quiz
                // and the poll vote/share button.
                if (view!!.id == R.id.btnStartQuiz) {
                    if (NorviRex.getApp().isGuestUser) {
                        activity?.let {
                            showBottomWarningBar(it, getString(R.string.please_login_msg))
                        }
                    } else {
                        val intent = Intent(activity, QuizActivity::class.java)
                        intent.putExtra("extra_quiz_id", dataSet[position].typeId)
                        intent.putExtra("activity_title", dataSet[position].title)
                        intent.putExtra("extra_news_feed_id", "")
                        startActivityForResult(intent, QUIZ_POLL)
                        Utils.activityChangeAnimationSlide(activity, true)
                    }
                } else if (view.id == R.id.btnVoteShare) {
                    if (NorviRex.getApp().isGuestUser) {
                        activity?.let {
                            showBottomWarningBar(it, getString(R.string.please_login_msg))
                        }
                    } else {
                        val quizPollModel: QuizModel = dataSet[position]
                        if (quizPollModel.isApplied == 1) {
                            // The link is a fixed prefix with the feedId appended directly, and
                            // any spaces in the result are then turned into hyphens.
                            linkText = "https://quizpoll.example/association-poll${quizPollModel.feedId}"
                            // Polls are read as having a single question, so only the first entry
                            // of listQuestions is used.
                            questionText = (quizPollModel.listQuestions[0] as QuizQuestion).question
                            linkText = linkText!!.replace(" ", "-")
                            // Fetches the rendered card for this position, then hides its share
                            // button so the button is not drawn into the captured image;
                            // shareBitmap shows it again afterwards.
                            shareView = adapter!!.getViewByPosition(binding?.rvMatches, position, R.id.layCenterCard)
                            shareViewVisibility(false)
                            shareView?.let {
                                shareView(it)
                            }
                            // Analytics failures are logged and never stop the share.
                            try {
                                FirebaseHelper.getInstance(activity).logEvent("poll_share_button")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            // Before voting, the row's answer list is a RecyclerView whose
                            // PollAnswersAdapter tracks the chosen option; selectedPos == -1 means
                            // nothing is chosen yet.
                            val answerList = adapter?.getViewByPosition(binding?.rvMatches, position, R.id.recycleAnswersResult)
                            val recyclerViewAnswersOption = answerList as RecyclerView?
                            val pollAnswersAdapter = recyclerViewAnswersOption!!.adapter as PollAnswersAdapter?
                            if (pollAnswersAdapter?.selectedPos == -1) {
                                activity?.let {
                                    showBottomErrorBar(it, getString(R.string.error_select_answer_poll))
                                }
                                // With no option chosen, the user sees an error and nothing is
                                // sent.
                                return
                            }

                            // Flags the chosen option with isAnswered = 1 in the model;
                            // submitQuizData finds the answer_id through this flag.
                            if (pollAnswersAdapter != null) {
                                ((quizPollModel.listQuestions[0] as QuizQuestion).listAnswers[pollAnswersAdapter.selectedPos] as QuizAnswer).isAnswered = 1
                                submitQuizData(quizPollModel, position)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Builds the poll vote body from the first question: user_survey_id, type "POLL", the chosen
     * answer_id, question_id and an answers array holding one question object that lists every
     * option with its flags. answer_id comes from the last option with isAnswered == 1 and stays 0
     * if none is flagged. For example, options with ids 5, 6 and 7 where only 6 is flagged give
     * answer_id 6. The progress bar stays visible until the response arrives.
     */
    fun submitQuizData(pollModel: QuizModel, position: Int) {
        binding?.progressBar?.visibility = View.VISIBLE
        val obj = JSONObject()
        var answerId = 0
        val jsonArray = JSONArray()
        try {
            var jsonObject: JSONObject
            var voteObj: QuizAnswer
            var quizData: QuizQuestion
            quizData = pollModel.listQuestions[0] as QuizQuestion
            jsonObject = JSONObject()
            jsonObject.put("question_id", quizData.questionId)
            jsonObject.put("question", quizData.question)
            jsonObject.put("photo", quizData.photo)
            val answerArray = JSONArray()
            // Each option repeats the question fields and carries its own answer, answer_id,
            // isCorrect and isAnswered values.
            for (j in 0 until quizData.listAnswers.size) {
                voteObj = quizData.listAnswers[j]
                val optionObject = JSONObject()
                optionObject.put("question_id", quizData.questionId)
                optionObject.put("question", quizData.question)
                optionObject.put("photo", quizData.photo)
                optionObject.put("answer", voteObj.answer)
                optionObject.put("answer_id", voteObj.answerId)
                optionObject.put("isCorrect", voteObj.isCorrect)
                optionObject.put("isAnswered", voteObj.isAnswered)
                if (voteObj.isAnswered == 1) {
                    answerId = voteObj.answerId
                }
                answerArray.put(optionObject)
            }
            jsonObject.put("answers", answerArray)
            jsonArray.put(jsonObject)
            obj.put("user_survey_id", pollModel.userEngagementId)
            obj.put("type", "POLL")
            obj.put("answer_id", answerId)
            obj.put("question_id", quizData.questionId)
            obj.put("answers", jsonArray)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Logger.json(obj.toString())
        // Re-parses the org.json text into a Gson JsonObject, which is the form handed to the API
        // client's submitQuizData.
        val gsonObject = GsonBuilder().create().fromJson(obj.toString(), JsonObject::class.java)
        // Tagged "submit-quiz_data" so onStop can cancel it.
        ApiCallManager.enqueue("submit-quiz_data",
                NorviRex.apiClient.submitQuizData(Utils.udid(activity), NorviRex.getApp().accessToken, gsonObject), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // A response that arrives after the fragment is detached is ignored.
                if (!isAdded) return
                if (binding?.progressBar != null) binding?.progressBar?.visibility = View.GONE
                if (err != null) {
                    Logger.d("err $err")
                    (pollModel.listQuestions[0] as QuizQuestion).listAnswers.forEach { it.isAnswered = 0 }
                    activity?.let {
                        showBottomErrorBar(it, err.message)
                    }
                    return
                }
                try {
                    val jsonObject = response!!.jsonObject
                    Logger.d("jsonObject $jsonObject")
                    // A response without a JSON object leaves the row as it was, with the chosen
                    // option still flagged.
                    if (jsonObject == null) {
                        return
                    }
                    // Parses the server's updated poll with the poll flag and item type 2, as
                    // getAllPoll does, and replaces only the row at the voted position.
                    val quizModelData = QuizModel(jsonObject, true, activity)
                    quizModelData.setItemType(2)
                    quizListAdapterKt!!.data[position] = quizModelData
                    quizListAdapterKt!!.notifyItemChanged(position)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    return
                }
                // The vote analytics event is logged only after the row has been updated.
                try {
                    FirebaseHelper.getInstance(activity).logEvent("poll_vote_button")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Stores the filter and mode and, when the network is available, requests the first page (null
     * page and datetime) of quizzes or polls. With no network nothing is requested and the current
     * list stays as it is.
     */
    fun setFilterType(type: String, isQuiz:Boolean) {
        filterType = type
        this.isQuiz=isQuiz
        if (Utils.isNetworkAvailable(activity)) {
            if(isQuiz) {
                getAllQuiz(null, null)
            }else{
                getAllPoll(null, null)
            }
        }
    }

    /**
     * Cancels both tagged calls whenever the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("submit-quiz_data")
        ApiCallManager.cancelCall("getAllQuizPollData")
    }

    /**
     * Requests one page of quizzes; a null page and datetime ask for the first page. The progress
     * bar is shown only while loadmore is false, which covers the first load; later pages rely on
     * the adapter's load-more footer instead.
     */
    fun getAllQuiz(page: Long?, datetime: Long?) {
        if (!loadmore)
            binding?.progressBar!!.visibility = View.VISIBLE
        loadmore = false
        loadingData = true

        // Tagged "getAllQuizPollData"; getAllPoll uses the same tag, so onStop cancels whichever
        // list call is pending.
        ApiCallManager.enqueue("getAllQuizPollData", NorviRex.apiClient.getAllQuizPollData(Utils.udid(activity),
                NorviRex.getApp().accessToken, "quiz", filterType, GlobalConstant.ASSOCIATION_ID, page, datetime, 12), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // If fragment is not attached with activity, then don't process onApiResponse
                if (!isAdded) return

                try {
                    // Wrapped in try because progressBar!! throws once the binding is gone.
                    binding?.progressBar!!.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // On error the flags are reset so refresh and load-more can try again, and the
                // empty view shows the server message even if rows are already listed.
                if (err != null) {
                    loadmore = true
                    loadingData = false
                    emptyViewVisibility(true, err.message)
                    return
                }


                // Saved before parsing so that the paging checks below and onLoadMoreRequested use
                // this page's info.
                baseResponse = response
                Logger.d("getAllQuizPollData $response")

                try {
                    val jsonArray = response!!.jsonArray

                    // On an empty or missing array the else branch below ends load-more, and
                    // loadmore and loadingData are reset after it, so onRefresh and
                    // onLoadMoreRequested work again.
                    if (jsonArray != null && jsonArray.length() > 0) {

                        val listAll = ArrayList<QuizModel>()
                        val jSize = jsonArray.length()
                        for (j in 0 until jSize) {
                            // Quiz rows are parsed with the flag false and item type 1; getAllPoll
                            // uses true and 2.
                            val quizModel = QuizModel(jsonArray.getJSONObject(j), false, activity)
                            quizModel.itemType = 1
                            listAll.add(quizModel)
                        }

                        // On the first non-empty page the adapter is created over dataSet,
                        // load-more is enabled with this fragment as its listener, and load-more
                        // ends at once if the response has no page info.
                        if (quizListAdapterKt == null) {
                            dataSet.addAll(listAll)
                            quizListAdapterKt = QuizPollListAdapterKt(dataSet, isQuiz, activity!!)
                            quizListAdapterKt?.setEnableLoadMore(true)
                            binding?.rvMatches?.adapter = quizListAdapterKt
                            quizListAdapterKt?.setOnLoadMoreListener(this@QuizPollListFragmentKt, binding?.rvMatches)
                            if (baseResponse != null && !baseResponse!!.hasPage())
                            // if data is less then page size then disable load more
                                quizListAdapterKt?.loadMoreEnd(true)
                        } else {
                            // A refresh replaces both the adapter's data and dataSet with the new
                            // page and turns load-more back on.
                            if (isRefresh) {
                                quizListAdapterKt!!.data.clear()
                                dataSet.clear()
                                dataSet.addAll(listAll)
                                quizListAdapterKt!!.setNewData(dataSet)
                                quizListAdapterKt!!.setEnableLoadMore(true)
                            } else {
                                // A normal next page is appended, and loadMoreComplete hides the
                                // footer so the next request can fire.
                                quizListAdapterKt!!.addData(listAll)
                                quizListAdapterKt!!.loadMoreComplete()
                            }
                            if (baseResponse != null) {
                                // A nextPage of 0 marks the last page, so the load-more footer
                                // switches to its end state.
                                if (baseResponse!!.hasPage() && baseResponse!!.getPage().nextPage == 0L)
                                    quizListAdapterKt!!.loadMoreEnd(true)
                            }
                        }

                        // The empty view is shown only when dataSet holds no rows after this page.
                        if (dataSet.size == 0)
                            emptyViewVisibility(true, getString(R.string.error_book_ground))
                        else
                            emptyViewVisibility(false, "")

                    } else {
                        // An empty or missing array ends load-more; the empty view appears only if
                        // nothing was loaded before.
                        quizListAdapterKt?.loadMoreEnd(true)
                        if (dataSet.size == 0)
                            emptyViewVisibility(true, getString(R.string.error_book_ground))
                    }

                    // Reached after both branches, so the next refresh or load-more can start.
                    loadmore = true
                    loadingData = false
                    isRefresh = false

                    // Runs on both the empty and the non-empty path; when the page info reports
                    // nextPage 0, load-more ends.
                    if (baseResponse != null) {
                        if (baseResponse!!.hasPage() && baseResponse!!.getPage().nextPage == 0L)
                            quizListAdapterKt!!.loadMoreEnd(true)
                    }

                } catch (e: JSONException) {
                    // Parse errors are only logged; the flags are reset only if the code above
                    // reached them.
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }


    /**
     * Mirrors getAllQuiz for the poll type: same request tag and paging rules, but rows are parsed
     * with the flag true and item type 2.
     */
    fun getAllPoll(page: Long?, datetime: Long?) {
        if (!loadmore)
            binding?.progressBar!!.visibility = View.VISIBLE
        loadmore = false
        loadingData = true
        // Type "poll" is sent with the same filter, association id, paging values and count as the
        // quiz request.
        ApiCallManager.enqueue("getAllQuizPollData", NorviRex.apiClient.getAllQuizPollData(Utils.udid(activity),
                NorviRex.getApp().accessToken, "poll", filterType, GlobalConstant.ASSOCIATION_ID, page, datetime, 12), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // If fragment is not attached with activity, then don't process onApiResponse
                if (!isAdded) return

                try {
                    // The try covers progressBar!! throwing once the binding is gone.
                    binding?.progressBar!!.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Errors reset the flags and show the message in the empty view, as in getAllQuiz.
                if (err != null) {
                    loadmore = true
                    loadingData = false
                    emptyViewVisibility(true, err.message)
                    return
                }


                // Kept for the paging checks that follow and for onLoadMoreRequested.
                baseResponse = response
                Logger.d("getAllQuizPollData $response")

                try {
                    val jsonArray = response!!.jsonArray
                    if (jsonArray != null && jsonArray.length() > 0) {

                        val listAll = ArrayList<QuizModel>()
                        val jSize = jsonArray.length()
                        for (j in 0 until jSize) {
                            val quizModel = QuizModel(jsonArray.getJSONObject(j), true, activity)
                            quizModel.itemType = 2
                            listAll.add(quizModel)
                        }

                        // First non-empty page creates the adapter; later pages either replace the
                        // rows on refresh or are appended.
                        if (quizListAdapterKt == null) {
                            dataSet.addAll(listAll)
                            quizListAdapterKt = QuizPollListAdapterKt(dataSet, isQuiz, activity!!)
                            quizListAdapterKt?.setEnableLoadMore(true)
                            binding?.rvMatches?.adapter = quizListAdapterKt
                            quizListAdapterKt?.setOnLoadMoreListener(this@QuizPollListFragmentKt, binding?.rvMatches)
                            if (baseResponse != null && !baseResponse!!.hasPage())
                            // if data is less then page size then disable load more
                                quizListAdapterKt?.loadMoreEnd(true)
                        } else {
                            if (isRefresh) {
                                quizListAdapterKt!!.data.clear()
                                dataSet.clear()
                                dataSet.addAll(listAll)
                                quizListAdapterKt!!.setNewData(dataSet)
                                quizListAdapterKt!!.setEnableLoadMore(true)
                            } else {
                                quizListAdapterKt!!.addData(listAll)
                                quizListAdapterKt!!.loadMoreComplete()
                            }
                            // A nextPage of 0 ends load-more.
                            if (baseResponse != null) {
                                if (baseResponse!!.hasPage() && baseResponse!!.getPage().nextPage == 0L)
                                    quizListAdapterKt!!.loadMoreEnd(true)
                            }

                        }

                        if (dataSet.size == 0)
                            emptyViewVisibility(true, getString(R.string.error_book_ground))
                        else
                            emptyViewVisibility(false, "")

                    } else {
                        // An empty page ends load-more and shows the empty view only when no rows
                        // exist.
                        quizListAdapterKt?.loadMoreEnd(true)
                        if (dataSet.size == 0)
                            emptyViewVisibility(true, getString(R.string.error_book_ground))
                    }

                    // Flags are reset so the next refresh or page can load.
                    loadmore = true
                    loadingData = false
                    isRefresh = false

                    if (baseResponse != null) {
                        if (baseResponse!!.hasPage() && baseResponse!!.getPage().nextPage == 0L)
                            quizListAdapterKt!!.loadMoreEnd(true)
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
     * Shows or hides the empty-state view. When shown, it uses the quiz or poll image according to
     * isQuiz, puts errorMsg in the title and hides the detail line. It does nothing once the
     * fragment is detached, and any exception is only logged.
     */
    fun emptyViewVisibility(shouldShow: Boolean, errorMsg: String) {
        try {
            if (!isAdded) return

            if (!shouldShow) {
                binding?.viewEmpty?.root?.visibility = View.GONE
            } else {
                binding?.viewEmpty?.root?.visibility = View.VISIBLE
                if (isQuiz)
                    binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.quiz_blank_state)
                else
                    binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.poll_blank_state)
                binding?.viewEmpty?.tvTitle?.text = errorMsg
                binding?.viewEmpty?.tvDetail?.visibility = View.GONE
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Reloads the first page for the current mode, but only when no request is in flight.
     */
    override fun onRefresh() {
        // if not loading data then only refresh
        if (!loadingData) {
            if(isQuiz) {
                getAllQuiz(null, null)
            }else{
                getAllPoll(null, null)
            }
        }
    }

    /**
     * Fetches the next page only when no request is in flight, a response has already arrived and
     * its page info reports a next page. It passes that page's nextPage and datetime back to the
     * server. Otherwise, after 1500 ms it ends load-more, but only if loadmore is true, so a
     * request still in flight leaves the footer for its own response to settle.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData && loadmore && baseResponse != null
                && baseResponse!!.hasPage() && baseResponse!!.getPage().hasNextPage()) {
            if(isQuiz)
                getAllQuiz(baseResponse!!.getPage().nextPage, baseResponse!!.getPage().datetime)
            else
                getAllPoll(baseResponse!!.getPage().nextPage, baseResponse!!.getPage().datetime)
        } else {
            // The adapter is non-null here, because this listener is registered only on the
            // adapter once it exists.
            Handler().postDelayed({
                if (loadmore) {
                    quizListAdapterKt!!.loadMoreEnd(true)
                }
            }, 1500)
        }
    }

    /**
     * When QuizActivity returns RESULT_OK with "attempted" set to true, the host activity is asked
     * to drop its fragments. This path requires the host to be an AllQuizPollActivityKt; the cast
     * throws for any other host.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == QUIZ_POLL) {
            if (data != null) {
                if (data.hasExtra("attempted") && data.getBooleanExtra("attempted", false)) {
                    val activity = activity as AllQuizPollActivityKt
                    activity.nullAllFragment()
                }
            }
        }
    }

    /**
     * Shares the given card by handing it to shareBitmap.
     */
    fun shareView(view: View) {
        shareBitmap(view)

    }

    /**
     * Composes the share image from the card and opens ShareBottomSheetFragment with it. The share
     * text combines the poll message, questionText and linkText, so both must be set before this
     * runs. The share button hidden by the click handler is made visible again whether the sheet
     * opens or an exception occurs. The image may be null if shareText fails.
     */
    fun shareBitmap(rowView: View) {
        try {
            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(shareText(rowView))

            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", getString(R.string.poll_share_msg, questionText) + "\n" + linkText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Poll share")
            bundle.putString("extra_share_content_name", questionText)
            shareBottomSheetFragment.arguments = bundle
            shareBottomSheetFragment.show(requireActivity().supportFragmentManager, shareBottomSheetFragment.tag)
            shareViewVisibility(true)

        } catch (e: Exception) {
            e.printStackTrace()
            shareViewVisibility(true)
        }

    }

    /*
     * This method is to convert views to bitmap image
     */
    fun shareText(view: View): Bitmap? {
        // The card is drawn at its current laid-out size; a width or height of 0 makes
        // createBitmap throw, and the method then returns null.
        try {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvasview = Canvas(bitmap)

            val logeHeader = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)

            view.draw(canvasview)

            // The header is a strip 65dp tall filled with the background color, with the title
            // centered horizontally at a baseline 45dp from the top.
            val header = Bitmap.createBitmap(canvasview.width, Utils.convertDp2Pixels(activity, 65), Bitmap.Config.ARGB_8888)
            val headerCanvas = Canvas(header)
            val font = Typeface.createFromAsset(requireActivity().assets, getString(R.string.font_pacifico_regular))
            val headingPaint = Paint()
            headingPaint.color = ContextCompat.getColor(requireActivity(), R.color.dark_bold_text)
            headingPaint.textAlign = Paint.Align.CENTER
            headingPaint.typeface = font
            headingPaint.textSize = Utils.convertDp2Pixels(activity, 36).toFloat()
            headerCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.background_color))
            headerCanvas.drawText(getString(R.string.cric_poll), headerCanvas.width / 2.0f, Utils.convertDp2Pixels(activity, 45).toFloat(), headingPaint)


            // The footer is 30dp tall with the website text centered at a 15dp baseline on the
            // older background color.
            val footerView = Bitmap.createBitmap(bitmap.width, Utils.convertDp2Pixels(activity, 30), Bitmap.Config.ARGB_8888)
            val footerCanvas = Canvas(footerView)
            val footerFont = Typeface.createFromAsset(activity?.assets, getString(R.string.font_sourcesans_pro_regular))
            val footerTextPaint = Paint()
            footerTextPaint.color = ContextCompat.getColor(requireActivity(), R.color.color_72797f)
            footerTextPaint.textAlign = Paint.Align.CENTER
            footerTextPaint.typeface = footerFont
            footerTextPaint.textSize = Utils.convertDp2Pixels(activity, 14).toFloat()
            footerCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.background_color_old))
            footerCanvas.drawText(getString(R.string.website_link), footerCanvas.width / 2.0f, Utils.convertDp2Pixels(activity, 15).toFloat(), footerTextPaint)


            // The final image stacks the logo, header, captured card and footer. For example, at
            // density 2 the header is 130px and the footer 60px, so a 400px card with a 100px logo
            // and the 20px offset gives a 710px tall canvas.
            val mainImageView = Bitmap.createBitmap(bitmap.width, bitmap.height + header.height + logeHeader.height + footerView.height + 20, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(mainImageView)
            canvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.white))
            // The logo is centered at y = 10, leaving a 10px gap above the header at logo height +
            // 20. The card starts right below the header and the footer below the card; a 100px
            // logo and a 130px header put the card at y = 250.
            canvas.drawBitmap(logeHeader, (bitmap.width / 2 - logeHeader.width / 2).toFloat(), 10f, null)
            canvas.drawBitmap(header, 0f, (logeHeader.height + 20).toFloat(), null)
            canvas.drawBitmap(bitmap, 0f, (logeHeader.height + header.height + 20).toFloat(), null)
            canvas.drawBitmap(footerView, 0f, (logeHeader.height + header.height + bitmap.height + 20).toFloat(), null)
            return mainImageView
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Returned when any drawing step fails.
        return null
    }

    /**
     * Shows or hides btnVoteShare inside shareView, which must already be set by the share click.
     */
    fun shareViewVisibility(isShow: Boolean) {
        if (isShow)
            shareView!!.findViewById<View>(R.id.btnVoteShare).visibility = View.VISIBLE
        else
            shareView!!.findViewById<View>(R.id.btnVoteShare).visibility = View.GONE
    }
}
