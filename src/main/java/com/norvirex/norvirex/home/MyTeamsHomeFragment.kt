/*
 * Hosts a two-page tabbed pager of team lists inside a parent screen, and drives the add-team flow
 * through tournament selection and team creation screens. A caller uses setData to build the pages
 * once through initPageControls, and later to refresh the shown page. Tab selection and activity
 * results lead into initFragment, which pauses videos, updates the parent's header and lazily
 * caches the page fragment for the shown position. Adding a team checks guest status and network,
 * then fetches the scorer's tournaments. A non-empty list opens a picker whose result feeds the
 * team creation screen; an error or an empty list opens that screen directly. The binding only
 * exists between onCreateView and onDestroyView, so view access goes through binding?.
 */
package com.norvirex.norvirex.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.norvirex.android.util.Utils
import com.norvirex.android.util.resolveColorAttr
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.view.HidingScrollListener
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.GlobalSearchActivityV1
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.MyCricketFragmentHome
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.ChatUserModulesActivity
import com.norvirex.norvirex.databinding.FragmentPlayerStatsBinding
import com.norvirex.norvirex.matches.MyMatchTeamSelection
import com.norvirex.norvirex.matches.MyTeamsFragment
import com.norvirex.norvirex.matches.TournamentSelectionActivity
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.orhanobut.logger.Logger

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException

