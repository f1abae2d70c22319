/*
 * Logs through android.util.Log under a fixed tag, with one shared logger per tag. Instances come
 * only from getInstance, and each method passes its message to the matching Log level.
 */
package io.castled.android.notifications.logger

import android.util.Log

class CastledLogger private constructor(
    private val tag: String
) {

    companion object {
        private val loggersByTag  = mutableMapOf<String, CastledLogger>()
        /**
         * The lock on the companion keeps the map consistent across threads, and getOrPut builds a
         * logger only the first time a tag is requested, so later calls get that same logger.
         */
        fun getInstance(tag:String):CastledLogger = synchronized(this)  {
            return@synchronized loggersByTag.getOrPut(tag, {
                CastledLogger(tag)
            })
        }

    }

    fun verbose(message:String){
        Log.v(tag, message)
    }

    fun debug(message:String){
        Log.d(tag, message)
    }

    fun info(message:String){
        Log.i(tag, message)
    }

    fun error(message:String){
        Log.e(tag, message)
    }

    fun error(message: String, throwable:Throwable){
        Log.e(tag,message, throwable)
    }
}
