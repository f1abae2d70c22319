/*
 * Downloads reference metadata from the server page by page and stores it in the local database:
 * countries, states, cities, grounds and several match-detail type lists. onHandleWork reads the
 * last sync time and the country from preferences and calls syncData. Each response is parsed in
 * an AsyncTask whose onPostExecute either requests the next page or, on the last page, saves the
 * server time and broadcasts completion. A sync with no saved time first deletes the stored
 * metadata, while later runs send the saved time instead. The syncLatch field keeps the worker
 * thread inside onHandleWork until an error or the last page ends this chain of calls.
 */
package com.norvirex.norvirex;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.ApiConstant;
import com.norvirex.norvirex.api.ApiConstant;
import com.norvirex.norvirex.api.ApiConstant;
import com.norvirex.norvirex.api.ApiConstant;
import com.norvirex.norvirex.api.ApiConstant;
import com.norvirex.norvirex.api.ApiConstant;
import com.norvirex.norvirex.api.ApiConstant;
import com.norvirex.norvirex.api.ApiConstant;
import com.norvirex.norvirex.api.ApiConstant;
import com.norvirex.norvirex.api.ApiConstant;
import com.norvirex.norvirex.api.ApiConstant;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.BowlingType;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.DismissType;
import com.norvirex.norvirex.model.ExtraType;
import com.norvirex.norvirex.model.Ground;
import com.norvirex.norvirex.model.MatchNoteType;
import com.norvirex.norvirex.model.PlayingRole;
import com.norvirex.norvirex.model.ShotType;
import com.norvirex.norvirex.model.State;
import com.norvirex.norvirex.model.User;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.CountDownLatch;

public class MetaDataIntentJobService extends JobIntentService {

    /**
     * Gson instance built with default settings.
     */
    public Gson gson = new GsonBuilder().create();

    /**
     * Replaced at the start of each onHandleWork call and counted down once, when that run's page
     * chain ends. It is volatile because it is set on the worker thread and read from callbacks on
     * the main thread.
     */
    private volatile CountDownLatch syncLatch;

    /**
     * Reads the field into a local once, so the null check and the countDown act on the same
     * latch. If no run has started, the call does nothing.
     */
    private void finishSync() {
        CountDownLatch latch = syncLatch;
        if (latch != null) {
            latch.countDown();
        }
    }

    @Override
    public void onHandleWork(Intent intent) {
        Logger.d("MetaDataIntentJobServiceService Started!");
        // currentUser supplies the fallback country id and the country code, so it has to be set
        // before this work runs.
        User currentUser = NorviRex.getApp().getCurrentUser();
        // A stored value of 0, which is also the default when the key is absent, is later passed
        // as null. That makes the request a full sync instead of an incremental one.
        long dateInMillis = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getLong("sync_date_time", 0);
        int countryId = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("pref_country_id");
        // If the preference gives 0, the user's own country id is used instead.
        if (countryId == 0) {
            countryId = currentUser.getCountryId();
        }
        // A new latch for each run, so a latch already counted down by an earlier run cannot let
        // this one return early.
        syncLatch = new CountDownLatch(1);
        // The first request passes null for both page and pageDateTime. Plus signs are removed
        // from the country code, so "+1" is sent as "1".
        syncData(Utils.udid(this), null, null, dateInMillis == 0 ? null : dateInMillis, currentUser.getCountryCode().replace("+", ""), countryId);
        // The answers and the page chain run on the main thread, so only a worker thread waits
        // for the sync to end.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            try {
                syncLatch.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * method to enqueue task
     */
    public static void enqueueWork(Context context, Intent work) {
        // JobIntentService expects the same job id every time it is given this service class.
        enqueueWork(context, MetaDataIntentJobService.class, 33, work);
    }

    /**
     * sync service to get all metadata from server
     */
    public final void syncData(final String udid, Long page, Long pageDateTime, final Long dateInMillis, final String countryCode, final int countryId) {
        // Only the first page of a full sync clears the stored metadata. Follow-up pages always
        // carry a page number, so the rows from earlier pages in the same sync are kept. Example:
        // with no saved time the first call deletes, and the call for page 2 does not.
        if (dateInMillis == null && page == null) {
            NorviRex.getApp().database.deleteMetadata();
        }
        // The arguments are passed through unchanged to the metadataNew request. The callback
        // below decides whether the chain continues.
        ApiCallManager.enqueue("get_metadata", NorviRex.apiClient.metadataNew(udid, page, pageDateTime, dateInMillis, 6000, countryCode, countryId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse response) {
                // On error the chain stops. The same completion broadcast is sent as on success,
                // with no error detail, and the latch is released so onHandleWork can return.
                // sync_date_time is not updated, so the next run repeats the same kind of request.
                if (errorResponse != null) {
                    Intent intent = new Intent();
                    intent.setAction("intent_action_metadata_sync");
                    LocalBroadcastManager.getInstance(MetaDataIntentJobService.this).sendBroadcast(intent);
                    finishSync();
                } else {
                    // Parsing and database inserts go to a background AsyncTask. dateInMillis is
                    // handed on so the next page request keeps the original sync mode.
                    new AsyncTaskRunner(response, MetaDataIntentJobService.this, udid, dateInMillis, countryCode, countryId).execute();
                }
            }
        });
    }

