package com.norvirex.android.observablescrollview;

/**
 * Which way a list was scrolled when the finger left it.
 */
public enum ScrollState {
    STOP, UP, DOWN
}
