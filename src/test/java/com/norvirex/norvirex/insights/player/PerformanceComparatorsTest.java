/*
 * Checks the four performance comparators on rows built by row(), reading the result through
 * order(), which concatenates each row's one-letter bowling type. Each test sorts the same list
 * twice, ascending then descending, so the second sort starts from the first one's order. The
 * expected strings show that values compare as numbers. A row whose value is a dash or null sorts
 * first ascending and last descending.
 */
package com.norvirex.norvirex.insights.player;

import static org.junit.Assert.assertEquals;

import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeData;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Insights sort a player's performance rows by average or strike rate; rows without a number go first. */
public class PerformanceComparatorsTest {

    /**
     * Builds a row with only the fields the comparators and order() read.
     */
    private static PerformanceAgainstBowlingTypeData row(String type, String average, String strikeRate) {
        PerformanceAgainstBowlingTypeData data = new PerformanceAgainstBowlingTypeData();
        data.setBowlingType(type);
        data.setAverage(average);
        data.setStrikeRate(strikeRate);
        return data;
    }

    private static String order(List<PerformanceAgainstBowlingTypeData> rows) {
        StringBuilder out = new StringBuilder();
        for (PerformanceAgainstBowlingTypeData r : rows) out.append(r.getBowlingType());
        return out.toString();
    }

    @Test
    public void averagesSortNumericallyWithMissingFirst() {
        // As text 10.25 would sort before 9.5, so A before B when ascending proves a numeric
        // compare; C's dash gives it no average.
        List<PerformanceAgainstBowlingTypeData> rows = new ArrayList<>(Arrays.asList(
                row("A", "9.5", "1"), row("B", "10.25", "3"), row("C", "-", "2")));
        rows.sort(new AverageAscendingPerformanceComparator());
        // Ascending: C without a number first, then 9.5 (A), then 10.25 (B).
        assertEquals("CAB", order(rows));
        rows.sort(new AverageDescendingPerformanceComparator());
        // Descending reverses the order fully, so the row without a number ends last.
        assertEquals("BAC", order(rows));
    }

    @Test
    public void strikeRatesSortNumerically() {
        List<PerformanceAgainstBowlingTypeData> rows = new ArrayList<>(Arrays.asList(
                row("A", "1", "120.5"), row("B", "1", "99"), row("C", "1", null)));
        rows.sort(new StrikeRateAscendingPerformanceComparator());
        // The null goes first like the dash above, giving C, B, A.
        assertEquals("CBA", order(rows));
        rows.sort(new StrikeRateDescendingPerformanceComparator());
        assertEquals("ABC", order(rows));
    }
}
