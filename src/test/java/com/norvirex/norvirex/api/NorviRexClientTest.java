package com.norvirex.norvirex.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.norvirex.standin.ApiServer;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import retrofit2.Response;

/**
 * The app's API client, as NorviRex.onCreate builds it, fetches the association's app config from
 * the server that the settings point at (here the stand-in server on this machine).
 */
@RunWith(RobolectricTestRunner.class)
public class NorviRexClientTest {

    private static final ApiServer server;
    private static final Path data;

    static {
        try {
            data = Files.createTempDirectory("api-data");
            server = new ApiServer(data.toFile(), 0).start();
            System.setProperty("norvirex.api_base_url", server.url() + "api/v1/");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void fetchesTheAppConfigOfTheAssociation() throws Exception {
        File config = data.resolve("api/v1/association/get-associations-your-app-config-data/7.json").toFile();
        config.getParentFile().mkdirs();
        Files.write(config.toPath(), "{\"is_having_insights\":1}".getBytes());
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
