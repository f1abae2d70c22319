/*
 * Captures List<PopularShortcutModel> as a Gson type token, keeping the element type through
 * erasure.
 */
package com.norvirex.norvirex

import com.norvirex.norvirex.model.PopularShortcutModel
import com.google.gson.reflect.TypeToken

class PopularShortcutListTypeToken:TypeToken<List<PopularShortcutModel>>() {
}
