/*
 * A Gson type token for an ArrayList of String, so the element type survives erasure when parsing.
 */
package com.norvirex.norvirex.insights.player

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class BowlingInsightsFragmentGetPlayerPerformanceByMatchInningBattingTypeToken : TypeToken<ArrayList<String>>()
