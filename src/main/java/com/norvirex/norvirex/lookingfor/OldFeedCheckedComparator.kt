/*
 * Puts checked FilterModels ahead of unchecked ones by comparing negated isCheck; nulls throw.
 */
package com.norvirex.norvirex.lookingfor

import com.norvirex.norvirex.model.FilterModel

class OldFeedCheckedComparator : Comparator<FilterModel> {
    override fun compare(o1: FilterModel?, o2: FilterModel?): Int {
        return compareValues((!o1!!.isCheck), (!o2!!.isCheck))
    }
}
