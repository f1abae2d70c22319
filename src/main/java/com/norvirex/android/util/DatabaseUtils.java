/*
 * Static helpers that turn raw match values into display strings: an ordinal label from an
 * integer, an "h:m:s" elapsed time between two timestamp strings, and the gap between two over
 * values written as whole.fraction decimals. The three methods share no state and can be called in
 * any order.
 */
package com.norvirex.android.util;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DatabaseUtils {

    /**
     * Values 0 and 1 both map to "1st"; any value outside 0 to 3 gets "th" appended, so 4 gives
     * "4th".
     */
    public static String getForWicketPartnership(int num) {
        switch (num) {
            case 0:
                return "1st";
            case 1:
                return "1st";
            case 2:
                return "2nd";
            case 3:
                return "3rd";
        }
        return "" + num + "th";
    }

    /**
     * Returns "" if either timestamp fails both patterns; parse errors are printed, not thrown.
     */
    public static String getDuration(String start_time_str, String end_time_str) {
        // Both formats are local to the call, so concurrent callers never share a
        // SimpleDateFormat.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        // The second pattern adds a Z zone offset and is tried only when the first one throws.
        SimpleDateFormat simpleDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());

        Date startDate = null;
        Date endDate = null;

        try {
            startDate = simpleDateFormat.parse(start_time_str);
        } catch (ParseException parseException) {
            try {
                startDate = simpleDateTimeFormat.parse(start_time_str);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        try {
            endDate = simpleDateFormat.parse(end_time_str);
        } catch (ParseException parseException) {
            try {
                endDate = simpleDateTimeFormat.parse(end_time_str);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        try {
            if (startDate == null || endDate == null) return "";
            long different = (endDate != null ? endDate.getTime() : 0) - (startDate != null ? startDate.getTime() : 0);
            long secondsInMilli = 1000;
            long minutesInMilli = secondsInMilli * 60;
            long hoursInMilli = minutesInMilli * 60;

            // Example: a gap of 9,015,000 ms gives 2 hours and leaves 1,815,000, then 30 minutes
            // and leaves 15,000, then 15 seconds, returned as "2:30:15". The fields are not
            // zero-padded.
            long elapsedHours = different / hoursInMilli;
            different = different % hoursInMilli;

            long elapsedMinutes = different / minutesInMilli;
            different = different % minutesInMilli;

            long elapsedSeconds = different / secondsInMilli;

            return "" + elapsedHours + ":" + elapsedMinutes + ":" + elapsedSeconds;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Both arguments go through Float.parseFloat, so null or non-numeric text throws instead of
     * returning.
     */
    public static String getOverDiff(String overBalls, String actualOverBall) {
        float of = 0.1f;
        float a = Float.parseFloat(actualOverBall);
        float b = Float.parseFloat(overBalls);


        // A fixed 0.4 is subtracted from the raw difference. For example, actual "2.0" and overs
        // "1.2" give 0.8 - 0.4 = 0.4, whose fraction hits no branch below, so the result is "0.4".
        float ofB = of * 4;

        float diff = (a - b) - ofB;

        int ulfOfDiffInt = (int) diff;
        float ulfOfDiff = (diff - ulfOfDiffInt);


        // A fraction above 0.5 up to 0.6 rounds up to the next whole number. A fraction above 0.6
        // carries one whole and keeps the excess over 0.6. A fraction of exactly zero gets 0.4
        // added back.
        if (ulfOfDiff > 0.5f && ulfOfDiff <= 0.6) {
            ulfOfDiffInt++;
            diff = ulfOfDiffInt;
        } else if (ulfOfDiff > 0.6f) {
            ulfOfDiffInt++;
            diff = ulfOfDiffInt + ulfOfDiff - 0.6f;
        } else if (ulfOfDiff == 0.0f) {
            diff += 0.4f;
        }

        // "#.##" keeps at most two decimals and drops trailing zeros, so 2.0 prints as "2".
        return new DecimalFormat("#.##").format(diff);
    }

}
