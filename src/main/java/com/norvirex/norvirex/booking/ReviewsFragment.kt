/*
 * Shows the ratings and reviews of one entity, which is identified by academyId and ecosystemType.
 * The host calls setAcademyRatingsData, and getRatingInformation then fills the summary, the
 * rating breakdown and the current user's own reviews. When the call is not a refresh, it chains
 * into getReviews for the first page of the paged review list, and onLoadMoreRequested extends
 * that list using the page cursor kept in baseResponse. Writing, replying and editing open
 * WriteReviewFragment with this fragment as its target. The ReviewListener callbacks then reload
 * data, and deletes go through showDeleteAlert and then deleteRating. The header widgets are found
 * in getHeaderView during onViewCreated, so the API callbacks that dereference them with !! rely
 * on the view having been created first.
 */
package com.norvirex.norvirex.booking

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatRatingBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CircleImageView
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ReviewListener
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentReviewsBinding
import com.norvirex.norvirex.model.RatingReviewModel
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements RequestLoadMoreListener, so the review adapter calls onLoadMoreRequested when the
 * list is scrolled to its end. It also implements ReviewListener, the type that
 * WriteReviewFragment is given as its target.
 */
class ReviewsFragmentKt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener, ReviewListener {
    private var imgPlayer: CircleImageView? = null
    private var tvName: TextView? = null
    private var tvComment: TextView? = null
    private var tvDate: TextView? = null
    private var ratingBar: AppCompatRatingBar? = null
    private var ivEdit: SquaredImageView? = null
    private var ivDelete: SquaredImageView? = null
    /**
     * Holds the last successful review-page response. Its page information decides, in
     * onViewCreated, getReviews and onLoadMoreRequested, whether more pages can be loaded.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * Rows of the rating breakdown, cleared and rebuilt on each successful getRatingInformation.
     */
    internal val ratingList = ArrayList<RatingReviewModel>()
    /**
     * List handed to the main adapter when it is built. getReviews clears and refills it on
     * pull-to-refresh.
     */
    internal val reviewsList = ArrayList<RatingReviewModel>()
    private var headerView: View? = null
    /**
     * The current user's own reviews, taken from comment_list and shown in rvMyReviews.
     */
    internal val myReviewsList = ArrayList<RatingReviewModel>()
    internal var viewMyReview: LinearLayout? = null
    var ratingReviewAdapterKt: RatingReviewAdapterKt? = null
    /**
     * Set to null when the user has no own reviews, so the next non-empty result builds and
     * attaches a fresh adapter.
     */
    var myRatingReviewAdapterKt: RatingReviewAdapterKt? = null
    private var imgDivider: ImageView? = null
    /**
     * academyId, ecosystemName and ecosystemType are written only by setAcademyRatingsData. Until
     * then they keep 0 and empty defaults, and every API call and dialog bundle reads them.
     */
    private var academyId = 0
    private var ecosystemName = ""
    private var ecosystemType = ""

    /**
     * Progress dialog shown by a non-refresh getRatingInformation. The error path, the refresh
     * path, or the end of the following getReviews hides it.
     */
    internal var dialog: Dialog? = null
        private set
    internal var rtlReply: RelativeLayout? = null
    private var tvReplyName: TextView? = null
    private var ivReplyDelete: SquaredImageView? = null
    private var ivReplyEdit: SquaredImageView? = null
    private var tvReplyComment: TextView? = null
    internal var tvReplyDate: TextView? = null

    internal var rvRatings: RecyclerView? = null
    internal var rvMyReviews: RecyclerView? = null
    internal var tvRatings: TextView? = null
    internal var tvTotalRating: TextView? = null
    internal var ratingBarMain: AppCompatRatingBar? = null

    /**
     * Non-null only between onCreateView and onDestroyView. Every use goes through ?. or let, so
     * callbacks after the view is gone skip the binding updates.
     */
    private var binding: FragmentReviewsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentReviewsBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Set binding to null here
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rvReviews?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        ratingReviewAdapterKt = RatingReviewAdapterKt(R.layout.raw_reviews, reviewsList)
        // createdById is still the default 0 here unless setAcademyRatingsData ran before the view
        // was created.
        ratingReviewAdapterKt!!.createdById = createdById
        // The header holds the summary, breakdown and own-review widgets. Building it here fills
        // the fields that the API callbacks later write to with !!.
        ratingReviewAdapterKt!!.addHeaderView(getHeaderView())
        ratingReviewAdapterKt!!.setEnableLoadMore(true)

