package com.norvirex.android.util;

/**
 * Keys for extras passed between Android components; the EXTRA_ prefix follows Android's Intent
 * and Bundle naming. A sender and a receiver pair up only through the string value, compared
 * exactly and case-sensitively, so changing a value breaks every reader that still expects the old
 * string. Each value is a compile-time constant that Java inlines into every class using it, so a
 * changed value takes effect only in code that is recompiled. Every value in this class is
 * currently distinct; a new key must not reuse an existing string, or the two extras would
 * overwrite each other in the same Bundle.
 */
public class AppConstants {
    /**
     * "matchInning" is a different key from EXTRA_MATCH_INNING ("match_inning"). A value put under
     * one is not found under the other, so a sender and its receiver must use the same constant.
     */
    public static final String EXTRA_MATCHINNING = "matchInning";
    public static final String EXTRA_NON_STRIKER = "non_striker";
    public static final String EXTRA_STRIKER = "striker";
    public static final String EXTRA_SELECT_BATSMAN = "select_batsman";
    /**
     * Receivers match on the string "select_bowler", not on this constant's name. Any code reading
     * this extra must use this constant, not a literal written from the name.
     */
    public static final String EXTRA_SELECT_PLAYER_TYPE = "select_bowler";
    public static final String EXTRA_OLD_PLAYER = "extra_old_player";
    public static final String EXTRA_NEW_USER = "new_user";
    public static final String EXTRA_SELECTED_TAB_NAME = "extra_selected_tab_name";
    /**
     * Spaces and capitals are legal in a key. Lookups compare the whole string exactly, so reuse
     * the constant rather than retyping "Selected Player".
     */
    public static final String EXTRA_SELECTED_PLAYER = "Selected Player";
    public static final String EXTRA_SELECTED_TEAM = "Selected Team";
    public static final String EXTRA_SELECTED_CONTACT = "Selected Contact";
    public static final String EXTRA_MATCH = "match";
    /**
     * "match_id" and EXTRA_MATCHID's "matchId" are separate keys. Reading one when the other was
     * written gives the getter's default, such as 0 or null, with no error.
     */
    public static final String EXTRA_MATCH_ID = "match_id";
    public static final String EXTRA_MATCH_TYPE = "match_type";
    public static final String EXTRA_SHARE_TEXT = "extra_share_text";
    public static final String EXTRA_SHARE_TYPE = "extra_share_type";

    public static final String EXTRA_LIVE_STREAMING_DATA = "extra_live_streaming_data";
    public static final String EXTRA_SHOW_HEROES = "showHeroes";

    public static final String EXTRA_SCORER_LIST = "scorerList";
    public static final String EXTRA_PAID_BY_ID = "paidById";
    public static final String EXTRA_PAID_BY_NAME = "paidByName";
    public static final String EXTRA_TEAM_A = "team_A";
    public static final String EXTRA_TEAM_B = "team_B";
    public static final String EXTRA_TEAM_A_LOGO = "team_A_logo";
    public static final String EXTRA_TEAM_B_LOGO = "team_B_logo";
    public static final String EXTRA_SHOW_MENU = "extra_show_menu";
    public static final String EXTRA_REQUEST_DATA = "extra_request_data";
    public static final String EXTRA_MESSAGE = "extra_message";
    public static final String EXTRA_IS_SKIP_SCREEN = "is_skip_screen";
    public static final String EXTRA_IS_UPDATE_AVAILABLE = "is_app_update_available";
    public static final String EXTRA_SYNC_BALL = "match_sync_ball";
    public static final String EXTRA_PLAYER_COUNT = "extra_player_count";
    public static final String EXTRA_JSON = "json_data";
    public static final String EXTRA_LOCATION = "extra_location";
    public static final String EXTRA_IS_REGISTRED = "extra_is_registered";
    public static final String EXTRA_IS_UPGRADE_PLAN = "is_upgrade_plan";
    public static final String EXTRA_IS_RENEW = "is_renew_plan";
    public static final String EXTRA_MY_PROFILE = "myProfile";
    public static final String EXTRA_PLAYER_DATA = "extra_new_player_data";
    public static final String EXTRA_PHONE_NO_NEW = "phone_no_new";
    public static final String EXTRA_PHONE_NO = "phone_no";
    public static final String EXTRA_OTP = "extra_otp";
    public static final String EXTRA_SYNC_ERROR_MSG = "extra_sync_error_msg";
    public static final String EXTRA_SYNC_ERROR_CODE = "extra_sync_error_code";
    public static final String EXTRA_REASON = "extra_end_reason";
    public static final String EXTRA_MOBILE_STREAMING_THEME = "extra_mobile_stream_theme";
    public static final String EXTRA_SHOTS_VIDEO = "extra_shot_video";
    public static final String EXTRA_SHOT_TYPE_ID = "extra_shot_type_id";
    public static final String EXTRA_SHOT_VIDEO_ID = "extra_shot_video_id";
    public static final String EXTRA_ORGANIZE_NAME = "extra_org_name";
    public static final String EXTRA_PIN = "extra_pin";
    public static final String EXTRA_STREAMING_PURCHASED_PLAN_INNING = "extra_streaming_purchased_plan_inning";
    public static final String EXTRA_IS_TRUE_CALLER = "is_true_caller";
    public static final String EXTRA_OTP_FROM_API_RESPONSE = "otp_from_api_response";

