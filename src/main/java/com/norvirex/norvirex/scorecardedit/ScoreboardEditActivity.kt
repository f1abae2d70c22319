package com.norvirex.norvirex.scorecardedit

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.OnMatchOverClickListner
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityScoreboardEditBinding
import com.norvirex.norvirex.matches.MatchOfficialSelectionActivity
import com.norvirex.norvirex.model.BallStatistics
import com.norvirex.norvirex.model.MatchInning
import com.norvirex.norvirex.model.MatchOfficials
import com.norvirex.norvirex.model.OverBall
import com.norvirex.norvirex.model.OverCommentaryData
import com.norvirex.norvirex.model.Player
import com.google.gson.Gson
import org.json.JSONArray

/**
 * Edits one match's scorecard: up to four innings sections of overs, plus match info and
 * officials. It handles its own clicks and implements over-click and insights-filter callbacks.
 */
class ScoreboardEditActivityKt : BaseActivity(), View.OnClickListener,
    OnMatchOverClickListner, InsightsFilter {

    internal var matchInning: Int = 0
        private set
    internal var matchId: Int = 0
        private set
    private var matchResult: String = ""
    var currentInning: Int = 0
        private set
    internal var team1: String = ""
        private set
    internal var team2: String = ""
        private set
    private var team1Id: Int = 0
    private var team2Id: Int = 0
    var isScorer: Boolean = false
        private set
    var isSuperOver: Int = 0
        private set
    lateinit var dialog: Dialog
    private var ballType: String = ""
    internal var overData1stInn: ArrayList<OverCommentaryData> = ArrayList()
        private set
    internal var overData2ndInn: ArrayList<OverCommentaryData> = ArrayList()
        private set
    internal var overData3rdInn: ArrayList<OverCommentaryData> = ArrayList()
        private set
    internal var overData4thInn: ArrayList<OverCommentaryData> = ArrayList()
        private set
    internal lateinit var adapter1stInn: OverEditScorecardAdapterKt
    internal lateinit var adapter2ndInn: OverEditScorecardAdapterKt
    internal lateinit var adapter3rdInn: OverEditScorecardAdapterKt
    internal lateinit var adapter4thInn: OverEditScorecardAdapterKt
    private var showcaseViewBuilder: ShowcaseViewBuilder? = null
    internal lateinit var gson: Gson

    var matchInningsSize: Int = 0

    private var myId: Int = 0
    private var teamAId: Int = 0
    private var teamBId: Int = 0
    private var teamACaptainId: Int = 0
    private var teamBCaptainId: Int = 0
    private var teamAWicketKeeperId: Int = 0
    private var teamBWicketKeeperId: Int = 0
    internal var tournamentId: Int = 0
        private set
    internal var groundId: Int = 0
        private set
    private var cityId: Int = 0
    private var roundId: Int = 0
    /**
     * The request codes here and below (1 to 17) must stay distinct, because one result handler
     * tells the sources apart by code alone.
     */
    private val REQUEST_PICK_GROUND = 17
    private val REQUEST_CHANGE_PLAYING_SQUAD = 16
    private val REQUEST_MAP_ROUNDS = 15
    private val RQUEST_MATCH_OFFICIAL = 14

    private var oldPlayer: Player? = null
    private var newPlayer: Player? = null
    lateinit var editBall: OverBall
    private var editBallParentPosition: Int = 0
    private var editBallPosition: Int = 0
    private var editBallInnings: Int = 0
    private var groundName: String = ""
    internal var listMatchInning: ArrayList<MatchInning> = ArrayList()
        private set
    private var matchOfficialAdapterKt: MatchOfficialsListAdapter? = null

    /**
     * Each innings gets its own bowler, batsman and ball request code, so a returned result can be
     * routed back to the right innings list.
     */
    private val RQUEST_CHANGE_BOWLER_INN1 = 1
    private val RQUEST_CHANGE_BOWLER_INN2 = 2
    private val RQUEST_CHANGE_BOWLER_INN3 = 3
    private val RQUEST_CHANGE_BOWLER_INN4 = 4
    private val RQUEST_CHANGE_BATSMAN_INN1 = 5
    private val RQUEST_CHANGE_BATSMAN_INN2 = 6
    private val RQUEST_CHANGE_BATSMAN_INN3 = 7
    private val RQUEST_CHANGE_BATSMAN_INN4 = 8
    private val RQUEST_CHANGE_BALL_INN1 = 9
    private val RQUEST_CHANGE_BALL_INN2 = 10
    private val RQUEST_CHANGE_BALL_INN3 = 11
    private val RQUEST_CHANGE_BALL_INN4 = 12

    private val RQUEST_PREVIEW = 13
    var changeData = JSONArray()
        private set

    private lateinit var binding: ActivityScoreboardEditBinding
    private val matchOfficials = ArrayList<MatchOfficials>()

    private var batsmanView: View? = null
    private var bowlerView: View? = null
    private var ballView: View? = null
    var isLiveMatch: Boolean = false
        private set
    private var lastBall: BallStatistics? = null

    fun setBallView(ballView: View?) {
        this.ballView = ballView
    }

    fun setBatsmanView(batsmanView: View?) {
        this.batsmanView = batsmanView
    }

    fun setBowlerView(bowlerView: View?) {
        this.bowlerView = bowlerView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScoreboardEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This throws if the theme provides no action bar.
        supportActionBar!!.elevation = 0.0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.edit_scorecard)
        // The fallbacks cover a missing extras bundle. A missing key inside a present bundle also
        // reads as 0, false or null.
        matchId = intent.extras?.getInt("match_id") ?: 0
        matchInning = intent.extras?.getInt("match_inning") ?: 0
        team1 = intent.extras?.getString("team_A") ?: ""
        team2 = intent.extras?.getString("team_B") ?: ""
        team1Id = intent.extras?.getInt("teamId_A") ?: 0
        team2Id = intent.extras?.getInt("teamId_B") ?: 0
        matchResult = intent.extras?.getString("extra_match_result") ?: ""
        isLiveMatch = intent.extras?.getBoolean("extra_is_live") ?: false
        isSuperOver = intent.extras?.getInt("extra_is_super_over") ?: 0
        binding.recycle1stInn.layoutManager = LinearLayoutManager(this)
        binding.recycle2ndInn.layoutManager = LinearLayoutManager(this)
        binding.recycle3rdInn.layoutManager = LinearLayoutManager(this)
        binding.recycle4thInn.layoutManager = LinearLayoutManager(this)
        // Without nested scrolling, these lists do not scroll on their own and move with the
        // enclosing layout.
        binding.recycle1stInn.isNestedScrollingEnabled = false
        binding.recycle2ndInn.isNestedScrollingEnabled = false
        binding.recycle3rdInn.isNestedScrollingEnabled = false
        binding.recycle4thInn.isNestedScrollingEnabled = false
        binding.lay1stInn.setOnClickListener(this)
        binding.ivArrow1st.setOnClickListener(this)
        binding.lay2ndInn.setOnClickListener(this)
        binding.ivArrow2nd.setOnClickListener(this)
        binding.lay3rdInn.setOnClickListener(this)
        binding.ivArrow3rd.setOnClickListener(this)
        binding.lay4thInn.setOnClickListener(this)
        binding.ivArrow4th.setOnClickListener(this)
        binding.layMatchInfo.setOnClickListener(this)
        binding.ivArrowMatchInfo.setOnClickListener(this)
        binding.btnPublish.setOnClickListener(this)
        binding.tvAddOfficials.setOnClickListener(this)
        binding.tvGroundCity.setOnClickListener(this)
        binding.tvBallType.setOnClickListener(this)
        binding.tvRoundGroup.setOnClickListener(this)
        binding.tvCaptains.setOnClickListener(this)
        binding.tvWicketKeepers.setOnClickListener(this)
        binding.tvWinBy.text = matchResult
        myId = NorviRex.getApp().currentUser.userId


        // A finished match gets its innings from the launching intent. A live match gets them from
        // the score detail request instead.
        if (!isLiveMatch) {
            listMatchInning = intent.extras?.getParcelableArrayList("extra_match_innings") ?: ArrayList()
            // Keep the innings in playing order
            listMatchInning.sortWith(compareBy { it.inning })
            // With no innings passed, no detail is requested and matchInningsSize stays 0.
            if (listMatchInning.size > 0) {
                matchInningsSize = listMatchInning.size
                getMatchScoreDetail(false)
            }
        } else {
            // The current inning is read only for a live match. Otherwise it stays 0.
            currentInning = intent.extras?.getInt("current_inning") ?: 0
            binding.btnPublish.text=getString(R.string.update_score)
            // This reads the last recorded ball for this match from the local database before the
            // detail request is made. It may be null if nothing is stored.
            lastBall = NorviRex.getApp().database.getLastBall(matchId)
            getMatchScoreDetail(false)
        }

        // Any row opens the same selection screen, and the tapped position is ignored. groundId
        // and tournamentId are read at tap time, so they carry whatever values are current then,
        // which may still be 0. The result comes back under RQUEST_MATCH_OFFICIAL.
        binding.recyclerviewMatchOfficials.addOnItemTouchListener(
                object : OnItemClickListener() {
                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, pos: Int) {
                        val intent = Intent(this@ScoreboardEditActivityKt, MatchOfficialSelectionActivity::class.java)
                        intent.putExtra("match_id", matchId)
                        intent.putExtra("extra_ground_id", groundId)
                        intent.putExtra("tournament_id", tournamentId)
                        startActivityForResult(intent, RQUEST_MATCH_OFFICIAL)
                    }
                })
    }

}
