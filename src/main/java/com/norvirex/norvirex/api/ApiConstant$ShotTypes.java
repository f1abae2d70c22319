/*
 * String constants for the shot_types collection and its entry keys. BOWLING_TYPE_ID uses the same
 * key string as ApiConstant$BowlingTypes.
 */
package com.norvirex.norvirex.api;

public class ApiConstant$ShotTypes {
    public static String NAME = "shot_types";
    public static String SHOT_TYPE_ID = "shot_type_id";
    public static String SHOT_NAME = "shot_name";
    public static String BOWLING_TYPE_ID = "bowling_type_id";
    public static String IS_ACTIVE = "is_active";
    public static String SHOT_IMAGE_NAME = "shot_image_name";
    public static String WAGON_PART = "wagon_part";
}
