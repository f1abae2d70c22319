/*
 * Orders bowling-type performance rows by strike rate, parsed from text to Double, highest first.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeData

class StrikeRateDescendingPerformanceComparator: Comparator<PerformanceAgainstBowlingTypeData> {
    override fun compare(p1: PerformanceAgainstBowlingTypeData, p2: PerformanceAgainstBowlingTypeData): Int {
        // Arguments are swapped, so null or non-numeric strike rates, which compareValues ranks
        // lowest, end up last.
        return compareValues(p2.strikeRate?.toDoubleOrNull(), p1.strikeRate?.toDoubleOrNull())
    }
}
