/*
 * String constants for the match_note_types collection (NAME) and its entry keys, with
 * display_template alongside type and type_code.
 */
package com.norvirex.norvirex.api;

public class ApiConstant$MatchNoteTypes {
    public static String NAME = "match_note_types";
    public static String MATCH_NOTE_TYPE_ID = "match_note_type_id";
    public static String TYPE = "type";
    public static String TYPE_CODE = "type_code";
    public static String DISPLAY_TEMPLATE = "display_template";
    public static String IS_ACTIVE = "is_active";
}
