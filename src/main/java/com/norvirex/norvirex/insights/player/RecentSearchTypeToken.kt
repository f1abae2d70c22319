/*
 * Gson type token keeping the generic list type of TitleValueModel for deserialization.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.model.TitleValueModel
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class RecentSearchTypeToken: TypeToken<ArrayList<TitleValueModel?>?>()
