/*
 * Runs on the JobIntentService worker thread, one enqueued intent at a time: onHandleWork reads
 * the bundle, has getMatchData collect the match rows, lets putFlags add top-level keys beside the
 * table arrays, writes the file, then posts it with a blocking Retrofit call. The file is written
 * before the upload, so it exists even when the post fails, and a failed write does not stop the
 * upload. Once a bundle is present the broadcast is always sent, with false flags after any
 * exception. The row read opens its own database helper, while markBallsSynced writes through the
 * app's shared database.
 */
package com.norvirex.norvirex.sync;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexDbHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.logger.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import retrofit2.Response;

/**
 * Uploads a match scored on this phone. The "bundle" extra names the match and what changed (the
 * scoring screens' flags). The match's rows are read from the local database into one JSON object
 * keyed by table name, the same shape the resume call returns; it is kept as
 * Download/NorviRexSyncFile/&lt;matchId&gt;/syncRequest.json in the app's files (the resume flow
 * compares it with the server's copy) and posted to the sync-scoring endpoint. On success the balls
 * are marked synced. The result goes to the scoring screens as the local broadcast
 * "intent_sync_event_broadcast" with "sync_status", "leave_scoring", "is_inning_end" and
 * "extra_sync_file_upload" (whether the request file was saved).
 */
public class SyncJobIntentService extends JobIntentService {

    /**
     * Fixed id JobIntentService uses for this work; every enqueue passes the same one.
     */
    public static final int JOB_ID = 1001;

    /**
     * The match tables sent with a sync, each filtered by its match id column.
     */
    private static final String[][] MATCH_TABLES = {
            {NorviRexContract.MatchMaster.TABLE, NorviRexContract.MatchMaster.C_PK_MACTHID},
            {NorviRexContract.MatchScore.TABLE, NorviRexContract.MatchScore.C_FK_MATCHID},
            {NorviRexContract.MatchPlayingSquad.TABLE, NorviRexContract.MatchPlayingSquad.C_FK_MATCHID},
            {NorviRexContract.MatchPlayerBat.TABLE, NorviRexContract.MatchPlayerBat.C_FK_MATCHID},
            {NorviRexContract.MatchPlayerBowl.TABLE, NorviRexContract.MatchPlayerBowl.C_FK_MATCHID},
            {NorviRexContract.BallByBallStatistic.TABLE, NorviRexContract.BallByBallStatistic.C_FK_MATCHID},
            {NorviRexContract.BallByBallSuperOver.TABLE, NorviRexContract.BallByBallSuperOver.C_FK_MATCHID},
            {NorviRexContract.BallByBallExtendedCommentary.TABLE, NorviRexContract.BallByBallExtendedCommentary.C_FK_MATCHID},
            {NorviRexContract.FallOfWicket.TABLE, NorviRexContract.FallOfWicket.C_FK_MATCHID},
            {NorviRexContract.Partnership.TABLE, NorviRexContract.Partnership.C_FK_MATCHID},
            {NorviRexContract.BattingDurations.TABLE, NorviRexContract.BattingDurations.C_FK_MATCHID},
            {NorviRexContract.MatchOverSummary.TABLE, NorviRexContract.MatchOverSummary.C_FK_MATCHID},
            {NorviRexContract.MatchNote.TABLE, NorviRexContract.MatchNote.C_FK_MATCHID},
            {NorviRexContract.MatchDLS.TABLE, NorviRexContract.MatchDLS.C_FK_MATCHID},
    };