        binding?.rvReviews?.adapter = ratingReviewAdapterKt
        // Registering with rvReviews makes the adapter call onLoadMoreRequested when the list end
        // is reached.
        ratingReviewAdapterKt!!.setOnLoadMoreListener(this, binding?.rvReviews)

        // If a response without page information already arrived, load-more is shut off at once so
        // no further page is requested.
        if (baseResponse != null && !baseResponse!!.hasPage()) {
            ratingReviewAdapterKt!!.loadMoreEnd(true)
        }

        bindWidgetEventHandler()
    }

    /**
     * Inflates the header with rvReviews's parent only for layout parameters, without attaching
     * it. It stores every header widget in a field and wires clicks on the own-review list. Each
     * call replaces the fields with the widgets of the new header.
     */
    fun getHeaderView(): View? {
        headerView = layoutInflater.inflate(
            R.layout.raw_review_header,
            binding?.rvReviews?.parent as ViewGroup,
            false
        )
        rvRatings = headerView!!.findViewById(R.id.rvRatings)
        tvRatings = headerView!!.findViewById(R.id.tvRatings)

        tvTotalRating = headerView!!.findViewById(R.id.tvTotalRating)
        ratingBarMain = headerView!!.findViewById(R.id.ratingBarMain)

        tvName = headerView!!.findViewById(R.id.tvName)
        tvDate = headerView!!.findViewById(R.id.tvDate)

        tvComment = headerView!!.findViewById(R.id.tvComment)
        ratingBar = headerView!!.findViewById(R.id.ratingBar)
        ivEdit = headerView!!.findViewById(R.id.ivEdit)
        ivDelete = headerView!!.findViewById(R.id.ivDelete)
        imgPlayer = headerView!!.findViewById(R.id.imgPlayer)
        viewMyReview = headerView!!.findViewById(R.id.viewMyReview)
        imgDivider = headerView!!.findViewById(R.id.imgDivider)

        rtlReply = headerView!!.findViewById(R.id.rtlReply)
        tvReplyName = headerView!!.findViewById(R.id.tvReplyName)
        ivReplyDelete = headerView!!.findViewById(R.id.ivReplyDelete)
        ivReplyEdit = headerView!!.findViewById(R.id.ivReplyEdit)
        tvReplyComment = headerView!!.findViewById(R.id.tvReplyComment)
        tvReplyDate = headerView!!.findViewById(R.id.tvReplyDate)


        rvMyReviews = headerView!!.findViewById(R.id.rvMyReview)
        rvMyReviews?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rvRatings?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        // Handles child clicks in the user's own reviews: edit opens the review dialog prefilled,
        // delete asks for confirmation first, and view-match resolves the match type and opens the
        // matching screen.
        rvMyReviews?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // The item is looked up by the clicked position in the own-review adapter's data.
                val item = myRatingReviewAdapterKt?.data!![position] as RatingReviewModel?
                if (view != null && view.id == R.id.ivEdit) {
                    // Edit mode: is_tournament_edit is true and the review itself goes in
                    // extra_popup_data. A missing item gives ratingId -1.
                    val details = WriteReviewFragment.newInstance("")

                    val bundle = Bundle()
                    bundle.putInt("ecosystemId", academyId)
                    bundle.putInt("ratingId", item?.ratingId ?: -1)
                    bundle.putString("categoryName", ecosystemName)
                    bundle.putString("dialog_title", getString(R.string.rate_and_review))
                    bundle.putString("ecosystemType", ecosystemType)
                    bundle.putBoolean("is_tournament_edit", true)
                    bundle.putParcelable("extra_popup_data", item)
                    details.arguments = bundle
                    details.isCancelable = false
                    // The target is this fragment, which implements ReviewListener.
                    details.setTargetFragment(this@ReviewsFragmentKt, 0)
                    details.show(activity?.supportFragmentManager!!, "fragment_alert")
                } else if (view != null && view.id == R.id.ivDelete) {
                    // isReply false makes a successful delete refresh the rating information
                    // rather than just the review list.
                    showDeleteAlert(item?.ratingId ?: -1, false)
                } else if (view != null && view.id == R.id.tvViewMatch) {
                    // Only reviews that carry a matchId lead anywhere.
                    item?.matchId?.let { gotoMatchTypeApi(it) }
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            }
        })
        return headerView
    }

    /**
     * Guests get a login warning from both the write-review card and the empty-state button
     * instead of the review dialog.
     */
    fun bindWidgetEventHandler() {
        binding?.cardWriteReview?.setOnClickListener {
            if (!NorviRex.getApp().isGuestUser) {
                checkUserCanGiveRating()
            } else {
                if (activity != null)
                    showBottomWarningBar(activity!!, resources.getString(R.string.please_login_msg))
            }
        }
        binding?.viewEmpty?.btnAction?.setOnClickListener {
            if (!NorviRex.getApp().isGuestUser) {

                // emptyViewVisibility relabels this button to the share text for the owner on an
                // organiser screen. Comparing the label therefore picks sharing over writing a
                // review.
                if (binding?.viewEmpty?.btnAction?.text!!.equals(getString(R.string.share)) && activity is TournamentOrganizersDetailsActivityKt) {
                    (activity as TournamentOrganizersDetailsActivityKt).shareClicked()
                } else {
                    checkUserCanGiveRating()
                }
            } else {
                if (activity != null)
                    showBottomWarningBar(activity!!, resources.getString(R.string.please_login_msg))
            }
        }
        // Child clicks on the main review list cover four actions: reply to a review, edit a
        // reply, delete a reply and open the related match.
        binding?.rvReviews?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)

                val item = ratingReviewAdapterKt?.data!![position] as RatingReviewModel?
                if (view!!.id == R.id.tvReply) {
                    if (!NorviRex.getApp().isGuestUser) {
                        val details = WriteReviewFragment.newInstance("")

                        val bundle = Bundle()
                        bundle.putInt("ecosystemId", academyId)
                        bundle.putInt("ratingId", item?.ratingId ?: -1)
                        bundle.putString("categoryName", ecosystemName)
                        bundle.putString("ecosystemType", ecosystemType)
                        bundle.putString("dialog_title", getString(R.string.title_reply))
                        bundle.putBoolean("is_tournament_edit", false)
                        bundle.putBoolean("is_reply", true)
                        details.arguments = bundle
                        details.isCancelable = false
                        details.setTargetFragment(this@ReviewsFragmentKt, 0)
                        details.show(activity?.supportFragmentManager!!, "fragment_alert")
                    } else {
                        if (activity != null)
                            showBottomWarningBar(
                                activity!!,
                                resources.getString(R.string.please_login_msg)
                            )
                    }
                } else if (view.id == R.id.ivReplyEdit) {
                    // Editing a reply uses the reply's own ratingId and prefills the dialog with
                    // replyComment. A review without a reply gives -1.
                    val details = WriteReviewFragment.newInstance("")

                    val bundle = Bundle()
                    bundle.putInt("ecosystemId", academyId)
                    bundle.putInt("ratingId", item?.replyComment?.ratingId ?: -1)
                    bundle.putString("categoryName", ecosystemName)
                    bundle.putString("dialog_title", getString(R.string.title_reply))
                    bundle.putString("ecosystemType", ecosystemType)
                    bundle.putBoolean("is_tournament_edit", true)
                    bundle.putBoolean("is_reply", true)
                    bundle.putParcelable("extra_popup_data", item?.replyComment)
                    details.arguments = bundle
                    details.isCancelable = false
                    details.setTargetFragment(this@ReviewsFragmentKt, 0)
                    details.show(activity?.supportFragmentManager!!, "fragment_alert")
                } else if (view.id == R.id.ivReplyDelete) {
                    // isReply true makes a successful delete reload only the first page of
                    // reviews.
                    showDeleteAlert(item?.replyComment?.ratingId ?: -1, true)
                } else if (view.id == R.id.tvViewMatch) {
                    item?.matchId?.let { gotoMatchTypeApi(it) }

                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            }
        })
    }

    /**
     * The title and message depend on isReply. Only a click on the view with id btnAction performs
     * the delete.
     */
    fun showDeleteAlert(ratingId: Int, isReply: Boolean) {
        val listener = View.OnClickListener { v ->
            when (v.id) {
                R.id.btnAction -> {
                    deleteRating(ratingId, isReply)
                }
            }
        }
        Utils.showAlertNew(
            activity, getString(if (isReply) R.string.delete else R.string.delete_review),
            getString(if (isReply) R.string.alert_msg_confirmed_delete_reply else R.string.alert_msg_confirmed_delete_review),
            "", false,
            1, getString(R.string.btn_delete), getString(R.string.btn_cancel), listener, false
        )

    }

    fun deleteRating(ratingId: Int?, isReply: Boolean) {
        // Negative ids, such as the -1 fallback when an item or reply is missing, send no request
        // at all. For example, a null replyComment gives -1 and nothing happens.
        if (ratingId != null && ratingId >= 0) {
            val deleteCall = NorviRex.apiClient.deleteRating(
                Utils.udid(activity),
                NorviRex.getApp().accessToken, ratingId, ecosystemType
            )
            // The tag also lets onStop cancel this request.
            ApiCallManager.enqueue(
                "deleteRating", deleteCall,
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        if (err != null) {
                            Logger.d("err $err")
                            if (activity != null)
                                showBottomErrorBar(activity!!, err.message)
                        } else {
                            Logger.d("deleteRating $response")
                            try {
                                // The response body must be a JSON object. Any cast or parse
                                // failure lands in the catch below, and then no reload runs.
                                val result = response!!.data as JsonObject
                                JSONObject(result.toString())
                                // A reply delete reloads the first page with pull-to-refresh. A
                                // review delete refreshes the rating information with isRefresh
                                // true, which shows no progress dialog and does not call
                                // getReviews.
                                if (isReply) {
                                    getReviews(null, null, true)
                                } else {
                                    setAcademyRatingsData(
                                        academyId,
                                        createdById,
                                        ecosystemName,
                                        ecosystemType,
                                        true
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
        }
    }

    /**
     * A user id compared with the current user's id to hide the write-review card and to show the
     * owner variant of the empty state.
     */
    private var createdById: Int? = 0
    /**
     * Entry point for the host screen. Each argument is dereferenced with !!, so a null one throws
     * before any request is made. The values are stored in fields and then getRatingInformation
     * runs.
     */
    fun setAcademyRatingsData(
        academyId: Int?,
        createdById: Int?,
        title: String?,
        ecosystemType: String?,
        isRefreshRating: Boolean
    ) {
        this.academyId = academyId!!
        this.createdById = createdById!!
        ecosystemName = title!!
        this.ecosystemType = ecosystemType!!
        getRatingInformation(isRefreshRating)
    }

    /**
     * With isRefresh false, a progress dialog is shown and, on success, getReviews loads the first
     * page and later hides the dialog. With isRefresh true, no dialog is shown and the review list
     * is not reloaded.
     */
    fun getRatingInformation(isRefresh: Boolean) {
        val ratingCall = NorviRex.apiClient.getRatingInformation(
            Utils.udid(activity),
            NorviRex.getApp().accessToken, academyId, ecosystemType
        )
        if (!isRefresh) {
            dialog = Utils.showProgress(activity, true)
        }
        ApiCallManager.enqueue(
            "getRatingInformation", ratingCall,
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // A response that arrives after the fragment is detached is ignored, because
                    // getString and the activity calls below need an attached fragment.
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("err $err")
                        Utils.hideProgress(dialog)

                        // On error, the empty state shows the server message and the host's header
                        // rating is cleared by passing null.
                        emptyViewVisibility(true, err.message)
                        updateHeaderRating(null)
                    } else {

                        // The Gson object is re-parsed as org.json to use its opt accessors.
                        val result = response?.data as JsonObject
                        Logger.d("getRatingInformation $result")
                        try {
                            val reviewObj = JSONObject(result.toString())
                            // optString gives an empty string for a missing key, and optDouble
                            // gives NaN, which the rating bar then receives as a float.
                            tvRatings!!.text = reviewObj.optString("rating")
                            // For example, total_rating 12 is shown as "(12)".
                            tvTotalRating!!.text = "(" + reviewObj.optString("total_rating") + ")"
                            ratingBarMain!!.rating = reviewObj.optDouble("rating").toFloat()

                            updateHeaderRating(reviewObj)

                            val reviewJsonArrayList = reviewObj.optJSONArray("rating_data")
                            ratingList.clear()
                            for (i in 0 until reviewJsonArrayList.length()) {
                                val obj = reviewJsonArrayList.getJSONObject(i)
                                val modelMatch = RatingReviewModel(obj)
                                ratingList.add(modelMatch)
                            }
                            // An empty breakdown leaves whatever adapter rvRatings already had.
                            if (ratingList.isNotEmpty()) {
                                val adapter =
                                    RatingReviewAdapterKt(R.layout.raw_ratings, ratingList)
                                // The adapter receives the total rating count as its maximum.
                                adapter.maximum = reviewObj.optInt("total_rating").toFloat()
                                rvRatings!!.adapter = adapter
                            }
                            viewMyReview?.visibility = View.GONE
                            val commentListArr = reviewObj.optJSONArray("comment_list")
                            myReviewsList.clear()
                            if (commentListArr != null && commentListArr.length() > 0) {
                                for (i in 0 until commentListArr.length()) {
                                    val modelMatch = RatingReviewModel(commentListArr.optJSONObject(i), true)
                                    myReviewsList.add(modelMatch)
                                }
                                // The user already has a review, so the write-review card is
                                // hidden.
                                binding?.cardWriteReview?.visibility = View.GONE


                                // A new adapter is built when none exists or when rvMyReviews
                                // shows a different one, for example after the header was
                                // re-inflated. Otherwise myReviewsList was refilled in place and
                                // only a notify is needed.
                                if (myRatingReviewAdapterKt == null || rvMyReviews?.adapter !== myRatingReviewAdapterKt) {
                                    rvMyReviews!!.visibility = View.VISIBLE
                                    myRatingReviewAdapterKt = RatingReviewAdapterKt(
                                        R.layout.raw_reviews,
                                        myReviewsList
                                    )
                                    myRatingReviewAdapterKt?.createdById = createdById
                                    myRatingReviewAdapterKt?.isMyReview = true
                                    rvMyReviews?.adapter = myRatingReviewAdapterKt
                                } else {
                                    myRatingReviewAdapterKt?.notifyDataSetChanged()
                                }
                            } else {
                                // Without own reviews, the adapter is dropped, the own-review and
                                // reply views are hidden, and the write card is shown again.
                                myRatingReviewAdapterKt = null
                                rvMyReviews!!.visibility = View.GONE
                                rtlReply?.visibility = View.GONE
                                tvReplyDate?.visibility = View.GONE
                                binding?.cardWriteReview?.visibility = View.VISIBLE

                                if (!NorviRex.getApp().isGuestUser) {
                                    val userId = NorviRex.getApp().currentUser?.userId
                                    // For example, a signed-in user whose userId equals
                                    // createdById never sees the write card.
                                    if (createdById != null && userId == createdById) {
                                        binding?.cardWriteReview?.visibility = View.GONE
                                    }
                                }

                            }
                            // A successful load always hides the empty state, even when there are
                            // no reviews.
                            emptyViewVisibility(false, "")
                            if (isRefresh) {
                                Utils.hideProgress(dialog)
                                // ratingReviewAdapterKt is normally set by onViewCreated, so this
                                // branch only hides the list when no adapter was ever built.
                                if (ratingReviewAdapterKt == null)
                                    binding?.rvReviews?.visibility = View.GONE
                            } else {
                                getReviews(null, null, false)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Passes the summary, or null after an error, to the host if it is one of the four listed
     * activity types. Any other host gets nothing.
     */
    fun updateHeaderRating(reviewObj: JSONObject?) {
        if (activity is CoachDetailActivity)
            (activity as CoachDetailActivity).setRatings(reviewObj)
        else if (activity is BookGroundDetailActivity)
            (activity as BookGroundDetailActivity).setRatings(reviewObj)
        else if (activity is CricketShopDetailActivity)
            (activity as CricketShopDetailActivity).setRatings(reviewObj)
        else if (activity is ServicesProfileActivity)
            (activity as ServicesProfileActivity).setRatings(reviewObj)
    }


    /**
     * For umpire, scorer, commentator and ground entities, the server is asked first whether the
     * user may rate. Any other type opens the review dialog directly.
     */
    fun checkUserCanGiveRating() {

        if (ecosystemType.uppercase().equals("UMPIRE", true) ||
            ecosystemType.uppercase().equals("SCORER", true) ||
            ecosystemType.uppercase().equals("COMMENTATOR", true) ||
            ecosystemType.uppercase().equals("GROUND", true)
        ) {
            // the server decides whether the user may rate this entity
            val progressDialog = Utils.showProgress(activity, true)

            val checkCall = NorviRex.apiClient.checkUserCanGiveRating(
                Utils.udid(activity),
                NorviRex.getApp().accessToken, -1, academyId, ecosystemType
            )
            // An error response shows an alert with the server message. Success opens the dialog
            // in new-review mode.
            ApiCallManager.enqueue("checkUserCanGiveRating", checkCall,
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        if (!isAdded) {
                            return
                        }
                        // The progress dialog is hidden only after the isAdded check passes.
                        Utils.hideProgress(progressDialog)
                        if (err != null) {
                            Logger.d("checkUserCanGiveRating err $err")
                            Utils.showAlertNew(
                                activity, "No matches",
                                err.message, "", true,
                                4, getString(R.string.btn_ok), "", null, false
                            )
                        } else {
                            try {
                                // New review: no ratingId and is_tournament_edit false.
                                val details = WriteReviewFragment.newInstance("")

                                val bundle = Bundle()
                                bundle.putInt("ecosystemId", academyId)
                                bundle.putString("categoryName", ecosystemName)
                                bundle.putString("ecosystemType", ecosystemType)
                                bundle.putString("dialog_title", getString(R.string.rate_and_review))
                                bundle.putBoolean("is_tournament_edit", false)
                                details.arguments = bundle
                                details.isCancelable = false
                                details.setTargetFragment(this@ReviewsFragmentKt, 0)
                                details.show(activity?.supportFragmentManager!!, "fragment_alert")


                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
        } else {

            // Same arguments as the server-checked path, without the check.
            val details = WriteReviewFragment.newInstance("")

            val bundle = Bundle()
            bundle.putInt("ecosystemId", academyId)
            bundle.putString("categoryName", ecosystemName)
            bundle.putString("ecosystemType", ecosystemType)
            bundle.putString("dialog_title", getString(R.string.rate_and_review))
            bundle.putBoolean("is_tournament_edit", false)
            details.arguments = bundle
            details.isCancelable = false
            details.setTargetFragment(this, 0)
            details.show(requireActivity().supportFragmentManager, "fragment_alert")
        }
    }

    /**
     * false shows the data views. true shows the empty state with a write-a-review button and the
     * given title as its detail text. For the owner, the texts are replaced and the method returns
     * early.
     */
    fun emptyViewVisibility(visible: Boolean, title: String) {
        binding?.let { binding ->
            if (!visible) {
                binding.viewEmpty.root.visibility = View.GONE
                binding.scrollViewViewEmpty.visibility = View.GONE
                binding.viewData.visibility = View.VISIBLE
            } else {
                binding.viewEmpty.root.visibility = View.VISIBLE
                binding.scrollViewViewEmpty.visibility = View.VISIBLE
                binding.viewData.visibility = View.GONE

                binding.viewEmpty.ivImage.visibility = View.VISIBLE
                binding.viewEmpty.btnAction.visibility = View.VISIBLE
                binding.btnWriteReview.visibility = View.GONE
                binding.viewEmpty.btnAction.text = getString(R.string.write_a_review)
                binding.viewEmpty.ivImage.setImageResource(R.drawable.rating_blankstate)

                if (!NorviRex.getApp().isGuestUser) {
                    val userId = NorviRex.getApp().currentUser?.userId
                    if (createdById != null && userId == createdById) {
                        // On the organiser screen, the owner's button becomes Share, which
                        // bindWidgetEventHandler recognises by its label.
                        if (activity is TournamentOrganizersDetailsActivityKt) {
                            binding.viewEmpty.btnAction.text = getString(R.string.share)
                            binding.viewEmpty.tvDetail.text =
                                getString(R.string.owner_review_organiser_message)
                        } else {
                            // On other hosts, the owner gets no action button.
                            binding.viewEmpty.btnAction.visibility = View.GONE
                            binding.viewEmpty.tvDetail.text =
                                getString(R.string.owner_review_message)
                        }
                        binding.viewEmpty.tvTitle.text = getString(R.string.owner_review_title)
                        return
                    }
                }

                binding.viewEmpty.tvTitle.text = getString(R.string.its_empty_in_here)
                binding.viewEmpty.tvDetail.text = title
            }
        }
    }

    /**
     * Cancels every request this fragment enqueues, using the same tags that were passed to
     * enqueue.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("getRatingDetailsInformation")
        ApiCallManager.cancelCall("getRatingInformation")
        ApiCallManager.cancelCall("deleteRating")
        ApiCallManager.cancelCall("getMatchType")
        ApiCallManager.cancelCall("checkUserCanGiveRating")
        super.onStop()
    }

    /**
     * loadingData is true while a page request is in flight. loadmore becomes true only after a
     * non-empty page or a failed request. Both flags gate onLoadMoreRequested.
     */
    private var loadingData = false
    private var loadmore = false
    /**
     * from and datetime are null for the first page, and 10 rows are requested per page. With
     * isPullToRefresh, the rows are replaced instead of appended.
     */
    fun getReviews(from: Long?, datetime: Long?, isPullToRefresh: Boolean) {
        // Cleared so that no further page is requested while this one is in flight.
        loadmore = false

        loadingData = true
        val myMatchesListCall = NorviRex.apiClient.getRatingDetailsInformation(
            Utils.udid(activity), NorviRex.getApp().accessToken,
            academyId, ecosystemType, from, datetime, 10
        )
        ApiCallManager.enqueue(
            "getRatingDetailsInformation", myMatchesListCall,
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // A failure re-enables loading so the adapter can retry, marks the adapter's
                    // load as failed and hides the progress dialog.
                    if (err != null) {
                        loadmore = true
                        loadingData = false
                        ratingReviewAdapterKt?.loadMoreFail()
                        Logger.d("err $err")
                        Utils.hideProgress(dialog)
                    } else {
                        // Replaced on every success, so onLoadMoreRequested always reads the
                        // latest page cursor.
                        baseResponse = response
                        Logger.d("getRatingDetailsInformation JSON $response")
                        try {
                            binding?.rvReviews?.visibility = View.VISIBLE

                            val result = response!!.jsonArray
                            // An empty page leaves loadmore false and, on pull-to-refresh, clears
                            // the rows. Only the end-of-pages check below still applies.
                            if (result != null && result.length() > 0) {
                                val recordArray: ArrayList<RatingReviewModel> = ArrayList()

                                for (i in 0 until result.length()) {
                                    val reviewObj: JSONObject = result.optJSONObject(i)
                                    recordArray.add(RatingReviewModel(reviewObj, true))
                                }

                                // With no adapter yet, one is built and wired the same way
                                // onViewCreated does it.
                                if (ratingReviewAdapterKt == null) {
                                    reviewsList.addAll(recordArray)
                                    ratingReviewAdapterKt = RatingReviewAdapterKt(
                                        R.layout.raw_reviews,
                                        reviewsList
                                    )
                                    ratingReviewAdapterKt?.createdById = createdById
                                    ratingReviewAdapterKt!!.setEnableLoadMore(true)
                                    binding?.rvReviews?.adapter = ratingReviewAdapterKt
                                    ratingReviewAdapterKt!!.setOnLoadMoreListener(
                                        this@ReviewsFragmentKt,
                                        binding?.rvReviews
                                    )

                                    if (baseResponse != null && !baseResponse!!.hasPage()) {
                                        ratingReviewAdapterKt!!.loadMoreEnd(true)
                                    }
                                } else {
                                    // Pull-to-refresh replaces the rows with the new first page
                                    // and re-enables load-more, which an earlier last page may
                                    // have ended.
                                    if (isPullToRefresh) {
                                        ratingReviewAdapterKt!!.data.clear()
                                        reviewsList.clear()
                                        reviewsList.addAll(recordArray)
                                        ratingReviewAdapterKt!!.setNewData(recordArray)
                                        ratingReviewAdapterKt!!.setEnableLoadMore(true)
                                    } else {
                                        // Appends the page and tells the adapter this load step
                                        // finished.
                                        ratingReviewAdapterKt!!.addData(recordArray)
                                        ratingReviewAdapterKt!!.loadMoreComplete()
                                    }
                                    ratingReviewAdapterKt?.createdById = createdById
                                }
                                loadmore = true
                                loadingData = false

                                val countData = reviewsList.size

                            } else {
                                loadingData = false
                                if (isPullToRefresh) {
                                    reviewsList.clear()
                                    ratingReviewAdapterKt?.setNewData(reviewsList)
                                }
                            }
                            // nextPage 0 marks the last page. For example, a first page returning
                            // nextPage 0 ends load-more immediately.
                            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                ratingReviewAdapterKt!!.loadMoreEnd(true)
                                ratingReviewAdapterKt!!.loadMoreComplete()

                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // This hides the dialog that a non-refresh getRatingInformation opened.
                        Utils.hideProgress(dialog)
                    }
                }
            })
    }

    /**
     * A next page is requested only when no request is running, the previous page had rows, and
     * the response reports a next page. nextPage is sent as from, together with the page datetime.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData && loadmore) {
            if (baseResponse != null && baseResponse?.hasPage()!! && baseResponse?.page!!.hasNextPage()) {
                val from = baseResponse?.page?.nextPage
                getReviews(from, baseResponse?.page?.datetime, false)
                return
            }
        }
        // The Handler uses the calling thread's looper. After 1.5 seconds, load-more is ended only
        // if loadmore is still true. After an empty page, loadmore is false and nothing happens.
        Handler().postDelayed({
            if (loadmore) {
                ratingReviewAdapterKt!!.loadMoreEnd(true)
            }
        }, 1500)
    }

    /**
     * After a new or edited review, the rating information is refreshed with isRefresh true, which
     * does not reload the paged list.
     */
    override fun onSuccessfulReview() {
        setAcademyRatingsData(academyId, createdById, ecosystemName, ecosystemType, true)
    }

    /**
     * A reply changes only the review list, so its first page is reloaded and replaces the rows.
     */
    override fun onSuccessfulReply() {
        getReviews(null, null, true)

    }

    /**
     * Asks the server for the match type and opens a screen for it: type 1 opens the scoreboard
     * without heroes, 2 opens the upcoming-match info, and 3 opens the scoreboard with heroes. Any
     * other value, or an error, does nothing beyond logging.
     */
    fun gotoMatchTypeApi(matchId: Int) {
        val getMatchByIDCall = NorviRex.apiClient.getMatchType(
            Utils.udid(activity),
            NorviRex.getApp().accessToken, matchId
        )
        ApiCallManager.enqueue(
            "getMatchType", getMatchByIDCall,
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("err $err")
                    } else {
                        val jsonResponse = response?.data as JsonObject
                        Logger.d("JSON match Type$jsonResponse")
                        try {
                            val objData = JSONObject(jsonResponse.toString())
                            // getInt throws JSONException when type is missing, and the catch
                            // below handles it.
                            val type = objData.getInt("type")
                            val user = NorviRex.getApp().currentUser
                            when (type) {
                                1 -> {
                                    val intentRecent =
                                        Intent(activity, ScoreBoardActivity::class.java)
                                    intentRecent.putExtra("showHeroes", false)
                                    intentRecent.putExtra("fromMatch", true)
                                    intentRecent.putExtra("match_id", matchId)
                                    intentRecent.putExtra("extra_from_notification", true)
                                    startActivity(intentRecent)
                                    Utils.activityChangeAnimationSlide(activity, true)
                                }
                                2 -> {
                                    val intent =
                                        Intent(
                                            activity,
                                            UpcomingMatchInfoActivityKt::class.java
                                        )
                                    intent.putExtra("matchId", matchId)
                                    intent.putExtra("from_notification", true)
                                    startActivity(intent)
                                    Utils.activityChangeAnimationSlide(activity, true)
                                }
                                3 -> {
                                    val intentRecent =
                                        Intent(activity, ScoreBoardActivity::class.java)
                                    intentRecent.putExtra("showHeroes", true)
                                    intentRecent.putExtra("fromMatch", true)
                                    intentRecent.putExtra("match_id", matchId)
                                    intentRecent.putExtra("extra_from_notification", true)
                                    startActivity(intentRecent)
                                    Utils.activityChangeAnimationSlide(activity, true)
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }
}
