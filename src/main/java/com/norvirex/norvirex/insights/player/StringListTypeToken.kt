/*
 * Gson type token keeping the generic type of a nullable string list.
 */
package com.norvirex.norvirex.insights.player

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class StringListTypeToken : TypeToken<ArrayList<String?>?>()
