/*
 * Callbacks for booking a single slot of a day's slot configuration, and for showing booking or
 * story onboarding anchored to a view.
 */
package com.norvirex.norvirex.booking

import android.view.View
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData

interface OnSlotBookListener {

    fun onSingleSlotBook(slotPerDayConfigure: SlotPerDayData, slotData: SlotData)
    fun showBookOnBoarding(view: View)
    fun showStoryBoarding(view: View)


}