    /**
     * Entry point for the scoring screens; the intent must carry the "bundle" extra or the work
     * ends at once.
     */
    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, SyncJobIntentService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle == null) {
            // Without a bundle nothing is sent, not even a failure broadcast.
            return;
        }
        // A missing match_id reads as 0, which queries the rows of match 0.
        int matchId = bundle.getInt("match_id");
        boolean leaveScoring = bundle.getBoolean("leave_scoring", false);
        boolean isInningEnd = bundle.getBoolean("is_inning_end", false);
        // Both start false, so an exception anywhere in the try leaves them false, or isFileSaved
        // true if the file was already written.
        boolean isSuccess = false;
        boolean isFileSaved = false;
        try {
            JSONObject request = getMatchData(matchId);
            putFlags(request, bundle);
            isFileSaved = saveSyncFile(matchId, request);
            // A token in the bundle wins over the app's stored one.
            String accessToken = bundle.getString("access_token", NorviRex.getApp().getAccessToken());
            // The org.json request is re-parsed from text into a Gson object, the body type the
            // API call takes.
            JsonObject body = JsonParser.parseString(request.toString()).getAsJsonObject();
            // execute() blocks this worker thread until the response arrives or an IO failure is
            // thrown, which the catch below turns into a failed sync.
            Response<JsonObject> response = NorviRex.apiClient.syncScoring(Utils.udid(this), accessToken, body).execute();
            // The envelope's status says whether the server took the sync.
            isSuccess = response.isSuccessful() && response.body() != null && response.body().has("status")
                    && response.body().get("status").getAsBoolean();
            Logger.d("syncScoring " + response.code() + " " + response.body());
            if (isSuccess) {
                // Marks every ball of the match, matching the request, which carried all of them.
                markBallsSynced(matchId);
            }
        } catch (Exception e) {
            Logger.e("syncScoring failed " + e);
        }

        // Reached after success, a server refusal or any exception alike.
        Intent result = new Intent("intent_sync_event_broadcast");
        result.putExtra("sync_status", isSuccess);
        result.putExtra("leave_scoring", leaveScoring);
        result.putExtra("is_inning_end", isInningEnd);
        result.putExtra("extra_sync_file_upload", isFileSaved);
        // A local broadcast, delivered only inside this app's process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }

    /**
     * Every row of the match, table by table, with the column names as keys.
     */
    public JSONObject getMatchData(int matchId) throws Exception {
        JSONObject data = new JSONObject();
        NorviRexDbHelper helper = new NorviRexDbHelper(getApplicationContext());
        SQLiteDatabase db = helper.getReadableDatabase();
        // Each of the 14 tables gets a key, even when it has no rows or its query fails.
        for (String[] table : MATCH_TABLES) {
            JSONArray rows = new JSONArray();
            // A null column list selects every column; the match id is bound as a string argument,
            // and try-with-resources closes the cursor even on error.
            try (Cursor c = db.query(table[0], null, table[1] + " = ?", new String[]{String.valueOf(matchId)}, null, null, null)) {
                while (c.moveToNext()) {
                    JSONObject row = new JSONObject();
                    for (int i = 0; i < c.getColumnCount(); i++) {
                        // Types are read per cell, as SQLite stores them: integers keep their
                        // value as long, reals become double, SQL NULL becomes JSON null and text
                        // goes through getString.
                        switch (c.getType(i)) {
                            case Cursor.FIELD_TYPE_NULL:
                                row.put(c.getColumnName(i), JSONObject.NULL);
                                break;
                            case Cursor.FIELD_TYPE_INTEGER:
                                row.put(c.getColumnName(i), c.getLong(i));
                                break;
                            case Cursor.FIELD_TYPE_FLOAT:
                                row.put(c.getColumnName(i), c.getDouble(i));
                                break;
                            default:
                                row.put(c.getColumnName(i), c.getString(i));
                                break;
                        }
                    }
                    rows.put(row);
                }
            } catch (Exception e) {
                // A table missing from an older database is sent empty.
                Logger.d("sync table " + table[0] + " " + e.getMessage());
            }
            // Put outside the try, so the table's key is present even after a failure.
            data.put(table[0], rows);
        }
        // Closes the helper opened above; it is not the app's shared database.
        helper.close();
        return data;
    }

    /**
     * What the scoring screen reports beside the rows: the teams, the inning and the events of
     * this sync.
     */
    private void putFlags(JSONObject request, Bundle bundle) throws JSONException {
        // These keys sit beside the table arrays at the top level of the request.
        request.put("match_id", bundle.getInt("match_id"));
        request.put("team_id_a", bundle.getInt("teamId_A"));
        request.put("team_id_b", bundle.getInt("teamId_B"));
        request.put("current_inning", bundle.getInt("current_inning"));
        request.put("is_match_end", bundle.getInt("is_match_end"));
        // The bundle's booleans are sent as 1 or 0 like the int flags; a missing int flag is sent
        // as 0.
        request.put("is_inning_end", bundle.getBoolean("is_inning_end", false) ? 1 : 0);
        request.put("is_undo", bundle.getInt("is_undo"));
        request.put("is_over_complete", bundle.getInt("is_over_complete"));
        request.put("is_edit_score", bundle.getInt("is_edit_score"));
        request.put("is_squad_update", bundle.getInt("extra_is_squade_update"));
        request.put("is_change_scorer", bundle.getBoolean("extra_is_change_scorer", false) ? 1 : 0);
        String editData = bundle.getString("filter_data_list");
        // A missing or empty string leaves the key out rather than sending it empty.
        if (!Utils.isEmptyString(editData)) {
            request.put("edit_data", editData);
        }
        String summary = bundle.getString("extra_match_summary");
        if (!Utils.isEmptyString(summary)) {
            request.put("match_summary", summary);
        }
    }

    private boolean saveSyncFile(int matchId, JSONObject request) {
        try {
            // For match 42 this is NorviRexSyncFile/42 under the app's external Download folder.
            File dir = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + "NorviRexSyncFile" + File.separator + matchId + File.separator);
            // An existing folder is reused; if one can't be made, the method reports false without
            // writing.
            if (!dir.exists() && !dir.mkdirs()) {
                return false;
            }
            // Opening without append replaces the previous request, so only the latest one is
            // kept.
            try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(new File(dir, "syncRequest.json")), StandardCharsets.UTF_8)) {
                writer.write(request.toString());
            }
            // True only after the whole text is written and the writer closed.
            return true;
        } catch (Exception e) {
            Logger.d("sync file not saved " + e.getMessage());
            return false;
        }
    }

    private void markBallsSynced(int matchId) {
        ContentValues values = new ContentValues();
        // Sets sync status 1 on every ball row of the match; the count of updated rows is not
        // checked.
        values.put(NorviRexContract.BallByBallStatistic.C_SYNC_STATUS, 1);
        NorviRex.getApp().getDatabase().update(NorviRexContract.BallByBallStatistic.TABLE, values,
                NorviRexContract.BallByBallStatistic.C_FK_MATCHID + " = ?", new String[]{String.valueOf(matchId)});
    }
}
