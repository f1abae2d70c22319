/*
 * Shows a paged list of a team's best partnerships fetched from the API, filtered by a spinner and
 * by filter values pushed in through setFilterType, and gated behind a paywall overlay or a
 * rewarded ad. The flow starts in onViewCreated, which reads teamId from the host intent, prepares
 * the list and spinner and wires the click and scroll handlers. setFilterType stores the filters
 * and calls bindData, which asks for the first page; getBestPartnershipsByTeam parses each
 * response with Gson and either builds the adapter, replaces its rows or appends a page. The
 * fields loadmore, loadingData, baseResponse and lastLoad are shared between the request,
 * onLoadMoreRequested and onStop/onStart, which cancel a pending request and send it again.
 */
package com.norvirex.norvirex.team

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.observablescrollview.ObservableScrollViewCallbacks
import com.norvirex.android.observablescrollview.ScrollState
import com.norvirex.android.util.Utils
import com.norvirex.android.util.checkAllowToDisplayAds
import com.norvirex.android.util.checkIsBehindPayWallFeatures
import com.norvirex.android.util.setProPrivilegeAnimation
import com.norvirex.android.view.BlurDrawable
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ads.AdsManager
import com.norvirex.norvirex.ads.OnAdListener
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentLeaderboardBinding
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.insights.PayWallGoProBottomSheetFragmentKt
import com.norvirex.norvirex.model.ChallengesKt
import com.norvirex.norvirex.model.TeamPartnershipLeaderboardData
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.user.ActivityChooseProPlan
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

import org.json.JSONException

/**
 * Implements RequestLoadMoreListener so the adapter, once registered in the first successful
 * response, calls onLoadMoreRequested when the list reaches its end.
 */
