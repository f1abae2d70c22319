package com.norvirex.android.util;

/**
 * Holds shared string constants. Each one is a compile-time constant, so Java copies its value
 * into every class that uses it when that class is compiled. After changing a value, rebuild all
 * users, or some will keep the old value. At runtime only the value is matched, never the
 * constant's name. A value must therefore stay exactly as written, including case, spelling and
 * separators, for the sender and the receiver of a key to agree.
 */
public class AppConstants {
    /**
     * The value repeats the name in upper case. Matching on it is case-sensitive, so "expired"
     * would not equal this.
     */
    public static final String EXPIRED = "EXPIRED";
    public static final String EXPLORE = "EXPLORE";
    /**
     * The EXTRA_ group is used as keys, and every value in it is distinct. Keep it that way. Two
     * constants sharing a value would overwrite each other in any map or bundle where both are
     * put.
     */
    public static final String EXTRA_ACADEMY_ID = "extra_academy_id";
    /**
     * The value has no "extra_" prefix, unlike many neighbours. The prefix convention is not
     * uniform across this group, so never derive a key from its constant name.
     */
    public static final String EXTRA_ACCESS_TOKEN = "access_token";
    /**
     * The value is the plain text "MainActivity". It is a key string, not a class reference, so
     * renaming a class does not change it.
     */
    public static final String EXTRA_ACTIVITY_MAIN = "MainActivity";
    public static final String EXTRA_ACTIVITY_TITLE = "activity_title";
    public static final String EXTRA_ADDED_PLAYERS = "extra_added_players";
    public static final String EXTRA_ADD_POST_REQUEST = "add_post_request";
    public static final String EXTRA_AFTER_PAYMENT_SCREEN_FLAG = "afterPaymentScreen";
    public static final String EXTRA_AFTER_SELECTION_SCREEN_FLAG = "afterSelectionScreenFlag";
    public static final String EXTRA_ALL_SLOT_DATA = "extra_all_slot_data";
    public static final String EXTRA_AMOUNT = "amount";
    public static final String EXTRA_ARRANGE_MATCH_ID = "arrangeMatchId";
    public static final String EXTRA_ASSOCIATIONS = "associations";

