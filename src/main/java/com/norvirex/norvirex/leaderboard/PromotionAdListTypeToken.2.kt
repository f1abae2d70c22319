package com.norvirex.norvirex.leaderboard

import com.norvirex.norvirex.model.PromotionAdModel
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

/**
 * Gson needs this subclass to keep the generic list type at runtime.
 */
class PromotionAdListTypeToken : TypeToken<ArrayList<PromotionAdModel?>?>()
