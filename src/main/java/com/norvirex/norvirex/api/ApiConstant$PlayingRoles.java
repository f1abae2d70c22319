/*
 * String constants naming the playing_roles collection (NAME) and the keys of each role entry.
 */
package com.norvirex.norvirex.api;

public class ApiConstant$PlayingRoles {
    public static String NAME = "playing_roles";
    public static String PLAYING_ROLE_ID = "playing_role_id";
    public static String ROLE = "role";
    public static String IS_ACTIVE = "is_active";
}
