package com.norvirex.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The date and name rules that the forms check: tournament dates and booking slots, the match
 * start time that create-match sends, names and titles.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    @Test
    public void datesCompareAndConvertAsTheFormsWriteThem() {
        assertTrue(Utils.endDateGreater("2026-06-20", "2026-06-01"));
        assertFalse(Utils.endDateGreater("2026-06-01", "2026-06-20"));
        assertEquals(Utils.getUTCTimeZoneDate("2026-06-06 10:30", "yyyy-MM-dd HH:mm"), Utils.getUTCTimeZoneDate("Sat, Jun 06 2026 10:30 AM"));
        assertFalse(Utils.getUTCTimeZoneDate(Utils.getCurrentDateTimeCurrentTimeZone()).isEmpty());
        assertEquals("2026-06-06T10:30:00", Utils.getUTCTimeZoneDate("2026-06-06T10:30:00"));
    }

    @Test
    public void namesMayHoldDigitsAndSpaces() {
        assertTrue(Utils.isNameValid("Monsoon Cup 2026"));
        assertTrue(Utils.isNameValid("Kashmir willow bat size 6"));
        assertFalse(Utils.isNameValid("  "));
    }
}
