/*
 * String constants for the states collection and its keys; country_id matches the key in
 * ApiConstant$Countries.
 */
package com.norvirex.norvirex.api;

public class ApiConstant$States {
    public static String NAME = "states";
    public static String STATE_ID = "state_id";
    public static String STATE_NAME = "state_name";
    public static String COUNTRY_ID = "country_id";
    public static String IS_ACTIVE = "is_active";
}
