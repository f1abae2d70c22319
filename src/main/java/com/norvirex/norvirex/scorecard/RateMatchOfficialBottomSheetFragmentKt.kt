/*
 * Shows a bottom sheet where the user rates a match's ground and its officials, then sends all
 * given ratings in one bulk request. newInstance puts the match id and rating model into the
 * arguments, and onCreate reads them back and finds a ReviewListener host. onViewCreated wires the
 * widgets and then fills the ground section and a flat officials list for the adapter. Submit
 * builds a JSON array from the ground bar and each adapter row with a positive rating and posts
 * it. On success the sheet closes, the listener is told and a success bar appears. binding lives
 * only between onCreateView and onDestroyView, so every access to it is a safe call.
 */
package com.norvirex.norvirex.scorecard

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.android.flashbar.Flashbar
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ReviewListener
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.RateMatchOfficialBottomSheetDialogBinding
import com.norvirex.norvirex.model.MatchEcoSystemRateModel
import com.norvirex.norvirex.model.MatchServicesData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONObject

/**
 * Expects its host activity to be a ScoreBoardActivity, because both the empty-data path and the
 * success path cast activity to that type.
 */
class RateMatchOfficialBottomSheetFragmentKt : BottomSheetDialogFragment() {
    var binding: RateMatchOfficialBottomSheetDialogBinding? = null
    internal var matchEcoSystemRateModel: MatchEcoSystemRateModel? = null
    var rateMatchOfficialAdapterKt: RateMatchOfficialAdapterKt? = null
    internal var reviewListener: ReviewListener? = null
    /**
     * The -1 start value is replaced in onCreate: Bundle.getInt gives 0 when the key is absent,
     * and the whole expression is null when there are no arguments.
     */
    internal var matchId: Int? = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
        // The keys read here must match the ones newInstance writes.
        matchEcoSystemRateModel = arguments?.getParcelable("match_eco_system_rate_model")
        matchId = arguments?.getInt("match_id")
        try {
            // The listener is looked up in this order: target fragment, then parent fragment, then
            // activity. A null host casts to a null listener. A host that does not implement
            // ReviewListener throws a ClassCastException, which is re-thrown with a clearer
            // message.
            reviewListener = if (targetFragment != null) {
                targetFragment as ReviewListener?
            } else if (parentFragment != null) {
                parentFragment as ReviewListener?
            } else {
                activity as ReviewListener?
            }
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement ReviewListener")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Opens fully expanded, so Submit at the sheet's foot shows above the scrolling ratings.
        dialog.setOnShowListener {
            // If the sheet view is not found, the listener returns and the sheet keeps its default
            // collapsed state.
            val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet) ?: return@setOnShowListener
            BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RateMatchOfficialBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view tree is not held after it is destroyed; later callbacks see a null
        // binding and their safe calls do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Handlers are bound before setData on purpose. When setData assigns the stored ground
        // rating, the change listener also fires for that code-made change, so a stored 0 is shown
        // and later submitted as 1 star.
        bindWidgetEventHandler()
        setData()
    }

    fun bindWidgetEventHandler() {
        binding?.btnSubmit?.setOnClickListener {
            giveRatingCall()
        }
        // Keeps the ground rating at one star or more
        binding?.ratingBar?.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { ratingBar, _, _ ->
                if (ratingBar.rating < 1.0f) {
                    // For example, a rating dragged down to 0 or 0.5 snaps back to 1.0 at once.
                    ratingBar.rating = 1.0f
                }
            }
    }

