/*
 * Captures ArrayList<TitleValueModel> as a Gson type token, keeping the element type through
 * erasure.
 */
package com.norvirex.norvirex

import com.norvirex.norvirex.model.TitleValueModel
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class TrendingSearchTypeToken : TypeToken<ArrayList<TitleValueModel>>() {
}