    public static final String EXTRA_ASSOCIATION_ID = "association_id";
    public static final String EXTRA_AUTOSCHEDULE_DATA = "extra_auto_schedule_data";
    public static final String EXTRA_AUTO_BALL_VIDEO_TIME = "extra_auto_ball_video_time";
    public static final String EXTRA_AUTO_COMMENT = "extra_auto_comment";
    public static final String EXTRA_AUTO_COMMENT_DATA = "extra_auto_comment_data";
    public static final String EXTRA_BADGE = "extra_badge";
    public static final String EXTRA_BADGES_LIST = "badges_list";
    /**
     * The value is spelled "bedge" while the name says "badge". Readers match the value, so the
     * spelling must stay as written.
     */
    public static final String EXTRA_BADGE_SELECTED = "extra_bedge_selected";
    public static final String EXTRA_BADGE_TYPE = "extra_badge_type";
    /**
     * Same spelling as the key above, "bedge". Changing one of these two values without the code
     * that reads it breaks that pairing.
     */
    public static final String EXTRA_BADGE_TYPE_SELECTED = "extra_bedge_type_selected";
    public static final String EXTRA_BALLTYPE = "ball_type";
    public static final String EXTRA_BALLTYPE_IDS = "extra_balltype_ids";
    public static final String EXTRA_BALL_STATISTICS = "extra_ball_statistics";
    public static final String EXTRA_BALL_STATISTICS_SUPER_OVER = "extra_ball_statistics_super_over";
    public static final String EXTRA_BANK_LIST = "bankList";
    /**
     * The name is singular, but the value ends in "ids". Code looking for "extra_batsman_id" will
     * not find it.
     */
    public static final String EXTRA_BATSMAN_ID = "extra_batsman_ids";
    public static final String EXTRA_BATSMAN_NAME = "extra_batsman_name";
    public static final String EXTRA_BATTING_HAND = "extra_batting_hand";
    public static final String EXTRA_BAT_MATCH_DETAIL = "bat_match_detail";
    public static final String EXTRA_BEST_BATSMAN = "extra_best_batsman";
    public static final String EXTRA_BEST_BOWLER = "extra_best_bowler";
    public static final String EXTRA_BLUETOOTH_CONNECTION_STATUS = "extra_bluetooth_connection_status";
    public static final String EXTRA_BONUS_RUNS = "extra_bonus_runs";
    public static final String EXTRA_BOOKING_TEAM_A_DATA = "extra_booking_team_a_data";
    public static final String EXTRA_BOOKING_TEAM_B_DATA = "extra_booking_team_b_data";
    public static final String EXTRA_BOUNDRYTRACKER = "boundryTracker";
    public static final String EXTRA_BOWLER = "select_bowler";
    public static final String EXTRA_BOWLER_ID = "bowler_id";
    public static final String EXTRA_BOWLER_ID_PREVIOUS = "bowler_id_previous";
    /**
     * The value is "bowling_jason", which does not match the name's "JSON". Keep the value as is.
     */
    public static final String EXTRA_BOWLING_JSON = "bowling_jason";
    public static final String EXTRA_BOWLING_SIDE = "extra_bowling_side";
    public static final String EXTRA_BOWLING_TYPE_ID = "extra_bowling_type_id";
    public static final String EXTRA_BOWL_MATCH_DETAIL = "bowl_match_detail";
    public static final String EXTRA_CAMPAIGN_DETAIL = "campaign_detail";
    /**
     * The value is "canChagne", with the letters transposed from the name. It is matched exactly
     * as written.
     */
    public static final String EXTRA_CAN_CHANGE = "canChagne";
    public static final String EXTRA_CAN_CONTACT = "extra_can_contact";
    public static final String EXTRA_CAPTAIN_ID = "captain_id";
    public static final String EXTRA_CAPTAIN_PLAYER = "player_captain";
    public static final String EXTRA_CARD_NAME = "extra_selected_card_name";
    public static final String EXTRA_CARD_SUB_TYPE = "extra_card_sub_type";
    public static final String EXTRA_CARD_TYPE = "cardType";
    public static final String EXTRA_CARD_TYPE_TAGS = "extra_card_tags";
    public static final String EXTRA_CATEGORY_ID = "categoryId";
    public static final String EXTRA_CATEGORY_NAME = "categoryName";
    public static final String EXTRA_CHANGE_INNING = "extra_change_inning";
    public static final String EXTRA_CHANGE_INNING_FROM_SCORING = "extra_change_inning_from_scoring";
    public static final String EXTRA_CHANGE_SQUADE = "change_playing_squad";
    public static final String EXTRA_CHAT_MSG = "extra_chat_msg";
    public static final String EXTRA_CHAT_TYPE = "extra_chat_type";
    public static final String EXTRA_CHILD_POSITION = "child_position";
    public static final String EXTRA_CHILD_TAB_TYPE = "extra_child_tab_type";
    public static final String EXTRA_CITY_ID = "city_id";
    public static final String EXTRA_CLUB_ID = "extra_club_id";
    public static final String EXTRA_COACHE = "extra_coaches";
    public static final String EXTRA_COMMENT = "extra_feed_comment";
    public static final String EXTRA_COMMENT_ID = "extra_comment_id";
    public static final String EXTRA_CONNECTION_POSITION = "connection_position";
    public static final String EXTRA_CONTACT_OFFICIAL_TEXT = "extra_contact_official_text";
    public static final String EXTRA_CONTACT_TEAM_TEXT = "extra_contact_team_text";
    public static final String EXTRA_CONTACT_TYPE = "extra_contact_type";
    public static final String EXTRA_COUNTRY = "extra_country";
    public static final String EXTRA_COUNTRY_CODE = "country_code";
    public static final String EXTRA_COUNTRY_ID = "extra_country_id";
    public static final String EXTRA_COUNT_INVITE = "extra_count_invite";
    /**
     * The value is "insights_promo_code", and it shares no word with the constant name. Search by
     * value when tracing where it is read.
     */
    public static final String EXTRA_COUPON_CODE = "insights_promo_code";
    /**
     * The name says creator, but the value is "scorerId". Both name the same key.
     */
    public static final String EXTRA_CREATOR_ID = "scorerId";
    public static final String EXTRA_CRICKET_STAR_DATA = "cricket_star_data";
    public static final String EXTRA_CRICKET_STAR_USER_DATA = "cricket_star_user_data";
    public static final String EXTRA_CRICKET_STAR_USER_ID = "cricket_star_user_id";
    public static final String EXTRA_CURRENT_INNING = "current_inning";
    public static final String EXTRA_CURRENT_OVERS = "over_completed";
    public static final String EXTRA_DATA_LIST = "filter_data_list";
    public static final String EXTRA_DATE_TIMES = "extra_date_times";
    /**
     * This value is the only upper-case key in the group, and it reads "DEEPLINK" without the
     * underscore the name has. Lower-casing it or adding the underscore makes it a different key.
     */
    public static final String EXTRA_DEEP_LINK_FEED_ID = "EXTRA_DEEPLINK_FEED_ID";
    public static final String EXTRA_DELETE_MATCH_DB = "extra_delete_match_db";
    public static final String EXTRA_DESCRIPTION = "extraDescription";
    public static final String EXTRA_DEVICE_ADDRESS = "extra_device_Address";
    public static final String EXTRA_DEVICE_NAME = "extra_device_name";
    /**
     * These dialog keys have values that differ from their names in spelling, for example
     * "canclable" and "nagative". The values must stay as written for both ends to match.
     */
    public static final String EXTRA_DIALOG_IS_CANCEBLE = "dialog_is_canclable";
    public static final String EXTRA_DIALOG_LISTNER = "dialog_listner";
    public static final String EXTRA_DIALOG_MSG = "dialog_msg";
    public static final String EXTRA_DIALOG_NAGATIVE = "dialog_nagative";
    public static final String EXTRA_DIALOG_POSITIVE = "dialog_positive";
    public static final String EXTRA_DIALOG_TITLE = "dialog_title";
    public static final String EXTRA_DISMISSED_BATSMAN = "dismissed_batsman";
    public static final String EXTRA_DISMISS_TYPE_ID = "extra_dismiss_type_id";
    public static final String EXTRA_ECOSYSTEM_DATA = "ecosystemData";
    public static final String EXTRA_ECOSYSTEM_ID = "ecosystemId";
    public static final String EXTRA_ECOSYSTEM_TYPE = "ecosystemType";
    public static final String EXTRA_EDITOR_HINT_TEXT = "extra_editor_hint_text";
    public static final String EXTRA_EDITOR_TEXT = "extra_editor_text";
    public static final String EXTRA_EMAIL_ADDRESS = "extra_email_address";
    public static final String EXTRA_EMERGING_FEED_PODCAST_URL = "extra_emerging_feed_podcast_url";
    public static final String EXTRA_EMERGING_FEED_URL = "extra_emerging_feed_url";
    public static final String EXTRA_ENABLE_SAVE_FILTER_OPTION = "extra_enable_save_filter";
    public static final String EXTRA_ERROR_MSG = "extra_error_message";
    public static final String EXTRA_EVENT_JSON = "event";
    public static final String EXTRA_EXPENSE_DATA = "expenseData";
    public static final String EXTRA_EXPENSE_ID = "expenseId";
    public static final String EXTRA_EXTRA_TYPE = "extra_type";
    public static final String EXTRA_EXTRA_TYPE_ID = "extra_type_ID";
    public static final String EXTRA_EXTRA_TYPE_RUN = "extra_type_run";
    public static final String EXTRA_FACEBOOK_VIDEO_URL = "extra_facebook_video_url";
    /**
     * The value adds "post", giving "extra_post_feed_id". EXTRA_COMMENT likewise holds
     * "extra_feed_comment".
     */
    public static final String EXTRA_FEED_ID = "extra_post_feed_id";
    public static final String EXTRA_FIELD = "extra_field";
    public static final String EXTRA_FIELDER_1 = "fielder1";
    public static final String EXTRA_FIELDER_2 = "fielder2";
    public static final String EXTRA_FILTER_COUNT = "extra_filter_count";
    public static final String EXTRA_FILTER_LIST = "filter_data";
    public static final String EXTRA_FILTER_NOTE = "filterExtraNote";
    public static final String EXTRA_FILTER_TEAM = "filter_team_data";
    public static final String EXTRA_FILTER_TYPE = "filterType";
    public static final String EXTRA_FILTER_VALUE = "extra_filter_value";
    public static final String EXTRA_FIVE_SEVEN_BALL = "extra_five_seven_ball";
    public static final String EXTRA_FROM_ADD = "from_add";
    public static final String EXTRA_FROM_MATCH = "fromMatch";
    public static final String EXTRA_FROM_NEW_TEAM_ADD = "new_team_added";
    public static final String EXTRA_FROM_NOTIFICATION = "extra_from_notification";
    public static final String EXTRA_FROM_RESUME_SCORE = "resume_score";
    public static final String EXTRA_FROM_SCORING = "extra_from_scoring";
    public static final String EXTRA_FROM_SEARCH = "from_search";
    /**
     * The value is spelled "scource". EXTRA_IS_FROM_SOURCE is a separate key with the value
     * "isFromSource", so the two never collide.
     */
    public static final String EXTRA_FROM_SOURCE = "extra_from_scource";
    public static final String EXTRA_FROM_START_MATCH = "FromStartMatch";
    public static final String EXTRA_GALLERY_FOR = "galleryFor";
    public static final String EXTRA_GALLERY_TYPE = "galleryType";
    public static final String EXTRA_GAMIFICATION_ID = "gamification_id";
    public static final String EXTRA_GROUNDS_LIST = "extraGroundList";
    public static final String EXTRA_GROUND_DATA = "extra_ground_details";
    public static final String EXTRA_GROUND_ID = "extra_ground_id";
    public static final String EXTRA_GROUND_NAME = "extra_ground_name";
    public static final String EXTRA_GROUPS = "extra_groups";
    public static final String EXTRA_GROUP_CHANNEL_URL = "extra_group_chat_url";
    public static final String EXTRA_HAS_ADD_OPTION = "hasAddOption";
    public static final String EXTRA_HAS_GROUPS = "hasGroups";
    public static final String EXTRA_HAS_SELECT_OPTION = "hasSelectOption";
    public static final String EXTRA_HELP_DATA = "extra_help_data";
    public static final String EXTRA_HIDE_GO_PRO = "extra_hide_go_pro";
    public static final String EXTRA_HIGHLIGHT = "extra_player_highlight";
    public static final String EXTRA_HTML = "extra_html";
    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_IMAGE_LIST = "image_list";
    public static final String EXTRA_INIT_DATE = "extra_init_date";
    public static final String EXTRA_INNINGS = "extra_match_innings";
    public static final String EXTRA_INNINGS_BOWL = "extra_inning_bowl";
    public static final String EXTRA_INNING_END = "is_inning_end";
    public static final String EXTRA_INTRODUCE_IMPACT_PLAYER = "extra_introduce_impact_player";
    public static final String EXTRA_INVITE_TEAM_ID = "extra_invite_team_id";
    public static final String EXTRA_INVITE_TOURNAMENT_ID = "extra_invite_tournament_id";
    public static final String EXTRA_IS_24HOUR = "extra_is_24_hour";
    public static final String EXTRA_IS_ACTIVE = "extra_is_active";
    public static final String EXTRA_IS_ADD_GROUP = "extra_is_add_group";
    public static final String EXTRA_IS_ADD_SCORER = "isAddScorer";
    public static final String EXTRA_IS_ADMIN = "extra_is_admin";
    public static final String EXTRA_IS_ALL_DAY_BOOK = "extra_is_all_day_book";
    public static final String EXTRA_IS_ALL_OUT = "extra_is_all_out";
    public static final String EXTRA_IS_ARRANGE_MATCH = "isArrangeMatch";
    public static final String EXTRA_IS_ASSOCIATION_NEWS = "isAssociationNews";
    public static final String EXTRA_IS_AUTO_SCHEDULE = "extra_is_auto_schedule";
    public static final String EXTRA_IS_AWARD_DTP = "extra_is_award_dtp";
    public static final String EXTRA_IS_BADGES_FILTER = "isBadgesFilter";
    public static final String EXTRA_IS_BALL_VIDEO_ENABLE = "extra_is_ball_video_enable";
    public static final String EXTRA_IS_BATSMAN = "isBatsman";
    public static final String EXTRA_IS_BONUS = "extra_is_bonus";
    public static final String EXTRA_IS_BOUNDARY = "extra_is_boundary";
    public static final String EXTRA_IS_BOWLER_CHANGE = "extra_is_bowler_change";
    public static final String EXTRA_IS_BRILLIANT_CATCH = "is_brilliant_catch";
    public static final String EXTRA_IS_BYE = "extra_is_bye";
    public static final String EXTRA_IS_CAMPAIGN_START = "is_campaign_start";
    /**
     * The value is tied to tournaments even though the name is general. EXTRA_IS_EDIT below works
     * the same way with "is_tournament_edit". Using these keys for other screens shares that one
     * string.
     */
    public static final String EXTRA_IS_CHANGE_DATE = "is_tournament_date_change";
    public static final String EXTRA_IS_CHANGE_NUMBER_FLOW = "extra_is_change_number_flow";
    public static final String EXTRA_IS_CHANGE_SCORER = "extra_is_change_scorer";
    public static final String EXTRA_IS_CH_CAM_STREEAMING = "extra_is_ch_cam_streaming";
    public static final String EXTRA_IS_CITY_SEARCH = "extra_is_city_search";
    public static final String EXTRA_IS_CLONE = "extra_is_clone";
    public static final String EXTRA_IS_COMPARE = "isComapre";
    public static final String EXTRA_IS_CURATED_INSIGHTS_FLOW = "isCuratedInsightsFlow";
    public static final String EXTRA_IS_DEEP_LINK = "is_deep_link";
    /**
     * The value is "is_ad_draft", which is narrower than the constant name suggests.
     */
    public static final String EXTRA_IS_DRAFT = "is_ad_draft";
    public static final String EXTRA_IS_EDIT = "is_tournament_edit";
    public static final String EXTRA_IS_EDIT_SCORE = "is_edit_score";
    public static final String EXTRA_IS_EMAIL_VERIFIED = "extra_is_email_verified";
    public static final String EXTRA_IS_EXTRA_RUNS = "extra_is_extra_runs";
    /**
     * Here and at EXTRA_IS_FROM_WATCH, the value drops the "is" that the name has. That is
     * harmless only while both ends use the constant.
     */
    public static final String EXTRA_IS_FIELDER_CHANGE = "extra_fielder_change";
    public static final String EXTRA_IS_FINISH = "isFinishActivity";
    public static final String EXTRA_IS_FROM_CONTACT_OR_BULK = "is_from_contact";
    public static final String EXTRA_IS_FROM_SOURCE = "isFromSource";
    public static final String EXTRA_IS_FROM_TOURNAMENT = "is_from_tournament";
    public static final String EXTRA_IS_FROM_WATCH = "extra_from_watch";
    /**
     * The value ends in "filtes". It is matched as written.
     */
    public static final String EXTRA_IS_HIDE_OVER_FILTER = "extra_hide_over_filtes";
    public static final String EXTRA_IS_HIGHLIGHT = "extra_is_highlight";
    public static final String EXTRA_IS_INVITE_TOURNAMENT_TEAM = "extra_is_invite_tournament_team";
    public static final String EXTRA_IS_LEGBYE = "extra_is_leg_bye";
    public static final String EXTRA_IS_LIMITED_OFFER = "is_limited_offer";
    public static final String EXTRA_IS_LIVE = "extra_is_live";
    public static final String EXTRA_IS_LIVE_MATCH_EDIT_SCORE = "is_live_match_edit_score";
    public static final String EXTRA_IS_LIVE_STREAMING = "extra_is_live_streaming";
    public static final String EXTRA_IS_LOOKING_FOR_MORE_OFFICIALS = "extra_is_looking_for_more_officials";
    public static final String EXTRA_IS_LOOKING_FOR_MORE_TEAMS = "extra_is_looking_for_more_teams";
    public static final String EXTRA_IS_MARKET_PLACE = "is_market_place";
    public static final String EXTRA_IS_MATCH_PLAYER = "is_match_player";
    public static final String EXTRA_IS_MY_SAVED_POST = "extra_is_my_saved_post";
    public static final String EXTRA_IS_NEWS_FEED = "extra_is_news_feed";
    public static final String EXTRA_IS_NOT_OUT = "extra_is_not_out";
    public static final String EXTRA_IS_OFFICIAL = "extra_is_official";
    public static final String EXTRA_IS_ONLY_MY_NETWORK = "extra_only_my_network";
    public static final String EXTRA_IS_OUT = "extra_is_out";
    public static final String EXTRA_IS_OVER_COMPLETE = "is_over_complete";
    public static final String EXTRA_IS_PIN = "is_set_pin";
    public static final String EXTRA_IS_PLAN_SELECT_MODE = "is_plan_select_mode";
    public static final String EXTRA_IS_PLAYER = "isPlayer";
    public static final String EXTRA_IS_PLAYER_OR_TEAM = "isPlayerOrTeam";
    public static final String EXTRA_IS_PLAYER_PROFILE = "is_player_profile";
    public static final String EXTRA_IS_PREMIUM = "is_extra_premium";
    public static final String EXTRA_IS_PREVIEW = "is_preview";
    public static final String EXTRA_IS_PROMOTED = "extra_is_card_promoted";
    public static final String EXTRA_IS_PRO_USER = "extra_is_pro_user";
    public static final String EXTRA_IS_PUBLISHED = "extra_is_published";
    public static final String EXTRA_IS_QUIZ = "extra_is_quiz";

