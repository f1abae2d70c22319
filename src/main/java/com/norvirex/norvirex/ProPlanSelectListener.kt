/*
 * Callback that reports which pro plan item was selected.
 */
package com.norvirex.norvirex

import com.norvirex.norvirex.model.ProPlanItem

interface ProPlanSelectListener {
    fun onPlanSelect(proPlanItem: ProPlanItem)
}
