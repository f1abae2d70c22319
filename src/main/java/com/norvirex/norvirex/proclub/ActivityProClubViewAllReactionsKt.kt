/*
 * Shows who reacted to a pro club post or comment, with an "All" tab followed by one tab per
 * reaction type, each tab backed by a ReactionsFragmentKt page. The launching intent carries the
 * post id and the post model or the comment model. onCreate builds the layout and runs
 * initControls, which reads those extras and calls setupViewPager to build the pages and tabs.
 * Switching tabs keeps the pager in step and hands the post id to the selected fragment through
 * setData. onStop cancels one tagged API request.
 */
package com.norvirex.norvirex.proclub

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.norvirex.android.text.style.TypefaceSpan
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.ActivityNotificationBinding
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.newsfeed.ReactionsFragmentKt
import com.norvirex.norvirex.proclub.model.ProClubComment
import com.norvirex.norvirex.proclub.model.ProClubPostModel
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout

/**
 * Registered as its own tab listener in setupViewPager, so tab changes both recolour the custom
 * tab label and trigger the page's data load.
 */
class ActivityProClubViewAllReactionsKt : BaseActivity(),
    SwipeRefreshLayout.OnRefreshListener, TabLayout.OnTabSelectedListener {

    /**
     * Read from the intent in initControls; when both this and proClubComment are set, the post
     * takes precedence in setupViewPager.
     */
    private var proClubPostModel: ProClubPostModel? = null
    private var proClubComment: ProClubComment? = null
    private var adapter: CommonPagerAdapter? = null
    lateinit var binding: ActivityNotificationBinding
    /**
     * Every fragment is created with this id, and it is the only value passed to setData; while it
     * is null, no tab loads through setData.
     */
    private var postId: String? = null
    var playerArrayList = ArrayList<Player>()

    companion object {
        // Each argument is put under its key only when it is non-null, so initControls can use
        // hasExtra to tell which ones the caller supplied.
        fun getStartIntent(
            context: Context, postId: String?,
            proClubPostModel: ProClubPostModel?, proClubComment: ProClubComment?
        ): Intent {
            val intent = Intent(context, ActivityProClubViewAllReactionsKt::class.java)
            if (postId != null) {
                intent.putExtra("pro_club_post_id", postId)
            }
            if (proClubPostModel != null) {
                intent.putExtra("pro_club_post_data", proClubPostModel)
            }
            if (proClubComment != null) {
                intent.putExtra("pro_club_post_comment_data", proClubComment)
            }
            return intent
        }
    }

    /**
     * The layout and its views must exist before initControls runs, so inflation comes first.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutNoInternet.root.visibility = View.GONE
        if (!Utils.isNetworkAvailable(this)) {
            binding.progressBar.visibility = View.GONE
            // When offline, initControls is not called here; it is passed to
            // loadNoInternetConnectionView as a callback, so the pager is built only if that
            // callback runs.
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.swipeLayout) {
                initControls()
            }
        } else {
            initControls()
        }

        // Needs the theme chosen by setCustomTheme to supply an action bar, since the not-null
        // assertion throws otherwise.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0f
        // Assigning title goes through the setTitle override below, which applies the custom font.
        title = getString(R.string.title_reactions)
    }

    fun initControls() {
        binding.progressBar.visibility = View.GONE
        // Sets a three-column grid on the recycler, but the reactions themselves appear in the
        // pager pages built by setupViewPager.
        binding.recycleNotification.layoutManager = GridLayoutManager(this, 3)
        binding.swipeLayout.setOnRefreshListener(this)
        binding.swipeLayout.setColorSchemeResources(
            R.color.colorPrimary, R.color.green_background_color,
            R.color.orange_dark, R.color.blue
        )
        if (intent.hasExtra("pro_club_post_data")) {
            val extras = intent.extras
            // The model is stored in the extras as one whole object and read back with the
            // matching key, then cast to the nullable model type.
            proClubPostModel = extras?.get("pro_club_post_data") as ProClubPostModel?
        }

        if (intent.hasExtra("pro_club_post_comment_data")) {
            val extras = intent.extras
            proClubComment = extras?.get("pro_club_post_comment_data") as ProClubComment?
        }

        if (intent.hasExtra("pro_club_post_id")) {
            val extras = intent.extras
            postId = extras?.getString("pro_club_post_id")
        }

        // With neither model present, no pager is built and the pager and tab layout keep their
        // layout defaults.
        if (proClubPostModel!=null) {
            setupViewPager()
        }else if (proClubComment!=null){
            setupViewPager()
        }
    }

    /**
     * Page order sets the tab order: index 0 is always the "All" fragment and index k holds
     * reactions[k-1]. For example, reactions [like, love] give pages All, like, love.
     */
    @SuppressLint("StringFormatInvalid")
    fun setupViewPager() {
        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        binding.pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.tabLayout.addOnTabSelectedListener(this@ActivityProClubViewAllReactionsKt)
        binding.tabLayout.visibility = View.VISIBLE
        // The first argument is the fragment manager the adapter works with.
        adapter = CommonPagerAdapter(supportFragmentManager, 7)
        if (proClubPostModel!=null) {
            //All tab
            val allFragment = ReactionsFragmentKt.newInstance(
                AppConstants.PRO_CLUB_POST,
                "all", postId
            )
            // The "All" title is formatted with the total reaction count, e.g. a totalReaction of
            // 12 is passed in as "12".
            adapter!!.addFragment(
                allFragment,
                getString(R.string.title_all,proClubPostModel?.totalReaction.toString())
            )
            // A null or empty reaction list leaves only the "All" page.
            if (proClubPostModel!!.reactions!=null && proClubPostModel!!.reactions!!.isNotEmpty()){
                for ( i in proClubPostModel!!.reactions!!.indices) {
                    if (adapter != null) {
                        // Each reaction type gets its own fragment filtered by that type, and the
                        // tab is titled with the reaction's value.
                        adapter!!.addFragment(
                            ReactionsFragmentKt.newInstance(
                                AppConstants.PRO_CLUB_POST, proClubPostModel!!.reactions?.get(
                                    i
                                )?.type, postId
                            ),
                            proClubPostModel!!.reactions?.get(i)?.value.toString()
                        )
                    }
                }

            }
        }else if (proClubComment!=null){
            //All tab
            val allFragment = ReactionsFragmentKt.newInstance(
                AppConstants.PRO_CLUB_POST_COMMENT,
                "all", postId
            )
            // Follows the same layout as the post branch, but the fragments get the comment
            // content type.
            adapter!!.addFragment(
                allFragment,
                getString(R.string.title_all,proClubComment?.totalReaction.toString())
            )
            if (proClubComment!!.reactions!=null && proClubComment!!.reactions!!.isNotEmpty()){
                for ( i in proClubComment!!.reactions!!.indices) {
                    if (adapter != null) {
                        adapter!!.addFragment(
                            ReactionsFragmentKt.newInstance(
                                AppConstants.PRO_CLUB_POST_COMMENT, proClubComment!!.reactions?.get(
                                    i
                                )?.type, postId
                            ),
                            proClubComment!!.reactions?.get(i)?.value.toString()
                        )
                    }
                }

            }
        }

        binding.pager.visibility = View.VISIBLE
        // The pull-to-refresh layout is hidden once the pager is shown.
        binding.swipeLayout.visibility = View.GONE
        // Linked before the adapter is assigned, so the TabLayout fills its tabs when the adapter
        // is set on the next line, and tabCount below then matches the page count.
        binding.tabLayout.setupWithViewPager(binding.pager)
        binding.pager.adapter = adapter
        val tabCount = binding.tabLayout.tabCount
        for (i in 0 until tabCount+1) {
            // Tab 0 keeps its plain "All" text. Tab i gets an icon view for reactions[i-1], e.g.
            // tab 2 shows the icon of the second reaction.
            if (i>0) {
                if (proClubPostModel != null) {
                    binding.tabLayout.getTabAt(i)
                        ?.setCustomView(
                            adapter?.getReactionTabView(
                                i,
                                this,
                                getReactionSmallResource(
                                    proClubPostModel?.reactions?.get(
                                        i - 1
                                    )?.type.toString()
                                )
                            )
                        )
                } else if (proClubComment != null) {
                    binding.tabLayout.getTabAt(i)
                        ?.setCustomView(
                            adapter?.getReactionTabView(
                                i,
                                this,
                                getReactionSmallResource(
                                    proClubComment?.reactions?.get(
                                        i - 1
                                    )?.type.toString()
                                )
                            )
                        )
                }
            }
        }

        // A limit equal to the page count keeps every page alive, so getFragment can return any
        // tab's fragment without the pager recreating it.
        binding.pager.offscreenPageLimit = adapter!!.count
        // The "All" tab is loaded after 500 ms rather than immediately, and not at all if the
        // screen was started without a post id.
        Handler().postDelayed({
            // The cast holds because index 0 is always the "All" fragment added first.
            postId?.let { (adapter!!.getFragment(0) as ReactionsFragmentKt).setData(it) }
        }, 500)
    }



    override fun onStop() {
        super.onStop()
        // Cancels any pending request with this tag when the screen is no longer visible.
        ApiCallManager.cancelCall("get-news-feed-like-user")
    }

    /**
     * The home arrow closes the screen through Utils, and the event is still passed on to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            Utils.finishActivityBottom(this)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only stops the refresh spinner and loads nothing.
     */
    override fun onRefresh() {
        binding.swipeLayout.setRefreshing(false)
    }

    /**
     * Set title with custom font-family
     *
     * @param title screen title
     */
    override fun setTitle(title: CharSequence) {
        // Without an action bar the title falls back to the default, unstyled behaviour.
        if (supportActionBar != null) {
            // The font span covers the whole title, from 0 to its length.
            val s = SpannableString(title)
            s.setSpan(
                TypefaceSpan(
                    this,
                    getString(R.string.font_roboto_slab_regular)
                ),
                0,
                s.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            supportActionBar!!.title = s
            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    /**
     * Each selection calls setData again with the post id, so returning to a tab asks the fragment
     * to load again.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.pager.currentItem = tab.position
        val view = tab.customView
        // The "All" tab has no custom view, so it skips recolouring. Custom views must contain a
        // tvTabText of the project's TextView type, or the cast fails.
        if (view != null) {
            (view.findViewById<View>(R.id.tvTabText) as TextView).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.orange_light
                )
            )
        }
        // Positions line up with adapter indices because the tabs were built from the same
        // adapter.
        val currentFragment =
            adapter!!.getFragment(tab.position)
        if (currentFragment is ReactionsFragmentKt) {
            if (postId != null)
                currentFragment.setData(postId!!)
        }
    }

    /**
     * Returns the label to its unselected grey. As in onTabSelected, the "All" tab is skipped.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
        val view = tab.customView
        if (view != null) {
            (view.findViewById<View>(R.id.tvTabText) as TextView).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_72797f
                )
            )
        }
    }

    /**
     * Tapping the current tab again does nothing, so it does not reload.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
