/*
 * String constants naming the extra_types collection (NAME) and the keys of each of its entries.
 */
package com.norvirex.norvirex.api;

public class ApiConstant$ExtraTypes {
    public static String NAME = "extra_types";
    public static String EXTRA_TYPE_ID = "extra_type_id";
    public static String TYPE = "type";
    public static String TYPE_CODE = "type_code";
    public static String IS_ACTIVE = "is_active";
}
