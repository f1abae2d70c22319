/*
 * Gives Gson the full generic type for deserializing nullable InAppProduct lists.
 */
package com.norvirex.norvirex.insights

import com.norvirex.norvirex.model.InAppProduct
import com.google.gson.reflect.TypeToken

class InAppProductListTypeToken : TypeToken<List<InAppProduct?>>()
