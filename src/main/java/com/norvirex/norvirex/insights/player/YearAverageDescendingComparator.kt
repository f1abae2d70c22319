/*
 * Orders year-by-year stats rows by numeric average, highest first; null or non-numeric averages
 * sort last.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.model.YearByYearStatsData

class YearAverageDescendingComparator: Comparator<YearByYearStatsData> {
    override fun compare(o1: YearByYearStatsData, o2: YearByYearStatsData): Int {
        return compareValues(o2.average?.toDoubleOrNull(), o1.average?.toDoubleOrNull())
    }
}
