/*
 * Shows the video streams of one match, split into Official and Unofficial tabs. onCreate reads
 * the stream list and match details from the launching intent and splits the streams by their
 * official flag. It then builds a pager with one fragment for each group that has streams, and
 * each fragment gets its group under the same "extra_video_ids" key. The tab strip is hidden when
 * only one group exists. A retry button brings the main layout back once the network returns.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.ButterKnife

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityNewsListingBinding
import com.norvirex.norvirex.model.StreamDetails
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout

import java.util.ArrayList

class MatchYoutubeVideosActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {
    var commonPagerAdapter: CommonPagerAdapter? = null
    /**
     * Holds the full list from the intent. The official and unofficial lists below are filled from
     * it once, in onCreate.
     */
    var streamDetails: ArrayList<StreamDetails> = ArrayList()
    /**
     * The fragments read these same intent keys from this activity's intent themselves.
     */
    var tournamentId = 0
    var matchId = 0
    var isLive = false
    var mSwipeRefreshLayout: SwipeRefreshLayout? = null
    lateinit var binding: ActivityNewsListingBinding
    var officialStreamDetails: ArrayList<StreamDetails> = ArrayList()
    var unofficialStreamDetails: ArrayList<StreamDetails> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityNewsListingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ButterKnife.bind(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0f
        title = getString(R.string.title_match_video_streams)
        val layoutNoInternet = binding.layoutNoInternet
        layoutNoInternet.root.visibility = View.GONE

        // The `!!` calls make this throw if the extras bundle or the stream list is missing. The
        // two ints fall back to 0 when only their keys are absent.
        streamDetails = intent.extras?.getParcelableArrayList("extra_video_ids")!!
        matchId = intent.extras?.getInt("match_id")!!
        tournamentId = intent.extras?.getInt("tournament_id")!!
        isLive = intent.extras!!.getBoolean("extra_is_live")

        // Any isOfficial value other than 1 counts as unofficial. For example, flags 1, 0, 1 give
        // two official streams and one unofficial one, so the two-tab branch runs.
        for (i in 0 until streamDetails.size) {
            if (streamDetails[i].isOfficial == 1) {
                officialStreamDetails.add(streamDetails[i])
            } else {
                unofficialStreamDetails.add(streamDetails[i])
            }
        }

        // When both groups exist, the official fragment is added first, so it is the page shown
        // first.
        if (unofficialStreamDetails.size > 0 && officialStreamDetails.size > 0) {
            commonPagerAdapter = CommonPagerAdapter(supportFragmentManager, 2)

            val bundle = Bundle()
            bundle.putParcelableArrayList("extra_video_ids", officialStreamDetails)

            commonPagerAdapter?.addFragmentWithBundle(
                MatchYoutubeVideosFragment(),
                bundle,
                getString(R.string.official)
            )

            val bundle1 = Bundle()
            bundle1.putParcelableArrayList("extra_video_ids", unofficialStreamDetails)

            commonPagerAdapter?.addFragmentWithBundle(
                MatchYoutubeVideosFragment(),
                bundle1,
                getString(R.string.unofficial)
            )
        } else {
            // If both groups are empty, neither branch runs and commonPagerAdapter stays null, so
            // the pager gets no adapter.
            if (officialStreamDetails.size > 0) {
                commonPagerAdapter =
                    CommonPagerAdapter(supportFragmentManager, 1)

                val bundle = Bundle()
                bundle.putParcelableArrayList("extra_video_ids", officialStreamDetails)

                commonPagerAdapter?.addFragmentWithBundle(
                    MatchYoutubeVideosFragment(),
                    bundle,
                    getString(R.string.official)
                )
            } else if (unofficialStreamDetails.size > 0) {
                commonPagerAdapter =
                    CommonPagerAdapter(supportFragmentManager, 1)

                val bundle = Bundle()
                bundle.putParcelableArrayList("extra_video_ids", unofficialStreamDetails)

                commonPagerAdapter?.addFragmentWithBundle(
                    MatchYoutubeVideosFragment(),
                    bundle,
                    getString(R.string.unofficial)
                )
            }
        }

        // Only a single page hides the tabs. Two pages, or a null adapter, leave the tab strip
        // visible.
        binding.tabLayoutTournament.visibility =
            if (commonPagerAdapter != null && commonPagerAdapter!!.count == 1) View.GONE else View.VISIBLE

        binding.tabLayoutTournament.tabGravity = TabLayout.GRAVITY_FILL
        binding.tabLayoutTournament.tabMode = TabLayout.MODE_FIXED
        binding.tabLayoutTournament.setupWithViewPager(binding.pagerNews)
        // Keeping every page alive means switching tabs does not recreate the other fragment. With
        // no adapter, this falls back to 0.
        binding.pagerNews.offscreenPageLimit = commonPagerAdapter?.count ?: 0
        binding.pagerNews.adapter = commonPagerAdapter

        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.mainLayoutForTab)
        } else {
            binding.layoutNoInternet.root.visibility = View.GONE
        }

        // Retry does nothing while the device is still offline. Once it is online, the button
        // shows the main layout again and hides the offline view.
        binding.layoutNoInternet.btnRetry.setOnClickListener {
            if (Utils.isNetworkAvailable(this@MatchYoutubeVideosActivity)) {
                binding.mainLayoutForTab.visibility = View.VISIBLE
                binding.layoutNoInternet.root.visibility = View.GONE
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            // Home finishes the activity through the same slide helper as back, but the superclass
            // result is still returned.
            Utils.finishActivitySlide(this@MatchYoutubeVideosActivity)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Back goes through the slide helper instead of the default handling, so the exit looks the
     * same as pressing home.
     */
    override fun onBackPressed() {
        Utils.finishActivitySlide(this@MatchYoutubeVideosActivity)
    }

    override fun onRefresh() {
        mSwipeRefreshLayout!!.isRefreshing = false
    }

}
