package com.norvirex.norvirex

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.association.AssociationAdapter
import com.norvirex.norvirex.booking.BookCoachAdapter
import com.norvirex.norvirex.booking.BookGroundAdapter
import com.norvirex.norvirex.booking.BookUmpireAdapter
import com.norvirex.norvirex.booking.CricketShopAdapter
import com.norvirex.norvirex.booking.StreamProviderAdapter
import com.norvirex.norvirex.booking.TournamentOrganizerAdapter
import com.norvirex.norvirex.databinding.FragmentMatchesLiveBinding
import com.norvirex.norvirex.marketplace.adapter.MarketPlaceFeedAdapter
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed
import com.norvirex.norvirex.model.AssociationModel
import com.norvirex.norvirex.model.BookCoachModel
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.CricketShopsModel
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.StreamProviderModel
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.search.SearchLoadMore
import com.norvirex.norvirex.search.SearchPlayerAdapter
import com.norvirex.norvirex.search.SearchTeamAdapter
import com.norvirex.norvirex.tournament.TournamentAdapter
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException
import retrofit2.Call

/**
 * Shows global search results for a single tab, chosen by searchType. The same request code serves
 * both the first page and later load-more pages.
 */
class GlobalSearchFragmentV1Kt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener, MarketPlaceFeedAdapter.MarketPlaceItemClickListener, SponsorImpressionListener {
    private var teamAdapter: SearchTeamAdapter? = null
    private var teamPlayerAdapter: SearchPlayerAdapter? = null
    private var matchAdapter: MyMatchesAdapter? = null
    private var servicesAdapter: BookUmpireAdapter? = null
    private var academyAdapter: BookCoachAdapter? = null
    private var associationAdapter: AssociationAdapter? = null
    private var bookGroundAdapter: BookGroundAdapter? = null
    private var shopAdapter: CricketShopAdapter? = null
    private var streamProviderAdapter: StreamProviderAdapter? = null
    private var tournamentAdapter: TournamentAdapter? = null
    private var tournamentOrganizerAdapter: TournamentOrganizerAdapter? = null
    internal var marketPlaceFeedAdapter: MarketPlaceFeedAdapter? = null
    private var binding: FragmentMatchesLiveBinding? = null
    private var itemArrayList: ArrayList<Team> = ArrayList()
    private var playerList: ArrayList<Player> = ArrayList()
    private var marketPlaceFeedList: ArrayList<MarketPlaceFeed> = ArrayList()
    private var tournamentArrayList: ArrayList<TournamentModel> = ArrayList()
    private var matchArrayList: ArrayList<MultipleMatchItem> = ArrayList()
    private var serviceArrayList: ArrayList<BookGroundModel> = ArrayList()
    private var academyArrayList: ArrayList<BookCoachModel> = ArrayList()
    private var shopArrayList: ArrayList<CricketShopsModel> = ArrayList()
    private var streamProviderArrayList: ArrayList<StreamProviderModel> = ArrayList()
    private var associationArrayList: ArrayList<AssociationModel> = ArrayList()
    private var loadingData: Boolean = false
    private var loadmore: Boolean = false
    private var loadMore: Boolean = false
    internal var searchType: String? = ""
    internal var mainSearchType: String? = ""
        private set
    internal var isShareOnWhatsApp = false
    private var shareView: View? = null
    private var linkText = ""
    private var shareTitle = ""
    var baseResponse: BaseResponse? = null
    private lateinit var searchLoadMore: SearchLoadMore
    var searchTerm: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is nulled in onDestroyView, so every later view access goes through
        // binding?. Responses that arrive after the view is gone then touch nothing.
        binding = FragmentMatchesLiveBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.rvMatches?.isNestedScrollingEnabled = false
        // setPadding takes pixels, so this is 16 px on each side, not 16 dp.
        binding?.rvMatches?.setPadding(16, 16, 16, 16)
        binding?.swipeLayout?.isEnabled = false
        binding?.txtError?.visibility = View.GONE
        binding?.progressBar?.visibility = View.VISIBLE
        // Only these four lists are recreated when the view is created. The others keep their
        // contents for the life of the fragment.
        itemArrayList = ArrayList()
        playerList = ArrayList()
        tournamentArrayList = ArrayList()
        matchArrayList = ArrayList()
        activity?.let { binding?.layRoot?.setBackgroundColor(ContextCompat.getColor(it, R.color.background_color)) }
        // If the extra is absent, mainSearchType keeps its earlier value, which starts as "".
        if (activity?.intent?.hasExtra("extra_search_type")!!) {
            mainSearchType = activity?.intent?.extras?.getString("extra_search_type", "")
        }
        bindWidgetEventHandler()


    }

    fun bindWidgetEventHandler() {

        binding?.viewEmpty?.btnAction?.setOnClickListener {

            // Shares the generic app text as plain text.
            Utils.startShare(
                activity,
                null,
                "text/plain",
                "Share Via",
                getString(R.string.share_app_text),
                true,
                "App share",
                getString(R.string.app_name)
            )

        }

        binding?.viewEmpty?.btnActionSecondary?.setOnClickListener {

            // The invite message is formatted with the current user's name, read when the button
            // is tapped.
            Utils.startShare(
                activity,
                null,
                "text/plain",
                "Share Via",
                getString(
                    R.string.invite_message,
                    NorviRex.getApp().currentUser.name
                ), true, "App share", getString(R.string.app_name)
            )

        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host context must implement SearchLoadMore. If the cast fails, it is only
            // logged, and searchLoadMore stays uninitialised, so reading it later throws.
            searchLoadMore = context as SearchLoadMore
        } catch (e: ClassCastException) {
            Logger.e("TAG", "must implement RefreshScroreBoard")
        }
    }

    /**
     * Starts a fresh search for the term: no page, no datetime. The list stays hidden until a
     * response is rendered.
     */
    fun setData(searchTerm: String, isRefresh: Boolean) {
        this.searchTerm = searchTerm
        binding?.rvMatches?.visibility = View.GONE
        globalSearchAll(null, null, isRefresh)
    }


    /**
     * page and datetime are null for the first page. isRefresh decides whether the progress bar is
     * shown. On an error, it also decides whether the empty view shows the message or load-more is
     * just ended.
     */
    fun globalSearchAll(page: Long?, datetime: Long?, isRefresh: Boolean) {
        emptyViewVisibility(false, "")
        if (isRefresh) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        // loadingData marks a request in flight. Both flags are reset on an error response.
        loadmore = false
        loadingData = true
        val call: Call<JsonObject>? = if (mainSearchType == "cricInsights") {

            // Without a search term, insights show the user's own network data for the tab
            if (this.searchTerm.isEmpty()) {
                if (searchType == "2")
                    NorviRex.apiClient.getMyNetworkPlayerData(
                        Utils.udid(activity),
                        NorviRex.getApp().accessToken,
                        page,
                        datetime
                    )
                else if (searchType == "4") {
                    NorviRex.apiClient.getMyNetworkMatchData(
                        Utils.udid(activity),
                        NorviRex.getApp().accessToken,
                        page,
                        datetime
                    )
                } else if (searchType == "1") {
                    NorviRex.apiClient.getMyNetworkTeamData(
                        Utils.udid(activity),
                        NorviRex.getApp().accessToken,
                        page,
                        datetime
                    )
                } else if (searchType == "3") {
                    NorviRex.apiClient.getMyNetworkTournamentData(
                        Utils.udid(activity),
                        NorviRex.getApp().accessToken,
                        page,
                        datetime
                    )
                } else if (searchType == "8") {
                    NorviRex.apiClient.getMyNetworkGroundData(
                        Utils.udid(activity),
                        NorviRex.getApp().accessToken,
                        page,
                        datetime
                    )
                } else {
                    // For any other tab, an insights search with no term has no endpoint. The
                    // return below then sends no request, and loadingData keeps the true set
                    // above.
                    null
                }

            } else {


                NorviRex.apiClient.globalSearchAll(
                    Utils.udid(activity),
                    NorviRex.getApp().accessToken,
                    searchTerm,
                    searchType,
                    page,
                    datetime
                )
            }
        } else {
            NorviRex.apiClient.globalSearchAll(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                searchTerm,
                searchType,
                page,
                datetime
            )
        }
        call ?: return
        ApiCallManager.enqueue("globalSearchAll", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The callback can run after the fragment is detached. Calls to activity or
                // getString would then fail, so the response is dropped.
                if (!isAdded) return
                try {
                    binding?.progressBar?.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (err != null) {
                    Logger.d("globalSearchAll " + err.message)
                    loadmore = true
                    loadingData = false
                    // A failed refresh replaces the list area with the error message. A failed
                    // later page only stops the load-more spinner and keeps the rows already
                    // shown.
                    if (isRefresh) {
                        emptyViewVisibility(true, err.message)
                    } else {
                        endLoadMore()
                    }
                    return
                }

                // This is kept even when the array is null, so baseResponse always reflects the
                // last successful call.
                baseResponse = response
                Logger.d("globalSearchAll $response")

                try {
                    val jsonArray = response?.jsonArray
                    if (jsonArray != null) {
                        // This assumes the host is GlobalSearchActivityV1. The tab layout is made
                        // visible on the first response that carries an array.
                        if ((activity as GlobalSearchActivityV1).mainLayoutForTabVisibility == View.GONE) {
                            (activity as GlobalSearchActivityV1).mainLayoutForTabVisibility =
                                View.VISIBLE
                        }
                        // Codes map to renderers as follows: 1 team, 2 player, 3 tournament, 4
                        // match, 5 marketplace, 6/11/12 services, 7 academy, 8 ground, 9 shop, 10
                        // organiser, 13 stream provider, 14 and 15 association. Any other code
                        // ignores the response.
                        if (searchType == "2") {
                            setPlayerData(jsonArray, isRefresh)
                        } else if (searchType == "1") {
                            setTeamData(jsonArray, isRefresh)
                        } else if (searchType == "3") {
                            setTournamentData(jsonArray, isRefresh, false)
                        } else if (searchType == "4") {
                            setMatchesData(jsonArray, isRefresh)
                        } else if (searchType == "5") {
                            setMarketPlaceData(jsonArray, isRefresh)
                        } else if (searchType == "6" || searchType == "11" || searchType == "12") {
                            setServicesData(jsonArray, isRefresh)
                        } else if (searchType == "7") {
                            setAcademyData(jsonArray, isRefresh)
                        } else if (searchType == "8") {
                            setGroundData(jsonArray, isRefresh)
                        } else if (searchType == "9") {
                            setShopData(jsonArray, isRefresh)
                        } else if (searchType == "10") {
                            setOrganiserData(jsonArray, isRefresh)
                        } else if (searchType == "13") {
                            setLiveStreamProviderData(jsonArray, isRefresh)
                        } else if (searchType == "14") {
                            setAssociationData(jsonArray, isRefresh)
                        } else if (searchType == "15") {
                            setAssociationData(jsonArray, isRefresh)
                        }
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    companion object {
        /**
         * searchType is written straight to the field rather than to the fragment's arguments. It
         * selects both the endpoint parameter and the renderer used for the response.
         */
        fun newInstance(searchType: String?): GlobalSearchFragmentV1Kt {
            val fragment = GlobalSearchFragmentV1Kt()
            fragment.searchType = searchType
            return fragment
        }
    }


}
