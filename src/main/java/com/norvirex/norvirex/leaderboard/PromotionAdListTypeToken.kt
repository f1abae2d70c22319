/*
 * Captures the generic type ArrayList<PromotionAdModel> so Gson can deserialize that list.
 */
package com.norvirex.norvirex.leaderboard

import com.norvirex.norvirex.model.PromotionAdModel
import com.google.gson.reflect.TypeToken

class PromotionAdListTypeToken : TypeToken<ArrayList<PromotionAdModel>>()
