/*
 * String constants for the cities collection (NAME) and its entry keys. ACTIVE_USER holds the key
 * total_users, so the name and the key differ.
 */
package com.norvirex.norvirex.api;

public class ApiConstant$Cities {
    public static String NAME = "cities";
    public static String CITY_ID = "city_id";
    public static String CITY_NAME = "city_name";
    public static String COUNTRY_ID = "country_id";
    public static String STATE_ID = "state_id";
    public static String IS_ACTIVE = "is_active";
    public static String ACTIVE_USER = "total_users";

}
