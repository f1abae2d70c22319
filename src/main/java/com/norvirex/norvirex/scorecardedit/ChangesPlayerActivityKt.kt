/*
 * Lets the user pick a replacement for a batsman, bowler or fielder from the players of one team
 * in one match, shown in a three-column grid. onCreate reads the mode flags and ids from the
 * intent extras and sets the title and header text. It then loads the list through setBowlerData
 * for bowler and fielder modes, or through setBatsmanData otherwise. Both loaders highlight the
 * player being replaced and listen for taps that set selectedPlayer. Done returns the chosen and
 * old players plus the two positions with RESULT_OK, while leaving through Up returns no result.
 */
package com.norvirex.norvirex.scorecardedit

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityChangesPlayerBinding
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerDetail

import java.util.ArrayList

class ChangesPlayerActivityKt : BaseActivity() {
    internal var playerAdapter: PlayerSelectionAdapter? = null
    /**
     * Replaced by the database query in each loader; the click handlers index into it by adapter
     * position.
     */
    internal var playerDataSet = ArrayList<Player>()
    var playerDetail: PlayerDetail? = null
    /**
     * Set only by a tap, so the preselected old player alone does not let Done return.
     */
    var selectedPlayer: Player? = null
    /**
     * The entry in playerDataSet whose pkPlayerId matches playerDetail's playerId; it stays null
     * if that player is not in the loaded list.
     */
    private var oldPlayer: Player? = null
    var isBowlerChange = false
    var isFielderChange = false

    var teamId = 0
    var matchId = 0
    /**
     * position and parentPosition are not used here; they are returned unchanged so the caller can
     * find the row it edited.
     */
    var position = 0
    var parentPosition = 0

    private lateinit var binding: ActivityChangesPlayerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangesPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Missing extras fall back to false or 0, and if both flags are true the bowler branch
        // wins.
        isBowlerChange = intent.extras?.getBoolean("extra_is_bowler_change") ?: false
        isFielderChange = intent.extras?.getBoolean("extra_fielder_change") ?: false

        // Required, since every branch below dereferences playerDetail with !!.
        playerDetail = intent.extras?.getParcelable("extra_player")
        teamId = intent.extras?.getInt("teamId") ?: 0
        matchId = intent.extras?.getInt("match_id") ?: 0

        position = intent.extras?.getInt("position") ?: 0
        parentPosition = intent.extras?.getInt("extra_parent_position") ?: 0

        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclePlayers.layoutManager = layoutManager

        if (isBowlerChange) {
            title = getString(R.string.title_change_bowler)
            binding.tvTopTitle.text = Utils.getSpanTextSingle(
                this,
                getString(R.string.chnange_bower_top_msg, playerDetail!!.playerName),
                playerDetail!!.playerName
            )
            setBowlerData()
        } else if (isFielderChange) {
            title = getString(R.string.title_change_fielder)
            binding.tvTopTitle.text = Utils.getSpanTextSingle(
                this,
                getString(R.string.chnange_fielder_top_msg, playerDetail!!.playerName),
                playerDetail!!.playerName
            )
            // Fielder changes load the same bowler squad list as bowler changes.
            setBowlerData()
        } else {
            title = getString(R.string.title_change_batsman)
            binding.tvTopTitle.text = Utils.getSpanTextSingle(
                this,
                getString(R.string.chnange_batsman_top_msg, playerDetail!!.playerName),
                playerDetail!!.playerName
            )
            setBatsmanData()
        }
        binding.btnDone.setOnClickListener {
            // Without a tapped player, Done does nothing and the activity stays open.
            if (playerAdapter != null && selectedPlayer != null) {
                val intent = Intent()
                intent.putExtra("Selected Player", selectedPlayer)
                intent.putExtra("extra_old_player", oldPlayer)
                intent.putExtra("position", position)
                intent.putExtra("extra_parent_position", parentPosition)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Finishes without calling setResult, so the caller receives RESULT_CANCELED.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    fun setBowlerData() {
        playerDataSet = NorviRex.getApp().database.getPlayersFromPlayingSquadForBowler(teamId,matchId, "")

        playerAdapter = PlayerSelectionAdapter(
            R.layout.raw_team_player_grid_activity,
            playerDataSet,
            this@ChangesPlayerActivityKt
        )
        binding.recyclePlayers.adapter = playerAdapter
        val n = playerDataSet.size
        // Marks the replaced player as selected and stops at the first match; for example, if the
        // player's id matches the third entry, selectedPos becomes 2.
        for (i in 0 until n) {
            if (playerDetail!!.playerId == playerDataSet[i].pkPlayerId) {
                oldPlayer = playerDataSet[i]
                playerAdapter!!.selectedPos = i
                break
            }
        }
        playerAdapter!!.notifyDataSetChanged()

        // Each loader call adds another listener, but onCreate calls only one loader, so a single
        // listener is attached.
        binding.recyclePlayers.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, pos: Int) {
                selectedPlayer = playerDataSet[pos]
                playerAdapter!!.selectedPos = pos
                playerAdapter!!.notifyDataSetChanged()
            }
        })
    }

    fun setBatsmanData() {
        // Same flow as setBowlerData, but loading the full playing squad instead of the bowler
        // list.
        playerDataSet = NorviRex.getApp().database.getPlayersFromPlayingSquad(teamId,matchId, "")

        playerAdapter = PlayerSelectionAdapter(
            R.layout.raw_team_player_grid_activity,
            playerDataSet,
            this@ChangesPlayerActivityKt
        )
        binding.recyclePlayers.adapter = playerAdapter
        val n = playerDataSet.size
        for (i in 0 until n) {
            if (playerDetail!!.playerId == playerDataSet[i].pkPlayerId) {
                oldPlayer = playerDataSet[i]
                playerAdapter!!.selectedPos = i
                break
            }

        }
        playerAdapter!!.notifyDataSetChanged()

        binding.recyclePlayers.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, pos: Int) {
                selectedPlayer = playerDataSet[pos]
                playerAdapter!!.selectedPos = pos
                playerAdapter!!.notifyDataSetChanged()
            }
        })
    }
}