    /**
     * Keep this distinct from EXTRA_MATCHINNING. The two differ only in underscore and case, and
     * swapping them gives silent misses rather than crashes.
     */
    public static final String EXTRA_MATCH_INNING = "match_inning";
    public static final String EXTRA_MATCH_OVERS = "match_overs";
    /**
     * These notification keys are short generic words ("type", "id", "mobile") in the same flat
     * Bundle namespace as every other key. Putting another extra named "type" or "id" into the
     * same Bundle replaces the earlier value.
     */
    public static final String EXTRA_NOTI_TYPE = "type";
    public static final String EXTRA_NOTI_ID = "id";
    public static final String EXTRA_NOTI_MAPPING_ID = "mapping_id";
    public static final String EXTRA_NOTI_LINKTEXT = "linktext";
    public static final String EXTRA_NOTI_MOBILE = "mobile";
    public static final String EXTRA_NOTI_ARRANGE_MATCH_STATUS = "arrange_match_status";
    /**
     * "playerId" is separate from EXTRA_PLAYER ("extra_player"), EXTRA_PLAYER_IDS ("player_ids")
     * and the rm_/rs_ player keys below. Each names its own slot.
     */
    public static final String EXTRA_PLAYER_ID = "playerId";
    public static final String EXTRA_RATTING_ID = "ratingId";
    public static final String EXTRA_NEXT_OVER = "next_over";
    public static final String EXTRA_SYNC_FILE_UPLOAD = "extra_sync_file_upload";

    public static final String EXTRA_IS_TOURNAMENT = "is_tournament_match";
    public static final String EXTRA_TEAM_1 = "team1";
    public static final String EXTRA_TEAM_2 = "team2";
    public static final String EXTRA_MATCH_INSIGHTS_FROM_TAG = "match_insights_tag";


