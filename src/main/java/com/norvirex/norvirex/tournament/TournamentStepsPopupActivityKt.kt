package com.norvirex.norvirex.tournament

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.InsightVideos
import app.core.common.utils.StringUtils
import app.core.main.AnalyticsLogger
import app.core.main.BaseActivity
import kotlinx.android.synthetic.main.activity_tournament_steps_popup.*

class TournamentStepsPopupActivityKt : BaseActivity() {

    private var adapter: TournamentStepsPopupAdapterKt? = null
    private var popupData: ArrayList<InsightVideos>? = ArrayList()
    private var popupTitle: String? = null
    private var popupDesc: String? = null
    private var buttonText: String? = null
    private var tournamentId: Int? = 0
    private var selectedTabName: String? = null
    private var showMenu: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsLogger.log(this)
        setContentView(R.layout.activity_tournament_steps_popup)
        nestedScrollView.isSmoothScrollingEnabled = true

        setupViews()
    }

    private fun setupViews() {
        // A failed animation load is swallowed so the popup still opens without it.
        try {
            StringUtils.loadLottieAnimation(
                this,
                lottieView as LottieAnimationView,
                "https://media.app.example/android_resources/submit_successful.json"
            )
        } catch (e: Exception) {
        }

        // Replaces the initial empty list and is null when the intent has no "step_popup_data"
        // extra. The adapter below is built from whatever this holds.
        popupData = intent.getParcelableArrayListExtra("step_popup_data")
        popupTitle = intent.getStringExtra("step_popup_title")
        popupDesc = intent.getStringExtra("step_popup_desc")
        buttonText = intent.getStringExtra("step_popup_btn_text")

        tvTitle1.text = StringUtils.getResourceString(this@TournamentStepsPopupActivityKt, R.string.label_tournament_popup_title)
        tvTitle2.text = StringUtils.getResourceString(this@TournamentStepsPopupActivityKt, R.string.label_tournament_popup_desc)
        btnStart.text = StringUtils.getResourceString(this@TournamentStepsPopupActivityKt, R.string.btn_ok_lets_go)

        rvPopupData.layoutManager = LinearLayoutManager(
            this@TournamentStepsPopupActivityKt,
            LinearLayoutManager.VERTICAL,
            false
        )
        adapter = TournamentStepsPopupAdapterKt(
            R.layout.raw_steps_popup, popupData, this@TournamentStepsPopupActivityKt
        )
        rvPopupData!!.adapter = adapter

        // Defaults to 0 when absent. The value is forwarded unchanged to
        // TournamentMatchesActivity.
        tournamentId = intent.getIntExtra("tournamentId", 0)
        // Optional extras keep their defaults (null tab name, false menu flag) when absent, so the
        // click handler can always forward them.
        if (intent.hasExtra("extra_selected_tab_name")) {
            selectedTabName = intent.getStringExtra("extra_selected_tab_name")
        }

        if (intent.hasExtra("extra_show_menu")) {
            showMenu = intent.getBooleanExtra("extra_show_menu", false)
        }

        // Finishing after startActivity takes this popup off the back stack, so leaving the
        // matches screen does not return here.
        btnStart.setOnClickListener {
            val i = Intent(this, TournamentMatchesActivity::class.java)
            i.putExtra("tournamentId", tournamentId!!)
            i.putExtra("extra_selected_tab_name", selectedTabName)
            i.putExtra("extra_show_menu", showMenu)
            startActivity(i)
            finish()
            StringUtils.activityChangeAnimation(this, true)
        }
    }

    // Uses the reverse transition (false), as opposed to the forward one (true) used when the
    // start button is pressed.
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        StringUtils.activityChangeAnimation(this, false)
    }
}
