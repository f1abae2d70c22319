/*
 * Formats dates with a SimpleDateFormat built fresh from the given pattern on each call. It also
 * exposes two shared preset formats, one for zoned timestamps and one for plain dates.
 */
package com.norvirex.squarecamera.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssZ");
    public static final SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat(
            "yyyy-MM-dd");
    /**
     * Each call builds a new formatter through getFormat, so an invalid pattern surfaces here as
     * an IllegalArgumentException from the SimpleDateFormat constructor.
     */
    public static String dtFormat(final Date calendar, String format) {
        DateFormat dateFormat = getFormat(format);
        return dateFormat.format(calendar);
    }

    public static final DateFormat getFormat(final String format) {
        return new SimpleDateFormat(format);
    }
}
