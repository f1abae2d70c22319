/*
 * Orders year-by-year stats rows by numeric sr value, lowest first; null or non-numeric values
 * sort first.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.model.YearByYearStatsData

class YearStrikeRateAscendingComparator: Comparator<YearByYearStatsData> {
    override fun compare(o1: YearByYearStatsData, o2: YearByYearStatsData): Int {
        return compareValues(o1.sr?.toDoubleOrNull(), o2.sr?.toDoubleOrNull())
    }
}
