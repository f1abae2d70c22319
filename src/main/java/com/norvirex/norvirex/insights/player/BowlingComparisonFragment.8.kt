package com.norvirex.norvirex.insights.player

import android.graphics.Paint
import android.os.Handler
import android.view.View
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.RawWagonWheelBinding
import com.norvirex.norvirex.insights.adapter.WagonWheelLegendsAdapter
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.norvirex.model.WagonWheelLegendsModel

class BowlingComparisonFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    // 0 = all innings, otherwise the inning number to show
    var selectedFilterWagonInning = 0

    fun setWagonWheelPlayerData(rawWagonWheel: RawWagonWheelBinding, wagonWheelData: List<WagonWheelDataItem>?, cardWagonWheel: CardView) {
        // Null or empty data clears the ground and shows the empty view instead of the legend and
        // note.
        if (wagonWheelData == null || wagonWheelData.isEmpty()) {
            rawWagonWheel.layEmptyView.visibility = View.VISIBLE
            rawWagonWheel.ivGround.setDrawDataAll(ArrayList())
            rawWagonWheel.recycleWagonLegend.visibility = View.GONE
            rawWagonWheel.ivGround.clearWagonData()
            rawWagonWheel.rtlWagonNote.visibility = View.GONE
        } else {
            var canYouPlay = false
            for (item in wagonWheelData) {
                // A shot counts only if degrees and percentage are not both "0" and at least one
                // is non-empty. Both fields must be non-null here, because `!!` throws otherwise.
                if (!(item.wagonDegrees!!.equals("0", ignoreCase = true) && item.wagonPercentage!!.equals("0", ignoreCase = true)) && (!Utils.isEmptyString(item.wagonDegrees) || !Utils.isEmptyString(item.wagonPercentage))) {
                    canYouPlay = true
                    break
                }
            }
            if (canYouPlay) {
                // getString and activity need the fragment attached, so nothing is set up while it
                // is detached.
                if (isAdded) {
                    cardWagonWheel.visibility = View.VISIBLE
                    setWagonLegends(rawWagonWheel, wagonWheelData)
                    setWagonWheelData(-1, wagonWheelData, rawWagonWheel)

                    val handler = Handler()
                    // Redraws the same all-shots view half a second later. The Handler takes the
                    // calling thread's looper.
                    handler.postDelayed({
                        setWagonWheelData(-1, wagonWheelData, rawWagonWheel)
                    }, 500)
                    rawWagonWheel.tvWagonWheelReset.setOnClickListener {
                        setWagonWheelData(-1, wagonWheelData, rawWagonWheel)
                    }
                }
            } else {
                rawWagonWheel.layEmptyView.visibility = View.VISIBLE
                rawWagonWheel.ivGround.setDrawDataAll(ArrayList())
                rawWagonWheel.recycleWagonLegend.visibility = View.GONE
                rawWagonWheel.ivGround.clearWagonData()
                rawWagonWheel.rtlWagonNote.visibility = View.GONE
            }
        }
    }

    fun setWagonWheelData(runType: Int, wagonWheelData: List<WagonWheelDataItem>?, rawWagonWheel: RawWagonWheelBinding?) {

        //filter for inning
        val records = ArrayList<WagonWheelDataItem>()
        var data = wagonWheelData
        // Only innings 1 to 4 match. Any other non-zero filter leaves `records` empty, so nothing
        // is drawn.
        if (selectedFilterWagonInning != 0) {
            for (item in data!!) {
                if (selectedFilterWagonInning == 1 && item.inning != null && item.inning == 1) {
                    records.add(item)
                } else if (selectedFilterWagonInning == 2 && item.inning != null && item.inning == 2) {
                    records.add(item)
                } else if (selectedFilterWagonInning == 3 && item.inning != null && item.inning == 3) {
                    records.add(item)
                } else if (selectedFilterWagonInning == 4 && item.inning != null && item.inning == 4) {
                    records.add(item)
                }
            }
            data = records
        }

        // A negative runType shows every shot in the inning filter and hides the note. A code of 0
        // or more filters by shot type.
        if (runType >= 0) {

            val recordsAll = ArrayList<WagonWheelDataItem>()
            for (item in data!!) {
                //Skip shots with 0 degree and 0 percentage
                if (!(item.wagonDegrees!!.equals("0", ignoreCase = true) && item.wagonPercentage!!.equals("0", ignoreCase = true)) && (!Utils.isEmptyString(item.wagonDegrees) || !Utils.isEmptyString(item.wagonPercentage))) {

                    //check out
                    if (runType == 7) {
                        if (item.isOut != null && item.isOut == 1) {
                            recordsAll.add(item)
                        }
                    }

                    //check dots
                    if (runType == 0) {
                        // A dot needs both run and extraRun to be 0, so a wide or no-ball with
                        // extras is not a dot.
                        if (item.run != null && item.run == 0 && item.extraRun != null && item.extraRun == 0) {
                            recordsAll.add(item)
                        }
                    }

                    //check 1s
                    if (runType == 1) {
                        if (item.run != null && item.run == 1) {
                            recordsAll.add(item)
                        } else {
                            //Count single extra runs as 1's too
                            if (item.extraRun != null && item.extraRun == 1) {
                                recordsAll.add(item)
                            }
                        }
                    }

                    //check 4s
                    if (runType == 4) {
                        // A 4 is kept only when isBoundary is 1, so all-run fours fall to 2's.
                        if (item.run == 4 || item.extraRun == 4) {
                            if (item.isBoundary != null && item.isBoundary == 1) {
                                recordsAll.add(item)
                            }
                        }
                    }

                    //check 6s
                    if (runType == 6) {
                        if (item.run == 6 || item.extraRun == 6) {
                            if (item.isBoundary != null && item.isBoundary == 1) {
                                recordsAll.add(item)
                            }
                        }
                    }

                    //check 2s
                    if (runType == 2) {

                        //More than one run that is not a boundary
                        if (item.run!! > 1 || item.extraRun!! > 1) {
                            // Any shot worth more than one run that is not a boundary lands here,
                            // so threes count as 2's. A run of 4 with isBoundary 0 also counts
                            // here, not under 4's. `run` and `extraRun` must be non-null for every
                            // drawable shot, or `!!` throws.
                            if (item.isBoundary != null && item.isBoundary == 0) {
                                recordsAll.add(item)
                            }
                        }

                    }
                }
            }

            //show percentage by outs or runs
            if (runType == 7) {
                // Outs are weighted by count of dismissals instead of runs.
                rawWagonWheel?.ivGround?.setShowPercentageByRuns(false)
            } else {
                rawWagonWheel?.ivGround?.setShowPercentageByRuns(true)
            }

            rawWagonWheel?.ivGround?.setDrawDataAll(recordsAll)
            rawWagonWheel?.rtlWagonNote?.visibility = View.VISIBLE
            // OR-ing the flag keeps the underline on repeat calls without toggling it.
            rawWagonWheel?.tvWagonWheelReset?.let { it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG }
            // For example, this shows "Sixes : 3". A runType with no label gives " : n".
            rawWagonWheel?.tvShotsCount?.text = getRunType(runType) + " : " + recordsAll.size
        } else {
            //show all shots
            rawWagonWheel?.ivGround?.setShowPercentageByRuns(true)
            rawWagonWheel?.ivGround?.setDrawDataAll(data!!)
            rawWagonWheel?.rtlWagonNote?.visibility = View.GONE
            rawWagonWheel?.tvShotsCount?.text = ""
        }
    }

    fun getRunType(run: Int): String {
        var runType = ""
        when (run) {
            0 -> {
                runType = getString(R.string.zeores)
            }
            1 -> {
                runType = getString(R.string.singles)
            }
            2 -> {
                runType = getString(R.string._2s)
            }
            4 -> {
                runType = getString(R.string.fours_label)
            }
            6 -> {
                runType = getString(R.string.sixes)
            }
            7 -> {
                runType = getString(R.string.outs)
            }

        }
        return runType
    }


    fun setWagonLegends(rawWagonWheel: RawWagonWheelBinding, wagonWheelData: List<WagonWheelDataItem>) {
        rawWagonWheel.recycleWagonLegend.visibility = View.VISIBLE
        rawWagonWheel.recycleWagonLegend.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        rawWagonWheel.recycleWagonLegend.isNestedScrollingEnabled = false

        val wagonWheelLegendsAdapter = WagonWheelLegendsAdapter(R.layout.raw_wagon_legends, getWagonWheelLegendList())
        rawWagonWheel.recycleWagonLegend.adapter = wagonWheelLegendsAdapter
        rawWagonWheel.recycleWagonLegend.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val obj = baseQuickAdapter.data[position]
                if (obj != null && obj is WagonWheelLegendsModel) {
                    // A legend value of null falls back to -1, which shows all shots. The value
                    // must parse as an Int; the values from getWagonWheelLegendList always do.
                    setWagonWheelData(obj.value?.toInt() ?: -1, wagonWheelData, rawWagonWheel)
                }
            }

        })
    }

    fun getWagonWheelLegendList(): List<WagonWheelLegendsModel> {
        val list = ArrayList<WagonWheelLegendsModel>()
        // These value strings are the runType codes that setWagonWheelData and getRunType switch
        // on. There is no code for 3 or 5, and 7 means outs.
        list.add(WagonWheelLegendsModel("Out", "7", "#f37338", "#FFFFFF"))
        list.add(WagonWheelLegendsModel("Dots", "0", "#FFFFFF", "#2A373F"))
        list.add(WagonWheelLegendsModel("1's", "1", "#00719C", "#FFFFFF"))
        list.add(WagonWheelLegendsModel("2's", "2", "#E5B344", "#FFFFFF"))
        list.add(WagonWheelLegendsModel("4's", "4", "#AD56A4", "#FFFFFF"))
        list.add(WagonWheelLegendsModel("6's", "6", "#E04B35", "#FFFFFF"))
        return list
    }

}
