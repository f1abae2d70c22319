package com.norvirex.norvirex.api;

/**
 * Server addresses and fixed links. The web, API and MQTT addresses come from system properties
 * (norvirex.base_url, norvirex.api_base_url, norvirex.mqtt_url, norvirex.mqtt_url_chat) and
 * default to a server on this machine. API_BASE_URL ends in "/" as Retrofit requires; BASE_URL
 * does not, because callers append paths that start with "/".
 */
public class GlobalConstant {

    public static final String BASE_URL = System.getProperty("norvirex.base_url", "http://localhost:8080");
    public static final String API_BASE_URL = System.getProperty("norvirex.api_base_url", BASE_URL + "/api/v1/");
    public static final String MQTT_URL = System.getProperty("norvirex.mqtt_url", "tcp://localhost:1883");
    public static final String MQTT_URL_CHAT = System.getProperty("norvirex.mqtt_url_chat", MQTT_URL);

    /**
     * The association this build of the app serves (white-label config, association feeds).
     */
    public static final int ASSOCIATION_ID = Integer.getInteger("norvirex.association_id", 1);

    public static final String FAQ_URL = BASE_URL + "/faq";
    public static final String TOURNAMENT_FAQ_URL = BASE_URL + "/faq/tournament";
    public static final String START_MATCH_FAQ_URL = BASE_URL + "/faq/start-match";
    public static final String CRICKET_TIPS_URL = BASE_URL + "/cricket-tips";

    public static final String FACEBOOK_URL = "https://www.facebook.com/norvirex";
    public static final String TWITTER_URL = "https://twitter.com/norvirex";
    public static final String INSTAGRAM_URL = "https://www.instagram.com/norvirex";
}