    fun setData() {
        binding?.run {
            recyclerView.layoutManager = LinearLayoutManager(activity)
            // The list does not take part in nested scrolling, so its rows scroll with the
            // surrounding content instead of on their own.
            recyclerView.isNestedScrollingEnabled = false
            // With a null model nothing is filled or hidden, and the sheet keeps its layout
            // defaults.
            if (matchEcoSystemRateModel != null) {
                if (matchEcoSystemRateModel?.matchGround != null && matchEcoSystemRateModel?.matchGround?.data != null) {
                    if (matchEcoSystemRateModel?.matchGround?.data?.size!! > 0) {
                        // Only the first ground entry is used. An empty media value shows the
                        // placeholder image instead of loading from a URL.
                        if (Utils.isEmptyString(matchEcoSystemRateModel?.matchGround?.data!![0].media)) {
                            ivImage.setImageResource(R.drawable.ic_placeholder_player)
                        } else {
                            Utils.setImageFromUrl(
                                context,
                                matchEcoSystemRateModel?.matchGround?.data!![0].media,
                                ivImage,
                                true, true,
                                -1, false, null, "m",
                                "ground_media/"
                            )
                        }
                        tvName.text = matchEcoSystemRateModel?.matchGround?.data!![0].name
                        tvHeaderTitle.text = matchEcoSystemRateModel?.matchGround?.title
                        edtComment.setText(matchEcoSystemRateModel?.matchGround?.data!![0].comment)
                        ratingBar.rating =
                            matchEcoSystemRateModel?.matchGround?.data!![0].rating!!.toFloat()
                    } else {
                        // A hidden lnrGround also acts as the "no ground" flag in the empty check
                        // at the end of this method.
                        lnrGround.visibility = View.GONE
                        tvHeaderTitle.visibility = View.GONE
                    }
                } else {
                    lnrGround.visibility = View.GONE
                    tvHeaderTitle.visibility = View.GONE
                }

                // Umpires, scorers and commentators are joined into one list in that order. Only
                // the first item of each group gets headerTitle, so the adapter can start a
                // section there. For example, 2 umpires, 0 scorers and 1 commentator give 3 rows,
                // with titles on rows 0 and 2. The items are the model's own objects, so
                // headerTitle is set on them directly.
                val matchServicesDataList: ArrayList<MatchServicesData> = ArrayList()
                if (matchEcoSystemRateModel?.matchUmpires != null && matchEcoSystemRateModel?.matchUmpires?.data != null
                    && matchEcoSystemRateModel?.matchUmpires?.data?.size!! > 0
                ) {
                    for (i in matchEcoSystemRateModel!!.matchUmpires?.data?.indices!!) {
                        val matchServicesData = matchEcoSystemRateModel!!.matchUmpires?.data!![i]
                        if (i == 0) {
                            matchServicesData.headerTitle = matchEcoSystemRateModel?.matchUmpires?.title
                        }
                        matchServicesDataList.add(matchServicesData)
                    }
                }

                if (matchEcoSystemRateModel?.matchScorers != null && matchEcoSystemRateModel?.matchScorers?.data != null
                    && matchEcoSystemRateModel?.matchScorers?.data?.size!! > 0
                ) {
                    for (i in matchEcoSystemRateModel!!.matchScorers?.data?.indices!!) {
                        val matchServicesData = matchEcoSystemRateModel!!.matchScorers?.data!![i]
                        if (i == 0) {
                            matchServicesData.headerTitle = matchEcoSystemRateModel?.matchScorers?.title
                        }
                        matchServicesDataList.add(matchServicesData)
                    }
                }

                if (matchEcoSystemRateModel?.matchCommentators != null && matchEcoSystemRateModel?.matchCommentators?.data != null
                    && matchEcoSystemRateModel?.matchCommentators?.data?.size!! > 0
                ) {
                    for (i in matchEcoSystemRateModel!!.matchCommentators?.data?.indices!!) {
                        val matchServicesData = matchEcoSystemRateModel!!.matchCommentators?.data!![i]
                        if (i == 0) {
                            matchServicesData.headerTitle = matchEcoSystemRateModel?.matchCommentators?.title
                        }
                        matchServicesDataList.add(matchServicesData)
                    }
                }

                // The adapter is created only when at least one official exists. giveRatingCall
                // reads the rows' rating and comment back from the adapter's data.
                if (matchServicesDataList.isNotEmpty()) {
                    recyclerView.visibility = View.VISIBLE
                    rateMatchOfficialAdapterKt = RateMatchOfficialAdapterKt(R.layout.raw_rate_match_official, matchServicesDataList)
                    recyclerView.adapter = rateMatchOfficialAdapterKt
                } else if (lnrGround.visibility == View.GONE) {
                    (activity as ScoreBoardActivity).showBottomErrorBar(getString(R.string.no_match_official_added), 6000)
                    // With no officials and no ground there is nothing to rate, so the sheet shows
                    // a 6-second error bar on the activity and closes itself.
                    dismiss()
                }
            }
        }
    }

