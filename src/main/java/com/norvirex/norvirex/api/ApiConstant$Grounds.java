/*
 * String constants for the grounds collection (NAME) and its entry keys, including location
 * (latitude, longitude, city_id), distance and match_count.
 */
package com.norvirex.norvirex.api;

public class ApiConstant$Grounds {
    public static String NAME = "grounds";
    public static String GROUND_ID = "ground_id";
    public static String GROUND_NAME = "ground_name";
    public static String IS_ACTIVE = "is_active";
    public static String DISTANCE = "distance";
    public static String MATCH_COUNT = "match_count";
    public static String LATITUDE = "latitude";
    public static String LONGITUDE = "longitude";
    public static String CITY_ID = "city_id";
}
