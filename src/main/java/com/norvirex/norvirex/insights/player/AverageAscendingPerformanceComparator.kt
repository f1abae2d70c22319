/*
 * Orders bowling-type performance rows by average, parsed from text to Double, lowest first.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeData

class AverageAscendingPerformanceComparator: Comparator<PerformanceAgainstBowlingTypeData> {
    override fun compare(p1: PerformanceAgainstBowlingTypeData, p2: PerformanceAgainstBowlingTypeData): Int {
        // compareValues ranks null before any number, so a missing or non-numeric average sorts
        // first.
        return compareValues(p1.average?.toDoubleOrNull(), p2.average?.toDoubleOrNull())
    }
}
