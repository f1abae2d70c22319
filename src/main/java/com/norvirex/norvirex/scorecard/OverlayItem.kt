/*
 * Holds an option's display name, a mutable seconds count and a drawable resource name.
 */
package com.norvirex.norvirex.scorecard

class OverlayItem(name: String, seconds: Int, resName: String) {
    val name = name
    var seconds = seconds
    val resourceName = resName
}
