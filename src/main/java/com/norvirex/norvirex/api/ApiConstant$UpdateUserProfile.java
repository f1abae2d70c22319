/*
 * Holds the city_id key, the same string ApiConstant$Cities uses for CITY_ID.
 */
package com.norvirex.norvirex.api;

public class ApiConstant$UpdateUserProfile {
    public static String CITY_ID = "city_id";

}
