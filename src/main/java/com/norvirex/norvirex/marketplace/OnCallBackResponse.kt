/*
 * A callback contract: doOnSuccess gets the response and may throw JSONException, and doOnError
 * gets the failure.
 */
package com.norvirex.norvirex.marketplace

import org.json.JSONException

interface OnCallBackResponse {
    @Throws(JSONException::class)
    fun doOnSuccess(response: Any?)
    fun doOnError(err: Any?)
}
