/*
 * Stores key/value settings as rows in a SQLite preference table, not in SharedPreferences. Every
 * typed put method goes through insertPrefValue, which builds one ContentValues row and passes it
 * to the application's shared database object. Every getter goes through getPrefValue, which reads
 * the value column back as a string and returns "" when no row matches or the read fails; each
 * getter turns "" into its default and parses any other string. Single and bulk removal run a
 * delete inside a transaction on a writable database taken from the helper, which is rebuilt from
 * the application context if it is missing.
 */
package com.norvirex.android.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexDbHelper;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.WeakHashMap;

import org.json.JSONException;

public class PreferenceUtil {
    private static WeakHashMap<String, PreferenceUtil> preferenceUtilHashMap = new WeakHashMap<String, PreferenceUtil>();
    private SharedPreferences pref;
    /**
     * Reassigned from the helper at the start of every read and delete, so it only ever holds the
     * connection used by the latest call.
     */
    private SQLiteDatabase database;
    private NorviRexDbHelper dbHelper;

    /**
     * Creates the database helper once here; the read and delete paths rebuild it from the
     * application context only if it is null.
     */
    public PreferenceUtil(Context context) throws IOException, JSONException {
        dbHelper = new NorviRexDbHelper(context);
    }

    /**
     * Builds a new instance on every call and returns null when the constructor throws, so callers
     * get no shared cached instance from this method.
     */
    public static PreferenceUtil getInstance(Context context, String PREF_KEY) {
        try {
            return new PreferenceUtil(context);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void clearAll() {
        deleteAllPref();
    }

    public void removePreference(String removeKey) {
        deletePref(removeKey);
    }

    public void putBoolean(String key, boolean value) {
        insertPrefValue(key, value);
    }

    public void putString(String key, String value) {
        insertPrefValue(key, value);
    }

    public void putLong(String key, Long value) {
        insertPrefValue(key, value);
    }

    public void putDouble(String key, Double value) {
        insertPrefValue(key, value);
    }

    public void putInteger(String key, Integer value) {
        insertPrefValue(key, value);
    }

    /**
     * Booleans are written through ContentValues as SQLite integers 1 or 0, and come back from
     * getString as "1" or "0". So putBoolean(k, false) reads back as "0" and gives false, while a
     * missing key gives "" and the default.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        String obj = (String) getPrefValue(key);
        if (obj.equalsIgnoreCase(""))
            return defaultValue;


        return !obj.equalsIgnoreCase("0");
    }

    /**
     * Returns "" rather than null when the key has no row, because getPrefValue starts from an
     * empty string.
     */
    public String getString(String key) {
        return (String) (getPrefValue(key));
    }

    public String getString(String key, String defaultValue) {
        Object obj = getPrefValue(key);
        if (String.valueOf(obj).equalsIgnoreCase("")) {
            return defaultValue;
        }
        return (String) obj;
    }

    /**
     * Widens the int default and delegates, so getLong("k", 5) returns 5L when "k" is absent.
     */
    public long getLong(String key, int defaultValue) {
        return getLong(key, (long) defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        Object obj = getPrefValue(key);
        if (String.valueOf(obj).equalsIgnoreCase("")) {
            return defaultValue;
        }

        return Long.parseLong(obj.toString());
    }

    /**
     * getPrefValue hands back the column as text, so a stored 42 arrives as "42" and is parsed
     * here; a missing key gives 0.
     */
    public int getInteger(String key) {
        Object obj = getPrefValue(key);
        if (obj == null)
            return 0;
        if (String.valueOf(obj).equalsIgnoreCase("")) {
            return 0;
        }

        if (obj instanceof String) {
            return Integer.parseInt(obj.toString());
        } else
            return ((Integer) obj).intValue();
    }

    public int getInteger(String key, int defaultValue) {
        Object obj = getPrefValue(key);
        if (obj == null)
            return defaultValue;
        if (String.valueOf(obj).equalsIgnoreCase("")) {
            return defaultValue;
        }

        if (obj instanceof String) {
            return Integer.parseInt(obj.toString());
        } else
            return ((Integer) obj).intValue();
    }

    /**
     * A double written as a SQLite REAL comes back as its text, for example "2.5", and is parsed
     * back to 2.5; a missing key gives 0.
     */
    public double getDouble(String key) {
        Object obj = getPrefValue(key);
        Logger.d("obj " + obj);
        if (String.valueOf(obj).equalsIgnoreCase("")) {
            return 0d;
        }
        if (obj instanceof String) {
            return Double.parseDouble(obj.toString());
        } else
            return ((Double) obj).doubleValue();
    }

    /**
     * Only the five boxed types used by the put methods are mapped to the value column; the key is
     * always set first.
     */
    private void insertPrefValue(String key, Object value) {
        ContentValues lv = new ContentValues();

        lv.put(NorviRexContract.AppPreference.C_KEY, key);

        if (value instanceof Boolean) {
            lv.put(NorviRexContract.AppPreference.C_VALUE, (boolean) value);
        } else if (value instanceof String) {
            lv.put(NorviRexContract.AppPreference.C_VALUE, (String) value);
        } else if (value instanceof Long) {
            lv.put(NorviRexContract.AppPreference.C_VALUE, (long) value);
        } else if (value instanceof Integer) {
            lv.put(NorviRexContract.AppPreference.C_VALUE, (Integer) value);
        } else if (value instanceof Double) {
            lv.put(NorviRexContract.AppPreference.C_VALUE, (double) value);
        }
        NorviRex.getApp().database.insert(NorviRexContract.AppPreference.TABLE, new ContentValues[]{lv});
    }

    /**
     * The key is bound to the ? placeholder rather than joined into the SQL text, and only the
     * first matching row is read. Any exception is caught and printed, leaving the result as "",
     * so the getters fall back to their defaults.
     */
    private Object getPrefValue(String key) {
        String value = "";

        try {
            if (dbHelper == null) {
                dbHelper = new NorviRexDbHelper(NorviRex.getApp());
            }
            database = dbHelper.getWritableDatabase();
            try {
                database.beginTransaction();

                String query = "SELECT * " + " FROM " + NorviRexContract.AppPreference.TABLE + " WHERE " + NorviRexContract.AppPreference.C_KEY + "=?";

                Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(key)});
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    value = cursor.getString(cursor.getColumnIndex(NorviRexContract.AppPreference.C_VALUE));
                }
                cursor.close();
                database.setTransactionSuccessful();
            } catch (SQLiteException e) {
                e.printStackTrace();

            } finally {
                // Ends the transaction on both paths; without setTransactionSuccessful having run,
                // ending it rolls the transaction back.
                database.endTransaction();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;

    }

    private void deletePref(String value) {
        try {

            if (dbHelper == null) {
                dbHelper = new NorviRexDbHelper(NorviRex.getApp());
            }
            database = dbHelper.getWritableDatabase();
            database.beginTransaction();

            // "==" is SQLite's equality operator, so this removes every row whose key matches
            // exactly.
            database.delete(NorviRexContract.AppPreference.TABLE, NorviRexContract.AppPreference.C_KEY + "==?", new String[]{String.valueOf(value)});
            database.setTransactionSuccessful();

        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

    }

    private void deleteAllPref() {
        try {

            if (dbHelper == null) {
                dbHelper = new NorviRexDbHelper(NorviRex.getApp());
            }
            database = dbHelper.getWritableDatabase();
            database.beginTransaction();

            // Empties the whole preference table in one statement inside the transaction.
            database.execSQL("DELETE FROM tbl_AppPreference");
            database.setTransactionSuccessful();

        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }


    }

}
