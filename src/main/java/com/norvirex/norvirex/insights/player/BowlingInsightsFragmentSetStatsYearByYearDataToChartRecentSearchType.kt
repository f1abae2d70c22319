/*
 * A Gson type token for an ArrayList of TitleValueModel, so Gson can build typed elements that
 * erasure would otherwise lose.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.model.TitleValueModel
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class BowlingInsightsFragmentSetStatsYearByYearDataToChartRecentSearchType : TypeToken<ArrayList<TitleValueModel>>()
