/*
 * Implements the marketplace response callback with success and error handlers that do nothing.
 */
package com.norvirex.norvirex

import com.norvirex.norvirex.marketplace.OnCallBackResponse

class CheckCanPostOnMarketPlaceCallback: OnCallBackResponse {
    override fun doOnSuccess(response: Any?) {

    }

    override fun doOnError(err: Any?) {

    }

}
