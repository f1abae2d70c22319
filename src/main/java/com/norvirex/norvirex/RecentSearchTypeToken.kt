/*
 * Captures ArrayList<String> as a Gson type token, so generic lists deserialize with their element
 * type.
 */
package com.norvirex.norvirex

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class RecentSearchTypeToken: TypeToken<ArrayList<String>>() {
}