    /**
     * The EVENT_ group holds readable labels with spaces and capitals rather than key-style
     * strings. Any change in wording, case or spacing gives a different label, so anything
     * matching or counting by the old text will no longer match.
     */
    public static final String EVENT_SIDE_MENU_TEAM = "Side menu team";
    public static final String EVENT_SIDE_MENU_START_MATCH = "Side menu start match";
    public static final String EVENT_SIDE_MENU_MATCHES = "Side menu matches";
    /**
     * The name is plural, but the value is "Side menu tournament", in the singular.
     */
    public static final String EVENT_SIDE_MENU_TOURNAMENTS = "Side menu tournament";
    public static final String EVENT_SIDE_MENU_ASSOCIATION = "Side menu associations";
    public static final String EVENT_SIDE_MENU_BADGES = "Side menu badges";
    public static final String EVENT_SIDE_MENU_CRICKET_TIPS = "Side menu cricket tips";
    public static final String EVENT_SIDE_MENU_LAWS = "Side menu cricket laws";
    public static final String EVENT_SIDE_MENU_SHOPS = "Side menu cricket shops";
    public static final String EVENT_SIDE_MENU_CONTACT_US = "Side menu contact us";
    /**
     * This label belongs to the side-menu group but does not start with "Side menu". Do not filter
     * this group by that prefix.
     */
    public static final String EVENT_UMPIRE_CALL = "Ecosystem Umpire Call";

