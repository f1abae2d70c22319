/*
 * Orders year-by-year stats rows by numeric average, lowest first; null or non-numeric averages
 * sort first.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.model.YearByYearStatsData

class YearAverageAscendingComparator: Comparator<YearByYearStatsData> {
    override fun compare(o1: YearByYearStatsData, o2: YearByYearStatsData): Int {
        return compareValues(o1.average?.toDoubleOrNull(), o2.average?.toDoubleOrNull())
    }
}
