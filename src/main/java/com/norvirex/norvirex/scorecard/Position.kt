package com.norvirex.norvirex.scorecard

/**
 * How an info tooltip is placed against its anchor: ALIGN_RIGHT lines the bubble's right edge up
 * with the anchor's, CENTER centres it, and NONE (for the pointer) draws no arrow.
 */
enum class Position {
    NONE,
    CENTER,
    ALIGN_RIGHT
}
