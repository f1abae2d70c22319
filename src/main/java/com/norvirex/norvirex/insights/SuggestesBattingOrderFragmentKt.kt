/*
 * Shows one RecyclerView that lists either a sectioned batting order or a list of bowlers,
 * depending on which setter the host called last. setData turns a TeamSuggestedBattingOrder and a
 * list of position titles into header and player rows for eleven batting positions, then installs
 * a batting adapter. setDataBowlingData puts a bowling adapter into the same list instead. A
 * single touch listener, attached in initControl, checks which adapter field the clicked adapter
 * is to choose the wagon-wheel screen, the wicket-types screen or a mini profile. Either setter
 * may run before the view exists; then only the adapter fields change.
 */
package com.norvirex.norvirex.insights

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentSuggestedBattingOrderBinding
import com.norvirex.norvirex.insights.adapter.SuggestedBattingOrderAdaperKt
import com.norvirex.norvirex.insights.adapter.SuggestedBowlingOrderAdaperKt
import com.norvirex.norvirex.model.SuggestedBattingSection
import com.norvirex.norvirex.model.SuggestedBowlingSection
import com.norvirex.norvirex.model.SuggestedPlayerData
import com.norvirex.norvirex.model.TeamSuggestedBattingOrder
import com.norvirex.norvirex.model.TitleBattingOrder
import com.norvirex.norvirex.model.UpcomingMatchDetail
import com.orhanobut.logger.Logger