    public static final String EXTRA_MATCH_CATEGORY = "matchCategory";
    public static final String EXTRA_LANDLINE_NUMBER = "landlineNumber";
    public static final String EXTRA_SCREEN_TYPE = "extra_screen_type";
    public static final String EXTRA_STORY = "extra_story";
    public static final String EXTRA_QUIZ_ID = "extra_quiz_id";
    public static final String EXTRA_POLL_ID = "extra_poll_id";
    public static final String EXTRA_QUIZ_DATA = "extra_quiz_data";
    public static final String EXTRA_STORY_DETAIL = "extra_story_detail";
    public static final String EXTRA_STATE_ID = "extra_state_id";
    public static final String EXTRA_POWER_PLAY_NUMBER = "extra_power_play_number";
    public static final String EXTRA_POWER_PLAY_DATA = "extra_power_play_data";
    public static final String EXTRA_SPONSOR_LIST = "sponsor_list";
    public static final String EXTRA_MATCH_RESULT = "extra_match_result";
    public static final String EXTRA_MATCH_EVENT = "extra_match_event";
    public static final String EXTRA_MATCH_SUMMARY = "extra_match_summary";
    public static final String EXTRA_IS_SHOW_STATUS = "extra_is_show_status";
    public static final String EXTRA_ORGANIZE_NUMBER = "extra_org_number";
    public static final String EXTRA_ORGANIZE_EMAIL = "extra_org_email";
    public static final String EXTRA_LEADERBOARDTYPE = "leaderboardType";
    public static final String EXTRA_PLAYER_NAME = "playerName";
    public static final String EXTRA_NEWS_ID = "newsId";
    public static final String EXTRA_IS_SCHEDULE = "extra_is_schedule";
    public static final String EXTRA_OPPONENT_TEAMS = "opponentTeams";
    public static final String EXTRA_TEAMS = "teams";
    public static final String EXTRA_IS_SHOW_FREE_PLAN = "isShowFreePlan";
    public static final String EXTRA_LOGIN_TYPE = "extra_login_type";
    public static final String EXTRA_LOGIN_DATA = "extra_login_data";
    public static final String EXTRA_STEP_POPUP_TITLE = "step_popup_title";
    public static final String EXTRA_STEP_POPUP_DESC = "step_popup_desc";
    public static final String EXTRA_STEP_POPUP_BTN_TEXT = "step_popup_btn_text";

    public static final String EXTRA_IS_SQS_START = "is_sqs_start";
    public static final String EXTRA_SELECTED_FILTER = "selectedFilter";
    public static final String EXTRA_OTHERS = "otherFilter";
    public static final String EXTRA_TEAMS_IDS = "extra_team_ids";
    public static final String EXTRA_MATCH_INNING_IDS = "extra_match_inning_ids";
    public static final String EXTRA_PLAYER_LIST_SELECTED_IMPACT_PLAYER = "extra_player_selected_list_impact_player";
    public static final String EXTRA_IS_TEAM_PROFILE = "extra_is_team_profile";
    public static final String EXTRA_OVERS_IDS = "extra_over_ids";
    public static final String EXTRA_IS_SELECTION_HEROES = "extra_is_selection_heroes";
    public static final String EXTRA_MATCH_RESULT_1 = "extra_match_result_1";
    public static final String EXTRA_MATCH_RESULT_2 = "extra_match_result_2";
    public static final String EXTRA_IS_STUMPS = "is_out_stups";
    public static final String EXTRA_SQS_SCORE = "extra_sqs_score";
    public static final String EXTRA_IS_SUBSTITUTE = "substitute";
    public static final String EXTRA_PLAYER_IDS = "player_ids";
    public static final String EXTRA_PROGRESS = "extraProgress";
    public static final String EXTRA_NEWS_FEED_DATA = "extra_news_feed_data";
    public static final String EXTRA_NEWS_FEED = "extra_news_feed";
    public static final String EXTRA_OVER_SLOTS = "overSlot";
    public static final String EXTRA_OVER_SLOTS_SELECTED = "overSlotSelected";
    public static final String EXTRA_SEARCH_MASSAGE = "searchMassage";
    public static final String EXTRA_IS_RETIREDHURT = "extra_is_retired_hurt";

    public static final String EXTRA_PARENT_TAB_TYPE = "extra_parent_tab_type";
    public static final String EXTRA_PARENT_POSITION = "extra_parent_position";

