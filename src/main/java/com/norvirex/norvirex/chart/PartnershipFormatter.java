/*
 * Labels a horizontal partnership bar chart. Each stacked entry's x position indexes the
 * partnership list, with player A's share drawn below zero and player B's above it. The axis shows
 * magnitudes only, so both sides read as positive numbers.
 */
package com.norvirex.norvirex.chart;

import com.norvirex.norvirex.model.MatchGraphPartnership;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;

public class PartnershipFormatter implements IAxisValueFormatter, IValueFormatter {

    public ArrayList<MatchGraphPartnership> partnerships;

    public PartnershipFormatter(ArrayList<MatchGraphPartnership> matchGraphPartnership) {
        this.partnerships = matchGraphPartnership;
    }

    @Override public String getFormattedValue(float value, AxisBase axis) {
        // Float concatenation keeps the decimal, so -12 becomes "12.0".
        return Math.abs(value) + "";
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        MatchGraphPartnership matchGraphPartnership = partnerships.get((int) entry.getX());
        // Entries must be stacked BarEntry objects holding at least two values, the first for A
        // and the second for B.
        float x[] = ((BarEntry) entry).getYVals();
        String strPlayerA = matchGraphPartnership.getPlayerNameA();
        // Names containing a space keep only the text before the first space, so "A B" becomes
        // "A".
        if (strPlayerA.contains(" ")) {
            strPlayerA = strPlayerA.split(" ")[0];
        }
        String strPlayerB = matchGraphPartnership.getPlayerNameB();
        if (strPlayerB.contains(" ")) {
            strPlayerB = strPlayerB.split(" ")[0];
        }
        // Builds labels such as "A 34(20)", meaning runs followed by balls in brackets.
        String player_a_name = strPlayerA + " " + matchGraphPartnership.getPlayerRunA() + "(" + matchGraphPartnership.getPlayerBallA() + ")";
        String player_b_name = strPlayerB + " " + matchGraphPartnership.getPlayerRunB() + "(" + matchGraphPartnership.getPlayerBallB() + ")";

        // A negative segment belongs to A and a positive one to B.
        if (value < 0) {
            return player_a_name;
        } else if (value > 0) {
            return player_b_name;
        } else {
            // For a zero segment, the stack decides. If both shares are zero, both labels are
            // joined by two spaces. If only A's share is zero, A's label is shown, and if only B's
            // is zero, B's.
            if (value == 0 && x[0] == 0 && x[1] == 0) {
                return player_a_name + "  " + player_b_name;
            } else if (value == 0 && x[0] == 0) {
                return player_a_name;
            } else if (value == 0 && x[1] == 0) {
                return player_b_name;
            } else {
                // value == 0
                if (value < 0) {
                    return player_a_name;
                } else {
                    return player_b_name;
                }
            }
        }
    }
}
