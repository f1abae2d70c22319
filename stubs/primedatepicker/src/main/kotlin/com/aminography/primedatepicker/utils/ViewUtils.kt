/* Stand-in for PrimeDatePicker's view utilities (com.aminography.primedatepicker.utils): the View visibility shorthands the app uses. */
package com.aminography.primedatepicker.utils

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
