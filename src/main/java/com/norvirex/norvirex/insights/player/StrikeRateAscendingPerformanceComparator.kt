/*
 * Orders bowling-type performance rows by strike rate, parsed from text to Double, lowest first.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeData

class StrikeRateAscendingPerformanceComparator: Comparator<PerformanceAgainstBowlingTypeData> {
    override fun compare(p1: PerformanceAgainstBowlingTypeData, p2: PerformanceAgainstBowlingTypeData): Int {
        // compareValues ranks null before any number, so a missing or non-numeric strike rate
        // sorts first.
        return compareValues(p1.strikeRate?.toDoubleOrNull(), p2.strikeRate?.toDoubleOrNull())
    }
}
