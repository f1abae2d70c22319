/*
 * Reads a raw resource once in the constructor as a JSON object and builds SQL text from it on
 * demand. CREATE TABLE and DROP TABLE statements come from the tables array in the same table
 * order, and the rules array is returned as parsed. Missing required keys surface as JSONException
 * from the getters.
 */
package com.norvirex.android.database;

import android.content.res.Resources;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads a JSON raw resource and turns it into SQL. A table definition resource holds
 * {"tables":[{"name", "columns":[{"name", "type", "primaryKey"}], "unique":[...]}]}; a rules
 * resource holds {"rules":[...]}, handed out as is by getJsonArrayRules.
 */
public class JsonToQuery {

    private final JSONObject json;

    public JsonToQuery(Resources resources, int rawResourceId) throws IOException, JSONException {
        // The whole resource is read into memory and decoded as UTF-8; try-with-resources closes
        // the stream even when parsing fails.
        try (InputStream in = resources.openRawResource(rawResourceId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            json = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        }
    }

    /**
     * One CREATE TABLE statement per table. Names are quoted, since some columns start with a
     * digit ("4s") or are SQL words ("over", "key").
     */
    public String[] getCreateTableQueries() throws IOException, JSONException {
        JSONArray tables = json.getJSONArray("tables");
        String[] queries = new String[tables.length()];
        for (int i = 0; i < tables.length(); i++) {
            JSONObject table = tables.getJSONObject(i);
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"")
                    .append(table.getString("name")).append("\" (");
            JSONArray columns = table.getJSONArray("columns");
            for (int c = 0; c < columns.length(); c++) {
                JSONObject column = columns.getJSONObject(c);
                if (c > 0) {
                    sql.append(", ");
                }
                // A column without a type gets TEXT.
                sql.append('"').append(column.getString("name")).append("\" ").append(column.optString("type", "TEXT"));
                // primaryKey counts as false when absent, so only columns flagged true get PRIMARY
                // KEY.
                if (column.optBoolean("primaryKey")) {
                    sql.append(" PRIMARY KEY");
                }
            }
            // A table-level constraint over the listed columns, added only when the array is
            // present and not empty.
            JSONArray unique = table.optJSONArray("unique");
            if (unique != null && unique.length() > 0) {
                sql.append(", UNIQUE (");
                for (int u = 0; u < unique.length(); u++) {
                    sql.append(u > 0 ? ", \"" : "\"").append(unique.getString(u)).append('"');
                }
                sql.append(')');
            }
            // For
            // {"name":"t","columns":[{"name":"id","type":"INTEGER","primaryKey":true},{"name":"over"}],"unique":["over"]}
            // this gives CREATE TABLE IF NOT EXISTS "t" ("id" INTEGER PRIMARY KEY, "over" TEXT,
            // UNIQUE ("over")).
            queries[i] = sql.append(')').toString();
        }
        return queries;
    }

    public String[] getDropTableQueries() throws JSONException {
        JSONArray tables = json.getJSONArray("tables");
        String[] queries = new String[tables.length()];
        for (int i = 0; i < tables.length(); i++) {
            // IF EXISTS lets these statements run on a database where some of the tables were
            // never made.
            queries[i] = "DROP TABLE IF EXISTS \"" + tables.getJSONObject(i).getString("name") + "\"";
        }
        return queries;
    }

    public JSONArray getJsonArrayRules() throws JSONException {
        return json.getJSONArray("rules");
    }
}
