/*
 * Captures the generic type ArrayList<TitleValueModel> so Gson can deserialize lists of it.
 */
package com.norvirex.norvirex.booking

import com.norvirex.norvirex.model.TitleValueModel
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

internal class TitleValueListTypeToken : TypeToken<ArrayList<TitleValueModel>>()
