/*
 * Screen for picking one player from a list passed in through the intent. It refuses players whose
 * ids are in a second list passed alongside. The "player_list" and "player_ids" extras are read in
 * onCreate. initWidgetControl then registers the tap and Done handlers, and setData builds the
 * adapter. The handlers touch playerAdapter only when they fire, so the lateinit is already
 * assigned by setData before any tap. Done returns the adapter's selected player under
 * "extra_player" with RESULT_OK.
 */
package com.norvirex.norvirex.matches

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.text.style.TypefaceSpan
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivitySelectImpactPlayerOutBinding
import com.norvirex.norvirex.model.Player

import java.util.ArrayList

class SelectImpactPlayerOutActivityKt : MultiLingualBaseActivity() {
    private lateinit var binding: ActivitySelectImpactPlayerOutBinding
    internal lateinit var playerAdapter: PlayerAdapterNew
    private var playerDataList = ArrayList<Player>()
    /**
     * Other code can read this, but only this class can replace it.
     */
    var notInPlayerIds = ArrayList<Int>()
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectImpactPlayerOutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.select_player)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Both extras must be present, because the !! throws if either is missing.
        playerDataList = intent.getParcelableArrayListExtra("player_list")!!
        notInPlayerIds = intent.getIntegerArrayListExtra("player_ids")!!
        initWidgetControl()
        setData()
    }

    /**
     * When an action bar exists, the whole title is wrapped in a typeface span before it is shown.
     * Otherwise the default title handling applies.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val title1 = SpannableString(title)
            title1.setSpan(
                TypefaceSpan(
                    this, getString(R.string.font_roboto_slab_regular)
                ), 0, title1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.title = title1
            Utils.findTextViewTitle(title1.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    /**
     * Home closes the screen, and the item is still passed to super, whose result is returned.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    fun initWidgetControl() {
        binding.rvPlayers?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // This local shadows the field of the same name and holds only the tapped player.
                val playerDataList = playerAdapter.getItem(position) as Player
                // A tapped player whose pkPlayerId is in notInPlayerIds gets an error bar and is
                // not passed to the adapter, so Done does not appear for that tap.
                if (notInPlayerIds.contains(playerDataList.pkPlayerId)) {
                    showBottomErrorBar(this@SelectImpactPlayerOutActivityKt, getString(R.string.error_impact_for_sb_nsb_bowler))
                } else {
                    // Done stays hidden until the first allowed tap, and the adapter's
                    // onPlayerClick records the selection.
                    binding.btnDone?.visibility = View.VISIBLE
                    playerAdapter.onPlayerClick(view, playerDataList, position)
                }
            }
        })

        binding.btnDone?.setOnClickListener {
            // Done with no player selected shows an error instead of returning a result.
            if (playerAdapter.selectedPlayer == null) {
                showBottomErrorBar(this, getString(R.string.error_msg_please_select_any_player))
            } else {
                val intent = Intent()
                intent.putExtra("extra_player", playerAdapter.selectedPlayer)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

    }


    fun setData() {
        // The flags are set before the adapter is attached to the RecyclerView, so the first
        // layout already uses them.
        playerAdapter = PlayerAdapterNew(R.layout.raw_player_horizontal, playerDataList, this)
        playerAdapter.isShowUnVerified = false
        playerAdapter.isSetCardWidth = true
        playerAdapter.isSelectMultiplePlayer = false
        playerAdapter.selectedPos = 0
        binding.rvPlayers?.adapter = playerAdapter
        playerAdapter.notifyDataSetChanged()
    }


}
