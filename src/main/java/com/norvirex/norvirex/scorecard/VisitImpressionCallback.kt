/*
 * Receives the reply to a visit-impression call: an error is logged under a getSponsorsList tag,
 * and a successful response is ignored.
 */
package com.norvirex.norvirex.scorecard

import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

class VisitImpressionCallback : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

        if (err != null) {

            Logger.d("getSponsorsList err $err")
            return
        }


    }
}
