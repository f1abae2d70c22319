/*
 * Orders year-by-year stats rows by numeric sr value, highest first; null or non-numeric values
 * sort last.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.model.YearByYearStatsData

class YearStrikeRateDescendingComparator: Comparator<YearByYearStatsData> {
    override fun compare(o1: YearByYearStatsData, o2: YearByYearStatsData): Int {
        return compareValues(o2.sr?.toDoubleOrNull(), o1.sr?.toDoubleOrNull())
    }
}