class TeamPartnershipLeaderboardFragmentKt : Fragment() , BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Backing list handed to the adapter when it is first built; bindData and refreshes clear it,
     * and its size decides whether the empty view is shown.
     */
    internal val partnershipLeaderboardData: ArrayList<TeamPartnershipLeaderboardData> = ArrayList()
    /**
     * Stays null until the first non-empty response; whether it is null chooses between building
     * the adapter and refreshing or appending to it.
     */
    internal var teamPartnershipLeaderboardAdapterKt: TeamPartnershipLeaderboardAdapterKt? = null
    /**
     * Defaults to 0 and is sent to the API as a string; onViewCreated replaces it only when the
     * host intent carries a "teamId" extra.
     */
    private var teamId = 0
    private var tournamentId: String? = null
    /**
     * Progress dialog shown while the rewarded ad loads, and hidden again when the ad loads or
     * fails.
     */
    var dialog: Dialog? = null
        private set
    /**
     * Created on the first rewarded-ad request and reused for later ones.
     */
    var adsManager: AdsManager? = null
        private set
    /**
     * Filter values set only by setFilterType and passed unchanged to the request; a null value is
     * sent as a null argument.
     */
    private var ballType: String? = null
    private var matchInning: String? = null
    private var overs: String? = null
    private var year: String? = null
    private var tournamentCategories: String? = null
    /**
     * filterList holds the spinner labels and filterListCode the codes at the same indexes; the
     * selected spinner position picks the code sent to the API.
     */
    private var filterList = listOf<String>()
    private var filterListCode = listOf<String>()
    /**
     * Read by setLockView to decide whether the leaderboard is shown or covered by the lock
     * overlay when the paywall applies.
     */
    private var isUserCanViewLeaderboard: Boolean? = false

    /**
     * Non-null only between onCreateView and onDestroyView, which is why every UI access,
     * including those from network and ad callbacks, goes through a safe call.
     */
    private var binding: FragmentLeaderboardBinding? = null


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = com.norvirex.norvirex.databinding.FragmentLeaderboardBinding.inflate(inflater, container, false)
        // The layout is inflated with attachToRoot false because the fragment manager adds the
        // returned root itself.
        return binding?.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree; callbacks arriving later then find it null
        // and skip their UI work.
        binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The team comes from the host activity's intent rather than fragment arguments, and
        // Integer.valueOf expects the string extra to hold a decimal integer.
        if (requireActivity().intent != null && requireActivity().intent.hasExtra("teamId")) {
            teamId = Integer.valueOf(requireActivity().intent.getStringExtra("teamId"))
        }
        binding?.rvLeaderBoard?.setBackgroundColor(
                ContextCompat.getColor(
                        requireActivity(),
                        R.color.background_color_old
                )
        )

        // Vertical, non-reversed list, one partnership per row.
        binding?.rvLeaderBoard?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        // The spinner adapter is set here, but its selection listener is attached only later by
        // bindData.
        setSpinAdapter()

        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {

        // Opens the Go Pro bottom sheet in the child fragment manager, tagged with the
        // "team_partnership" source.
        binding?.rawIncludeDiscoveredPro?.btnGoPro?.setOnClickListener {
            val newFragment = PayWallGoProBottomSheetFragmentKt.newInstance(
                    "team_partnership"
            )
            newFragment.show(
                    childFragmentManager,
                    newFragment.tag
            )
        }

        binding?.rawIncludeDiscoveredPro?.cardMain?.setOnClickListener {
            // Tapping the card reuses the Go Pro button's handler through callOnClick, so both
            // open the same sheet.
            binding?.rawIncludeDiscoveredPro?.btnGoPro?.callOnClick()
        }

        binding?.viewLock?.lnrUnlockPro?.setOnClickListener {
            // Guest users only see a login toast; everyone else goes to the pro plan screen with a
            // source tag and the skip-screen flag.
            if (NorviRex.getApp().isGuestUser) {
                Utils.showToast(
                        requireActivity(),
                        getString(R.string.please_login_msg),
                        3,
                        false
                )
                return@setOnClickListener
            }

            val i = Intent(
                    requireActivity(),
                    ActivityChooseProPlan::class.java
            )
            i.putExtra("pro_from_tag", "TEAM_PARTNERSHIP")
            i.putExtra("is_skip_screen", true)
            startActivity(i)

        }

        binding?.rawIncludeDiscoveredPro?.tvLangChange?.setOnClickListener {
            // Switches the guide language, then sets the card texts again so they show in the new
            // locale.
            Utils.setAppGuideLanguage(activity)
            setDiscoveredProData()
        }

        binding?.rawIncludeDiscoveredPro?.btnWatchAd?.setOnClickListener {
            // The progress dialog is stored in the dialog field so the ad callbacks in
            // initRewardedAd can hide it.
            dialog = Utils.showProgress(
                    activity,
                    true,
                    true
            )
            initRewardedAd()
            // Analytics logging is wrapped so that a failure there cannot stop the ad from
            // loading.
            try {
                FirebaseHelper.getInstance(activity)
                        .logEvent(
                                "watch_rewarded_ad",
                                "source",
                                "TEAM_LEADERBOARD"
                        )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // perform on item click
        binding?.rvLeaderBoard?.addOnItemTouchListener(object : OnItemClickListener() {
            // Tapping a row asks for confirmation before opening that match's full scoreboard.
            override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View,
                    position: Int
            ) {

                // Uses the fragment's own adapter, not the callback parameter it shadows, to find
                // the tapped row's data.
                val adapter = teamPartnershipLeaderboardAdapterKt
                val partnershipLeaderboardData = adapter?.data?.get(position)

                if (adapter != null && partnershipLeaderboardData != null) {
                    // The dialog listener reacts only to the btnAction view, so only the confirm
                    // button starts ScoreBoardActivity.
                    val listener = View.OnClickListener { v ->
                        if (v.id == R.id.btnAction) {
                            val scoreboardIntent = Intent(
                                    activity,
                                    ScoreBoardActivity::class.java
                            )
                            scoreboardIntent.putExtra("showHeroes", true)
                            scoreboardIntent.putExtra("fromMatch", true)
                            // The match id comes from the tapped row, captured when the row was
                            // clicked.
                            scoreboardIntent.putExtra("match_id", partnershipLeaderboardData.matchId)
                            scoreboardIntent.putExtra("extra_from_notification", true)
                            startActivity(scoreboardIntent)
                            Utils.activityChangeAnimationSlide(
                                    activity,
                                    true
                            )
                        }
                    }

                    Utils.showAlertNew(
                            activity,
                            getString(R.string.mnu_title_full_scoreboard),
                            getString(R.string.confirm_view_scoreboard),
                            "",
                            true,
                            3,
                            getString(R.string.yes_i_am_sure),
                            getString(R.string.btn_cancel),
                            listener,
                            false
                    )
                }
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                val match = adapter!!.data[position] as ChallengesKt
            }
        })

        // Scrolling hides or shows the surrounding chrome, so the list gains room while the user
        // scrolls.
        binding?.rvLeaderBoard?.addScrollViewCallbacks(object : ObservableScrollViewCallbacks {
            override fun onScrollChanged(
                    scrollY: Int,
                    firstScroll: Boolean,
                    dragging: Boolean
            ) {
            }

            override fun onDownMotionEvent() {}
            override fun onUpOrCancelMotionEvent(
                    scrollState: ScrollState
            ) {
                Logger.d(
                        "onUpOrCancelMotionEvent $scrollState"
                )
                // On UP the parent's tab layout and the filter bar collapse, and on DOWN they
                // expand; the visibility checks keep a collapse or expand from running twice, and
                // nothing happens unless the parent is a TeamLeaderBoardFragment.
                if (scrollState == ScrollState.UP) {
                    if (parentFragment != null && parentFragment is TeamLeaderBoardFragment) {
                        if ((parentFragment as TeamLeaderBoardFragment).tabLayout.visibility == View.VISIBLE) {
                            Utils.collapse((parentFragment as TeamLeaderBoardFragment).tabLayout)
                        }
                        if (binding?.lnrFilter?.visibility == View.VISIBLE) {
                            Utils.collapse(binding?.lnrFilter)
                        }
                    }
                } else if (scrollState == ScrollState.DOWN) {
                    if (parentFragment != null && parentFragment is TeamLeaderBoardFragment) {
                        if ((parentFragment as TeamLeaderBoardFragment).tabLayout.visibility == View.GONE) {
                            Utils.expand((parentFragment as TeamLeaderBoardFragment).tabLayout)
                        }
                        if (binding?.lnrFilter?.visibility == View.GONE) {
                            Utils.expand(binding?.lnrFilter)
                        }
                    }
                }
            }
        })
    }

    /**
     * Fills the "discovered a pro feature" card with localized texts and decides whether the
     * watch-ad option is offered.
     */
    fun setDiscoveredProData() {
        val binding = this.binding ?: return

        binding.rawIncludeDiscoveredPro.tvLangChange.text = Utils.getLocaleString(
                activity,
                R.string.hindi
        )
        binding.rawIncludeDiscoveredPro.tvHeaderTextOne.text = Utils.getLocaleString(
                activity,
                R.string.you_discovered_a
        )
        binding.rawIncludeDiscoveredPro.tvHeaderTextTwo.text = Utils.getLocaleString(
                activity,
                R.string.feature
        )

        // The button label is read from remote config under "pay_wall_go_pro_button_text" instead
        // of from resources.
        binding.rawIncludeDiscoveredPro.btnGoPro.text = Utils.getRemoteConfigDate().getString("pay_wall_go_pro_button_text")

        // The watch-ad button is shown only when ads may be displayed, an ads setting exists and
        // its team partnership rewarded flag equals 1; in every other case the message without the
        // ad option is used and the button is hidden.
        if (checkAllowToDisplayAds() && NorviRex.getApp().appAdsSetting != null) {
            val rewarded = NorviRex.getApp().appAdsSetting.admobTeamPartnershipRewardedAd
            if (rewarded != null && rewarded == 1) {
                binding.rawIncludeDiscoveredPro.tvDiscoveredProMessage.text = Utils.getLocaleString(
                        activity,
                        R.string.msg_discovered_pro_feature_or_watch_ad
                )
                binding.rawIncludeDiscoveredPro.btnWatchAd.visibility = View.VISIBLE
            } else {
                binding.rawIncludeDiscoveredPro.tvDiscoveredProMessage.text = Utils.getLocaleString(
                        activity,
                        R.string.msg_discovered_pro_feature
                )
                binding.rawIncludeDiscoveredPro.btnWatchAd.visibility = View.GONE
            }
        } else {
            binding.rawIncludeDiscoveredPro.tvDiscoveredProMessage.text = Utils.getLocaleString(
                    activity,
                    R.string.msg_discovered_pro_feature
            )
            binding.rawIncludeDiscoveredPro.btnWatchAd.visibility = View.GONE
        }

    }

    /**
     * Loads a rewarded ad and shows it as soon as it loads; earning the reward reveals the top
     * layout, hides the pro card and reloads the data through bindData.
     */
    fun initRewardedAd() {
        // The manager is created once and kept, so later taps reuse it.
        if (adsManager == null) adsManager = AdsManager(activity)
        adsManager?.createAdmobRewardedAd(
                getString(R.string.admob_rewarded_team_partnership),
                object : OnAdListener {
                    override fun onAdLoaded() {
                        try {
                            // If the fragment was detached while the ad loaded, the ad is not
                            // shown and the progress dialog is left as it is.
                            if (!isAdded) return
                            Utils.hideProgress(dialog)
                            adsManager?.showAdMobRewardedAd {
                                Logger.d("onAd----onUserEarnedReward")
                                binding?.layTop?.visibility = View.VISIBLE
                                binding?.rawIncludeDiscoveredPro?.root?.visibility = View.GONE
                                bindData()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onAdFail() {
                        // On failure only the progress dialog is hidden; the card stays as it was
                        // so the user can try again.
                        Utils.hideProgress(dialog)
                    }
                })
    }

    /**
     * Loads the label and code arrays together so that their indexes match the spinner positions.
     */
    fun setSpinAdapter() {

        binding?.spinnerFilter?.visibility = View.VISIBLE
        // Both arrays must have the same length, since a spinner position is later used directly
        // as an index into filterListCode.
        filterList = resources.getStringArray(R.array.teamPartnershipLeaderboard).toList()
        filterListCode = resources.getStringArray(R.array.teamPartnershipLeaderboardCode).toList()
        val adapter = ArrayAdapter(requireActivity(), R.layout.raw_spinner_item_chart, filterList)
        adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding?.spinnerFilter?.adapter = adapter

    }

    /**
     * Stores the filters and reloads; the teamId argument is not stored, so requests use the value
     * read from the intent.
     */
    fun setFilterType(
            teamId: String?,
            tournamentId: String?,
            ballType: String?,
            matchInning: String?,
            over: String?,
            year: String?,
            tournamentCategories: String?,
            isUserCanViewLeaderboard: Boolean?
    ) {
        this.tournamentId = tournamentId
        this.ballType = ballType
        this.matchInning = matchInning
        overs = over
        this.year = year
        this.tournamentCategories = tournamentCategories
        this.isUserCanViewLeaderboard = isUserCanViewLeaderboard
        bindData()
    }


    /**
     * Starts a fresh load from page one and attaches the spinner listener, replacing any earlier
     * one, so a new selection reloads with the chosen code.
     */
    fun bindData() {
        partnershipLeaderboardData.clear()
        // Without a network no request is sent, and the list and empty view are left as they are.
        if (Utils.isNetworkAvailable(activity)) {
            // A null page and datetime ask for the first page, and isRefresh true makes the
            // response replace the rows instead of appending them.
            getBestPartnershipsByTeam(null, null, true)
        }
        binding?.spinnerFilter?.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
            ) {
                // A selection change reloads the first page as a refresh; the new code is read
                // from the spinner inside the request.
                getBestPartnershipsByTeam(null, null, true)

            }

        }

    }

    override fun onStart() {
        super.onStart()
        // Replays the exact request that onStop interrupted, using the arguments captured in
        // lastLoad.
        if (reloadOnStart) {
            reloadOnStart = false
            lastLoad()
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancelling the pending request keeps a late response from being applied after the
        // fragment has stopped; onStart sends it again.
        reloadOnStart = loadingData
        // Uses the same tag that getBestPartnershipsByTeam passes to ApiCallManager.enqueue.
        ApiCallManager.cancelCall("getBestPartnershipsByTeam")
    }

    /**
     * Last successful response; its page info drives loadMoreEnd and onLoadMoreRequested.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * False while a request is pending and true after its response, success or error; it gates the
     * progress bar and onLoadMoreRequested.
     */
    private var loadmore: Boolean = false
    /**
     * True from enqueue until the response arrives; onStop copies it into reloadOnStart.
     */
    private var loadingData: Boolean = false
    /**
     * Closure holding the arguments of the latest request so that onStart can send it again.
     */
    private var lastLoad: () -> Unit = {}
    private var reloadOnStart = false

    /**
     * Fetches one page of partnerships for the current team, filters and spinner code, then
     * updates the adapter, empty view and lock overlay.
     */
    fun getBestPartnershipsByTeam(
            page: Long?,
            datetime: Long?,
            isRefresh: Boolean
    ) {

        // The progress bar shows only when no response has arrived since the last request: the
        // first call shows it, but once a response sets loadmore to true, a spinner change or
        // next-page request does not.
        if (!loadmore) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        loadmore = false
        loadingData = true
        // Captured before enqueueing, so a stop before the response can replay the same page and
        // datetime.
        lastLoad = { getBestPartnershipsByTeam(page, datetime, isRefresh) }

        ApiCallManager.enqueue("getBestPartnershipsByTeam",
                NorviRex.apiClient.getBestPartnershipsByTeam(Utils.udid(activity),
                        NorviRex.getApp().accessToken,
                        teamId.toString(),
                        filterListCode[binding?.spinnerFilter?.selectedItemPosition!!],
                        ballType,
                        tournamentId,
                        year,
                        overs,
                        matchInning,
                        tournamentCategories,
                        page,
                        datetime), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                try {
                    binding?.progressBar?.visibility = View.GONE
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                if (err != null) {
                    // After an error loadmore becomes true again, so the adapter can retry paging;
                    // the error message is shown in the empty view only when no rows are loaded
                    // yet.
                    loadmore = true
                    loadingData = false
                    Logger.d("getTeamBattingLeaderboard err $err")
                    if (teamPartnershipLeaderboardAdapterKt != null) {
                        teamPartnershipLeaderboardAdapterKt?.loadMoreFail()
                    }
                    if (partnershipLeaderboardData.size > 0) {

                    } else emptyViewVisibility(true, err.message)
                    return
                }
                baseResponse = response
                Logger.d("getBestPartnershipsByTeam $response")

                //set partnership data to recyclerView
                try {
                    // The payload is a JSON array that Gson maps into partnership rows through a
                    // TypeToken for the list type.
                    val dataArray = response!!.jsonArray
                    if (dataArray != null && dataArray.length() > 0) {
                        var playerList = ArrayList<TeamPartnershipLeaderboardData>()
                        val parser = Gson()
                        val type = object : TypeToken<ArrayList<TeamPartnershipLeaderboardData>>() {
                        }.type
                        playerList = parser.fromJson(dataArray.toString(), type)
                        // The first non-empty response builds the adapter over the shared backing
                        // list and registers this fragment for load-more.
                        if (teamPartnershipLeaderboardAdapterKt == null) {
                            partnershipLeaderboardData.addAll(playerList)
                            teamPartnershipLeaderboardAdapterKt =
                                    TeamPartnershipLeaderboardAdapterKt(
                                            R.layout.raw_team_partnership_leaderboard,
                                            partnershipLeaderboardData
                                    )
                            teamPartnershipLeaderboardAdapterKt?.setEnableLoadMore(true)
                            binding?.rvLeaderBoard?.adapter = teamPartnershipLeaderboardAdapterKt
                            teamPartnershipLeaderboardAdapterKt?.setOnLoadMoreListener(
                                    this@TeamPartnershipLeaderboardFragmentKt,
                                    binding?.rvLeaderBoard
                            )

                            // A response without page info means there is nothing more to load, so
                            // load-more ends at once.
                            if (baseResponse != null && !baseResponse!!.hasPage()) {
                                teamPartnershipLeaderboardAdapterKt?.loadMoreEnd(true)
                            }

                        } else {
                            // A refresh, such as a spinner change, replaces all rows, while a page
                            // request appends them and completes the load-more state.
                            if (isRefresh) {
                                teamPartnershipLeaderboardAdapterKt?.data?.clear()
                                partnershipLeaderboardData.clear()
                                partnershipLeaderboardData.addAll(playerList)
                                teamPartnershipLeaderboardAdapterKt?.setNewData(playerList)
                                teamPartnershipLeaderboardAdapterKt?.setEnableLoadMore(true)
                            } else {
                                teamPartnershipLeaderboardAdapterKt?.addData(playerList)
                                teamPartnershipLeaderboardAdapterKt?.loadMoreComplete()
                            }

                            if (baseResponse != null && baseResponse!!.hasPage()) {
                                // A nextPage of 0 marks the last page, so load-more is ended.
                                if (baseResponse!!.page.nextPage == 0L) teamPartnershipLeaderboardAdapterKt?.loadMoreEnd(
                                        true
                                )
                            }
                        }
                        loadmore = true
                        loadingData = false

                        // The empty view follows the backing list, so it stays hidden while at
                        // least one row is loaded.
                        if (partnershipLeaderboardData.size == 0) {
                            emptyViewVisibility(true, getString(R.string.error_book_ground))
                        } else emptyViewVisibility(false, "")

                        // After a 300 ms delay the lock overlay and pro animation are applied,
                        // letting the list draw first so the blur has content.
                        Handler().postDelayed({

                            setLockView(
                                    binding?.rvLeaderBoard,
                                    binding?.viewLock
                            )
                            setProPrivilegeAnimation(
                                    false,
                                    binding?.viewProPrivilege?.rawProPrivilege,
                                    binding?.viewProPrivilege?.lottieProPrivilege,
                                    binding?.viewProPrivilege?.lottieShimmer
                            )
                        }, 300)
                    } else {
                        // An empty array on refresh clears the rows, while an empty page ends
                        // load-more and keeps the rows already loaded.
                        if (isRefresh) {
                            partnershipLeaderboardData.clear()
                            teamPartnershipLeaderboardAdapterKt?.setNewData(ArrayList())
                        } else {
                            teamPartnershipLeaderboardAdapterKt?.loadMoreEnd(true)
                        }
                        loadmore = true
                        loadingData = false
                        if (partnershipLeaderboardData.size == 0) {
                            emptyViewVisibility(true, getString(R.string.error_book_ground))
                        }
                    }
                    // This page check runs after both the non-empty and the empty branch.
                    if (baseResponse != null && baseResponse!!.hasPage()) {
                        if (baseResponse!!.page.nextPage == 0L) teamPartnershipLeaderboardAdapterKt!!.loadMoreEnd(
                                true
                        )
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
     * Applies the paywall when the app puts features behind it, a premium setting exists and its
     * team partnership flag equals 1.
     */
    fun setLockView(
            bgView: View?,
            viewLock: RawLockInsightCardOverlayBinding?
    ) {
        if (!isAdded) return

        if (requireActivity().checkIsBehindPayWallFeatures() && NorviRex.getApp().premiumFeaturesSetting!= null &&
                NorviRex.getApp().premiumFeaturesSetting.teamPartnershipLeaderboard == 1
        ) {
            // If the user may view the leaderboard, the filter is shown and the lock is hidden, as
            // when no paywall applies.
            if (isUserCanViewLeaderboard!!) {
                binding?.spinnerFilter?.visibility = View.VISIBLE
                viewLock?.root?.visibility = View.GONE

            } else {
                // The overlay is hidden, given a blur of the list as background and then animated
                // into view, and the filter spinner is hidden while locked.
                viewLock?.root?.visibility = View.GONE
                val mBlurDrawable = BlurDrawable(
                        bgView,
                        30
                )
                viewLock?.root?.background = mBlurDrawable
                binding?.viewLock?.lnrUnlockPro?.setBackgroundColor(
                        ContextCompat.getColor(
                                requireContext(),
                                R.color.black_70_opacity
                        )
                )

                viewLock?.root?.let { Utils.animateVisible(it) }
                binding?.viewLock?.tvLockMessage?.visibility = View.VISIBLE
                binding?.viewLock?.tvLockAction?.visibility = View.VISIBLE
                binding?.viewLock?.tvLockMessage?.setText(R.string.unlock_particular_team_s_leaderboard)
                binding?.viewLock?.tvLockAction?.text = getString(R.string.beacome_a_pro)

                binding?.spinnerFilter?.visibility = View.GONE

                // Each time the locked state is shown, a paywall visit is logged; logging failures
                // are caught so the overlay still appears.
                try {
                    FirebaseHelper.getInstance(requireActivity()).logEvent(
                            "paywall_pro_visit",
                            "source",
                            "TEAM_LEADERBOARD_PARTNERSHIP"
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

        } else {
            // Without the paywall the filter stays available and the lock overlay is hidden.
            binding?.spinnerFilter?.visibility = View.VISIBLE
            viewLock?.root?.visibility = View.GONE
        }


    }

    fun openPayWallBottomSheet() {
    }

    /**
     * Passing true hides the list and shows the empty view with the partnership icon and the given
     * message, while false does the reverse.
     */
    fun emptyViewVisibility(b: Boolean, message: String?) {
        try {
            // Returns early once detached, since getString needs a host.
            if (!isAdded) return
            // The cast expects the empty view's parent to be a RelativeLayout; any exception here
            // is caught and printed, leaving visibility as it was.
            val params = binding?.viewEmpty?.root?.layoutParams as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.CENTER_IN_PARENT)
            params.setMargins(0, 0, 0, 0)
            binding?.viewEmpty?.root?.layoutParams = params

            if (!b) {
                binding?.viewEmpty?.root?.visibility = View.GONE
                binding?.rvLeaderBoard?.visibility = View.VISIBLE
            } else {
                binding?.rvLeaderBoard?.visibility = View.GONE
                binding?.viewEmpty?.root?.visibility = View.VISIBLE
                binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.partnership_icon)
                binding?.viewEmpty?.tvTitle?.text = message
                binding?.viewEmpty?.tvDetail?.visibility = View.GONE
                binding?.viewEmpty?.btnAction?.visibility = View.GONE
                binding?.viewEmpty?.btnAction?.text = getString(R.string.find_a_team)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requests the next page only when no request is pending, the last one has finished and the
     * stored response has a next page; for example, a nextPage of 3 requests page 3 with that
     * response's datetime as a non-refresh, so its rows are appended.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData && loadmore) {
            if (baseResponse != null) {
                if (baseResponse!!.hasPage()) {
                    if (baseResponse!!.page.hasNextPage()) {
                        val pageNo = baseResponse!!.page.nextPage
                        getBestPartnershipsByTeam(
                                pageNo,
                                baseResponse!!.page.datetime,
                                false
                        )
                        return
                    }
                }
            }
        }
        // When no page was requested, load-more is ended after 1.5 s, but only if no request has
        // started in the meantime.
        Handler().postDelayed({
            if (loadmore) teamPartnershipLeaderboardAdapterKt!!.loadMoreEnd(true)
        }, 1500)
    }

}
