/*
 * Compares two MatchInning objects by inning, so sorting puts lower innings first.
 */
package com.norvirex.norvirex.scorecardedit

import com.norvirex.norvirex.model.MatchInning

class OnCreateComparator : Comparator<MatchInning> {
    override fun compare(a: MatchInning, b: MatchInning): Int {
        return compareValues(a.inning, b.inning)
    }
}
