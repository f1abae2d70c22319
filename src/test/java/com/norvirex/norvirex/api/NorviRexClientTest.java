package com.norvirex.norvirex.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.norvirex.norvirex.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

/**
 * The app's API client, as NorviRex.onCreate builds it, fetches the association's app config from
 * the server that the settings point at (here the stand-in server on this machine, see StandIns).
 */
@RunWith(RobolectricTestRunner.class)
public class NorviRexClientTest {

    @Test
    public void fetchesTheAppConfigOfTheAssociation() throws Exception {
        JobRun.reset();
        JobRun.answer("association/get-associations-your-app-config-data/7", "{\"is_having_insights\":1}");
        NorviRexClient client = ServiceGenerator.createService(NorviRexClient.class,
                new RequestHeaderInterceptor(RuntimeEnvironment.getApplication()));

        Response<JsonObject> found = client.getAppConfigData("device-1", null, 7).execute();
        assertTrue(found.body().get("status").getAsBoolean());
        assertEquals(1, found.body().getAsJsonObject("data").get("is_having_insights").getAsInt());

        Response<JsonObject> missing = client.getAppConfigData("device-1", null, 8).execute();
        assertFalse(missing.isSuccessful());
        assertEquals(404, missing.code());
    }
}