class SuggestesBattingOrderFragmentKt : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through safe calls.
     */
    private var binding: FragmentSuggestedBattingOrderBinding? = null

    private var teamId: Int = 0

    /**
     * Both adapter fields are public and are replaced on each setter call; the click listener
     * tells the lists apart by comparing references with them.
     */
    var adapter: SuggestedBattingOrderAdaperKt? = null
    var adapterBowling: SuggestedBowlingOrderAdaperKt? = null
    /**
     * Header rows and player rows are interleaved here in display order, rebuilt from scratch by
     * each setData call.
     */
    private var playerList: ArrayList<SuggestedBattingSection>? = null
    /**
     * Kept only so that ball type and inning can be passed on when the wagon-wheel screen opens.
     */
    private var upcomingMatchDetail: UpcomingMatchDetail? = null

    /**
     * attachToRoot is false because the fragment manager attaches the returned root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSuggestedBattingOrderBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Clearing the binding keeps the destroyed view hierarchy from being held while the fragment
     * instance lives on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs here rather than in onCreate because initControl configures the RecyclerView
        // through the binding.
        initControl()
    }

    /**
     * The listener is attached to the RecyclerView rather than to an adapter, so it keeps working
     * after setters swap the batting and bowling adapters.
     */
    fun initControl() {
        binding?.recyclePlayer?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding?.recyclePlayer?.isNestedScrollingEnabled = false

        resources.getDimensionPixelSize(R.dimen.dp_3)

        // This listener type comes from the BaseQuickAdapter library; onItemChildClick fires for
        // child views that the adapter registered as clickable, with the adapter that owns the
        // row.
        binding?.recyclePlayer?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)

                // The click is routed by the adapter that received it, batting or bowling.
                if (adapter != null && adapter === this@SuggestesBattingOrderFragmentKt.adapter) {
                    // view is asserted non-null here; both the icon and the label of the
                    // wagon-wheel control lead to the same screen.
                    if (view!!.id == R.id.ivTopPlayerWagonWheel || view.id == R.id.tvTopPlayerWagonWheel) {
                        val i = Intent(activity, PlayerWagonWheelActivityKt::class.java)
                        // position indexes the adapter's data directly, and t is the player
                        // payload carried by a section row.
                        i.putExtra("playerId", this@SuggestesBattingOrderFragmentKt.adapter!!.data[position].t.playerId)
                        i.putExtra("playerName", this@SuggestesBattingOrderFragmentKt.adapter!!.data[position].t.playerName)
                        // teamId is always sent as -1 from this screen, and isBatsman true selects
                        // batting data on the target screen.
                        i.putExtra("teamId", -1)
                        i.putExtra("isBatsman", true)
                        // Both extras are null when setData has not run yet or was given a null
                        // match detail.
                        i.putExtra("ball_type", upcomingMatchDetail?.ballType)
                        i.putExtra("match_inning", upcomingMatchDetail?.matchInning)
                        startActivity(i)
                    } else if (view.id == R.id.ivPlayer || view.id == R.id.tvPlayerName) {
                        // The activity is cast to AppCompatActivity, and playerId is asserted
                        // non-null, so a row without an id throws here.
                        Utils.openMiniProfile(activity as AppCompatActivity?, this@SuggestesBattingOrderFragmentKt.adapter!!.data[position].t.playerId!!, null, null)
                    }
                } else if (adapter != null && adapter === this@SuggestesBattingOrderFragmentKt.adapterBowling) {
                    if (view!!.id == R.id.ivTopPlayerTypesOfWickets || view.id == R.id.tvTopPlayerTypesOfWickets) {
                        val intent = Intent(activity, PlayerTypesOfWicketsActivityKt::class.java)
                        // The bowler's wicket list is handed over whole as a parcelable list, so
                        // the target screen receives the data instead of looking it up by id.
                        intent.putParcelableArrayListExtra("filter_data_list", (this@SuggestesBattingOrderFragmentKt.adapterBowling!!.data[position].t).wk)
                        intent.putExtra("playerName", this@SuggestesBattingOrderFragmentKt.adapterBowling!!.data[position].t.playerName)
                        intent.putExtra("playerId", this@SuggestesBattingOrderFragmentKt.adapterBowling!!.data[position].t.playerId)
                        intent.putExtra("teamId", -1)
                        // isBatsman false marks this as bowling data, mirroring the batting branch
                        // above.
                        intent.putExtra("isBatsman", false)
                        startActivity(intent)
                    } else if (view.id == R.id.ivPlayer || view.id == R.id.tvPlayerName) {
                        Utils.openMiniProfile(activity as AppCompatActivity?, this@SuggestesBattingOrderFragmentKt.adapterBowling!!.data[position].t.playerId!!, null, null)
                    }
                }
            }

            // Taps on a row outside its clickable child views do nothing.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            }
        })
    }

    // Each batting position gets a header row followed by its players, or a placeholder row when it has none.
    fun setData(teamA: TeamSuggestedBattingOrder?, titles: List<TitleBattingOrder?>?, teamId: Int, matchDetail: UpcomingMatchDetail?, isActualBattignOrder: Boolean) {
        this.teamId = teamId
        upcomingMatchDetail = matchDetail
        playerList = ArrayList()

        // Logs the text of the first header.
        Logger.d(titles?.get(0)?.first ?: "")
        playerList!!.add(SuggestedBattingSection(true, titles?.get(0)?.first ?: ""))
        // A null teamA gives every position a placeholder, but a non-null teamA with a null
        // position list throws at the assertion.
        if (teamA != null && teamA.first!!.isNotEmpty()) {
            for (i in teamA.first!!.indices) {
                playerList!!.add(SuggestedBattingSection(teamA.first!![i]))
            }
        } else {
            // A placeholder row has id -1 and a message chosen by isActualBattignOrder, which
            // picks the actual-order or suggested-order wording.
            val player = SuggestedPlayerData(-1, if (isActualBattignOrder) getString(R.string.no_actual_player_for_position) else getString(R.string.no_suggested_player_for_position))
            playerList!!.add(SuggestedBattingSection(player))
        }

        // The remaining positions repeat the same header, players or placeholder pattern, so the
        // list always holds at least 22 rows.
        playerList!!.add(SuggestedBattingSection(true, titles?.get(1)?.second ?: ""))
        if (teamA != null && teamA.second!!.isNotEmpty()) {
            for (i in teamA.second!!.indices) {
                playerList!!.add(SuggestedBattingSection(teamA.second!![i]))
            }
        } else {
            val player = SuggestedPlayerData(-1, if (isActualBattignOrder) getString(R.string.no_actual_player_for_position) else getString(R.string.no_suggested_player_for_position))
            playerList!!.add(SuggestedBattingSection(player))
        }

        playerList!!.add(SuggestedBattingSection(true, titles?.get(2)?.third ?: ""))
        if (teamA != null && teamA.third!!.isNotEmpty()) {
            for (i in teamA.third!!.indices) {
                playerList!!.add(SuggestedBattingSection(teamA.third!![i]))
            }
        } else {
            val player = SuggestedPlayerData(-1, if (isActualBattignOrder) getString(R.string.no_actual_player_for_position) else getString(R.string.no_suggested_player_for_position))
            playerList!!.add(SuggestedBattingSection(player))
        }

        playerList!!.add(SuggestedBattingSection(true, titles?.get(3)?.fourth ?: ""))
        if (teamA != null && teamA.fourth!!.isNotEmpty()) {
            for (i in teamA.fourth!!.indices) {
                playerList!!.add(SuggestedBattingSection(teamA.fourth!![i]))
            }
        } else {
            val player = SuggestedPlayerData(-1, if (isActualBattignOrder) getString(R.string.no_actual_player_for_position) else getString(R.string.no_suggested_player_for_position))
            playerList!!.add(SuggestedBattingSection(player))
        }

        playerList!!.add(SuggestedBattingSection(true, titles?.get(4)?.fifth ?: ""))
        if (teamA != null && teamA.fifth!!.isNotEmpty()) {
            for (i in teamA.fifth!!.indices) {
                playerList!!.add(SuggestedBattingSection(teamA.fifth!![i]))
            }
        } else {
            val player = SuggestedPlayerData(-1, if (isActualBattignOrder) getString(R.string.no_actual_player_for_position) else getString(R.string.no_suggested_player_for_position))
            playerList!!.add(SuggestedBattingSection(player))
        }

        playerList!!.add(SuggestedBattingSection(true, titles?.get(5)?.sixth ?: ""))
        if (teamA != null && teamA.sixth!!.isNotEmpty()) {
            for (i in teamA.sixth!!.indices) {
                playerList!!.add(SuggestedBattingSection(teamA.sixth!![i]))
            }
        } else {
            val player = SuggestedPlayerData(-1, if (isActualBattignOrder) getString(R.string.no_actual_player_for_position) else getString(R.string.no_suggested_player_for_position))
            playerList!!.add(SuggestedBattingSection(player))
        }

        playerList!!.add(SuggestedBattingSection(true, titles?.get(6)?.seventh ?: ""))
        if (teamA != null && teamA.seventh!!.isNotEmpty()) {
            for (i in teamA.seventh!!.indices) {
                playerList!!.add(SuggestedBattingSection(teamA.seventh!![i]))
            }
        } else {
            val player = SuggestedPlayerData(-1, if (isActualBattignOrder) getString(R.string.no_actual_player_for_position) else getString(R.string.no_suggested_player_for_position))
            playerList!!.add(SuggestedBattingSection(player))
        }

        playerList!!.add(SuggestedBattingSection(true, titles?.get(7)?.eighth ?: ""))
        if (teamA != null && teamA.eighth!!.isNotEmpty()) {
            for (i in teamA.eighth!!.indices) {
                playerList!!.add(SuggestedBattingSection(teamA.eighth!![i]))
            }
        } else {
            val player = SuggestedPlayerData(-1, if (isActualBattignOrder) getString(R.string.no_actual_player_for_position) else getString(R.string.no_suggested_player_for_position))
            playerList!!.add(SuggestedBattingSection(player))
        }

        playerList!!.add(SuggestedBattingSection(true, titles?.get(8)?.ninth ?: ""))
        if (teamA != null && teamA.ninth!!.isNotEmpty()) {
            for (i in teamA.ninth!!.indices) {
                playerList!!.add(SuggestedBattingSection(teamA.ninth!![i]))
            }
        } else {
            val player = SuggestedPlayerData(-1, if (isActualBattignOrder) getString(R.string.no_actual_player_for_position) else getString(R.string.no_suggested_player_for_position))
            playerList!!.add(SuggestedBattingSection(player))
        }

        playerList!!.add(SuggestedBattingSection(true, titles?.get(9)?.tenth ?: ""))
        if (teamA != null && teamA.tenth!!.isNotEmpty()) {
            for (i in teamA.tenth!!.indices) {
                playerList!!.add(SuggestedBattingSection(teamA.tenth!![i]))
            }
        } else {
            val player = SuggestedPlayerData(-1, if (isActualBattignOrder) getString(R.string.no_actual_player_for_position) else getString(R.string.no_suggested_player_for_position))
            playerList!!.add(SuggestedBattingSection(player))
        }

        // The eleventh position closes the list; nothing follows the last section.
        playerList!!.add(SuggestedBattingSection(true, titles?.get(10)?.eleventh ?: ""))
        if (teamA != null && teamA.eleventh!!.isNotEmpty()) {
            for (i in teamA.eleventh!!.indices) {
                playerList!!.add(SuggestedBattingSection(teamA.eleventh!![i]))
            }
        } else {
            val player = SuggestedPlayerData(-1, if (isActualBattignOrder) getString(R.string.no_actual_player_for_position) else getString(R.string.no_suggested_player_for_position))

            playerList!!.add(SuggestedBattingSection(player))
        }

        // Player rows and header rows get separate layouts. requireActivity throws if the fragment
        // is not attached when setData runs.
        adapter = SuggestedBattingOrderAdaperKt(playerList!!, requireActivity(), R.layout.raw_top_player, R.layout.raw_suggested_batting_order_header)
        // If the view is not created or already destroyed, binding is null and nothing is shown.
        // The adapter field is still set, though.
        binding?.recyclePlayer?.adapter = adapter
    }

    /**
     * bowlers is asserted non-null. This adapter replaces the batting one in the same RecyclerView
     * and reuses the same row and header layouts, while the batting adapter field keeps its last
     * value.
     */
    fun setDataBowlingData(bowlers: ArrayList<SuggestedBowlingSection>?) {
        adapterBowling = SuggestedBowlingOrderAdaperKt(bowlers!!, requireActivity(), R.layout.raw_top_player, R.layout.raw_suggested_batting_order_header)
        // With no view yet, only the field is set and nothing appears until some later call
        // assigns the adapter.
        binding?.recyclePlayer?.adapter = adapterBowling
    }
}