    public static final String EVENT_SIDE_MENU_CHALLENGE_MATCH = "Side menu challenge for a match";
    public static final String EVENT_SIDE_MENU_UMPIRE = "Side menu book umpire";
    public static final String EVENT_SIDE_MENU_COMMENTATOR = "Side menu book commentator";
    public static final String EVENT_SIDE_MENU_SCORER = "Side menu book scorer";

    /**
     * Each booking entry follows the pattern "Side menu book <what>". The challenge entry above
     * has its own wording.
     */
    public static final String EVENT_SIDE_MENU_COACHING = "Side menu book coaching";
    public static final String EVENT_SIDE_MENU_GROUND = "Side menu book ground";
    /**
     * These tab labels come in two forms. Match tabs start with "Match", and tournament tabs start
     * with "Tournament", except the summary label, which is "Match Summary Tab".
     */
    public static final String EVENT_SUMMARY_TAB = "Match Summary Tab";
    public static final String EVENT_TEAMS_TAB = "Match Teams Tab";
    public static final String EVENT_TOUR_TEAMS_TAB = "Tournament Teams Tab";
    public static final String EVENT_SPONSORS_TAB = "Tournament Sponsors Tab";
    public static final String EVENT_TOUR_GALLERY_TAB = "Tournament Gallery Tab";
    public static final String EVENT_TOUR_HEROES_TAB = "Tournament Heroes Tab";

    /**
     * These two labels are lower case and differ only in their last letter. A case-sensitive
     * comparison is what tells them apart from other labels.
     */
    public static final String EVENT_TEAM_NAME_A = "match team A";
    public static final String EVENT_TEAM_NAME_B = "match team B";

    /**
     * These insight labels carry no "Tab" suffix, which sets them apart from the tab labels above.
     */
    public static final String EVENT_TOURNAMENT_INSIGHTS = "Tournament Insights";
    public static final String EVENT_TEAM_INSIGHTS = "Team Insights";
}
