package com.norvirex.norvirex.insights

import android.os.Bundle
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.NorviRex

/**
 * Logs an analytics event whose parameters are built into a Bundle with putParam, and hands it to
 * FirebaseHelper as key, value pairs.
 */
object AnalyticsHelper {

    fun logEvent(event: String, params: AnalyticsHelper.() -> Bundle) {
        val bundle = params()
        val pairs = ArrayList<String>()
        for (key in bundle.keySet()) {
            pairs.add(key)
            pairs.add(bundle.get(key).toString())
        }
        FirebaseHelper.getInstance(NorviRex.getApp()).logEvent(event, *pairs.toTypedArray())
    }

    /**
     * Stores the value as text; a null value is stored as an empty string.
     */
    fun Bundle.putParam(key: String, value: Any?) {
        putString(key, value?.toString() ?: "")
    }
}
