/*
 * Listens for SMS Retriever broadcasts and, when the status is a success, pulls a five-digit code
 * out of the SMS text. It hands that code to VerificationActivity and to LoginActivity through
 * their static instance() accessors, and skips any activity that has no live instance. Any other
 * status, or a broadcast with no extras, ends without any callback.
 */
package com.norvirex.norvirex.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.norvirex.norvirex.login.VerificationActivity
import com.norvirex.norvirex.onboarding.LoginActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.orhanobut.logger.Logger
import java.util.regex.Matcher
import java.util.regex.Pattern

class IncomingMessageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Logger.d("IncomingMessageReceiver retriever ")
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            // If the intent carries no extras, status becomes null and the when below matches no
            // branch, so nothing is delivered.
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status?
            Logger.d("IncomingMessageReceiver retriever ${status?.statusCode}")
            when (status?.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val message = extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                    // The verification code is the first run of five digits in the SMS
                    val r: Pattern = Pattern.compile("(\\d{" + 5 + "})")
                    val mm: Matcher = r.matcher(message)
                    // When nothing matches, value stays an empty string and is still passed to
                    // both activities.
                    var value = ""
                    if (mm.find()) {
                        System.out.println(mm.group(1))
                        value = mm.group(1).toString()
                    }
                    Logger.d("IncomingMessageReceiver retriever message : $value")
                    println("message : $value")
                    val verificationActivityInstance = VerificationActivity.instance()
                    verificationActivityInstance?.recivedSms(value)
                    val instance = LoginActivity.instance()
                    instance?.recivedSms(value)


                }
            }
        }
    }


}