    public static final String EXTRA_SELECTED_FILTER_BAT_ID = "selectedFilterBatId";
    public static final String EXTRA_SELECTED_FILTER_BOWL_ID = "selectedFilterBowlId";
    public static final String EXTRA_MATCH_FORMAT = "extra_match_format";
    public static final String EXTRA_MATCH_FORMAT_SELECTED = "extra_match_format_selected";
    public static final String EXTRA_MATCH_PLAYED_ON = "extra_matches_player_on";
    public static final String EXTRA_MATCH_CITY_ID = "extra_match_city_id";
    public static final String EXTRA_IS_SHOW_SCORE_LINK = "extra_show_score_link";
    public static final String EXTRA_QUICK_INSIGHTS = "extra_quick_insights";
    public static final String EXTRA_IS_VIDEO_ANALYST = "extra_is_video_analyst";
    public static final String EXTRA_IS_SELECT_CONTACT = "extra_select_contact";
    public static final String EXTRA_IS_SELECT_TEAM = "isSelectTeam";
    public static final String EXTRA_IS_SELECT_OFFICIAL = "extra_select_official";
    public static final String EXTRA_PLAYER = "extra_player";
    public static final String EXTRA_IS_SHOW_ACTION_BAR = "isShowActionBar";
    public static final String EXTRA_STANDING_MOR_INFO = "extra_standing_more_info";
    public static final String EXTRA_IS_SHOW_CHILD = "is_show_child";
    public static final String EXTRA_IS_START_STREAMING = "extra_is_start_streaming";
    /**
     * Same meaning as far as names go, but a different string from EXTRA_MATCH_ID ("match_id").
     * The two keys do not see each other's values.
     */
    public static final String EXTRA_MATCHID = "matchId";
    public static final String EXTRA_LEAVE_SCORING = "leave_scoring";
    public static final String EXTRA_RM_PLAYER_ID = "rm_playerId";
    public static final String EXTRA_RS_PLAYER_ID = "rs_playerId";
    public static final String EXTRA_SUPER_OVER_INNINGS = "extra_super_over_innings";
    public static final String EXTRA_IS_SUPER_OVER = "extra_is_super_over";
    public static final String EXTRA_SUPER_OVER_NUMBER = "extra_super_over_number";
    public static final String EXTRA_PHOTO_URL = "photo_url";
    public static final String EXTRA_OUT_TYPE = "out_type";
    public static final String EXTRA_OUT_TEXT = "extra_out_text";
    /**
     * "run" and "overs" are plain, unprefixed keys that differ from EXTRA_MATCH_OVERS
     * ("match_overs") and EXTRA_NEXT_OVER. Like the notification keys, they can clash with any
     * other extra that uses the same bare word.
     */
    public static final String EXTRA_RUN = "run";
    public static final String EXTRA_OVERS = "overs";
    public static final String EXTRA_OUT_SCREEN = "extra_out_screen";
    public static final String EXTRA_IS_SELECT_THEME = "extra_is_select_theme";
    public static final String EXTRA_MARKET_PLACE_DATA = "market_place_data";
    public static final String EXTRA_MARKET_PLACE_IDS = "market_place_ids";
    public static final String EXTRA_IS_UNDO = "is_undo";
    public static final String EXTRA_LIST_TYPE = "extra_list_type";
    public static final String EXTRA_SLOT_DATA = "extra_slot_data";
    public static final String EXTRA_PLAN_ID = "extra_plan_id";
    public static final String EXTRA_PLAN = "extra_plan";
    public static final String EXTRA_SHOP_ID = "extra_shop_id";
    public static final String EXTRA_MONTH = "extra_months";
    public static final String EXTRA_MONTH_SELECTED = "extra_selected_month";
    public static final String EXTRA_MARKET_BRAND_AD_ID = "market_place_brand_ad_id";
    public static final String EXTRA_MARKET_BRAND_ID = "market_place_brand_id";
    public static final String EXTRA_RESUME_BALL = "resume_ball";
    public static final String EXTRA_SYNC_STREAM_ENABLE = "extra_sync_stream_enable";
    public static final String EXTRA_IS_VERIFIED = "extra_is_verified";
    public static final String EXTRA_OFFER = "thirdPartyOffer";
    public static final String EXTRA_OFFER_ID = "thirdPartyOfferId";
    public static final String EXTRA_MATCH_SETTINGS_DATA = "extra_match_settings_data";
    public static final String EXTRA_IS_SHARE = "extra_is_share";
    public static final String EXTRA_IS_RESET_FLOW = "extra_is_reset_flow";;
    public static final String EXTRA_IS_SAVE_STORY = "extra_is_save_story";;
    public static final String EXTRA_IS_SUGGESTED= "is_suggested";
    public static final String EXTRA_POST_TYPE= "extra_post_type";
    public static final String EXTRA_MAX_DATE= "extra_max_date";
    public static final String EXTRA_MIN_DATE= "extra_min_date";
    public static final String EXTRA_SHARE_LINK = "share_link";
    public static final String EXTRA_SHARE_CONTENT_TYPE = "extra_share_content_type";
    public static final String EXTRA_SHARE_CONTENT_NAME = "extra_share_content_name";
    /**
     * If this key carries a Bitmap inside an Intent, the whole Intent must fit within the Binder
     * transaction buffer, which is about 1 MB. Larger images fail with
     * TransactionTooLargeException when the Intent is delivered.
     */
    public static final String EXTRA_SHARE_BITMAP= "extra_share_bitmap";
    public static final String EXTRA_SHARE_CONTENT_CLASS_NAME = "share_class_name";
    public static final String EXTRA_SELECTED_TEAM_A = "selected_team_a";
    public static final String EXTRA_SELECTED_TEAM_B = "selected_team_b";
    public static final String EXTRA_IS_SELECT_TOURNAMENT = "extra_select_tournament";
    public static final String EXTRA_SELECTED_OFFICIAL = "selected_official";
    public static final String EXTRA_SELECTED_TEAM_NAME = "selected_team_name";
    public static final String EXTRA_OFFICIAL_TYPE = "official_type";
    public static final String EXTRA_PRIMARY_NUMBER = "primaryNumber";
    public static final String EXTRA_SECONDARY_NUMBER = "secondaryNumber";
    public static final String EXTRA_SELLER_INFO = "seller_info";
    public static final String EXTRA_JOB_USER_INFO = "job_user_info";
    public static final String EXTRA_JOB_USER_PROFILE_ID = "job_user_profile_id";
    public static final String EXTRA_JOB_POST_DATA = "job_post_data";
    public static final String EXTRA_JOB_POST_SETTING_DATA = "job_post_setting_data";
    public static final String EXTRA_PRO_CLUB_POST_ID = "pro_club_post_id";
    public static final String EXTRA_PRO_FROM_TYPE = "isProFromType";
    public static final String EXTRA_PRO_FROM_TAG = "pro_from_tag";
    public static final String EXTRA_PRO_FROM_TYPE_ID = "isProFromTypeId";
    public static final String EXTRA_PLAYER_LIST_SELECTED = "player_list";
    public static final String EXTRA_PLAYER_LIST_SUBSTITUTE = "player_list_substitute";
    public static final String EXTRA_MARKET_PLACE_ID = "market_place_id";
    public static final String EXTRA_PRICE = "extra_price";
    public static final String EXTRA_LOOKING_DATA = "extra_looking_data";
    public static final String EXTRA_SCORER_NAME = "extra_scorer_name";
    public static final String EXTRA_PAYMENT_TRANSACTION_ID = "extra_transaction_id";
    public static final String EXTRA_PAYMENT_DETAILS = "extra_payment_details";
    public static final String EXTRA_RANK_OF = "extra_rank_of";
    public static final String EXTRA_POPUP_DATA = "extra_popup_data";
    public static final String EXTRA_KEEPER_ID = "extra_keeper_id";
    public static final String EXTRA_KEEPER_NAME = "extra_keeper_name";
    public static final String EXTRA_SELECTED_BANK = "selectedBank";
    public static final String EXTRA_POPULAR_BANK_LIST = "popularBankList";
    public static final String EXTRA_MATCH_EVENT_DESC = "extra_match_event_desc";
    public static final String EXTRA_LEADERBOARDTYPE_SELECTED = "leaderboardTypeSelected";
    public static final String EXTRA_MATCHES = "matches";
    public static final String EXTRA_NEWS_FEED_ID = "extra_news_feed_id";
    public static final String EXTRA_IS_SEND_REMINDER = "isSendReminder";
    public static final String EXTRA_REPRESENTATIVES_DATA = "representativesData";
    public static final String EXTRA_IS_REPLY = "is_reply";
    public static final String EXTRA_IS_REPORT_MATCH = "extra_is_report_match";
    public static final String EXTRA_IS_SAMPLE = "isSample";
    public static final String EXTRA_IS_SHOW_OPEN_TOURNAMENT = "extra_is_show_open_tournament";
    public static final String EXTRA_IS_SQUAD_UPDATE = "extra_is_squade_update";
    public static final String EXTRA_IS_TOURNAMENT_SCORER = "extra_is_toernament_scorer";
    public static final String EXTRA_IS_TRAIL = "extra_is_trial";
    public static final String EXTRA_JOB_POST_ID = "job_post_id";
    public static final String EXTRA_MARKET_PLACE_SETTING_DATA = "market_place_setting_data";
    public static final String EXTRA_MATCH_OFFICIAL_ID = "match_official_id";
    public static final String EXTRA_MATCH_WIN_PRIZE = "extra_win_prize";
    public static final String EXTRA_MAX_CHARACTER = "extra_max_character";
    public static final String EXTRA_MIN_CHARACTER = "extra_min_character";
    public static final String EXTRA_MQTT_MSG = "extra_mqtt_msg";
    public static final String EXTRA_MQTT_OLD_MSG = "extra_mqtt_old_msg";
    public static final String EXTRA_MSG = "extra_msg";
    public static final String EXTRA_MULTIPLE_SELECTIONS = "extra_is_multiple_selection";
    public static final String EXTRA_MY_BADGES = "my_badges";
    public static final String EXTRA_ORGANISE_TOURNAMENT_COUNT = "extra_organise_tournament_count";
    public static final String EXTRA_OVER_BALL = "extra_over_ball";
    /**
     * The next-page datetime and page number are separate extras. A receiver that pages by one of
     * them gets the getter's default for the other when only one is put.
     */
    public static final String EXTRA_PAGE_DATETIME = "extra_next_page_datetime";
    public static final String EXTRA_PAGE_NUMBER = "extra_next_page_number";
    public static final String EXTRA_PAST_MATCH = "extra_is_past_match";
    public static final String EXTRA_PLACE_ID = "extra_place_id";
    /**
     * "position" is another bare, common key. Putting a second "position" into a Bundle that
     * already holds this one replaces it.
     */
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_POWER_PROMOTE = "extra_power_promote";
    public static final String EXTRA_PRO_PERSONALIZED_DATA = "extra_pro_pesonalized_data";
    public static final String EXTRA_QR_NOTE = "barcodeNote";
    public static final String EXTRA_QR_TYPE = "barcodeScanType";
    public static final String EXTRA_QR_URL = "barcodeScanURL";
    public static final String EXTRA_RANGE_DATA = "extra_range_details";
    public static final String EXTRA_REPLY_ID = "extra_reply_id";
    public static final String EXTRA_REQEST_CODE = "extra_request_code";
    /**
     * The EXTRA_RUN_TYPE_* keys share the "run_type" prefix but are each a complete, distinct key.
     * Bundle lookups do not match on prefixes, so reading "run_type" never returns a value stored
     * under "run_type_NB".
     */
    public static final String EXTRA_RUN_TYPE = "run_type";
    public static final String EXTRA_RUN_TYPE_BYE = "run_type_BYE";
    public static final String EXTRA_RUN_TYPE_FIVE_OR_SEVEN = "run_type_FIVEORSEVEN";
    public static final String EXTRA_RUN_TYPE_LB = "run_type_LBW";
    public static final String EXTRA_RUN_TYPE_NB = "run_type_NB";
    public static final String EXTRA_RUN_TYPE_WIDE = "run_type_WIDE ";
    public static final String EXTRA_SAVE_FOR_PUBLIC = "extra_save_for_public";
    public static final String EXTRA_SEARCH_TYPE = "extra_search_type";
    public static final String EXTRA_SELLER_ID = "seller_id";
    public static final String EXTRA_SETTING_TYPE = "extra_setting_type";
    public static final String EXTRA_SLOT_BOOKING_ID = "extra_slot_booking_id";
    public static final String EXTRA_SLOT_NAME = "extra_slot_name";
    public static final String EXTRA_STATUS = "extra_status";
    public static final String EXTRA_SUBSTITUTE_ID = "extra_substitute_id";
    public static final String EXTRA_SUPER_SPONSOR = "extra_super_sponsor";
    public static final String EXTRA_SYNC_STATUS = "sync_status";

}
