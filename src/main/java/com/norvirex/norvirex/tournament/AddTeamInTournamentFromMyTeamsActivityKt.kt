/*
 * Hosts MyTeamsFragmentKt so the user can pick an existing team for a tournament, and passes the
 * outcome back to the caller. The search menu item does not search here. It returns RESULT_OK with
 * a "search" flag and finishes. onActivityResult handles the REQ_SEARCH and REQ_ADD_NEW_TEAM
 * results. It either forwards a chosen team to the caller or opens
 * AddOneOrMoreNewTeamsInTournamentActivityKt with this screen's launch extras.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.ActivityMomentsOfMatchBinding

class AddTeamInTournamentFromMyTeamsActivityKt : MultiLingualBaseActivity() {

    /**
     * Request codes matched in onActivityResult. A REQ_SEARCH result is acted on only if it
     * carries "Selected Team" or "search", while a REQ_ADD_NEW_TEAM result is passed on as it is.
     */
    val REQ_SEARCH = 4
    val REQ_ADD_NEW_TEAM = 2
    lateinit var binding: ActivityMomentsOfMatchBinding

    /**
     * Stays 0 when the launch intent has no tournament_id. Here it is only used in the analytics
     * event.
     */
    var tournamentId: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityMomentsOfMatchBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        initData()
    }

    fun initData() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(getString(R.string.fr_my_teams))

        if (intent.hasExtra("tournament_id"))
            // getInt falls back to 0 if the value is not an int, and -1 only results when extras
            // are null.
            tournamentId = intent?.extras?.getInt("tournament_id", 0) ?: -1

        showFragment(MyTeamsFragmentKt())
    }

    fun showFragment(fragment: Fragment?) {
        if (fragment != null) {
            // replace, not add, so only one fragment sits in layContainer, tagged with its simple
            // class name.
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.layContainer, fragment, fragment.javaClass.simpleName)
                    .commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        val inflater = menuInflater
        inflater.inflate(R.menu.menu_video_help, menu)
        val itemSearch = menu.findItem(R.id.action_search)
        val itemVideo = menu.findItem(R.id.action_video_help)
        // Only search is shown from the shared help menu; the video help item stays hidden.
        itemSearch.isVisible = true
        itemVideo.isVisible = false

        return true
    }

    /**
     * Each branch does its own work and then returns the result of super.onOptionsItemSelected.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            super.onOptionsItemSelected(item)
        }

        R.id.action_search -> {

            // The caller learns that the user wants to search through this result, and this screen
            // closes.
            val returnIntent = Intent()
            returnIntent.putExtra("search", true)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()

            super.onOptionsItemSelected(item)
        }

        R.id.action_video_help -> {

            try {
                val extraVideoId = if (NorviRex.getApp().helpVideos != null) {
                    NorviRex.getApp().helpVideos.addTournamentTeamVideo
                } else {
                    getString(R.string.help_video_add_toournament_team)
                }
                val intent = Intent(this, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", extraVideoId)
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
            super.onOptionsItemSelected(item)
        }

        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * super runs first and finishes the activity, then the keyboard is hidden and the slide-out
     * animation is applied.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Utils.hideSoftKeyboard(this)
        Utils.finishActivitySlide(this)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result or one without data is ignored and this screen stays open.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQ_SEARCH) {
                if (data.hasExtra("Selected Team")) {
                    // The chosen team's intent is returned as it is, with from_search added so the
                    // caller can tell where it came from.
                    data.putExtra("from_search", true)
                    setResult(Activity.RESULT_OK, data)
                    finish()
                    // finish only schedules the close, so the analytics call below still runs.
                    try {
                        FirebaseHelper.getInstance(this).logEvent("added_team_in_tournament", "source", "searchTeam", "count", "1", "tournamentId", tournamentId.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (data.hasExtra("search")) {
                    val intent = Intent(this, AddOneOrMoreNewTeamsInTournamentActivityKt::class.java)
                    intent.putExtra("from_search", data.extras?.getString("search"))
                    // This screen's launch extras, such as tournament_id, are copied so the
                    // new-team screen works on the same tournament.
                    val tempBundle = this.intent.extras
                    if (tempBundle != null) {
                        intent.putExtras(tempBundle)
                    }
                    startActivityForResult(intent, REQ_ADD_NEW_TEAM)
                    Utils.activityChangeAnimationSlide(this, true)
                }
            } else if (requestCode == REQ_ADD_NEW_TEAM) {
                // The new-team screen's data is handed to this screen's caller unchanged.
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }
}
