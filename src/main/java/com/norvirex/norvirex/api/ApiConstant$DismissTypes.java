/*
 * String constants for the dismiss_types collection (NAME) and its entry keys, with
 * display_template alongside type and type_code.
 */
package com.norvirex.norvirex.api;

public class ApiConstant$DismissTypes {
    public static String NAME = "dismiss_types";
    public static String DISMISS_TYPE_ID = "dismiss_type_id";
    public static String TYPE = "type";
    public static String TYPE_CODE = "type_code";
    public static String DISPLAY_TEMPLATE = "display_template";
    public static String IS_ACTIVE = "is_active";
}
