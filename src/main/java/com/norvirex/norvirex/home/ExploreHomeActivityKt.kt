/*
 * The activity sets its title from the same extra and puts the chosen fragment in the container
 * unless one was restored. After the first layout it asks the fragments other than the explore
 * pager to load their data. A missing or unknown extra falls back to MATCHES, and TOURNAMENT and
 * MATCHES both get ExploreHomeFragmentKt and the explore title.
 */
package com.norvirex.norvirex.home

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.lookingfor.LookingForFragmentKt
import com.norvirex.norvirex.marketplace.MarketPlaceFragmentKt
import com.norvirex.norvirex.newsfeed.HomeVideosFragment

/**
 * Opens one of the home sections on its own screen. The "Content Type" extra picks it: matches
 * and tournaments share the explore pager, which reads the type itself; looking-for, market place
 * and highlights show their own fragment.
 */
class ExploreHomeActivityKt : BaseActivity() {

    enum class ContentType {
        MATCHES, TOURNAMENT, LOOKING, MARKET, HIGHLIGHTS
    }

    var contentType: ContentType = ContentType.MATCHES

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        setContentView(R.layout.activity_fragment_container)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The safe cast gives MATCHES when the extra is absent or is not a ContentType.
        contentType = intent.getSerializableExtra("Content Type") as? ContentType ?: ContentType.MATCHES
        // After recreation the fragment manager has already put the old fragment back. Reusing it
        // avoids stacking a second fragment in the container.
        val restored: Fragment? = if (savedInstanceState != null) supportFragmentManager.findFragmentById(R.id.container) else null
        val fragment: Fragment = restored ?: when (contentType) {
            ContentType.LOOKING -> LookingForFragmentKt()
            ContentType.MARKET -> MarketPlaceFragmentKt()
            ContentType.HIGHLIGHTS -> HomeVideosFragment()
            else -> ExploreHomeFragmentKt()
        }
        title = when (contentType) {
            // The looking-for string takes one format argument, which is filled with an empty
            // string here.
            ContentType.LOOKING -> getString(R.string.looking_for, "")
            ContentType.MARKET -> getString(R.string.market_place)
            ContentType.HIGHLIGHTS -> getString(R.string.highlights)
            else -> getString(R.string.explore)
        }
        if (restored == null) {
            // commitNow attaches the fragment at once, so the posted check below already sees it
            // added.
            supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()
        }

        // The explore pager loads itself; the other sections load when their host asks, once
        // their views exist after the first layout.
        findViewById<View>(R.id.container).post {
            // The post may run after the activity is finishing or the fragment was removed; in
            // that case loading is skipped.
            if (isFinishing || !fragment.isAdded) {
                return@post
            }
            // A restored fragment is asked to load here as well, because this runs whether or not
            // the fragment was restored.
            when (fragment) {
                is LookingForFragmentKt -> fragment.initData(
                    PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("pref_city_id").toString()
                )
                is MarketPlaceFragmentKt -> fragment.setData()
                is HomeVideosFragment -> fragment.setData()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow acts as back, so it gets the same slide animation.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        Utils.activityChangeAnimationSlide(this, false)
    }
}
