/*
 * Callback taking the SideMenuOptions of a clicked side-menu sub-item.
 */
package com.norvirex.norvirex.newsfeed

import com.norvirex.norvirex.model.SideMenuOptions

interface OnSubSideMenuClick {
    fun onSubSideMenuClick(sideMenuOptions: SideMenuOptions)
}
