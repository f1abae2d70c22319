/*
 * Hosts a booking home fragment and tells it which ecosystem category to load. The category comes
 * from the path of an https deep link or from an "ecosystemType" extra. When there is no network
 * at creation, a no-internet view is shown, and its retry runs the same setup. Setup puts a new
 * fragment in the container, asks it to load the category after a short delay, and may show a
 * one-time organiser claim prompt built from JSON kept in preferences. Back and the toolbar home
 * button both set RESULT_OK and close the screen with a slide.
 */
package com.norvirex.norvirex.booking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View

import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityGroundInsightsBinding
import com.orhanobut.logger.Logger

import org.json.JSONObject

class EcosystemListingActivityKt : MultiLingualBaseActivity() {

    private lateinit var binding: ActivityGroundInsightsBinding
    private var bookingFragmentHome: BookingFragmentHome? = null
    /**
     * Stays empty when neither the link nor the extra supplies a category.
     */
    private var ecosystemType: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityGroundInsightsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        title = getString(R.string.eco_system)

        // When the data URI contains "https", the link wins and the "ecosystemType" extra is never
        // read.
        if (intent.data != null && intent.data.toString().contains("https")) {
            val uri = intent.data
            Logger.d("URI "+uri)
            if (uri != null) {
                val pathSegments = uri.pathSegments
                if (pathSegments != null && pathSegments.size > 0) {
                    // Segments are matched whole, and the first keyword in this order wins. For
                    // example, "/x/shops/y" gives SHOP.
                    if (pathSegments.contains("academies")) {
                        ecosystemType = "ACADEMY"
                    } else if (pathSegments.contains("grounds")) {
                        ecosystemType = "GROUND"
                    } else if (pathSegments.contains("shops")) {
                        ecosystemType = "SHOP"
                    } else if (pathSegments.contains("organisers")) {
                        ecosystemType = "ORGANISER"
                    } else if (pathSegments.contains("scorers")) {
                        ecosystemType = "SCORER"
                    } else if (pathSegments.contains("umpires")) {
                        ecosystemType = "UMPIRE"
                    } else if (pathSegments.contains("commentators")) {
                        ecosystemType = "COMMENTATOR"
                    } else if (pathSegments.contains("live-stream-provider")) {
                        ecosystemType = "LIVE_STREAM_PROVIDER"
                    } else if (pathSegments.contains("other-service-provider") && pathSegments.size>2) {
                        ecosystemType = pathSegments[2]
                    }
                }
            }
        } else if (intent.hasExtra("ecosystemType")) {
            ecosystemType = intent.getStringExtra("ecosystemType")
        }

        Logger.d("ecosystemType "+ecosystemType)

        supportActionBar?.elevation =0F
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Network is checked only here, at creation, and not again later.
        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.rtlMainContainer, View.OnClickListener {
                initPageControls()
            })
        } else {
            binding.layoutNoInternet.root.visibility = View.GONE
            initPageControls()
        }
    }

    /**
     * Each call creates a fresh fragment and replaces whatever the container held, so a retry
     * rebuilds the page from scratch.
     */
    fun initPageControls() {
        binding.layoutNoInternet.root.visibility = View.GONE
        bookingFragmentHome = BookingFragmentHome()
        supportFragmentManager.beginTransaction().replace(
            R.id.container,
            bookingFragmentHome!!
        ).addToBackStack(null).commit()

        // The fragment commit runs asynchronously, so the load is posted 100 ms later to give the
        // new fragment time to attach.
        Handler().postDelayed({
            bookingFragmentHome?.loadEcosystemByType(ecosystemType)
        }, 100)

        val movedPref = PreferenceUtil.getInstance(this,AppConstants.APP_PREF)
        val popupData = movedPref.getString("pref_key_organizer_popup_data")
        // Stored text that is not valid JSON makes the JSONObject constructor throw here.
        if(!Utils.isEmptyString(popupData)){
            showClaimOrganiserProfileDialog(JSONObject(popupData))
        }
    }

    /**
     * Shows the prompt only when is_having_organizer_profile is 1, organizer_popup_data exists,
     * and the preference flag is still unset.
     */
    fun showClaimOrganiserProfileDialog(res: JSONObject?) {
        if (res == null) {
            return
        }
       val organizerPopupData= res.optJSONObject("organizer_popup_data")
        if (res.optInt("is_having_organizer_profile") == 1 && organizerPopupData!=null) {
            val pref = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            val alreadyShown = pref.getBoolean("key_show_claim_organiser_dialog", false)
            if (alreadyShown) return
            // Only the positive button acts, and only when the organiser id is above 0. It opens
            // the organiser details screen with that id as an Int "ecosystemId" extra.
            val listener = View.OnClickListener { view: View ->
                if (view.id == R.id.btnPositive)
                    if(organizerPopupData.optInt("tournament_organizer_id")>0){
                        val i = Intent(this, TournamentOrganizersDetailsActivityKt::class.java)
                        i.putExtra("ecosystemId",organizerPopupData.optInt("tournament_organizer_id"))
                        this.startActivity(i)
                    }
            }

            // The flag is stored before the dialog is shown, so the prompt appears at most once
            // per preference store, even if the user dismisses it.
            pref.putBoolean("key_show_claim_organiser_dialog", true)
            Utils.ShowRateUsAlertCustom(
                this, R.drawable.tournament_organiser_graphic,
                organizerPopupData.optString("popup_title"),
                organizerPopupData.optString("pop_description"),
                organizerPopupData.optString("button_2_text"),
                organizerPopupData.optString("button_1_text"),
                false, listener
            )
        }
    }

    override fun onBackPressed() {
        // RESULT_OK is returned for every exit from this screen, whether by back or by the
        // toolbar.
        setResult(Activity.RESULT_OK)
        Utils.finishActivitySlide(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Handling home here finishes the activity. The method then still falls through to
                // the superclass result.
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }

}
