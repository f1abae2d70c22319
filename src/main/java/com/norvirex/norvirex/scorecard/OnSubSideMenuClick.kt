/*
 * Callback that reports which ScoringOption was picked from a sub side menu.
 */
package com.norvirex.norvirex.scorecard

import com.norvirex.norvirex.model.scoring.ScoringOption

interface OnSubSideMenuClick {
    fun onSubSideMenuClick(sideMenuOptions: ScoringOption)
}
