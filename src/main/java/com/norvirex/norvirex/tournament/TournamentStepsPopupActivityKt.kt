/*
 * Shows a one-screen list of tournament steps passed in through intent extras, then sends the user
 * on to TournamentMatchesActivity. onCreate sets the layout before setupViews runs, because the
 * lazy view fields can only resolve after that. setupViews loads the header animation, reads the
 * step list into TournamentStepsPopupAdapterKt and fills the labels from localized string
 * resources rather than from the title, description and button extras it also reads. It also
 * stores the tournament id, tab name and menu flag, which the start button forwards unchanged.
 */
package com.norvirex.norvirex.tournament

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.InsightVideos
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.FirebaseHelper

class TournamentStepsPopupActivityKt : BaseActivity() {

    private var adapter: TournamentStepsPopupAdapterKt? = null
    private var popupData: ArrayList<InsightVideos>? = ArrayList()
    private var popupTitle: String? = null
    private var popupDesc: String? = null
    private var buttonText: String? = null
    /**
     * Starts at 0 and is overwritten with getIntExtra's default of 0, so it is never null when the
     * button forwards it.
     */
    private var tournamentId: Int? = 0
    private var selectedTabName: String? = null
    private var showMenu: Boolean? = false
    /**
     * Each view is looked up on first access, so none of these may be touched before
     * setContentView has run.
     */
    private val nestedScrollView by lazy { findViewById<NestedScrollView>(R.id.nestedScrollView) }
    private val lottieView by lazy { findViewById<View>(R.id.lottieView) }
    private val tvTitle1 by lazy { findViewById<TextView>(R.id.tvTitle1) }
    private val tvTitle2 by lazy { findViewById<TextView>(R.id.tvTitle2) }
    private val btnStart by lazy { findViewById<TextView>(R.id.btnStart) }
    private val rvPopupData by lazy { findViewById<RecyclerView>(R.id.rvPopupData) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseHelper.getInstance(this)
        setContentView(R.layout.activity_tournament_steps_popup)
        nestedScrollView.isSmoothScrollingEnabled = true

        setupViews()
    }

    private fun setupViews() {
        // A failure while loading the animation is swallowed, so the list and button are still set
        // up.
        try {
            Utils.setLottieAnimation(
                this,
                lottieView as LottieAnimationView,
                "https://media.app.example/android_resources/submit_successful.json"
            )
        } catch (e: Exception) {
        }

        // Read before the adapter is built below, so the adapter receives the list from the intent
        // and not the initial empty list.
        popupData = intent.getParcelableArrayListExtra("step_popup_data")
        popupTitle = intent.getStringExtra("step_popup_title")
        popupDesc = intent.getStringExtra("step_popup_desc")
        buttonText = intent.getStringExtra("step_popup_btn_text")

        tvTitle1.text = Utils.getLocaleString(this@TournamentStepsPopupActivityKt, R.string.label_tournament_popup_title)
        tvTitle2.text = Utils.getLocaleString(this@TournamentStepsPopupActivityKt, R.string.label_tournament_popup_desc)
        btnStart.text = Utils.getLocaleString(this@TournamentStepsPopupActivityKt, R.string.btn_ok_lets_go)

        rvPopupData.layoutManager = LinearLayoutManager(
            this@TournamentStepsPopupActivityKt,
            LinearLayoutManager.VERTICAL,
            false
        )
        adapter = TournamentStepsPopupAdapterKt(
            R.layout.raw_steps_popup, popupData, this@TournamentStepsPopupActivityKt
        )
        rvPopupData!!.adapter = adapter

        tournamentId = intent.getIntExtra("tournamentId", 0)
        // Tab name and menu flag change only when their extras are present; otherwise null and
        // false are forwarded.
        if (intent.hasExtra("extra_selected_tab_name")) {
            selectedTabName = intent.getStringExtra("extra_selected_tab_name")
        }

        if (intent.hasExtra("extra_show_menu")) {
            showMenu = intent.getBooleanExtra("extra_show_menu", false)
        }

        // Passes the same tournament id, tab name and menu flag to the matches screen. It then
        // finishes this popup so that back from there skips it, and plays the forward slide after
        // finish.
        btnStart.setOnClickListener {
            val i = Intent(this, TournamentMatchesActivity::class.java)
            i.putExtra("tournamentId", tournamentId!!)
            i.putExtra("extra_selected_tab_name", selectedTabName)
            i.putExtra("extra_show_menu", showMenu)
            startActivity(i)
            finish()
            Utils.activityChangeAnimationSlide(this, true)
        }
    }

    /**
     * Closes with the reverse slide animation used when leaving this screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        Utils.activityChangeAnimationSlide(this, false)
    }
}
