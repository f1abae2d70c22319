/*
 * Checks that opening the helper's writable database creates the scoring-rules table and fills it
 * with at least the rule that the second query looks up.
 */
package com.norvirex.norvirex.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * On first start the app's database is created from the table definitions and seeded with the
 * scoring rules that ball-by-ball scoring looks up.
 */
@RunWith(RobolectricTestRunner.class)
public class NorviRexDbHelperTest {

    @Test
    public void createsTheTablesAndSeedsTheScoringRules() throws Exception {
        SQLiteDatabase db = new NorviRexDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();

        // The name is looked up in sqlite_master, which returns exactly one row when the table
        // exists and none when it was not created.
        try (Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{NorviRexContract.ScoringRules.TABLE})) {
            assertEquals(1, tables.getCount());
        }
        // Selection arguments are strings, so out type 0, run type 4 and extra type 0 are passed
        // as text, and that rule's formula is expected to be the string 4.
        try (Cursor rule = db.query(NorviRexContract.ScoringRules.TABLE, null,
                NorviRexContract.ScoringRules.C_OUT_TYPE + " = ? AND " + NorviRexContract.ScoringRules.C_RUN_TYPE
                        + " = ? AND " + NorviRexContract.ScoringRules.C_EXTRA_TYPE + " = ?",
                new String[]{"0", "4", "0"}, null, null, null)) {
            assertTrue(rule.moveToFirst());
            assertEquals("4", rule.getString(rule.getColumnIndexOrThrow(NorviRexContract.ScoringRules.C_FORMULA)));
        }
    }
}