class MyTeamsHomeFragmentKt : Fragment(), TabLayout.OnTabSelectedListener, InsightsFilter {
    private var binding: FragmentPlayerStatsBinding? = null
    /**
     * Request code matched in onActivityResult to recognise a return from the team creation
     * screen.
     */
    private val RQ_CREATE_TEAM = 1
    private var adapter: CommonPagerAdapter? = null
    private var myTeams: MyTeamsFragment? = null
    private var opponentTeams: MyTeamsFragment? = null
    private var followingTeams: MyTeamsFragment? = null
    /**
     * Holds the id last picked in the tournament selection screen, or 0 if the result carried
     * none.
     */
    private var tournamentId: Int = 0
    /**
     * Request code matched in onActivityResult to recognise a return from
     * TournamentSelectionActivity.
     */
    private val RQ_SELECT_TOURNAMENT = 3
    var isQuiz= true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        binding = FragmentPlayerStatsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means callers such as setCurrentPosition and
        // getCurrentPosition act as no-ops, or return null, once the view is gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.cardTop?.visibility = View.GONE
    }

    fun initPageControls() {
        binding?.let { nonBinding ->
            nonBinding.tabLayout.visibility = View.VISIBLE
            nonBinding.cardTop.visibility = View.GONE
            context?.let {
                val bgColor= it.resolveColorAttr( R.attr.bgColor)
                nonBinding.tabLayout.setBackgroundColor(bgColor)
            }
            nonBinding.tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
            nonBinding.tabLayout.tabMode = TabLayout.MODE_FIXED
            // The tab count is read before setupWithViewPager fills the tabs from this adapter.
            adapter = CommonPagerAdapter(childFragmentManager, nonBinding.tabLayout.tabCount)
            adapter?.addFragment(
                MyTeamsFragment(),
                getString(R.string.fr_my_teams)
            )
            adapter?.addFragment(
                MyTeamsFragment(),
                getString(R.string.title_opponent)
            )

            // Keeping as many offscreen pages as there are pages (2 here) stops the pager from
            // destroying either page fragment, which the cached myTeams and opponentTeams fields
            // refer to.
            nonBinding.leaderPager.offscreenPageLimit = adapter?.count ?: 0
            nonBinding.leaderPager.adapter = adapter
            nonBinding.tabLayout.setupWithViewPager(nonBinding.leaderPager)


            // The adapter was just built above, so the non-null assertion holds. Each tab gets a
            // custom view built from the pager's current item and the tab index.
            for (i in 0 until adapter!!.count) {
                nonBinding.tabLayout.getTabAt(i)?.customView =
                    adapter?.getTabView(nonBinding.leaderPager.currentItem, i, requireActivity())
            }
            // The no-argument Handler posts to the current thread's looper. For 100 ms no tab
            // listener is attached, so tab changes in that window do not reach onTabSelected.
            Handler().postDelayed({
                initFragment()
                nonBinding.leaderPager.addOnPageChangeListener(
                    TabLayout.TabLayoutOnPageChangeListener(nonBinding.tabLayout)
                )
                nonBinding.tabLayout.addOnTabSelectedListener(this)
            }, 100)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Only a NewsFeedActivity host gets this fragment's menu; under other hosts the menu
        // callbacks below are not invoked.
        if (activity is NewsFeedActivity) {
            setHasOptionsMenu(true)
        }

        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_home_seach_filter_white, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Both ids must exist in menu_home_seach_filter_white, or findItem returns null and this
        // line throws.
        menu.findItem(R.id.action_filter).isVisible = false
        menu.findItem(R.id.action_chat_msg).isVisible = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> {
                val intent = Intent(activity, GlobalSearchActivityV1::class.java)
                intent.putExtra("extra_search_type", "teams")
                startActivity(intent)
                Utils.activityChangeAnimationBottom(activity, true)
                try {
                    // Analytics failures are caught and printed so they never block the search
                    // screen, which has already been started.
                    FirebaseHelper.getInstance(activity).logEvent(
                        "global_search_visit",
                        "type",
                        "My_Teams"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.action_chat_msg -> {
                openChatConversations()
            }
        }
        // The super result is returned for every item, including the two handled above.
        return super.onOptionsItemSelected(item)
    }

    fun openChatConversations() {
        // Guest users only see a login warning; the chat screen opens only for signed-in users.
        if (NorviRex.getApp().isGuestUser) {
            showBottomWarningBar(
                activity,
                getString(R.string.please_login_msg)
            )
        } else {
            try {
                FirebaseHelper.getInstance(activity)
                    .logEvent(
                        "chat_button_click",
                        "userid",
                        NorviRex.getApp().currentUser.userId.toString() + ""
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            startActivity(Intent(activity, ChatUserModulesActivity::class.java))
        }
    }

    fun getHidingScrollListener(): HidingScrollListener? {
        // Returns null unless the parent fragment is a MyCricketFragmentHome.
        return if (parentFragment != null && parentFragment is MyCricketFragmentHome) {
            (parentFragment as MyCricketFragmentHome?)!!.hidingScrollListener
        } else {
            null
        }
    }

    override fun onStop() {
        // Cancels the tournament request by the same tag used in getScorerTournament, so a pending
        // call does not complete after the fragment stops.
        ApiCallManager.cancelCall("get-tournaments-by-scorer");
        super.onStop()
    }

    fun addTeamClicked() {
        // Guests are stopped first. Online users go through the tournament lookup, and offline
        // users go straight to team creation with -1, meaning no tournament.
        if (NorviRex.getApp().isGuestUser) {
            activity?.let { showBottomWarningBar(it, getString(R.string.please_login_msg)) }
        } else if (Utils.isNetworkAvailable(activity)) {
            getScorerTournament()
        } else {
            startAddTeamsActivity(-1)
        }
    }

    fun setCurrentPosition(pos: Int) {
        binding?.let { nonBinding ->
            nonBinding.leaderPager?.let {
                it.currentItem = pos
            }
        }
    }


    fun startAddTeamsActivity(tournamentId: Int) {
        if (activity != null && !requireActivity().isFinishing) {
            val i = Intent(activity, MyMatchTeamSelection::class.java)
            i.putExtra("MainActivity", true)
            i.putExtra("activity_title", getString(R.string.title_teams))
            // Only positive ids are passed on, so both -1 and 0 open team creation without a
            // tournament.
            if (tournamentId > 0) {
                i.putExtra("tournament_id", tournamentId)
            }
            startActivityForResult(i, RQ_CREATE_TEAM)
            Utils.activityChangeAnimationSlide(activity, true)
        }
    }

    fun showInfo() {
        // Title and help text are resolved through Utils.getLocaleString, so they follow the
        // language set in onApplyFilter.
        Utils.showAlertNew(
            activity,
            Utils.getLocaleString(activity, R.string.title_teams),
            Utils.getLocaleString(activity, R.string.find_teams_help),
            "",
            true,
            4,
            getString(R.string.btn_ok),
            "",
            null,
            true
        )
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        binding?.let {
            // Moves the pager to the tapped tab before initFragment reads the pager's current
            // item.
            it.leaderPager?.currentItem = tab.position
        }
        initFragment()
        tab.customView?.let {
            it.setBackgroundResource(R.drawable.round_corner_green_fill)
            it.findViewById<TextView>(R.id.tvTabText).setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Resets the tab that lost selection to the gray background and dark text.
        tab!!.customView?.let {
            it.setBackgroundResource(R.drawable.round_corner_gray_fill)
            it.findViewById<TextView>(R.id.tvTabText).setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.black_text
                )
            )
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        //doNothing
    }

    fun setData() {
        // The first call builds the pages, which run initFragment themselves after 100 ms. Later
        // calls only refresh the shown page after 500 ms.
        if (adapter == null) {
            initPageControls()
        } else {
            Handler().postDelayed({ initFragment() }, 500)
        }
    }

    fun initFragment() {
        val selectedPosition = binding?.leaderPager?.currentItem ?: 0
        // The parent's header is told which tab is shown, but only when this fragment is nested in
        // a MyCricketFragmentHome.
        if (parentFragment != null && parentFragment is MyCricketFragmentHome) {
            (parentFragment as MyCricketFragmentHome?)!!.updateHeader(selectedPosition)
        }
        // Pauses video in every cached page before switching, not just the one leaving view.
        pauseVideo()
        when (selectedPosition) {
            0 -> {
                // The empty run block returns Unit, which is non-null, so the elvis branch runs
                // only while the field is null. For example, the first visit to position 0 caches
                // the page and calls setTeamsData(false), and later visits do nothing.
                myTeams?.run {
                } ?: run {
                    myTeams = adapter?.getFragment(selectedPosition) as MyTeamsFragment?
                    myTeams?.setTeamsData(false)
                }
            }
            1 -> {
                opponentTeams?.run {
                } ?: run {
                    opponentTeams = adapter?.getFragment(selectedPosition) as MyTeamsFragment?
                    opponentTeams?.setTeamsData(true)
                }
            }
            2 -> {
                followingTeams?.run {
                    // Unlike positions 0 and 1, a cached fragment at position 2 reloads its
                    // following-teams data on every visit.
                    setFollowingTeamsData()
                } ?: run {
                    followingTeams = adapter?.getFragment(selectedPosition) as MyTeamsFragment?
                    followingTeams?.setFollowingTeamsData()
                }
            }
        }
        // Show Sticky Ad on my cricket
        val inMobiAdsFragment = activity
        if (inMobiAdsFragment is NewsFeedActivity) {
            inMobiAdsFragment.initAd("my_cricket_bottom_sticky")
        }
    }

    fun getScorerTournament() {
        // The progress dialog is hidden in the callback, after the isAdded check.
        val progressDialog=Utils.showProgress(activity,true)
        ApiCallManager.enqueue("get-tournaments-by-scorer",NorviRex.apiClient.getTournamentByScorer(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
        ),object : CallbackAdapter(){
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // A response that arrives after the fragment is detached is ignored, since
                // getString and startActivity need an attached fragment.
                if (!isAdded) return
                Utils.hideProgress(progressDialog)
                if (err != null) {
                    Logger.d("err $err")
                    startAddTeamsActivity(-1)
                } else {
                    try {

                        // The response data is expected to be a JSON array of tournament objects.
                        // Text that does not parse throws JSONException, which falls back to plain
                        // team creation below.
                        val message = response!!.data.toString()
                        val jsonArray = JSONArray(message)
                        val arrTournament: ArrayList<TournamentModel> = ArrayList()
                        // Example: data "[]" has length 0, so team creation opens with -1. An
                        // array of two objects builds two TournamentModel entries and opens the
                        // picker instead.
                        if (jsonArray.length() > 0) {
                            for (i in 0 until jsonArray.length()) {
                                val jsonObject = jsonArray.getJSONObject(i)
                                arrTournament.add(TournamentModel(jsonObject))
                            }
                            if (arrTournament.size > 0) {
                                val i = Intent(activity, TournamentSelectionActivity::class.java)
                                i.putParcelableArrayListExtra("tournaments", arrTournament)
                                startActivityForResult(i, RQ_SELECT_TOURNAMENT)
                                Utils.activityChangeAnimationSlide(activity, true)
                            } else {
                                startAddTeamsActivity(-1)
                            }
                        } else {
                            startAddTeamsActivity(-1)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        startAddTeamsActivity(-1)
                    }
                }
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, such as a cancelled screen, change nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RQ_CREATE_TEAM) {
                // Clearing myTeams makes initFragment fetch the first page again and call
                // setTeamsData(false) anew, but only when the returned intent flags
                // is_app_update_available as true.
                if (data?.hasExtra("is_app_update_available")!! &&
                    data.getBooleanExtra("is_app_update_available", false)
                ) {
                    myTeams = null
                    initFragment()
                }
            } else if (requestCode == RQ_SELECT_TOURNAMENT) {
                // A missing extra yields 0, which startAddTeamsActivity treats as no tournament.
                tournamentId = data!!.getIntExtra("tournament_id", 0)
                // The chosen id is also stored on the host activity's intent, in addition to being
                // passed to team creation.
                activity?.intent?.let {
                    it.putExtra("tournament_id", tournamentId)
                }
                startAddTeamsActivity(tournamentId)
            }
        }

    }

    override fun onApplyFilter(id: Int?, type: String?) {
        // The id must be non-null. It switches the app language, and showInfo then shows the help
        // in that language.
        Utils.setMultiLang(activity, id!!)
        showInfo()
    }


    fun getCurrentPosition(): Int? {
       // Null when the view has been destroyed; otherwise the pager's current page index.
       return binding?.leaderPager?.let {
            it.currentItem
        }
    }

    fun pauseVideo() {
        // Only page fragments already cached by initFragment are paused; a page not yet visited is
        // skipped.
        myTeams?.pauseVideo()
        opponentTeams?.pauseVideo()
        followingTeams?.pauseVideo()
    }

    fun hideTopBar() {
        // Does nothing unless the parent is a MyCricketFragmentHome.
        if (parentFragment is MyCricketFragmentHome) {
            (parentFragment as MyCricketFragmentHome?)!!.hideHeader()
        }
    }

}
