/*
 * Shows a team's awards in a two-column grid that loads page by page from the server, and lets the
 * user like a row or share it as an image. A host calls setData with the filters, which starts a
 * refreshing load. getChampionAndRunnersUp fills teamAwardsData, builds TeamAwardsAdapterKt on the
 * first non-empty answer, and keeps the response in baseResponse. onLoadMoreRequested then uses
 * that response's page and datetime to ask for the next page, and starts nothing while a request
 * is still open. onStop cancels the open request and onStart replays it through lastLoad. Row taps
 * either send a like or unlike request and patch that row locally, or draw the row with a logo and
 * a text strip into a bitmap that is handed to ShareBottomSheetFragment.
 */
package com.norvirex.norvirex.team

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
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentLeaderboardBinding
import com.norvirex.norvirex.model.TeamAwardsData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

import org.json.JSONException

/**
 * Implements RequestLoadMoreListener so that the adapter, once registered in
 * getChampionAndRunnersUp, calls onLoadMoreRequested when the grid reaches its end.
 */
class TeamAwardsFragmentKt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every access goes through ?. and
     * callbacks that arrive after the view is gone leave the UI untouched.
     */
    var binding: FragmentLeaderboardBinding? = null
    /**
     * The adapter and its list live as long as the fragment, not the view, so a recreated view can
     * reattach them without fetching again.
     */
    internal var teamAwardsAdapterKt: TeamAwardsAdapterKt? = null
    internal val teamAwardsData = ArrayList<TeamAwardsData>()
    /**
     * False from the start of each request until any response arrives. onLoadMoreRequested needs
     * it to be true, and the spinner is shown only when it is false as a call begins: for example,
     * the first load shows it, but page 2 does not.
     */
    private var loadmore: Boolean = false
    /**
     * True while a request is open. onStop copies it into reloadOnStart so that an interrupted
     * load runs again.
     */
    private var loadingData: Boolean = false
    /**
     * Of these filters, only teamId is passed to the request in getChampionAndRunnersUp. The rest
     * are stored only.
     */
    private var teamId = ""
    private var tournamentId = ""
    private var ballType = ""
    private var matchInning = ""
    private var over = ""
    private var year = ""
    private var tournamentCategories = ""
    /**
     * The last successful response. Its page data decides whether more pages exist and which page
     * and datetime to ask for next.
     */
    private var baseResponse: BaseResponse? = null
    private var shareView: View? = null
    private var shareMessage = ""
    /**
     * Holds the arguments of the most recent getChampionAndRunnersUp call, so onStart can repeat
     * that exact request.
     */
    private var lastLoad: () -> Unit = {}
    private var reloadOnStart = false


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container.
        binding = FragmentLeaderboardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gives the grid 5 dp of padding on the left, top and right, and none at the bottom.
        binding?.rvLeaderBoard?.setPadding(
            Utils.convertDp2Pixels(
                activity,
                5
            ), Utils.convertDp2Pixels(activity, 5), Utils.convertDp2Pixels(activity, 5), 0
        )
        binding?.rvLeaderBoard?.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
        binding?.rvLeaderBoard?.setLayoutManager(GridLayoutManager(activity, 2))
        // After the view is recreated, the adapter built by an earlier response is put back. On
        // the very first view it is still null and is attached when data arrives.
        if (teamAwardsAdapterKt != null) {
            binding?.rvLeaderBoard?.adapter = teamAwardsAdapterKt
        }

        binding?.rvLeaderBoard?.addOnItemTouchListener(object :
            OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                // Reads the tapped row, and no further action follows on a plain row tap.
                val teamAwardsDataClicked = teamAwardsAdapterKt?.data?.get(position) as TeamAwardsData?
            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)

                // Here the name shadows the teamAwardsData field and refers only to the tapped
                // row.
                val teamAwardsData = adapter!!.data[position] as TeamAwardsData

                val viewId = view!!.id
                if (viewId == R.id.layShare) {

                    // Takes the row's lnrShareView container, which is the part drawn into the
                    // shared image.
                    shareView =
                        adapter.getViewByPosition(
                            binding?.rvLeaderBoard,
                            position,
                            R.id.lnrShareView
                        )
                    shareMessage = teamAwardsData.shareMessage.toString()

                    shareView?.let {

                        // Plays the scale animation on the tapped Share label before the bottom
                        // sheet opens.
                        Utils.clickViewScalAnimation(
                            activity,
                            view.findViewById(R.id.tvShare)
                        )

                        shareView(shareView)
                    }
                } else if (viewId == R.id.layLike) {

                    // Chooses the request from the row's current state: isLikedByUser of null or 0
                    // sends "like", and 1 sends "unlike".
                    setAsLikeFeed(
                        teamAwardsData,
                        position,
                        view,
                        if (teamAwardsData.isLikedByUser == null || teamAwardsData.isLikedByUser != 1) "like" else "unlike"
                    )
                }
            }
        })

    }


    /**
     * Sends the like or unlike for the row's newsFeedId. Only after a successful response does it
     * change the row's count and liked flag and redraw that row, so a failed call leaves the row
     * as it was.
     */
    fun setAsLikeFeed(teamAwardsData: TeamAwardsData, position: Int, view: View, likeType: String) {

        Logger.d("is like " + teamAwardsData.isLikedByUser)

        val apiCallFeedLike = NorviRex.apiClient.setNewsFeedLike(
            Utils.udid(activity), NorviRex.getApp().accessToken, teamAwardsData.newsFeedId,
            likeType
        )

        ApiCallManager.enqueue(
            "like-unlike-post",
            apiCallFeedLike,
            object : CallbackAdapter() {
                override fun onApiResponse(
                    err: ErrorResponse?,
                    response: BaseResponse?
                ) {
                    // The response can arrive after the fragment has been removed. In that case it
                    // returns before touching the activity or the adapter.
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("err " + err)
                    } else {
                        try {
                            // The local update runs only when the body holds a JSON object. A
                            // success without one changes nothing on screen.
                            val resObj = response!!.jsonObject
                            if (resObj != null) {
                                Logger.d("pricingPlanPaymentKt $resObj")
                                Logger.d("POSITION  $position")
                                Utils.clickViewScalAnimation(
                                    activity,
                                    view.findViewById(R.id.tvLike)
                                )
                                teamAwardsAdapterKt?.let {
                                    it.data?.let {
                                        // The count is worked out from the tapped row's
                                        // totalLikes: with 5 likes, "like" stores 6 and "unlike"
                                        // stores 4. A null count stays null.
                                        val teamAwardsDataSelected =
                                            it[position] as TeamAwardsData?
                                        teamAwardsDataSelected?.totalLikes =
                                            if (likeType.equals(
                                                    "unlike",
                                                    ignoreCase = true
                                                )
                                            ) {
                                                teamAwardsData.totalLikes?.minus(1)
                                            } else {
                                                teamAwardsData.totalLikes?.plus(1)
                                            }
                                    }
                                }
                                teamAwardsAdapterKt?.let {
                                    it.data?.let {
                                        val teamAwardsDataSelected =
                                            it[position] as TeamAwardsData?
                                        teamAwardsDataSelected?.isLikedByUser =
                                            if (likeType.equals(
                                                    "like",
                                                    ignoreCase = true
                                                )
                                            ) 1 else 0
                                    }
                                }
                                // Redraws only the changed row, using the position captured when
                                // the row was tapped.
                                teamAwardsAdapterKt?.notifyItemChanged(position)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })

    }

    /**
     * Entry point for the host. It stores the filters and, when the network is up, asks for the
     * first page with page and datetime null and isRefresh true.
     */
    fun setData(
        teamId: String,
        tournamentId: String,
        ballType: String,
        matchInning: String,
        over: String,
        year: String,
        tournamentCategories: String
    ) {
        this.teamId = teamId
        this.tournamentId = tournamentId
        this.ballType = ballType
        this.matchInning = matchInning
        this.over = over
        this.year = year
        this.tournamentCategories = tournamentCategories
        if (Utils.isNetworkAvailable(activity))
            getChampionAndRunnersUp(null, null, true)
    }

    override fun onStart() {
        super.onStart()
        // The flag is cleared before the replay so that a single stop causes at most one reload.
        if (reloadOnStart) {
            reloadOnStart = false
            lastLoad()
        }
    }

    override fun onStop() {
        super.onStop()
        reloadOnStart = loadingData
        // Cancels by the same tag used to enqueue, so only the awards list request is stopped.
        // Like requests are left running.
        ApiCallManager.cancelCall("getChampionAndRunnersUp")
    }

    /**
     * Loads one page of awards. page and datetime are null for the first page. isRefresh replaces
     * the rows already shown, and false appends to them. Each response resets loadmore and
     * loadingData, which unblocks onLoadMoreRequested.
     */
    fun getChampionAndRunnersUp(page: Long?, datetime: Long?, isRefresh: Boolean) {

        if (!loadmore)
            binding?.progressBar?.visibility = View.VISIBLE
        // Cleared before the request goes out, so onLoadMoreRequested refuses to start a second
        // page while this one is open.
        loadmore = false
        loadingData = true
        lastLoad = { getChampionAndRunnersUp(page, datetime, isRefresh) }

        ApiCallManager.enqueue(
            "getChampionAndRunnersUp", NorviRex.apiClient.getChampionAndRunnersUp(
                Utils.udid(activity),
                NorviRex.getApp().accessToken, teamId, page, datetime
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    err: ErrorResponse?,
                    response: BaseResponse?
                ) {

                    try {
                        // When the view has already been destroyed, binding is null and the !!
                        // throws. The catch lets the rest of the response still update the list
                        // state.
                        binding?.progressBar!!.visibility = View.GONE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    if (err != null) {
                        Logger.d("getChampionAndRunnersUp err " + err.message)
                        // An error still ends paging and releases the flags, so the grid stops
                        // asking for more after a failure.
                        loadmore = true
                        loadingData = false
                        if (teamAwardsAdapterKt != null) {
                            teamAwardsAdapterKt?.loadMoreEnd(true)
                        }
                        // Rows already shown are kept on an error, and the empty view is used only
                        // when nothing has loaded yet.
                        if (teamAwardsData.size > 0) return

                        emptyViewVisibility(true, err.message)

                    } else {
                        // Stored before parsing, so the paging checks below and
                        // onLoadMoreRequested read this response.
                        baseResponse = response

                        Logger.d("getChampionAndRunnersUp " + response)

                        try {

                            val resArray = response!!.jsonArray
                            if (resArray != null && resArray.length() > 0) {

                                var tempArray = ArrayList<TeamAwardsData>()

                                var gson = Gson()
                                val type = object : TypeToken<ArrayList<TeamAwardsData>>() {}.type

                                // Gson builds the typed list from the JSON array text, using the
                                // TypeToken for the generic ArrayList type.
                                tempArray = gson.fromJson(resArray.toString(), type)

                                // On the first non-empty answer the adapter is built over the
                                // teamAwardsData field, and load-more is registered against the
                                // grid.
                                if (teamAwardsAdapterKt == null) {

                                    teamAwardsData.addAll(tempArray)

                                    teamAwardsAdapterKt =
                                        TeamAwardsAdapterKt(
                                            R.layout.raw_team_awards,
                                            teamAwardsData

                                        )
                                    teamAwardsAdapterKt?.setEnableLoadMore(true)
                                    binding?.rvLeaderBoard?.adapter = teamAwardsAdapterKt
                                    teamAwardsAdapterKt?.setOnLoadMoreListener(
                                        this@TeamAwardsFragmentKt,
                                        binding?.rvLeaderBoard
                                    )

                                    // A first answer with no page data is treated as the whole
                                    // result, so load-more ends at once.
                                    if (baseResponse != null && !baseResponse!!.hasPage()) {
                                        teamAwardsAdapterKt?.loadMoreEnd(true)
                                    }
                                } else {

                                    // A refresh clears both the adapter data and the field list,
                                    // then hands the new rows to the adapter. A later page is
                                    // appended with addData instead.
                                    if (isRefresh) {
                                        teamAwardsAdapterKt?.data?.clear()
                                        teamAwardsData.clear()
                                        teamAwardsData.addAll(tempArray)
                                        teamAwardsAdapterKt?.setNewData(tempArray)
                                        teamAwardsAdapterKt?.setEnableLoadMore(true)
                                    } else {
                                        teamAwardsAdapterKt?.addData(tempArray)
                                        teamAwardsAdapterKt?.loadMoreComplete()
                                    }

                                    // nextPage equal to 0 marks the last page. For example, a
                                    // response whose page data has nextPage 0 stops further
                                    // load-more calls.
                                    if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                        teamAwardsAdapterKt?.loadMoreEnd(true)
                                    }

                                }

                                loadmore = true
                                loadingData = false

                                // Shows the empty view with the no-data text when the list is
                                // still empty, and hides it otherwise.
                                if (teamAwardsData.size == 0) {
                                    emptyViewVisibility(true, getString(R.string.error_book_ground))
                                } else {
                                    emptyViewVisibility(false, "")
                                }

                            } else {
                                // An empty refresh, such as a filter with no awards, clears the
                                // rows of the earlier answer.
                                if (isRefresh) {
                                    teamAwardsAdapterKt?.data?.clear()
                                    teamAwardsData.clear()
                                    teamAwardsAdapterKt?.notifyDataSetChanged()
                                }
                                loadmore = true
                                loadingData = false
                                // An empty page always ends load-more, whether or not it was a
                                // refresh.
                                teamAwardsAdapterKt?.loadMoreEnd(true)
                                if (teamAwardsData.size == 0) {
                                    emptyViewVisibility(true, getString(R.string.error_book_ground))
                                }
                            }
                            // This check also runs when the response array is empty, where the
                            // non-empty branch above is skipped.
                            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                teamAwardsAdapterKt!!.loadMoreEnd(true)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }


    /**
     * Shows or hides the shared empty-state layout. It first centres it in a RelativeLayout with
     * no margins, so the layout params must be RelativeLayout params. Any failure, including a
     * destroyed view, is caught and printed.
     */
    fun emptyViewVisibility(isShown: Boolean, title: String) {

        try {
            // Guards against getString and view access after the fragment has been detached.
            if (!isAdded) return

            val paramsDetailEmpty =
                binding?.viewEmpty?.root?.layoutParams as RelativeLayout.LayoutParams
            paramsDetailEmpty.addRule(RelativeLayout.CENTER_IN_PARENT)
            paramsDetailEmpty.setMargins(0, 0, 0, 0)

            binding?.viewEmpty?.root?.layoutParams = paramsDetailEmpty

            if (!isShown) {
                binding?.viewEmpty?.root?.visibility = View.GONE
            } else {
                binding?.viewEmpty?.root?.visibility = View.VISIBLE
                binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.award_blank_stat)
                binding?.viewEmpty?.tvTitle?.text = title
                binding?.viewEmpty?.tvDetail?.visibility = View.GONE
                binding?.viewEmpty?.btnAction?.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Called by the adapter at the end of the grid. It fetches the next page only when no request
     * is open and the last response reports a next page.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        // For example, after a response with hasNextPage true, it asks for nextPage with the same
        // datetime and isRefresh false, so the rows are appended.
        if (!loadingData && loadmore && baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
            getChampionAndRunnersUp(
                baseResponse!!.page.nextPage,
                baseResponse!!.page.datetime, false
            )
        } else {
            // Otherwise, after 1.5 seconds it ends load-more, but only if no request has started
            // in the meantime.
            Handler().postDelayed({
                if (loadmore)
                    teamAwardsAdapterKt!!.loadMoreEnd(true)
            }, 1500)
        }
    }

    fun shareView(view: View?) {
        if (view == null) return
        openShareIntent(view)
    }

    /**
     * Builds the share sheet from the row image and the stored shareMessage, and adds it only
     * while the fragment is attached.
     */
    fun openShareIntent(view: View?) {
        if (view == null) return
        val shareTitle = getString(R.string.market_place)
        // Can return null when drawing fails, and that null is what newInstance receives.
        val bitmap = getBitmap(view)
        val fragment: ShareBottomSheetFragment = ShareBottomSheetFragment.newInstance(bitmap)
        val data = Bundle()
        // These argument keys and values are what ShareBottomSheetFragment is given: an image MIME
        // type, the dialog title, the share text and the content labels.
        data.putString("extra_share_type", "image/*")
        data.putString("dialog_title", "Share via")
        data.putString("extra_share_text", shareMessage)
        data.putBoolean("extra_is_share", true)
        data.putString(
            "extra_share_content_type",
            "NewsFeed share"
        )
        data.putString("extra_share_content_name", shareTitle)
        fragment.setArguments(data)
        if (isAdded) {
            val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
            transaction.add(fragment, fragment.tag)
            // commitAllowingStateLoss allows the sheet to be added even after the activity has
            // saved its state.
            transaction.commitAllowingStateLoss()
        }
    }


    /**
     * Renders the row into an image with the app logo centred on top, the row below it and a
     * website line at the bottom, all on a white background. Any exception, such as a view that
     * has not been measured yet (0 width fails createBitmap), returns null.
     */
    fun getBitmap(view: View): Bitmap? {

        var bigBitmap: Bitmap?
        try {
            // The first bitmap matches the row's current size, so the view must already be laid
            // out.
            bigBitmap = Bitmap.createBitmap(
                view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888
            )
            val bigCanvas = Canvas(bigBitmap)

            // Load logo
            val bitmapLogo =
                BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)

            // Draw the view
            view.draw(bigCanvas)

            // An 80 px strip the width of the row. The website text is centred in it at baseline
            // 30 with a 40 px font.
            val textBitmap = Bitmap.createBitmap(bigCanvas.width, 80, Bitmap.Config.ARGB_8888)
            val textCanvas = Canvas(textBitmap)

            val mFontTypeFaceBold = Typeface.createFromAsset(
                requireActivity().getAssets(),
                getString(R.string.font_sourcesans_pro_regular)
            )
            val paint = Paint()
            paint.setColor(ContextCompat.getColor(requireActivity(), R.color.black_text))
            paint.setTextAlign(Paint.Align.CENTER)
            paint.setTypeface(mFontTypeFaceBold)
            paint.setTextSize(40F)
            textCanvas.drawText(getString(R.string.website_link), (textCanvas.width / 2).toFloat(), 30f, paint)

            // The final height adds the logo height and the 80 px strip to the row height.
            val mergedBitmap = Bitmap.createBitmap(
                bigBitmap.width,
                bigBitmap.height + bitmapLogo!!.height + textBitmap.height, Bitmap.Config.ARGB_8888
            )
            val canvasMerge = Canvas(mergedBitmap)

            canvasMerge.drawColor(ContextCompat.getColor(requireActivity(), R.color.white))
            // With a logo 100 px tall, the logo is drawn at y=10, the row at y=120, and the text
            // strip 10 px below the bottom of the row.
            canvasMerge.drawBitmap(bitmapLogo, ((bigBitmap.width / 2) - bitmapLogo.width / 2).toFloat(), 10f, null)
            canvasMerge.drawBitmap(bigBitmap, 0f, bitmapLogo.height + 20f, null)
            canvasMerge.drawBitmap(
                textBitmap,
                0f,
                bitmapLogo.height + bigBitmap.height + 30f,
                null
            )

            bigBitmap = mergedBitmap


        } catch (e: Exception) {
            e.printStackTrace()
            bigBitmap = null
        }

        return bigBitmap
    }

}
