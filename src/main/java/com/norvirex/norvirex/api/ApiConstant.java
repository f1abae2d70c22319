/*
 * Holds the string keys used with the metadata API's JSON, grouped in static nested classes.
 * Nothing here runs logic; callers read fields such as ApiConstant.Cities.CITY_ID directly. The
 * fields are static but not final, so an assignment anywhere changes the key for every reader.
 */
package com.norvirex.norvirex.api;

/**
 * JSON keys of the metadata API, one nested class per record type (ApiConstant.Cities ...).
 * The same keys stand in the ApiConstant$X files, which javac cannot build beside these nested
 * classes (both are ApiConstant$X.class), so those files stay out of the build.
 */
public class ApiConstant {

    /**
     * BOWLING_TYPE_ID has the same value as ShotTypes.BOWLING_TYPE_ID, so the same key appears in
     * both record types.
     */
    public static class BowlingTypes {
        public static String NAME = "bowling_types";
        public static String BOWLING_TYPE_ID = "bowling_type_id";
        public static String TYPE = "type";
        public static String TYPE_CODE = "type_code";
        public static String IS_ACTIVE = "is_active";
    }

    /**
     * COUNTRY_ID and STATE_ID share their values with the Countries and States keys.
     */
    public static class Cities {
        public static String NAME = "cities";
        public static String CITY_ID = "city_id";
        public static String CITY_NAME = "city_name";
        public static String COUNTRY_ID = "country_id";
        public static String STATE_ID = "state_id";
        public static String IS_ACTIVE = "is_active";
        /**
         * The constant name and its key differ: the JSON key is "total_users", so search by the
         * value when tracing where it is read.
         */
        public static String ACTIVE_USER = "total_users";
    }

    /**
     * Most of the C_-prefixed fields are "is_"-style flag keys for the country's login and sign-up
     * settings. MOBILE_MIN_LENGTH and MOBILE_MAX_LENGTH hold the keys of the phone number length
     * range.
     */
    public static class Countries {
        public static String NAME = "countries";
        public static String COUNTRY_ID = "country_id";
        public static String COUNTRY_NAME = "country_name";
        public static String COUNTRY_CODE = "country_code";
        public static String COUNTRY_SHORT_NAME = "country_short_name";
        public static String CURRENCY_SYMBOL = "currency_symbol";
        public static String IS_ACTIVE = "is_active";
        public static String C_IS_EMAIL_LOGIN_ENABLE = "is_email_login_enabled";
        public static String POSITION = "position";
        public static String C_IS_MOBILE_LOGIN_ENABLED = "is_mobile_login_enabled";
        public static String C_IS_CAPTCHA_ENABLED = "is_captcha_enabled";
        public static String MOBILE_MAX_LENGTH = "mobile_max_length";
        public static String MOBILE_MIN_LENGTH = "mobile_min_length";
        public static String C_IS_VERIFYKIT_LOGIN_ENABLED = "is_verifykit_login_enabled";
        public static String C_IS_WHITE_LABLE_OTPLESS_ENABLED = "is_whitelabel_otpless_enabled";
        public static String C_IS_HAVING_STATE = "is_having_state";
        public static String C_IS_DEFAULT_PIN_ENABLED = "is_default_pin_enabled";
    }

    /**
     * Has the same key layout as MatchNoteTypes, including DISPLAY_TEMPLATE; only the id key
     * differs.
     */
    public static class DismissTypes {
        public static String NAME = "dismiss_types";
        public static String DISMISS_TYPE_ID = "dismiss_type_id";
        public static String TYPE = "type";
        public static String TYPE_CODE = "type_code";
        public static String DISPLAY_TEMPLATE = "display_template";
        public static String IS_ACTIVE = "is_active";
    }

    /**
     * TYPE and TYPE_CODE have the same values as in BowlingTypes, DismissTypes and MatchNoteTypes,
     * so code reading one of these records by key cannot tell them apart by those fields.
     */
    public static class ExtraTypes {
        public static String NAME = "extra_types";
        public static String EXTRA_TYPE_ID = "extra_type_id";
        public static String TYPE = "type";
        public static String TYPE_CODE = "type_code";
        public static String IS_ACTIVE = "is_active";
    }

    /**
     * DISTANCE and MATCH_COUNT sit beside the location keys LATITUDE and LONGITUDE; CITY_ID has
     * the same value as the city record's key.
     */
    public static class Grounds {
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

    public static class MatchNoteTypes {
        public static String NAME = "match_note_types";
        public static String MATCH_NOTE_TYPE_ID = "match_note_type_id";
        public static String TYPE = "type";
        public static String TYPE_CODE = "type_code";
        public static String DISPLAY_TEMPLATE = "display_template";
        public static String IS_ACTIVE = "is_active";
    }

    public static class PlayingRoles {
        public static String NAME = "playing_roles";
        public static String PLAYING_ROLE_ID = "playing_role_id";
        public static String ROLE = "role";
        public static String IS_ACTIVE = "is_active";
    }

    /**
     * WAGON_PART and SHOT_IMAGE_NAME are per-shot keys; the bowling type id key is shared with
     * BowlingTypes.
     */
    public static class ShotTypes {
        public static String NAME = "shot_types";
        public static String SHOT_TYPE_ID = "shot_type_id";
        public static String SHOT_NAME = "shot_name";
        public static String BOWLING_TYPE_ID = "bowling_type_id";
        public static String IS_ACTIVE = "is_active";
        public static String SHOT_IMAGE_NAME = "shot_image_name";
        public static String WAGON_PART = "wagon_part";
    }

    /**
     * Only the list name is defined, with no per-record keys.
     */
    public static class Skills {
        public static String NAME = "skills";
    }

    public static class States {
        public static String NAME = "states";
        public static String STATE_ID = "state_id";
        public static String STATE_NAME = "state_name";
        public static String COUNTRY_ID = "country_id";
        public static String IS_ACTIVE = "is_active";
    }

    /**
     * Has no NAME; its single key has the same "city_id" value as in Cities and Grounds.
     */
    public static class UpdateUserProfile {
        public static String CITY_ID = "city_id";
    }
}
