/*
 * Captures the generic ArrayList<InsightVideos?> type so Gson can deserialize InsightVideos lists.
 */
package com.norvirex.norvirex.insights

import com.norvirex.norvirex.model.InsightVideos
import com.google.gson.reflect.TypeToken

class InsightVideosListType : TypeToken<ArrayList<InsightVideos?>?>()