    fun giveRatingCall() {
        val requestJsonBulk = JsonObject()
        val jsNewRating = JsonArray()

        // The ground entry is added only when the bar is above 0 and a ground exists. The change
        // listener keeps a changed bar at 1 or more, so 0 can only mean the bar was never set.
        if ((binding?.ratingBar?.rating ?: 0f) > 0) {
            if (matchEcoSystemRateModel?.matchGround != null && matchEcoSystemRateModel?.matchGround?.data != null
                && matchEcoSystemRateModel?.matchGround?.data?.size!! > 0
            ) {
                val jsbjGroundRating = JsonObject()
                // The rating is sent as the bar's float value, so a half-star bar sends a value
                // such as 3.5.
                jsbjGroundRating.addProperty("rating", binding?.ratingBar?.rating)
                jsbjGroundRating.addProperty("comment", binding?.edtComment?.text.toString())
                jsbjGroundRating.addProperty(
                    "eco_system_id",
                    matchEcoSystemRateModel?.matchGround?.data!![0].groundId
                )
                jsbjGroundRating.addProperty("type", "GROUND")
                jsbjGroundRating.addProperty(
                    "rating_id",
                    matchEcoSystemRateModel?.matchGround?.data!![0].ratingId
                )
                jsNewRating.add(jsbjGroundRating)
            }
        }

        if (rateMatchOfficialAdapterKt != null) {
            val prmAdaptor = rateMatchOfficialAdapterKt!!
            val dataList = prmAdaptor.data
            for (i in dataList.indices) {
                val rateMatchOfficialsModel = dataList[i]
                // A row with a null or zero rating is treated as unrated and left out, even if it
                // has a comment.
                if ((rateMatchOfficialsModel.rating ?: 0f) > 0) {
                    val objRating = JsonObject()
                    objRating.addProperty("rating", rateMatchOfficialsModel.rating)
                    objRating.addProperty("comment", rateMatchOfficialsModel.comment)
                    objRating.addProperty("eco_system_id", rateMatchOfficialsModel.serviceId)
                    objRating.addProperty("type", rateMatchOfficialsModel.matchServiceTypeName)
                    // A null ratingId is sent as -1 instead of being left out.
                    objRating.addProperty("rating_id", rateMatchOfficialsModel.ratingId ?: -1)
                    jsNewRating.add(objRating)
                }
            }
        }

        // When nothing is rated, no request is made; the user only sees a toast.
        if (jsNewRating.size() == 0) {
            Utils.showToast(activity, "Please give rating", Toast.LENGTH_LONG, true)
        } else {
            requestJsonBulk.add("rating", jsNewRating)
            // Gson stores a null matchId as JSON null.
            requestJsonBulk.addProperty("match_id", matchId)
            // The progress dialog stays open until the callback hides it.
            val pDialog = Utils.showProgress(activity, true)

            Logger.d("request  -- $requestJsonBulk")

            ApiCallManager.enqueue("giveRate",
                NorviRex.apiClient.giveRateBulk(
                    Utils.udid(activity),
                    NorviRex.getApp().accessToken, requestJsonBulk
                ),
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        // If the fragment is no longer attached, the callback returns at once and
                        // touches no UI.
                        if (!isAdded) {
                            return
                        }
                        Utils.hideProgress(pDialog)
                        // On failure the error message shows in a 5-second bottom bar, and the
                        // sheet stays open so the user can submit again.
                        if (err != null) {
                            Logger.d("err $err")
                            Utils.showSnackBar(
                                activity,
                                Flashbar.Gravity.BOTTOM,
                                5000,
                                "",
                                err.message, 1, true, "", null, "", null
                            )
                        } else {
                            Logger.d("giveRate $response")
                            try {
                                // The sheet is closed before the response is parsed. If parsing
                                // throws, for example on a null response or data that is not a
                                // JsonObject, the exception is only printed. The sheet is already
                                // closed, but the listener and success bar are skipped.
                                if (dialog != null) {
                                    dialog?.dismiss()
                                }
                                val responseObject = response!!.data as JsonObject
                                // The data is converted to an org.json object so optString can be
                                // used; it returns an empty string when "message" is missing.
                                val resObj = JSONObject(responseObject.toString())
                                if (reviewListener != null) {
                                    reviewListener?.onSuccessfulReview()
                                }
                                (activity as ScoreBoardActivity).showBottomSuccessBar(resObj.optString("message"))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
        }
    }

    // Commits allowing state loss so showing after state is saved does not crash
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    companion object {
        fun newInstance(
            matchId: Int,
            matchEcoSystemRateModel: MatchEcoSystemRateModel?
        ): RateMatchOfficialBottomSheetFragmentKt {
            // The model and matchId go into the arguments, so a fragment the system re-creates
            // keeps them.
            val fragment = RateMatchOfficialBottomSheetFragmentKt()
            // The key names here must stay in step with the lookups in onCreate.
            fragment.arguments = bundleOf("match_eco_system_rate_model" to matchEcoSystemRateModel, "match_id" to matchId)
            return fragment
        }
    }
}
