/*
 * Wraps a context whose resources use a chosen locale. updateLocale sets that locale as the
 * process-wide default list, writes it into the configuration taken from c's resources, and wraps
 * a configuration context built from that configuration.
 */
package com.norvirex.norvirex

import android.content.Context
import android.content.ContextWrapper
import android.os.LocaleList

import java.util.Locale

class ContextUtils(base: Context) : ContextWrapper(base) {

    companion object {
        fun updateLocale(c: Context, localeToSwitchTo: Locale): ContextWrapper {
            val resources = c.resources
            val configuration = resources.configuration

            val localeList = LocaleList(localeToSwitchTo)
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)

            val ctx = c.createConfigurationContext(configuration)
            return ContextUtils(ctx)
        }
    }
}
