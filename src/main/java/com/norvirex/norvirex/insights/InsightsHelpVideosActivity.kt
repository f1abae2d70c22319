/*
 * Shows help videos in five tabs, one ViewPager page per insight category, each backed by the same
 * fragment class. onCreate sets up the toolbar, tabs and pager, then fetches every category in one
 * API call, either at once or through the no-internet view's callback. The response fills five
 * lists, one per tab. setData pushes a tab's list into the fragment at the same index: tab 0 gets
 * its list right after parsing, and the others get theirs when the tab is selected.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityScoreBoardBinding
import com.norvirex.norvirex.model.YoutubeVideoModel
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import org.json.JSONException

/**
 * Acts as its own tab listener, so selecting a tab both moves the pager and hands that tab's list
 * to its fragment.
 */
class InsightsHelpVideosActivityKt : BaseActivity(), TabLayout.OnTabSelectedListener {
    private lateinit var binding: ActivityScoreBoardBinding
    internal var dialog: Dialog? = null
    private var adapter: CommonPagerAdapter? = null

    /**
     * One list per tab, in tab order 0 to 4. They are filled only by getInsightsVideos and never
     * cleared here, so a second successful response appends its items after the first ones.
     */
    internal var playerInsightsVideos: ArrayList<YoutubeVideoModel> = ArrayList()
    internal var preMatchInsightsVideos: ArrayList<YoutubeVideoModel> = ArrayList()
    internal var postMatchInsightsVideos: ArrayList<YoutubeVideoModel> = ArrayList()
    internal var tournamentInsightsVideos: ArrayList<YoutubeVideoModel> = ArrayList()
    internal var groundInsightsVideos: ArrayList<YoutubeVideoModel> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScoreBoardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initControl()
        // With no network, the fetch is passed to loadNoInternetConnectionView as a callback
        // instead of being run now; otherwise it starts immediately.
        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(
                R.id.layoutNoInternet,
                R.id.swipeLayout
            ) {
                getInsightsVideos()
            }
        } else {
            getInsightsVideos()
        }
    }

    fun initControl() {
        setSupportActionBar(binding.toolbar)
        // supportActionBar is non-null here only because setSupportActionBar ran on the line
        // above; moving these lines before it would throw.
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Goes through the overridden setTitle below, which takes the styled branch because the
        // action bar now exists.
        setTitle(getString(R.string.title_cricinsights_help_videos))

        binding.tabLayoutScoreBoard.visibility = View.VISIBLE
        binding.pagerTeam.visibility = View.VISIBLE

        binding.tabLayoutScoreBoard.tabGravity = TabLayout.GRAVITY_FILL
        binding.tabLayoutScoreBoard.tabMode = TabLayout.MODE_SCROLLABLE
        binding.pagerTeam.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(binding.tabLayoutScoreBoard)
        )
        binding.tabLayoutScoreBoard.addOnTabSelectedListener(this)
        binding.tabLayoutScoreBoard.visibility = View.VISIBLE
        // Fragments are added in the same order as the when branches in setData, so tab index i
        // always maps to the i-th list; reordering one without the other shows the wrong videos.
        adapter = CommonPagerAdapter(supportFragmentManager, 5)
        adapter!!.addFragment(InsightsHelpVideosFragmentKt(), getString(R.string.tab_player_insights))
        adapter!!.addFragment(InsightsHelpVideosFragmentKt(), getString(R.string.tab_pre_match_insights))
        adapter!!.addFragment(InsightsHelpVideosFragmentKt(), getString(R.string.tab_past_match_insights))
        adapter!!.addFragment(InsightsHelpVideosFragmentKt(), getString(R.string.tab_tournament_insights))
        adapter!!.addFragment(InsightsHelpVideosFragmentKt(), getString(R.string.tab_ground_insights))

        binding.tabLayoutScoreBoard.setupWithViewPager(binding.pagerTeam)
        binding.pagerTeam.adapter = adapter
        // The limit equals the page count, 5, so the pager keeps every page's fragment alive and a
        // list handed to one fragment stays with it while the user swipes.
        binding.pagerTeam.offscreenPageLimit = adapter!!.count
    }

    /**
     * Fetches all insight videos from the server
     *
     */
    fun getInsightsVideos() {
        // Requests all five categories in a single call, sending the device id and the stored
        // access token.
        ApiCallManager.enqueue(
            "get-notifications-settings", NorviRex.apiClient.getInsightsVideos(
                Utils.udid(this), NorviRex.getApp().accessToken
            ),
            object :
                CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                    // The progress bar is hidden on both the success and the error path.
                    binding.progressBar.visibility = View.GONE
                    if (err == null) {
                        // The success path assumes a response body is present whenever err is
                        // null.
                        val response = baseResponse!!.jsonObject
                        Logger.d("getAllRounds $response")
                        try {
                            val gson = Gson()
                            /*check data in playerInsightsVideos */
                            val playerInsightsVideosArray = response.optJSONArray("PLAYER_INSIGHTS")
                            if (playerInsightsVideosArray != null && playerInsightsVideosArray.length() > 0) {
                                for (i in 0 until playerInsightsVideosArray.length()) {
                                    // Each element is turned back into a string and parsed by Gson
                                    // into a YoutubeVideoModel.
                                    playerInsightsVideos.add(
                                        gson.fromJson(
                                            playerInsightsVideosArray.getJSONObject(i).toString(),
                                            YoutubeVideoModel::class.java
                                        )
                                    )
                                }
                            }

                            /* check data in preMatchInsightsVideos */
                            val preMatchInsightsVideosArray =
                                response.optJSONArray("PRE_MATCH_INSIGHTS")
                            if (preMatchInsightsVideosArray != null && preMatchInsightsVideosArray.length() > 0) {
                                for (i in 0 until preMatchInsightsVideosArray.length()) {
                                    preMatchInsightsVideos.add(
                                        gson.fromJson(
                                            preMatchInsightsVideosArray.getJSONObject(i).toString(),
                                            YoutubeVideoModel::class.java
                                        )
                                    )
                                }
                            }

                            /* check data in postMatchInsightsVideos */
                            val postMatchInsightsVideosArray =
                                response.optJSONArray("POST_MATCH_INSIGHTS")
                            if (postMatchInsightsVideosArray != null && postMatchInsightsVideosArray.length() > 0) {
                                for (i in 0 until postMatchInsightsVideosArray.length()) {
                                    postMatchInsightsVideos.add(
                                        gson.fromJson(
                                            postMatchInsightsVideosArray.getJSONObject(i).toString(),
                                            YoutubeVideoModel::class.java
                                        )
                                    )
                                }
                            }
                            /* check data in tournamentInsightsVideos */
                            val tournamentInsightsVideosArray =
                                response.optJSONArray("TOURNAMENT_INSIGHTS")
                            if (tournamentInsightsVideosArray != null && tournamentInsightsVideosArray.length() > 0) {
                                for (i in 0 until tournamentInsightsVideosArray.length()) {
                                    tournamentInsightsVideos.add(
                                        gson.fromJson(
                                            tournamentInsightsVideosArray.getJSONObject(i).toString(),
                                            YoutubeVideoModel::class.java
                                        )
                                    )
                                }
                            }
                            /* check data in groundInsightsVideos */
                            val groundInsightsVideosArray =
                                response.optJSONArray("GROUND_INSIGHTS")
                            if (groundInsightsVideosArray != null && groundInsightsVideosArray.length() > 0) {
                                for (i in 0 until groundInsightsVideosArray.length()) {
                                    groundInsightsVideos.add(
                                        gson.fromJson(
                                            groundInsightsVideosArray.getJSONObject(i).toString(),
                                            YoutubeVideoModel::class.java
                                        )
                                    )
                                }
                            }
                            // Only the first tab is filled here, because it is the one on screen
                            // when the data arrives; the other tabs receive their lists in
                            // onTabSelected.
                            setData(0)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    } else {
                        // On an API error the message is shown in the bottom bar, and no list is
                        // changed.
                        showBottomErrorBar(err.message)
                        Logger.d("err $err")
                        Utils.hideProgress(dialog)
                    }
                }
            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Home starts the slide-out finish, but the call still falls through to super and
            // returns its result.
            Utils.finishActivitySlide(this)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            // Wraps the title in a span that covers the whole text, from 0 to its length. The
            // plain string is then passed with the action bar to Utils.findTextViewTitle.
            val spannableString = SpannableString(title)
            spannableString.setSpan(
                ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular),
                0,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.title = spannableString

            Utils.findTextViewTitle(spannableString.toString(), supportActionBar, this)
        } else {
            // Without an action bar the title goes to the default Activity handling unchanged.
            super.setTitle(title)
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Keeps the pager in step with the tab, then hands the list for that position to the
        // fragment.
        binding.pagerTeam.currentItem = tab!!.position
        setData(tab.position)
    }

    /**
     * Looks up the fragment at the given index and gives it the list for that index, so position 3
     * gets tournamentInsightsVideos. A missing fragment is skipped, and an index outside 0 to 4
     * matches no branch and does nothing.
     */
    fun setData(position: Int) {
        if (adapter?.getFragment(position) != null) {
            (adapter?.getFragment(position) as InsightsHelpVideosFragmentKt).run {
                when (position) {
                    0 -> setData(playerInsightsVideos)
                    1 -> setData(preMatchInsightsVideos)
                    2 -> setData(postMatchInsightsVideos)
                    3 -> setData(tournamentInsightsVideos)
                    4 -> setData(groundInsightsVideos)
                }
            }
        }
    }

    /**
     * Nothing happens when a tab loses or regains selection, so reselecting a tab does not hand
     * its list over again.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
