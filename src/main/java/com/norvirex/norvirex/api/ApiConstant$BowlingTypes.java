/*
 * String constants naming the bowling_types collection (NAME) and the keys of each of its entries.
 */
package com.norvirex.norvirex.api;

public class ApiConstant$BowlingTypes {
    public static String NAME = "bowling_types";
    public static String BOWLING_TYPE_ID = "bowling_type_id";
    public static String TYPE = "type";
    public static String TYPE_CODE = "type_code";
    public static String IS_ACTIVE = "is_active";
}
