/*
 * Hosts a tournament-insights fragment for one ground, identified by intent extras, and sets the
 * title from the ground name. When offline, setup is deferred to a callback given to the
 * no-internet view; otherwise it runs at once. Setup replaces the container with a new fragment,
 * sends it the ground id and name after a delay, and logs a visit event tagged with the source.
 * Back and home both set RESULT_OK and finish with a slide.
 */
package com.norvirex.norvirex.insights

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View

import com.norvirex.android.util.setIsAllowToTakeScreenshot
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityGroundInsightsBinding

class GroundInsightsActivityKt : BaseActivity() {

    var groundId = 0
    var isSample = false
    var groundName: String? = ""
    var tagForEvent: String? = ""
    private lateinit var binding: ActivityGroundInsightsBinding
    var frgOverall: TournamentInsightsFragmentKt? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setIsAllowToTakeScreenshot()
        binding = ActivityGroundInsightsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // A missing extra leaves the id at 0.
        groundId = intent.getIntExtra("extra_ground_id", 0)
        if (intent.hasExtra("extra_ground_name")) {
            groundName = intent.getStringExtra("extra_ground_name")
            title = groundName
        }

        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        if (!Utils.isNetworkAvailable(this)) {
            // Both setup steps run only when this callback fires, so while offline the fragment
            // and the sample note are not set up.
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.rtlMainContainer) { _ ->
                initPageControls()
                checkIsSample()
            }
        } else {
            binding.layoutNoInternet.root.visibility = View.GONE
            initPageControls()
            checkIsSample()
        }
    }

    fun checkIsSample() {
        // The extra must be present and true; when it is absent or false the note is hidden and
        // the padding is cleared.
        if (intent.hasExtra("isSample") && intent.extras!!.getBoolean("isSample", false)) {
            isSample = intent.extras!!.getBoolean("isSample", false)
            invalidateOptionsMenu()

            binding.lnrSampleNote.visibility = View.VISIBLE
            binding.tvBecomePro.text = getString(R.string.ground_sample_note)
            // The 36dp bottom padding keeps content clear of the sample note.
            binding.rtlMainContainer.setPadding(0, 0, 0, Utils.convertDp2Pixels(this, 36))
        } else {
            binding.lnrSampleNote.visibility = View.GONE
            binding.rtlMainContainer.setPadding(0, 0, 0, 0)

        }
    }

    fun initPageControls() {
        binding.layoutNoInternet.root.visibility = View.GONE
        val transaction = supportFragmentManager.beginTransaction()
        frgOverall = TournamentInsightsFragmentKt()
        transaction.replace(R.id.container, frgOverall!!).addToBackStack(null).commit()

        // The ground data is delivered after a fixed 800 ms delay rather than straight after
        // commit; the first and third arguments are passed as -1 and "".
        Handler().postDelayed(Runnable {
            frgOverall?.setGroundInsightsData(
                -1, groundId,
                "", groundName
            )
        }, 800)

        if (intent.hasExtra("pro_from_tag")) {
            // With no tag extra, tagForEvent stays "".
            tagForEvent = intent.extras!!.getString("pro_from_tag")
        }
        //log firebase event
        try {
            val firebaseAnalytics = FirebaseHelper.getInstance(this)
            firebaseAnalytics.logEvent(
                "pro_tournament_insights_visit",
                "source",
                tagForEvent
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onBackPressed() {
        // The result is RESULT_OK whether or not anything changed.
        setResult(Activity.RESULT_OK)
        Utils.finishActivitySlide(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                setResult(Activity.RESULT_OK)
                Utils.finishActivitySlide(this) // close this activity
            }
        }
        // The home case also falls through to the superclass, whose return value is passed back.
        return super.onOptionsItemSelected(item)
    }
}