    /**
     * Handles one response page: doInBackground writes its arrays into the database, and
     * onPostExecute moves the chain forward on the main thread.
     */
    public class AsyncTaskRunner extends AsyncTask<String, String, String> {

        public BaseResponse response;
        public Context context;
        public String udid, countryCode;
        public int countryId;
        /**
         * Despite its name, this holds the dateInMillis the chain started with, not a time from
         * the server. It is passed unchanged to each next-page request.
         */
        public Long serverDateTime;

        public AsyncTaskRunner(BaseResponse response, Context context, String udid, Long dateTime, String countryCode, int countryId) {
            this.response = response;
            this.context = context;
            this.udid = udid;
            this.serverDateTime = dateTime;
            this.countryId = countryId;
            this.countryCode = countryCode;
        }

        @Override
        public String doInBackground(String... sUrl) {
            // Everything is inside one try block, so a JSONException in any array skips all the
            // arrays after it. Tables already written stay written, and onPostExecute still
            // continues paging.
            try {
                // The Gson tree is converted to text and parsed again as org.json, so the model
                // constructors can take a JSONObject.
                JsonObject jsonObject = (JsonObject) response.getData();
                JSONObject jsonObjectData = new JSONObject(jsonObject.toString());

                // optJSONArray gives null when a key is missing or is not an array, so a page may
                // carry only some of the lists.
                JSONArray jsonArrayCountry = jsonObjectData.optJSONArray(ApiConstant.Countries.NAME);
                JSONArray jsonArrayState = jsonObjectData.optJSONArray(ApiConstant.States.NAME);
                JSONArray jsonArrayCitys = jsonObjectData.optJSONArray(ApiConstant.Cities.NAME);
                JSONArray jsonArrayGrounds = jsonObjectData.optJSONArray(ApiConstant.Grounds.NAME);

                JSONArray jsonArrayExtraType = jsonObjectData.optJSONArray(ApiConstant.ExtraTypes.NAME);
                JSONArray jsonArrayBowlingType = jsonObjectData.optJSONArray(ApiConstant.BowlingTypes.NAME);
                JSONArray jsonArrayPlayingRoles = jsonObjectData.optJSONArray(ApiConstant.PlayingRoles.NAME);
                JSONArray jsonArrayDismissTypes = jsonObjectData.optJSONArray(ApiConstant.DismissTypes.NAME);
                JSONArray jsonArraySkillTypes = jsonObjectData.optJSONArray(ApiConstant.Skills.NAME);
                JSONArray jsonArrayMatchNoteTypes = jsonObjectData.optJSONArray(ApiConstant.MatchNoteTypes.NAME);
                JSONArray jsonArrayShotTypes = jsonObjectData.optJSONArray(ApiConstant.ShotTypes.NAME);

                // Skills are not written to a table. The raw JSON array text is stored in
                // preferences, replacing any earlier value. An empty array is still stored, and
                // only a missing key leaves the old value.
                if (jsonArraySkillTypes != null) {
                    PreferenceUtil.getInstance(MetaDataIntentJobService.this, AppConstants.APP_PREF).putString("skills", jsonArraySkillTypes.toString());
                }

                // Null or empty arrays are skipped, so the table is left as it is. Each other list
                // below follows the same pattern of one model per element, its ContentValues, and
                // one bulk insert per table.
                if (jsonArrayCountry != null && jsonArrayCountry.length() > 0) {
                    ContentValues[] values = new ContentValues[jsonArrayCountry.length()];
                    for (int i = 0; i < jsonArrayCountry.length(); i++) {
                        Country country = new Country(jsonArrayCountry.getJSONObject(i));
                        values[i] = country.getContentValue();
                    }
                    // One bulk insert per table per page. With countries spread over three pages,
                    // this runs three times.
                    NorviRex.getApp().database.insert(NorviRexContract.CountryMaster.TABLE, values);
                }

                if (jsonArrayState != null && jsonArrayState.length() > 0) {
                    ContentValues[] values = new ContentValues[jsonArrayState.length()];
                    for (int i = 0; i < jsonArrayState.length(); i++) {
                        State state = new State(jsonArrayState.getJSONObject(i));
                        values[i] = state.getContentValue();
                    }
                    NorviRex.getApp().database.insert(NorviRexContract.StateMaster.TABLE, values);
                }

                if (jsonArrayCitys != null && jsonArrayCitys.length() > 0) {
                    ContentValues[] values = new ContentValues[jsonArrayCitys.length()];
                    for (int i = 0; i < jsonArrayCitys.length(); i++) {
                        City city = new City(jsonArrayCitys.getJSONObject(i));
                        values[i] = city.getContentValue();
                    }
                    NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, values);
                }

                if (jsonArrayGrounds != null && jsonArrayGrounds.length() > 0) {
                    ContentValues[] values = new ContentValues[jsonArrayGrounds.length()];
                    for (int i = 0; i < jsonArrayGrounds.length(); i++) {
                        Ground ground = new Ground(jsonArrayGrounds.getJSONObject(i));
                        values[i] = ground.getContentValue();
                    }
                    NorviRex.getApp().database.insert(NorviRexContract.GroundMaster.TABLE, values);
                }


                if (jsonArrayExtraType != null && jsonArrayExtraType.length() > 0) {
                    ContentValues[] values = new ContentValues[jsonArrayExtraType.length()];
                    for (int i = 0; i < jsonArrayExtraType.length(); i++) {
                        ExtraType extraType = new ExtraType(jsonArrayExtraType.getJSONObject(i));
                        values[i] = extraType.getContentValue();
                    }
                    NorviRex.getApp().database.insert(NorviRexContract.ExtraType.TABLE, values);
                }

                if (jsonArrayBowlingType != null && jsonArrayBowlingType.length() > 0) {
                    ContentValues[] values = new ContentValues[jsonArrayBowlingType.length()];
                    for (int i = 0; i < jsonArrayBowlingType.length(); i++) {
                        BowlingType bowlingType = new BowlingType(jsonArrayBowlingType.getJSONObject(i));
                        values[i] = bowlingType.getContentValue();
                    }
                    NorviRex.getApp().database.insert(NorviRexContract.BowlingType.TABLE, values);
                }

                if (jsonArrayPlayingRoles != null && jsonArrayPlayingRoles.length() > 0) {
                    ContentValues[] values = new ContentValues[jsonArrayPlayingRoles.length()];
                    for (int i = 0; i < jsonArrayPlayingRoles.length(); i++) {
                        PlayingRole playingRole = new PlayingRole(jsonArrayPlayingRoles.getJSONObject(i));
                        values[i] = playingRole.getContentValue();
                    }
                    NorviRex.getApp().database.insert(NorviRexContract.PlayingRole.TABLE, values);
                }

                if (jsonArrayDismissTypes != null && jsonArrayDismissTypes.length() > 0) {
                    ContentValues[] values = new ContentValues[jsonArrayDismissTypes.length()];
                    for (int i = 0; i < jsonArrayDismissTypes.length(); i++) {
                        DismissType dismissType = new DismissType(jsonArrayDismissTypes.getJSONObject(i));
                        values[i] = dismissType.getContentValue();
                    }
                    NorviRex.getApp().database.insert(NorviRexContract.DismissType.TABLE, values);
                }

                if (jsonArrayMatchNoteTypes != null && jsonArrayMatchNoteTypes.length() > 0) {
                    ContentValues[] values = new ContentValues[jsonArrayMatchNoteTypes.length()];
                    for (int i = 0; i < jsonArrayMatchNoteTypes.length(); i++) {
                        MatchNoteType matchNoteType = new MatchNoteType(jsonArrayMatchNoteTypes.getJSONObject(i));
                        values[i] = matchNoteType.getContentValue();
                    }
                    NorviRex.getApp().database.insert(NorviRexContract.MatchNoteType.TABLE, values);
                }

                if (jsonArrayShotTypes != null && jsonArrayShotTypes.length() > 0) {
                    ContentValues[] values = new ContentValues[jsonArrayShotTypes.length()];
                    for (int i = 0; i < jsonArrayShotTypes.length(); i++) {
                        ShotType shotType = new ShotType(jsonArrayShotTypes.getJSONObject(i));
                        values[i] = shotType.getContentValue();
                    }
                    NorviRex.getApp().database.insert(NorviRexContract.ShotType.TABLE, values);
                }

            } catch (JSONException e1) {
                // The error is only printed, and the method still returns normally.
                e1.printStackTrace();
            }

