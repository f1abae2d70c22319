/*
 * Orders bowling-type performance rows by average, parsed from text to Double, highest first.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeData

class AverageDescendingPerformanceComparator: Comparator<PerformanceAgainstBowlingTypeData> {
    override fun compare(p1: PerformanceAgainstBowlingTypeData, p2: PerformanceAgainstBowlingTypeData): Int {
        // Arguments are swapped, so null or non-numeric averages, which compareValues ranks
        // lowest, end up last.
        return compareValues(p2.average?.toDoubleOrNull(), p1.average?.toDoubleOrNull())
    }
}
