/*
 * Owns the app's SQLite schema. Table definitions are read from a bundled JSON resource, and the
 * scoring-rules table is seeded from a second resource. Creation runs the create queries, then
 * seeds the rules through the database handle that onCreate stores in a field. Upgrade and
 * downgrade both rebuild every table except the app preference table. Before that, they reset two
 * sync timestamps to 0, then call onCreate again.
 */
package com.norvirex.norvirex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.norvirex.android.database.JsonToQuery;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.ScoringRules;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is the SQLite Database Helper for the Cric Heroes App
 */
public class NorviRexDbHelper extends SQLiteOpenHelper {

    public static final String TAG = NorviRexDbHelper.class.getSimpleName();

    /**
     * Null when the helper is built without a context, and onCreate and onUpgrade both depend on
     * it.
     */
    public JsonToQuery j2q;
    /**
     * Set only by onCreate, and insertScoringRules writes through it, so seeding has to run after
     * this assignment.
     */
    public SQLiteDatabase database;
    public Context context;

    public NorviRexDbHelper(Context context) throws IOException, JSONException {
        // The version number passed here is compared with the stored one. A higher value triggers
        // onUpgrade and a lower one onDowngrade.
        super(context, "norvirex.db", null, 66);
        this.context = context;
        if (context != null) {
            this.j2q = new JsonToQuery(context.getResources(), R.raw.table_definition);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        database = db;
        Logger.d(TAG + " creating database...");
        // Any failure is printed and swallowed, so a partial schema is left in place and no error
        // reaches the caller.
        try {
            for (String query : j2q.getCreateTableQueries()) {
                Logger.d(TAG + " executing query:\n" + query);
                db.execSQL(query);
            }
            Logger.d(TAG + " database created...");
            // Seeding runs only after every create query succeeds, because an exception skips this
            // call.
            insertScoringRules();
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.d("onUpgrade oldVersion " + oldVersion + " newVersion " + newVersion);
        Logger.d(TAG + " upgrading database");
        try {
            {
                // The key/value rows use replace-on-conflict, so these timestamps are overwritten
                // with 0 even if they already exist. The preference table survives the drops
                // below, so the zeros persist after the rebuild.
                insert(db, "sync_date_time", (long) 0);
                insert(db, "sync_ground_date_time", (long) 0);
                String[] sqls = this.j2q.getDropTableQueries();
                Logger.d("dropTableQueries size " + sqls.length);
                Logger.d("dropTableQueries " + sqls);
                // App preferences are kept across upgrades
                for (String sql : sqls) {
                    Logger.d(TAG + " dropping table:\n" + sql);
                    // Any drop query that mentions the preference table is skipped, which keeps
                    // stored preferences.
                    if (!sql.contains("tbl_AppPreference")) {
                        db.execSQL(sql);
                    }

                }
            }
            Logger.d(TAG + " tables are dropped...");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even if dropping failed, and recreates every table from the definitions.
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A downgrade takes the same path as an upgrade: tables are dropped and recreated.
        onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * Reads every rule record into ContentValues before touching the database. A missing key or a
     * wrong type raises a JSONException during parsing, and then no rows are written at all.
     */
    public void insertScoringRules() {

        JsonToQuery j2q;
        try {
            j2q = new JsonToQuery(context.getResources(), R.raw.scoring_rules);
            JSONArray jsonArrayRules = j2q.getJsonArrayRules();
            int noOfRecords = jsonArrayRules.length();
            ContentValues[] values = new ContentValues[noOfRecords];
            for (int i = 0; i < jsonArrayRules.length(); i++) {
                ScoringRules scoringRules = new ScoringRules();
                JSONObject record = jsonArrayRules.getJSONObject(i);
                scoringRules.setOutType(record.getString("outType"));
                scoringRules.setRunType(record.getString("runType"));
                scoringRules.setExtraType(record.getString("extraType"));
                scoringRules.setUpdateBatsmanScore(record.getInt("updateBatsmanScore"));
                scoringRules.setCountBallForBatsman(record.getInt("countBallForBatsman"));
                scoringRules.setCountBallForBowler(record.getInt("countBallForBowler"));
                scoringRules.setCountBowlerRun(record.getInt("countBowlerRun"));
                scoringRules.setUpdateToScore(record.getInt("updateTotScore"));
                scoringRules.setUpdateOver(record.getInt("updateOver"));
                scoringRules.setStrikeChange(record.getInt("changeStrike"));
                scoringRules.setFormula(record.getString("formula"));
                values[i] = scoringRules.getContentValues();
            }

            try {
                // All rules are inserted in one transaction. Replace-on-conflict overwrites any
                // row that clashes on a unique key.
                database.beginTransaction();
                for (int i = 0; i < noOfRecords; i++) {
                    ContentValues cv = values[i];
                    database.insertWithOnConflict(NorviRexContract.ScoringRules.TABLE, "", cv, SQLiteDatabase.CONFLICT_REPLACE);
                }
                database.setTransactionSuccessful();
            } catch (SQLiteException e) {
                e.printStackTrace();
            } finally {
                // endTransaction without a prior setTransactionSuccessful rolls back, so a
                // SQLiteException mid-loop leaves none of the rules inserted.
                database.endTransaction();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Writes one key/value row into the preference table in its own transaction. It returns a
     * one-element list holding the new row id truncated to int, which is -1 when the insert fails.
     */
    public ArrayList<Integer> insert(SQLiteDatabase db, String key, Long date_time) {

        ContentValues cv = new ContentValues();
        cv.put(NorviRexContract.AppPreference.C_KEY, key);
        cv.put(NorviRexContract.AppPreference.C_VALUE, date_time);

        ArrayList<Integer> idList = new ArrayList<Integer>();
        try {
            db.beginTransaction();
            long id = db.insertWithOnConflict(NorviRexContract.AppPreference.TABLE, "", cv, SQLiteDatabase.CONFLICT_REPLACE);
            Logger.d("SERVER DATE TIME ID " + id);
            idList.add((int) id);
            db.setTransactionSuccessful();

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            // Commits only if setTransactionSuccessful was reached; otherwise the row is rolled
            // back, and the list may then be empty.
            db.endTransaction();
        }
        return idList;
    }
}
