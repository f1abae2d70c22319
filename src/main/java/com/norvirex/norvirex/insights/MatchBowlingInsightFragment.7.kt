package com.norvirex.norvirex.insights

import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentMatchBowlingInsightsBinding
import com.norvirex.norvirex.insights.adapter.PlayerLegendAdaperKt
import com.norvirex.norvirex.model.PlayerDataItem
import com.norvirex.norvirex.model.TypeOfWicketsModel
import com.github.mikephil.charting.data.PieEntry
import java.util.ArrayList

class MatchBowlingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter,
    Tooltip.Callback {
    var binding: FragmentMatchBowlingInsightsBinding? = null
    lateinit var typeOfWicketsModel: TypeOfWicketsModel
    var selectedPosTypeOfWicket: Int? = null

    // Builds the type-of-wicket pie charts for both teams and their shared legend.
    fun setTypeOfWicketData() {
        // Does nothing when the view binding is null.
        binding?.let {
            it.layTypeOfWickets.visibility = View.VISIBLE
            val teamAEntries: ArrayList<PieEntry> = ArrayList()
            val teamBEntries: ArrayList<PieEntry> = ArrayList()

            val colorListTeamA: ArrayList<Int> = ArrayList()
            val colorListTeamB: ArrayList<Int> = ArrayList()

            val typeIDs: ArrayList<Int> = ArrayList()
            val playerNames: ArrayList<String> = ArrayList()

            it.tvTypeOfWicketsTitle.text = typeOfWicketsModel.graphConfig.name
            // These stay empty when no row for that team falls in the chosen innings, leaving that
            // chart with only the newline center text.
            var nameA = ""
            var nameB = ""
            // Rows whose teamId matches neither teamAId nor teamBId add nothing to either chart or
            // the legend.
            for (i in 0 until typeOfWicketsModel.graphData.size) {
                val totalCount = typeOfWicketsModel.graphData[i].totalCount

                // This runs before the innings and team filters, so a null dismissType on any row
                // throws, even on a row that is then skipped.
                val outName = typeOfWicketsModel.graphData[i].dismissType!!
                var color = "#AD2112"
                // Position 0 shows the first two innings, anything else the later innings
                if (selectedPosTypeOfWicket == 0) {
                    if (typeOfWicketsModel.graphData[i].inning!! <= 2) {
                        if (typeOfWicketsModel.graphData[i].teamId == typeOfWicketsModel.matchInfo.teamAId) {
                            nameA = typeOfWicketsModel.matchInfo.teamAName!!

                            totalCount.let { total ->
                                val label: String =
                                    (outName + ": " + total).toString()
                                total.let { it1 ->
                                    teamAEntries.add(
                                        PieEntry(
                                            it1.toFloat(),
                                            outName,
                                            label
                                        )
                                    )
                                }
                            }
                            if (typeOfWicketsModel.graphConfig.color != null) {
                                // Colours are indexed by dismissTypeId - 1, so id 1 takes the
                                // first colour. The id must fall between 1 and the list size. A
                                // null element falls back to the default colour.
                                color = typeOfWicketsModel.graphConfig.color!!.get(
                                    typeOfWicketsModel.graphData[i].dismissTypeId!! - 1
                                ) ?: "#AD2112"
                            }
                            // One colour is added per entry, so the nth colour is drawn on the nth
                            // slice of team A's chart.
                            colorListTeamA.add(Color.parseColor(color))

                            typeOfWicketsModel.graphData[i].dismissType!!
                                .let { name ->
                                    playerNames.add(name)
                                }
                            // Name and id are appended as a pair for each accepted row, in the
                            // same order as the slices.
                            typeOfWicketsModel.graphData[i].dismissTypeId!!
                                .let { id ->
                                    typeIDs.add(id)
                                }

                        } else if (typeOfWicketsModel.graphData[i].teamId == typeOfWicketsModel.matchInfo.teamBId) {
                            nameB = typeOfWicketsModel.matchInfo.teamBName!!
                            totalCount.let { total ->
                                val label: String =
                                    (outName + ": " + total).toString()
                                total.let { it1 ->

                                    teamBEntries.add(
                                        PieEntry(
                                            it1.toFloat(),
                                            outName,
                                            label
                                        )
                                    )
                                }
                            }
                            if (typeOfWicketsModel.graphConfig.color != null) {
                                color = typeOfWicketsModel.graphConfig.color!!.get(
                                    typeOfWicketsModel.graphData[i].dismissTypeId!! - 1
                                ) ?: "#AD2112"
                            }
                            // This keeps colorListTeamB in step with teamBEntries, one colour per
                            // slice.
                            colorListTeamB.add(Color.parseColor(color))


                            typeOfWicketsModel.graphData[i].dismissType!!
                                .let { name ->
                                    playerNames.add(name)
                                }
                            typeOfWicketsModel.graphData[i].dismissTypeId!!
                                .let { id ->
                                    typeIDs.add(id)
                                }
                        }
                    }

                } else {
                    // Any other selectedPosTypeOfWicket, including null, lands here and keeps only
                    // innings after the second.
                    if (typeOfWicketsModel.graphData[i].inning!! > 2) {
                        if (typeOfWicketsModel.graphData[i].teamId == typeOfWicketsModel.matchInfo.teamAId) {
                            nameA = typeOfWicketsModel.matchInfo.teamAName!!

                            totalCount.let { total ->
                                val label: String =
                                    (outName + ": " + total).toString()
                                total.let { it1 ->

                                    teamAEntries.add(
                                        PieEntry(
                                            it1.toFloat(),
                                            outName,
                                            label
                                        )
                                    )
                                }
                            }
                            if (typeOfWicketsModel.graphConfig.color != null) {
                                color = typeOfWicketsModel.graphConfig.color!!.get(
                                    typeOfWicketsModel.graphData[i].dismissTypeId!! - 1
                                ) ?: "#AD2112"
                            }
                            colorListTeamA.add(Color.parseColor(color))


                            typeOfWicketsModel.graphData[i].dismissType!!
                                .let { name ->
                                    playerNames.add(name)
                                }
                            typeOfWicketsModel.graphData[i].dismissTypeId!!
                                .let { id ->
                                    typeIDs.add(id)
                                }
                        } else if (typeOfWicketsModel.graphData[i].teamId == typeOfWicketsModel.matchInfo.teamBId) {
                            nameB = typeOfWicketsModel.matchInfo.teamBName!!

                            totalCount?.let { total ->
                                val label: String =
                                    (outName + ": " + total).toString()
                                total.let { it1 ->

                                    teamBEntries.add(
                                        PieEntry(
                                            it1.toFloat(),
                                            outName,
                                            label
                                        )
                                    )
                                }
                            }

                            if (typeOfWicketsModel.graphConfig!!.color != null) {
                                color = typeOfWicketsModel.graphConfig!!.color!!.get(
                                    typeOfWicketsModel.graphData[i].dismissTypeId!! - 1
                                ) ?: "#AD2112"
                            }
                            colorListTeamB.add(Color.parseColor(color))



                            typeOfWicketsModel.graphData[i].dismissType!!
                                .let { name ->
                                    playerNames.add(name)
                                }
                            typeOfWicketsModel.graphData[i].dismissTypeId!!
                                .let { id ->
                                    typeIDs.add(id)
                                }

                        }
                    }

                }

            }

            // distinct() keeps the first occurrence of each id, so a type that appears for both
            // teams is listed once.
            val typeIds = typeIDs.distinct()

            // The legend is shared by both charts, so each dismissal name appears once no matter
            // how many teams or innings use it.
            val finalPlayerNames = playerNames.distinct()

            val finalIds: ArrayList<PlayerDataItem> = ArrayList()

            finalPlayerNames.forEachIndexed { index, value ->
                val playerDataItem = if (typeOfWicketsModel.graphConfig.color != null) {

                    // The name at index is matched with the id at the same index. This lines up
                    // only when names and ids repeat together, with each name always paired with
                    // the same id.
                    PlayerDataItem(
                        value,
                        typeOfWicketsModel.graphConfig.color!![typeIds[index] - 1]
                    )
                } else {
                    // With no colour list, the legend item gets a null colour while the slices use
                    // the default colour.
                    PlayerDataItem(
                        value,
                        null
                    )
                }
                finalIds.add(playerDataItem)
            }


            val adapter = PlayerLegendAdaperKt(
                requireActivity(),
                R.layout.raw_player_legend,
                finalIds
            )
            it.recycleTypeOfWicketLegend.adapter = adapter

            it.chartTypeOfWicketsTeamA.centerText = nameA + "\n\n\n"
            it.chartTypeOfWicketsTeamB.centerText = nameB + "\n\n\n"

            // The chart name is taken from the last matching row. It is empty when the team had no
            // rows in the chosen innings.
            setPieChartDataSet(it.chartTypeOfWicketsTeamA, teamAEntries, colorListTeamA, nameA)
            setPieChartDataSet(it.chartTypeOfWicketsTeamB, teamBEntries, colorListTeamB, nameB)

        }
    }

}
