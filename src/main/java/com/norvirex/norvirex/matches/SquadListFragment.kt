/*
 * Shows one player list in a single RecyclerView and switches it between captain, keeper,
 * substitute and impact-player modes by swapping the adapter. Each setData call builds a new
 * adapter over the given list and preselects a player, either by id or, for impact players, from a
 * list. It then replaces the one touch listener through setItemClickListener, so taps reach the
 * adapter that is currently shown. Substitute and impact modes also reveal the search bar, and
 * typing in it runs updateAdapter, which swaps in rows filtered from playerDataList. The setData
 * calls do nothing until the fragment is added, and a null binding turns the view updates into
 * no-ops.
 */
package com.norvirex.norvirex.matches

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentMyMatchBinding
import com.norvirex.norvirex.model.Player
import com.orhanobut.logger.Logger
import java.util.Locale

class SquadListFragment : Fragment() {

    /**
     * Keeps the full, unfiltered list for substitute and impact modes. It is the caller's list
     * itself, not a copy, and it is what comes back when the search text is empty.
     */
    var playerDataList = ArrayList<Player>()
    /**
     * Only playerAdapterSubstitute is used by the search code. The text watchers that reach it are
     * attached only by the two methods that assign it first.
     */
    internal lateinit var playerAdapterCaptain: PlayerAdapterNew
    internal lateinit var playerAdapterkeeper: PlayerAdapterNew
    internal lateinit var playerAdapterSubstitute: PlayerAdapterNew
    var binding: FragmentMyMatchBinding? = null
    /**
     * Tracks the touch listener now on rvTeams, so the next setData call can remove it before
     * adding its own. Without this, taps would also reach handlers tied to earlier adapters.
     */
    private var itemClickListener: OnItemClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentMyMatchBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view be freed, and every later binding?. call
        // becomes a no-op.
        binding = null
    }

    private fun setItemClickListener(listener: OnItemClickListener) {
        // Removing the old listener first means each mode switch replaces the click handler rather
        // than stacking another one.
        itemClickListener?.let { binding?.rvTeams?.removeOnItemTouchListener(it) }
        itemClickListener = listener
        binding?.rvTeams?.addOnItemTouchListener(listener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rvTeams?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        // Pull-to-refresh reloads nothing here; it only stops the spinner straight away.
        binding?.swipeLayout?.setOnRefreshListener {
            binding?.swipeLayout?.isRefreshing = false
        }
    }

    /**
     * Set data of captain
     *
     * @param playerDataSetCaptain
     * @param captainId
     */
    fun setDataCaptain(
        playerDataSetCaptain: ArrayList<Player>,
        captainId: Int
    ) {
        // Returns before touching anything when the fragment is not attached, so no adapter is
        // created in that case.
        if (!isAdded) {
            return
        }
        playerAdapterCaptain = PlayerAdapterNew(
            R.layout.raw_player_horizontal,
            playerDataSetCaptain,
            activity
        )
        playerAdapterCaptain.isShowUnVerified = false
        playerAdapterCaptain.isSetCardWidth = true
        playerAdapterCaptain.isSelectMultiplePlayer = false
        // Defaults the selection to the first player, so captain mode always has a selection even
        // when captainId matches no one. This needs a non-empty list, because index 0 is read.
        playerAdapterCaptain.selectedPos = 0
        playerAdapterCaptain.selectedPlayer = playerDataSetCaptain[0]
        Logger.d("CAPTIAIN ID $captainId")
        // The loop has no break, so the last match wins. For example, if captainId 7 sits at
        // indices 1 and 3, selectedPos ends as 3.
        for (i in 0 until playerDataSetCaptain.size) {
            Logger.d("PLAYER ID " + playerDataSetCaptain[i].pkPlayerId)
            if (captainId == playerDataSetCaptain[i].pkPlayerId) {
                playerAdapterCaptain.selectedPos = i
                playerAdapterCaptain.selectedPlayer = playerDataSetCaptain[i]
            }
        }

        Logger.d("selectedPos " + playerAdapterCaptain.selectedPos)

        // The adapter is attached before notifyDataSetChanged, so the refresh draws the new rows
        // with the chosen selection.
        binding?.rvTeams?.adapter = playerAdapterCaptain
        playerAdapterCaptain.notifyDataSetChanged()

        setItemClickListener(object : OnItemClickListener() {

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The position refers to the adapter's current data, so the clicked player is read
                // from the adapter, not from the input list.
                val player = playerAdapterCaptain.getItem(position) as Player
                playerAdapterCaptain.onPlayerClick(view, player, position)
            }
        })
    }

    /**
     * Set data of wicketkeeper
     *
     * @param playerDataSetWicketkeeper
     * @param keeperId
     */
    fun setDataKeeper(playerDataSetWicketkeeper: ArrayList<Player>, keeperId: Int) {
        if (!isAdded) {
            return
        }
        playerAdapterkeeper = PlayerAdapterNew(
            R.layout.raw_player_horizontal,
            playerDataSetWicketkeeper,
            activity
        )
        playerAdapterkeeper.isShowUnVerified = false
        playerAdapterkeeper.isSetCardWidth = true
        playerAdapterkeeper.isSelectMultiplePlayer = false
        // Unlike captain mode, the keeper list starts with no selection (-1) and keeps it unless
        // keeperId matches a player.
        playerAdapterkeeper.selectedPos = -1
        Logger.d("KEEPER ID $keeperId")
        for (i in 0 until playerDataSetWicketkeeper.size) {
            Logger.d("PLAYER ID " + playerDataSetWicketkeeper[i].pkPlayerId)
            if (keeperId == playerDataSetWicketkeeper[i].pkPlayerId) {
                playerAdapterkeeper.selectedPos = i
                playerAdapterkeeper.selectedPlayer = playerDataSetWicketkeeper[i]
            }
        }

        Logger.d("selectedPos " + playerAdapterkeeper.selectedPos)

        binding?.rvTeams?.adapter = playerAdapterkeeper
        playerAdapterkeeper.notifyDataSetChanged()

        setItemClickListener(object : OnItemClickListener() {

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val player = playerAdapterkeeper.getItem(position) as Player
                playerAdapterkeeper.onPlayerClick(view, player, position)
            }
        })
    }

    /**
     * Set data of substitute player
     *
     * @param playerDataSetSubstitute
     * @param substituteId
     */
    fun setDataSubstitute(playerDataSetSubstitute: ArrayList<Player>, substituteId: Int) {
        if (!isAdded) {
            return
        }
        // The search bar appears only in the two modes that use the filtered list.
        binding?.viewSearch?.root?.visibility = View.VISIBLE
        // Sharing the reference means the filter always searches the list the adapter was built
        // from.
        playerDataList = playerDataSetSubstitute
        playerAdapterSubstitute = PlayerAdapterNew(
            R.layout.raw_player_horizontal,
            playerDataList,
            activity
        )
        playerAdapterSubstitute.isShowUnVerified = false
        playerAdapterSubstitute.isSetCardWidth = true
        playerAdapterSubstitute.isSelectMultiplePlayer = false
        playerAdapterSubstitute.selectedPos = -1
        Logger.d("SUBSTITUTE ID $substituteId")
        for (i in 0 until playerDataList.size) {
            Logger.d("PLAYER ID " + playerDataList[i].pkPlayerId)
            if (substituteId == playerDataList[i].pkPlayerId) {
                playerAdapterSubstitute.selectedPos = i
                playerAdapterSubstitute.selectedPlayer = playerDataList[i]
            }
        }

        Logger.d("selectedPos " + playerAdapterSubstitute.selectedPos)

        binding?.rvTeams?.adapter = playerAdapterSubstitute
        playerAdapterSubstitute.notifyDataSetChanged()

        setItemClickListener(object : OnItemClickListener() {

            // Players are compared by pkPlayerId, not by position, because filtering shifts
            // positions. Passing null and -1 to onPlayerClick is how the selection is cleared.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Tapping the already selected substitute clears the selection
                if (playerAdapterSubstitute.selectedPlayer != null && playerAdapterSubstitute.selectedPlayer.pkPlayerId == playerAdapterSubstitute.getItem(
                        position
                    )!!.pkPlayerId
                ) {
                    playerAdapterSubstitute.onPlayerClick(view, null, -1)
                } else {
                    val player = playerAdapterSubstitute.getItem(position) as Player
                    playerAdapterSubstitute.onPlayerClick(view, player, position)
                }
            }
        })

        // Every edit, including clearing from the cross button, rebuilds the adapter's rows
        // through updateAdapter.
        binding?.viewSearch?.edtToolSearch?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateAdapter()
            }

        })

        // Setting empty text fires onTextChanged. updateAdapter then restores the full list and
        // hides the cross.
        binding?.viewSearch?.imgToolCross?.setOnClickListener {
            binding?.viewSearch?.edtToolSearch?.setText("")
        }
    }

    /**
     * Set data of impact players
     *
     * @param playerDataSetSubstitute
     * @param playerSelectedImpactPlayer
     */
    fun setDataImpactPLayer(
        playerDataSetSubstitute: ArrayList<Player>,
        playerSelectedImpactPlayer: ArrayList<Player>
    ) {
        if (!isAdded) {
            return
        }
        binding?.viewSearch?.root?.visibility = View.VISIBLE
        playerDataList = playerDataSetSubstitute
        playerAdapterSubstitute = PlayerAdapterNew(
            R.layout.raw_player_horizontal,
            playerDataList,
            activity
        )
        playerAdapterSubstitute.isShowUnVerified = false
        playerAdapterSubstitute.isSetCardWidth = true
        // Impact mode allows multiple selection and seeds it from the given list instead of
        // matching a single id, so there is no id loop here.
        playerAdapterSubstitute.isSelectMultiplePlayer = true
        playerAdapterSubstitute.selectedPos = -1
        playerAdapterSubstitute.setSelectedPlayerList(playerSelectedImpactPlayer)

        binding?.rvTeams?.adapter = playerAdapterSubstitute
        playerAdapterSubstitute.notifyDataSetChanged()

        setItemClickListener(object : OnItemClickListener() {

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                // getItem's result goes straight to onPlayerClick without the cast used in the
                // other modes.
                val player = playerAdapterSubstitute.getItem(position)
                playerAdapterSubstitute.onPlayerClick(view, player, position)
            }
        })

        binding?.viewSearch?.edtToolSearch?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateAdapter()
            }

        })

        binding?.viewSearch?.imgToolCross?.setOnClickListener {
            binding?.viewSearch?.edtToolSearch?.setText("")
        }
    }

    /**
     * update adapter with filtered result
     */
    fun updateAdapter() {
        // A non-empty query shows the filtered rows and the cross button. An empty query restores
        // playerDataList and hides the cross. For example, typing "a" filters the list, and
        // deleting it brings the full list back.
        if (playerAdapterSubstitute != null) {
            if (binding?.viewSearch?.edtToolSearch?.text!!.toString().isNotEmpty()) {
                playerAdapterSubstitute.setNewData(getFilteredData())
                binding?.viewSearch?.imgToolCross?.visibility = View.VISIBLE
            } else {
                playerAdapterSubstitute.setNewData(playerDataList)
                binding?.viewSearch?.imgToolCross?.visibility = View.GONE
            }
        }
    }

    /**
     * Get filtered data from all data
     *
     * @return
     */
    fun getFilteredData(): ArrayList<Player> {
        // The match is a case-insensitive substring test on name, lowercased with the default
        // locale. For example, the query "ONE" becomes "one" and matches the name "Striker One".
        // An empty playerDataList is returned unchanged.
        if (playerAdapterSubstitute != null && playerDataList.size > 0) {
            val list = java.util.ArrayList<Player>()
            for (i in playerDataList.indices) {
                val text = playerDataList[i].name.lowercase(Locale.getDefault())
                if (text.contains(binding?.viewSearch?.edtToolSearch?.text!!.toString().lowercase(Locale.getDefault()))) {
                    list.add(playerDataList[i])
                }
            }
            return list
        } else
            return playerDataList
    }
}
