/*
 * Gives Gson the full generic ArrayList type for deserializing nullable PromoCodeModel lists.
 */
package com.norvirex.norvirex.insights

import com.norvirex.norvirex.model.PromoCodeModel
import com.google.gson.reflect.TypeToken

class PromoCodeListTypeToken : TypeToken<ArrayList<PromoCodeModel?>>()
