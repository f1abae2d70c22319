/*
 * Shows one fragment inside a container, with a title, both chosen from the ContentType in the
 * "Content Type" extra, then tells that fragment to load once the container has been laid out. An
 * extra that is absent or of the wrong type falls back to the news list.
 */
package com.norvirex.norvirex.association

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.matches.MyTeamsFragment
import com.norvirex.norvirex.tournament.TournamentNewsFragment
import com.norvirex.norvirex.tournament.YourAppMediaParentFragmentKt

/**
 * "View all" screen of a home list: the association's news, its child associations, its media, or
 * the user's teams for the CricPay flow. The "Content Type" extra picks the list.
 */
class CommonFragmentContainerActivityKt : BaseActivity() {

    enum class ContentType {
        NEWS, CHILD_ASSOCIATION, MY_TEAMS_CRIC_PAY, MEDIA
    }

    /**
     * Starts as NEWS and is replaced in onCreate by the value from the intent.
     */
    var contentType: ContentType = ContentType.NEWS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        setContentView(R.layout.activity_fragment_container)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The safe cast turns a missing extra, or one of another type, into null, and the elvis
        // operator then maps that null to NEWS.
        contentType = intent.getSerializableExtra("Content Type") as? ContentType ?: ContentType.NEWS
        // Both when expressions cover every ContentType, so adding a new type will not compile
        // until it has both a fragment and a title.
        val fragment: Fragment = when (contentType) {
            ContentType.NEWS -> TournamentNewsFragment()
            ContentType.CHILD_ASSOCIATION -> AssociationFragment()
            ContentType.MY_TEAMS_CRIC_PAY -> MyTeamsFragment()
            ContentType.MEDIA -> YourAppMediaParentFragmentKt()
        }
        title = when (contentType) {
            ContentType.NEWS -> getString(R.string.newsfeed)
            ContentType.CHILD_ASSOCIATION -> getString(R.string.associations)
            ContentType.MY_TEAMS_CRIC_PAY -> getString(R.string.title_teams)
            ContentType.MEDIA -> getString(R.string.tab_title_media)
        }
        // commitNow attaches the fragment at once, so it is added before the post below runs.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()

        // The fragment's views exist only once the screen has started, so loading waits for
        // the first layout.
        findViewById<View>(R.id.container).post {
            // Skipped when the screen is finishing or the fragment was removed before the post
            // ran.
            if (isFinishing || !fragment.isAdded) {
                return@post
            }
            // Each fragment type gets its own loader call, with fixed arguments; the child
            // association list gets GlobalConstant.ASSOCIATION_ID as a string.
            when (fragment) {
                is TournamentNewsFragment -> fragment.setAssociationNewsData(true)
                is AssociationFragment -> fragment.setChildAssociationList(true, GlobalConstant.ASSOCIATION_ID.toString())
                is MyTeamsFragment -> fragment.setTeamsData(false)
                is YourAppMediaParentFragmentKt -> fragment.setData(0)
            }
        }
    }

    /**
     * The up arrow goes through onBackPressed, so it gets the same slide animation as the back
     * key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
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