            // The result string is not used by onPostExecute.
            return "";
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onPostExecute(String result) {
            // With a next page, the chain calls syncData again using the page number and page
            // datetime from this response. The latch is not released yet, so onHandleWork keeps
            // waiting.
            if (response.hasPage() && response.getPage().hasNextPage()) {
                // The page number is non-null here, so syncData will not delete the metadata
                // again.
                syncData(udid, response.getPage().getNextPage(), response.getPage().getDatetime(), serverDateTime, countryCode, countryId);
            } else {
                // The server time from the last page becomes the dateInMillis of the next run. If
                // the response has no page block, the old value stays.
                if (response.hasPage()) {
                    PreferenceUtil.getInstance(MetaDataIntentJobService.this, AppConstants.APP_PREF).putLong("sync_date_time", response.getPage().getServerdatetime());
                }
                Intent intent = new Intent();
                intent.setAction("intent_action_metadata_sync");
                // Listeners receive the same action whether the chain ended in success or in
                // error.
                LocalBroadcastManager.getInstance(MetaDataIntentJobService.this).sendBroadcast(intent);
                finishSync();
                // The latch is released before stopSelf, so onHandleWork can return on its own
                // worker thread.
                MetaDataIntentJobService.this.stopSelf();
            }
        }
    }

}
