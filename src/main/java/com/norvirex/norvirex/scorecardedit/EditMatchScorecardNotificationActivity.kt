/*
 * Fetches and shows the list of changes made to one match's scorecard, for the match id passed in
 * the launching intent. onCreate sets up the screen and then calls getChangesData. That method
 * shows a progress dialog and requests the change log. On success it fills the note text and
 * builds title/detail rows for StatesAdapter, and on an error it closes the screen. The Done
 * button opens ScoreBoardActivity for the same match. Back and up navigation go to SplashActivity
 * first when this is the only activity left.
 */
package com.norvirex.norvirex.scorecardedit

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityEditMatchScorecardNotificationBinding
import com.norvirex.norvirex.login.StatesAdapter
import com.norvirex.norvirex.model.StatesModel
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import android.text.Html
import org.json.JSONException
import org.json.JSONObject

class EditMatchScorecardNotificationActivity : BaseActivity() {
    private lateinit var binding: ActivityEditMatchScorecardNotificationBinding
    /**
     * Stays 0 when the intent has no extras or no "match_id" key, and that 0 is still sent in the
     * request.
     */
    private var matchId: Int = 0
    /**
     * Filled from the "change" array and handed to StatesAdapter as the same list object.
     */
    var listChange = ArrayList<StatesModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditMatchScorecardNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.elevation = 0F
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_review_changes)

        matchId = intent.extras?.getInt("match_id") ?: 0

        binding.recycleChanges.layoutManager = LinearLayoutManager(this)
        binding.recycleChanges.isNestedScrollingEnabled = false
        // Passes the match id and flags to the scoreboard, then finishes so this screen is not
        // left behind it.
        binding.btnDone.setOnClickListener {
            val intent = Intent(
                this,
                ScoreBoardActivity::class.java
            )

            intent.putExtra("showHeroes", true)
            intent.putExtra("fromMatch", true)
            intent.putExtra("match_id", matchId)
            intent.putExtra("extra_from_notification", true)
            startActivity(intent)
            com.norvirex.android.util.Utils.activityChangeAnimationSlide(this, true)

            finish()
        }

        getChangesData()
    }

    /**
     * Runs one request per call; the callback fills the views on success or closes the activity on
     * error.
     */
    fun getChangesData() {
        val dialog = com.norvirex.android.util.Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "get_changes_log_data",
            NorviRex.apiClient.getEditMatchChangeLogData(
                com.norvirex.android.util.Utils.udid(this),
                NorviRex.getApp().accessToken,
                matchId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    err: ErrorResponse?,
                    response: BaseResponse?
                ) {
                    // Hidden before the branch, so the dialog is dismissed on both error and
                    // success.
                    com.norvirex.android.util.Utils.hideProgress(dialog)
                    if (err != null) {
                        Logger.d("err $err")
                        // The error is only logged; the user just sees the screen close.
                        finish()
                        return
                    } else {
                        // The Gson object is turned into a string and parsed again as an org.json
                        // object so the opt* readers below can be used.
                        val jsonElement = response!!.data as JsonObject
                        Logger.d("get_changes_log_data $jsonElement")
                        try {
                            val jsonObject = JSONObject(jsonElement.toString())
                            // optString gives an empty string when "message" is missing, so the
                            // note is cleared rather than failing.
                            binding.tvNote.text = Html.fromHtml(jsonObject.optString("message"))
                            val newTeams = jsonObject.optJSONArray("change")
                            // With no "change" key or an empty array, no adapter is set and only
                            // the note is shown.
                            if (newTeams != null && newTeams.length() > 0) {
                                // getJSONObject throws if an element is not an object. For
                                // example, with three elements where index 1 is a string, one row
                                // is added, the loop stops, and the catch skips the adapter setup.
                                for (i in 0 until newTeams.length()) {

                                    val teamsModel = StatesModel()
                                    teamsModel.title =
                                        newTeams.getJSONObject(i).optString("title")
                                    teamsModel.value =
                                        newTeams.getJSONObject(i).optString("detail")

                                    listChange.add(teamsModel)
                                }

                                val countryAdapter =
                                    StatesAdapter(
                                        this@EditMatchScorecardNotificationActivity,
                                        R.layout.raw_post_match_edit_change,
                                        listChange
                                    )
                                binding.recycleChanges.adapter = countryAdapter
                            }
                        } catch (e: JSONException) {
                            // JSON errors are only printed, and whatever the views already show is
                            // kept.
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Avoids leaving the app with an empty back stack when the screen was opened directly.
            if (com.norvirex.android.util.Utils.isLastActivity(this)) {
                startActivity(Intent(this, SplashActivity::class.java))
            }

            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Does not call super; finish() here replaces the default back handling.
     */
    override fun onBackPressed() {
        if (com.norvirex.android.util.Utils.isLastActivity(this)) {
            startActivity(Intent(this, SplashActivity::class.java))
        }

        finish()
    }
}
