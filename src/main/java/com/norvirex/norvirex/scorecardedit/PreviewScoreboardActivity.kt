/*
 * Shows a preview of scorecard edits before they are published: a list of changed items, then one
 * scorecard fragment per stored inning. onCreate parses the "filter_data_list" JSON array from the
 * intent into StatesModel rows for StatesAdapter. It then reads the match's innings from the app
 * database and passes each inning number to setInningData. Publish returns RESULT_OK to the
 * caller. Back and the up arrow only finish, so the caller gets the default canceled result.
 */
package com.norvirex.norvirex.scorecardedit

import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityPreviewScoreboardBinding
import com.norvirex.norvirex.login.StatesAdapter
import com.norvirex.norvirex.model.StatesModel
import org.json.JSONArray

class PreviewScoreboardActivity : BaseActivity() {
    lateinit var binding: ActivityPreviewScoreboardBinding
    var matchId = 0
    var listChange = ArrayList<StatesModel>()
    lateinit var changeData: JSONArray

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreviewScoreboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_preview_scorecard)

        // A missing extra or key gives 0, and that value is still used for the database lookup
        // below.
        matchId = intent.extras?.getInt("match_id", 0) ?: 0
        changeData = JSONArray(intent.extras?.getString("filter_data_list"))
        for (i in 0 until changeData.length()) {
            val data = StatesModel()
            // getJSONObject throws if an entry is not an object; optString gives an empty string
            // when title or detail is absent.
            data.title = changeData.getJSONObject(i).optString("title")
            data.value = changeData.getJSONObject(i).optString("detail")
            listChange.add(data)
        }
        binding.recycleChanges.layoutManager = LinearLayoutManager(this)
        // Nested scrolling is off so this list moves with the surrounding scrolling layout rather
        // than scrolling on its own.
        binding.recycleChanges.isNestedScrollingEnabled = false
        val adapter = StatesAdapter(this, R.layout.raw_post_match_edit_change, listChange)
        binding.recycleChanges.adapter = adapter

        val app = NorviRex.getApp()
        val database = app.database
        val matchInningList =
            database.getScoreDataOfMatchDetail(matchId)
        // Fragments are placed by inning number, so list order does not decide position; a
        // repeated number replaces the earlier fragment in the same container.
        for (i in matchInningList.indices) {
            setInningData(matchInningList[i].inning)
        }

        binding.btnBack.setOnClickListener { finish() }
        binding.btnPublish.setOnClickListener {
            setResult(RESULT_OK)
            finish() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id=item.itemId
        if (id==android.R.id.home){
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds a ScorecardFragment with the inning and matchId as arguments and swaps it into the
     * container for innings 1 to 4. Any other number creates the fragment but never commits the
     * transaction, so nothing appears. commitNowAllowingStateLoss runs the swap at once and does
     * not throw if the activity state was already saved.
     */
    fun setInningData(inning:Int) {
        val fragment = ScorecardFragment()
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        val data = Bundle()
        data.putInt("extra_match_innings", inning)
        data.putInt("match_id", matchId)
        fragment.arguments = data
        when (inning) {
            1 -> {
                ft.replace(R.id.lay1stInn, fragment)
                ft.commitNowAllowingStateLoss()
            }
            2 -> {
                ft.replace(R.id.lay2ndInn, fragment)
                ft.commitNowAllowingStateLoss()
            }
            3 -> {
                ft.replace(R.id.lay3rdInn, fragment)
                ft.commitNowAllowingStateLoss()
            }
            4 -> {
                ft.replace(R.id.lay4thInn, fragment)
                ft.commitNowAllowingStateLoss()
            }
        }
    }
}
