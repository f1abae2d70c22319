/*
 * Shows one tournament or association media feed as a paged list and opens a tapped item in a
 * video player or a photo slideshow. Videos use a single-column list, and photos or albums use a
 * two-column grid. Each fetch method enqueues its request under one shared tag, and its callback
 * does the rest. It parses the JSON array with Gson, builds the adapter on the first page or
 * replaces or appends items on later pages, and updates the empty view. The flags loadmore and
 * loadingData, together with the last baseResponse, are state shared between the fetch methods and
 * onLoadMoreRequested. Load-more can only start after a fetch has stored a response with paging.
 */
package com.norvirex.norvirex.tournament

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoStreamingActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentTournamentNewsBinding
import com.norvirex.norvirex.model.Media
import com.norvirex.norvirex.model.YourAppVideoModel
import com.norvirex.norvirex.scorecard.MediaAdapter
import com.norvirex.norvirex.scorecard.SlideshowDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import java.lang.reflect.Type
import org.json.JSONException

class YourAppMediaChildFragmentKt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Sent to the static-content endpoint. onLoadMoreRequested uses it to pick the fetch path:
     * only the exact value "PHOTOS" selects the photo fetch.
     */
    var mediaType: String? = null
    /**
     * Last successful response. Its page info (hasPage, nextPage, datetime) decides whether
     * another page is requested and which page that is.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * Video items handed to the video adapter when it is built. On a failed request, a non-empty
     * list keeps the shown items instead of switching to the empty view.
     */
    private var itemArrayList: ArrayList<YourAppVideoModel> = ArrayList()
    /**
     * Non-null only in video mode. The click handler checks it before mediaAdapter, so it decides
     * which kind of item a tap opens.
     */
    var yourAppMediaAdapter: YourAppMediaAdapter? = null
    /**
     * Set false while a request is in flight and true once a response carrying an array or an
     * error arrives. The progress bar is shown only when a fetch starts while this is false.
     */
    private var loadmore: Boolean = false
    /**
     * True from the start of a fetch until its response is handled. While true,
     * onLoadMoreRequested does not start another fetch.
     */
    private var loadingData: Boolean = false
    var mediaAdapter: MediaAdapter? = null
    val mediaArrayList: ArrayList<Media> = ArrayList()
    /**
     * When greater than 0, photo fetches call the tournament album endpoint instead of the
     * association static-content endpoint.
     */
    var tournamentId: Int = 0
    /**
     * Null before onCreateView and after onDestroyView, so every view access goes through it with
     * safe calls.
     */
    private var binding: FragmentTournamentNewsBinding? = null

    /**
     * Reads the values back from the arguments, overwriting the fields. A missing tournament_id
     * reads as 0, which sends photo fetches to the static-content endpoint.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mediaType = it.getString("media_type")
            tournamentId = it.getInt("tournament_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentTournamentNewsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Clearing the binding drops the reference to the destroyed view hierarchy. A response
     * arriving after this finds null, and its view updates do nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindWidgetEventHandler()
        val msg = getString(R.string.no_media_found)
        // Hides the empty view until a fetch result decides otherwise. The message is ignored when
        // hiding.
        emptyViewVisibility(false, msg)
    }

    companion object {
        /**
         * The values are set on fields and kept as fragment arguments so they survive
         * recreation. Callers must use this factory
         * rather than the bare constructor.
         */
        fun newInstance(mediaType: String?, tournamentId: Int): YourAppMediaChildFragmentKt {
            val fragment = YourAppMediaChildFragmentKt()
            fragment.mediaType = mediaType
            fragment.tournamentId = tournamentId
            val args = Bundle()
            args.putString("media_type", mediaType)
            args.putInt("tournament_id", tournamentId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * One touch listener serves both modes: the tapped position indexes the data of whichever
     * adapter currently exists.
     */
    fun bindWidgetEventHandler() {
        binding?.rvTournamentNews!!.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>, view: View, position: Int
            ) {
                if (yourAppMediaAdapter != null) {
                    val model = yourAppMediaAdapter!!.data[position] as YourAppVideoModel

                    val i = Intent(activity, VideoStreamingActivity::class.java)
                    i.putExtra("extra_video_url", model.videoUrl)
                    // The video list opens the player with sharing turned off. The photo-grid
                    // video branch below passes no share extra.
                    i.putExtra("extra_is_share", false)
                    startActivity(i);
                    Utils.activityChangeAnimationSlide(activity, true)
                } else if (mediaAdapter != null) {
                    val model = mediaAdapter?.data?.get(position) as Media?

                    // Videos open in the player, everything else in the slideshow
                    if (model != null && model.isPhoto == 0) {
                        val i = Intent(activity, VideoStreamingActivity::class.java)
                        i.putExtra("extra_video_url", model.videoUrl)
                        startActivity(i);
                        Utils.activityChangeAnimationSlide(activity, true)
                    } else {
                        val bundle = Bundle()

                        // An album (mediasCount above 0) opens its own mediaDetails from the first
                        // image. Otherwise the slideshow gets the whole grid list, starting at the
                        // tapped item. For example, tapping the single photo at position 2 opens
                        // the full list at index 2.
                        if ((model?.mediasCount ?: 0) > 0) {
                            val medias = (mediaAdapter?.data?.get(position) as Media?)?.mediaDetails
                            bundle.putParcelableArrayList("images", medias)
                            bundle.putInt("position", 0)
                        } else {
                            val list = mediaAdapter?.data as ArrayList<Media>
                            bundle.putParcelableArrayList("images", list)
                            bundle.putInt("position", position)
                        }
                        // The transaction is null when the fragment has no activity, and then no
                        // dialog is shown.
                        val fm = activity?.supportFragmentManager?.beginTransaction()
                        val newFragment: SlideshowDialogFragment = SlideshowDialogFragment.newInstance()
                        newFragment.arguments = bundle
                        if (fm != null) {
                            newFragment.show(fm, "slideshow")
                        }
                    }

                }
            }
        })
    }

    /**
     * Hiding returns early and leaves the title untouched. Showing sets the message, the
     * blank-state image and hides the detail text.
     */
    fun emptyViewVisibility(isShowEmptyView: Boolean, msg: String) {
        if (!isShowEmptyView) {
            binding?.viewEmpty?.root?.visibility = View.GONE
            return
        }

        binding?.viewEmpty?.tvTitle?.text = msg
        binding?.viewEmpty?.root?.visibility = View.VISIBLE
        binding?.viewEmpty?.ivImage?.visibility = View.VISIBLE
        binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.media_blankstate)
        binding?.viewEmpty?.tvDetail?.visibility = View.GONE
    }

    /**
     * Pending media page requests are cancelled, by the tag they are enqueued under, when the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        // Both fetch methods enqueue under this one tag, so this single call cancels a pending
        // request from either.
        ApiCallManager.cancelCall("getYourWebStaticContent")
        super.onDestroy()
    }

    /**
     * page and datetime select which page to load. isRefresh replaces the current items instead of
     * appending them once the adapter exists.
     */
    fun getYourWebVideoStaticContent(page: Long?, datetime: Long?, isRefresh: Boolean) {
        // Only the first load shows the central spinner. After any handled response loadmore is
        // true, so later pages rely on the adapter's load-more footer.
        if (!loadmore) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        loadmore = false
        loadingData = true
        val call = NorviRex.apiClient.getYourWebStaticContent(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            GlobalConstant.ASSOCIATION_ID,
            mediaType,
            page,
            datetime
        )
        ApiCallManager.enqueue(
            "getYourWebStaticContent", call,
            object : CallbackAdapter() {
                override fun onApiResponse(er: ErrorResponse?, response: BaseResponse?) {
                    // A response arriving after the fragment is detached is dropped before any
                    // view or flag is touched.
                    if (!isAdded) {
                        return
                    }

                    binding?.progressBar?.visibility = View.GONE
                    binding?.rvTournamentNews?.visibility = View.VISIBLE
                    // On error the flags are reset so load-more can retry, and the footer shows a
                    // failure. If items are already shown they stay; otherwise the list is hidden
                    // and the error message fills the empty view.
                    if (er != null) {
                        loadmore = true
                        loadingData = false
                        Logger.d("getYourWebStaticContent err $er")
                        yourAppMediaAdapter?.loadMoreFail()

                        if (itemArrayList.size > 0) {
                            return
                        }

                        emptyViewVisibility(true, er.message!!)
                        binding?.rvTournamentNews?.visibility = View.GONE

                        return
                    }

                    baseResponse = response
                    val jsonArray = response?.jsonArray
                    try {
                        val memberArray = ArrayList<YourAppVideoModel>()
                        Logger.d("getYourWebStaticContent $jsonArray")
                        if (jsonArray != null) {
                            val gson = Gson()
                            // The anonymous TypeToken keeps the generic element type, so Gson
                            // builds YourAppVideoModel items rather than generic maps.
                            val listType: Type = object : TypeToken<ArrayList<YourAppVideoModel>?>() {}.type
                            val list: ArrayList<YourAppVideoModel> =
                                gson.fromJson<ArrayList<YourAppVideoModel>>(
                                    jsonArray.toString(),
                                    listType
                                )

                            // The first response creates the adapter, the linear layout and this
                            // fragment's registration as the load-more listener. Later responses
                            // reuse all three.
                            if (yourAppMediaAdapter == null) {
                                itemArrayList.clear()
                                itemArrayList.addAll(list)

                                yourAppMediaAdapter =
                                    YourAppMediaAdapter(R.layout.fragment_your_app_media_item, itemArrayList)
                                binding?.rvTournamentNews?.layoutManager =
                                    LinearLayoutManager(activity)
                                yourAppMediaAdapter!!.setEnableLoadMore(true)

                                binding?.rvTournamentNews?.adapter = yourAppMediaAdapter
                                yourAppMediaAdapter?.setOnLoadMoreListener(
                                    this@YourAppMediaChildFragmentKt,
                                    binding?.rvTournamentNews
                                )
                                // A response without paging info is treated as the only page, so
                                // the load-more footer is ended at once.
                                if (baseResponse != null && !baseResponse!!.hasPage()) {
                                    yourAppMediaAdapter?.loadMoreEnd(true)
                                }
                            } else {
                                // A refresh swaps in the new page as the full data set and scrolls
                                // to the top. An ordinary load-more appends the page and completes
                                // the footer.
                                if (isRefresh) {
                                    yourAppMediaAdapter?.data?.clear()
                                    itemArrayList.clear()
                                    itemArrayList.addAll(list)
                                    yourAppMediaAdapter?.setNewData(list)
                                    yourAppMediaAdapter!!.setEnableLoadMore(true)
                                    binding?.rvTournamentNews?.scrollToPosition(0)
                                } else {
                                    yourAppMediaAdapter?.addData(list)
                                    yourAppMediaAdapter?.notifyDataSetChanged()
                                    yourAppMediaAdapter?.loadMoreComplete()
                                }

                                // nextPage 0 marks the last page. For example, a response with
                                // nextPage 0 ends the footer here, so scrolling to the bottom
                                // requests nothing more.
                                if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage==0L) {
                                    yourAppMediaAdapter?.loadMoreEnd(true)
                                }
                            }

                            loadmore = true
                            // The empty view shows whenever the list is still empty after this
                            // update, such as when the first page returns an empty array.
                            emptyViewVisibility(itemArrayList.isNullOrEmpty(), getString(R.string.no_media_found))
                            loadingData = false
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Same flow as the video fetch, but with Media items, a two-column grid and a different
     * endpoint for tournament albums.
     */
    fun getYourWebPhotoStaticContent(page: Long?, datetime: Long?, isRefresh: Boolean) {
        if (!loadmore) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        loadmore = false
        loadingData = true

        // Tournament albums come from a separate endpoint
        val call = if (tournamentId > 0) {
            NorviRex.apiClient.getYourWebMatchesMediaAlbum(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                tournamentId,
                page,
                datetime
            )
        } else {
            NorviRex.apiClient.getYourWebStaticContent(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                GlobalConstant.ASSOCIATION_ID,
                mediaType,
                page,
                datetime
            )
        }

        // Uses the same tag as the video fetch, so the cancel in onDestroy covers this request
        // too.
        ApiCallManager.enqueue(
            "getYourWebStaticContent",
            call, object : CallbackAdapter() {
                override fun onApiResponse(er: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }

                    binding?.progressBar?.visibility = View.GONE
                    binding?.rvTournamentNews?.visibility = View.VISIBLE

                    if (er != null) {
                        loadmore = true
                        loadingData = false
                        Logger.d("getYourWebStaticContent err $er")
                        mediaAdapter?.loadMoreFail()
                        // Keeps the grid already shown on a failed later page. Only a failure with
                        // no items yet shows the error in the empty view.
                        if (mediaArrayList.isNotEmpty()) {
                            return
                        }

                        emptyViewVisibility(true, er.message!!)
                        binding?.rvTournamentNews?.visibility = View.GONE

                        return
                    }

                    baseResponse = response
                    val jsonArray = response?.jsonArray
                    try {
                        val memberArray = ArrayList<Media>()
                        Logger.d("getYourWebStaticContent $jsonArray")
                        if (jsonArray != null) {
                            val gson = Gson()
                            val listType: Type =
                                object : TypeToken<ArrayList<Media?>?>() {}.type
                            val list: ArrayList<Media> = gson.fromJson<ArrayList<Media>>(
                                jsonArray.toString(),
                                listType
                            )

                            if (mediaAdapter == null) {
                                mediaArrayList.clear()
                                mediaArrayList.addAll(list)

                                mediaAdapter =
                                    MediaAdapter(R.layout.raw_media, mediaArrayList)
                                binding?.rvTournamentNews?.layoutManager =
                                    GridLayoutManager(activity, 2)
                                mediaAdapter!!.setEnableLoadMore(true)

                                binding?.rvTournamentNews?.adapter = mediaAdapter
                                mediaAdapter?.setOnLoadMoreListener(
                                    this@YourAppMediaChildFragmentKt,
                                    binding?.rvTournamentNews
                                )

                                if (baseResponse != null && !baseResponse!!.hasPage()) {
                                    mediaAdapter?.loadMoreEnd(true)
                                }
                            } else {
                                // A refresh replaces the grid's data and returns to the top.
                                // Otherwise the page is appended and the footer completes.
                                if (isRefresh) {
                                    mediaAdapter?.data?.clear()
                                    mediaArrayList.clear()
                                    mediaArrayList.addAll(list)
                                    mediaAdapter?.setNewData(list)
                                    mediaAdapter!!.setEnableLoadMore(true)
                                    binding?.rvTournamentNews?.scrollToPosition(
                                        0
                                    )
                                } else {
                                    mediaAdapter?.addData(list)
                                    mediaAdapter?.notifyDataSetChanged()
                                    mediaAdapter?.loadMoreComplete()
                                }

                                // As in the video path, nextPage 0 stops further load-more
                                // requests.
                                if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                    mediaAdapter?.loadMoreEnd(true)
                                }
                            }

                            loadmore = true
                            emptyViewVisibility(mediaArrayList.isNullOrEmpty(), getString(R.string.no_media_found))
                            loadingData = false
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            })
    }

    /**
     * Called by whichever adapter registered this fragment. A fetch starts only when no request is
     * running, a response has been handled, and paging says a next page exists. The request reuses
     * that response's nextPage and datetime.
     */
    override fun onLoadMoreRequested() {
        if (!loadingData && loadmore && baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
            Logger.d("onLoadMoreRequested")
            // A null mediaType does not equal "PHOTOS", so it takes the video path.
            if (mediaType.equals("PHOTOS")) {
                getYourWebPhotoStaticContent(
                    baseResponse!!.page.nextPage,
                    baseResponse!!.page.datetime,
                    false
                )
            } else {
                getYourWebVideoStaticContent(
                    baseResponse!!.page.nextPage,
                    baseResponse!!.page.datetime,
                    false
                )
            }
            return
        }
        // When the guard fails, even because a request is still running, both adapters are told
        // after 1.5 seconds that loading has ended, and the footer is hidden. The Handler is bound
        // to the calling thread's looper.
        Handler().postDelayed({
            yourAppMediaAdapter?.loadMoreEnd(true)
            mediaAdapter?.loadMoreEnd(true)
        }, 1500)
    }
}
