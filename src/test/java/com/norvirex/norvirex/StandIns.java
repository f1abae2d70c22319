package com.norvirex.norvirex;

import com.norvirex.standin.ApiServer;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;
import java.util.Properties;
import java.util.function.Supplier;

/**
 * Starts, before any test or run (surefire's listener), the servers the app talks to, on this
 * machine: the stand-in API server over the data folder -Dnorvirex.api_data (a new temporary folder
 * when unset) and a Moquette MQTT broker, and points GlobalConstant's settings at them. The app reads
 * those settings once, so they are set before the first app class loads. What is posted to the
 * stand-in and the requests it has answered are handed to the tests as the system properties
 * "norvirex.api_posted" and "norvirex.api_served" (Suppliers).
 */
public class StandIns extends RunListener {

    private ApiServer api;
    private final Server broker = new Server();

    @Override
    public void testRunStarted(Description description) throws Exception {
        // The host plays the phone: Retrofit picks its platform by this name and, as on a device,
        // then hands every answer to the main thread.
        System.setProperty("java.vm.name", "Dalvik");
        String data = System.getProperty("norvirex.api_data");
        if (data == null) {
            data = Files.createTempDirectory("api-data").toString();
            System.setProperty("norvirex.api_data", data);
        }
        api = new ApiServer(new File(data), 0).start();
        System.setProperty("norvirex.base_url", api.url());
        System.setProperty("norvirex.api_base_url", api.url() + "api/v1/");
        Supplier<List<String[]>> posted = api::posted;
        System.getProperties().put("norvirex.api_posted", posted);
        Supplier<List<String>> served = api::served;
        System.getProperties().put("norvirex.api_served", served);

        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Properties mqtt = new Properties();
        mqtt.setProperty("host", "127.0.0.1");
        mqtt.setProperty("port", String.valueOf(port));
        mqtt.setProperty("allow_anonymous", "true");
        mqtt.setProperty("persistence_enabled", "false");
        broker.startServer(new MemoryConfig(mqtt));
        System.setProperty("norvirex.mqtt_url", "tcp://127.0.0.1:" + port);
        System.setProperty("norvirex.mqtt_url_chat", "tcp://127.0.0.1:" + port);
    }

    @Override
    public void testRunFinished(Result result) {
        broker.stopServer();
        api.stop();
    }
}
