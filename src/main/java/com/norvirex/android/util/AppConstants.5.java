package com.norvirex.android.util;

/**
 * Every field here is a static final primitive or String with a constant initialiser, so Java
 * copies its value into each class that uses it at compile time. After changing a value, every
 * class that uses it must be recompiled, not just this one. Only the values matter at runtime: a
 * constant can be renamed freely, but editing a value stops it equalling the old value wherever
 * that was recorded or compared.
 */
public class AppConstants {

    //MATCH TYPE
    public static final String MATCH_TYPE_LIMITED_OVERS = "Limited Overs";
    /**
     * These values contain spaces and title case and are matched as whole strings.
     */
    public static final String MATCH_TYPE_UNLIMITED_OVERS = "Unlimited Overs";
    public static final String MATCH_TYPE_PAIR_CRICKET = "Pair Cricket";
    public static final String MATCH_TYPE_BOX_CRICKET = "Box Cricket";

    /**
     * The value "The Hundred" shares no text with the constant name, so searching for one will not
     * find the other.
     */
    public static final String MATCH_TYPE_100_BALLS="The Hundred";

    public static final String KEY_LAST_DAY_OPEN_TIME = "key_pref_last_day_open_time";

    //LOCATION PREFERENCES
    public static final String KEY_PREF_CITY_ID = "pref_city_id";
    public static final String KEY_PREF_COUNTRY_ID = "pref_country_id";
    public static final String KEY_PREF_ECO_SYSTEM_ADDRESS = "key_eco_system_address";
    public static final String KEY_PREF_ECO_SYSTEM_CITY_ID = "key_eco_system_city_id";
    public static final String KEY_PREF_LATITUDE = "key_eco_latitude";
    public static final String KEY_PREF_LONGITUDE = "key_eco_longitude";
    /**
     * A bare int with no unit attached, unlike LAST_BUILD_URL_LOAD_TIME, which spells out 10 *
     * 1000. The unit is whatever the caller applies.
     */
    public static final int LOCATION_TIME_OUT = 5000;

    public static final int MAX_OVERS_CHANGE = 25;


    // HELP FRAGMENT CODE
    public static final String KEY_SETTING_HELP = "keySettingHelp";
    public static final String KEY_SHARE_SLOT_HELP = "keySharelotHelp";
    public static final String KEY_PROMOTE_HELP = "pref_key_promote_edit_help";
    public static final String KEY_ORGANISER_EDIT_HELP = "pref_key_organiser_edit_help";
    public static final String KEY_PRO_CLUB_FLOATION_BUTTON = "keyProClubFloationButton";
    public static final String KEY_PRO_CLUB_COMMUNITY_GUIDE_LINE = "keyProClubCommunityGuideLineHelp";
    public static final String KEY_IS_INTRO_PRO_CLUB_SHOWN = "intro_pro_club_shown_first_time";
    public static final String KEY_IS_DOUBLE_TAP_INTRO_PRO_CLUB_SHOWN = "double_tap_intro_pro_club_shown";
    public static final String KEY_NOTIFICATION_SETTING_HELP = "keyNotificationSettingHelp";
    public static final String KEY_PLAYER_INSIGHT_SEARCH = "pref_key_player_insights_search";
    public static final String KEY_SAVE_PLAYER_FILTER_HELP = "pref_key_save_player_filter";
    public static final String KEY_SAVE_ASSOCIATION_FILTER_HELP = "pref_key_save_association_filter";
    public static final String KEY_SORT_HELP = "pref_key_sort_help";
    public static final String KEY_MINI_PROFILE_HELP = "pref_key_mini_profile_help";
    public static final String KEY_SET_PLAYER_ROLE = "pref_key_set_player_role";
    public static final String KEY_SET_PLAYER_ROLE_FROM_CHANGE_SQUAD = "pref_key_player_role_from_change_playing_squad";
    public static final String KEY_LEADERBOARD_MINI_PROFILE_HELP = "pref_key_leaderboard_mini_profile_help";
    public static final String KEY_PLAYER_STATS_VIEW_HELP = "pref_player_stats_view";
    public static final String KEY_TEAM_MY_CARD_HELP = "extra_my_card_help";
    public static final String KEY_STANDING_CARD_DETAIL = "key_standing_card_detail";
    public static final String KEY_UPCOMING_MATCH_CARD_HELP = "key_upcoming_match_card";
    public static final String KEY_VIDEO_HELP = "key_video_help";
    public static final String KEY_TOURNAMET_WISE_STAT_EXPAND = "key_tournament_wise_stat_expand";
    public static final String KEY_STORY_HELP_HOME = "key_story_help_home";
    public static final String KEY_STORY_INTRO_DIALOG = "key_show_story_intro_dialog";
    public static final String KEY_MENU_HELP_HOME = "key_menu_help_feed_home";
    public static final String KEY_NOTI_DELETE_HELP = "key_notification_delete";
    public static final String KEY_NAV_HELP = "key_nav_help";
    public static final String KEY_NOTIFICATION_HOME = "key_notification_help_home";
    public static final String KEY_STORY_SAVE_HELP = "key_story_save_help";
    public static final String KEY_PUBLISH_SLOT_HELP = "keyPublishSlotHelp";
    public static final String KEY_SHARE_HELP = "key_share_help";
    public static final String KEY_WHATS_NEW = "key_whats_new";
    public static final String KEY_STREAMING_SIGN_HELP = "pref_streaming_sign_help";
    public static final String KEY_TEAM_WISE_SLOT_HELP = "pref_key_team_wise_slot_help";
    public static final String KEY_PRO_CLUB_TAB = "keyProClubTab";
    public static final String KEY_MARKET_TAB_HELP = "pref_key_market_tab_help";
    public static final String KEY_SHOW_CERTIFIED_HELP = "pref_key_certified_help";
    public static final String KEY_SHARE_HELP_NEWS_DETAIL = "key_share_help_news_detail";
    /**
     * Same string as KEY_SHARE_HELP. Wherever both are used as keys they name one entry, so a
     * value written through either is read back through the other. Editing either string splits
     * them.
     */
    public static final String KEY_SHARE_HELP_ASSOCIATION = "key_share_help";
    public static final String KEY_LEADER_BOARD_CARD_HELP = "pref_key_leaderboad_card_help";
    public static final String KEY_SEARCH_HELP = "pref_key_search_help";
    public static final String KEY_QUICK_ACTION_HELP = "pref_key_quick_help";
    public static final String KEY_POPULAR_ACTION_DRAG_HELP = "pref_kay_popular_action_drag_help";
    public static final String KEY_SHOW_TOURNAMENT_SPONSOR_NUDGE = "pref_touranment_sponsor_nudge";
    public static final String KEY_UNSETTLE_EXPENSE_HELP = "pref_key_unsettle_expense_help";
    public static final String KEY_MATCH_FILTER_HELP = "pref_key_match_filter_help";
    public static final String KEY_TOURNAMENT_FILTER_HELP = "pref_key_tournament_filter_help";
    public static final String KEY_SETTING_ASSOCIATION_FILTER = "key_association_filter_help";
    /**
     * The trailing underscore is part of the value, unlike most keys here. Any string compared
     * against or built from it must keep it.
     */
    public static final String KEY_SHOW_YOUR_APP_DIALOG = "pref_key_show_your_app_dialog_";
    public static final String KEY_SETTING_NB = "key_setting_nb";
    public static final String KEY_SETTING_WD = "key_setting_wd";
    public static final String KEY_UPCOMING_MATCH_SETTING = "pref_key_upcoming_match_setting";
    public static final String KEY_PLAYER_ANALYSIS_HELP_COUNT = "pref_key_player_analysis_help_count";
    public static final String KEY_PLAYER_ANALYSIS_HELP = "pref_key_player_analysis_help";
    public static final String KEY_SWIPE_POST_HELP_HELP = "pref_kay_post_swipe_help";
    public static final String KEY_LOOKING_POST_CARD_HELP = "pref_kay_looking_post_card_help";
    public static final String KEY_MANAGE_BOOKINGS_HELP = "pref_key_manage_booking";
    public static final String KEY_NEWS_CARD_HELP = "key_news_card_help";
    public static final String KEY_LOOKING_FILTER_HELP = "pref_key_looking_filter_help";
    public static final String KEY_LOOKING_OPTIONS_HELP = "pref_kay_looking_options_help";
    public static final String KEY_LOOKING_LOCATIONS_HELP = "pref_kay_looking_locations_help";
    public static final String KEY_LOOKING_MY_POST_HELP = "pref_kay_looking_my_post_help";
    public static final String KEY_LOOKING_MY_POST_LOCATIONS_HELP = "pref_kay_looking_my_post_locations_help";
    public static final String KEY_TOP_PERFORMERS_LOCATIONS_HELP = "pref_kay_top_performers_locations_help";
    public static final String KEY_LOOKING_MY_POST_ENEBLE_HELP = "pref_kay_looking_my_post_enable_help";
    public static final String KEY_LOOKING_MY_POST_EDIT_HELP = "pref_kay_looking_my_post_edit_close_help";
    public static final String KEY_LAST_BANNER_AD_TYPE = "key_last_banner_ad_type";
    public static final String KEY_MARKET_AD_NOTE = "pref_kay_market_ad_note";
    public static final String KEY_PREF_INTRO_PRO = "key_intro_pro";
    public static final String KEY_PREF_INTRO_BADGES = "key_intro_badge";
    public static final String KEY_PRO_LANDING_CRIC_INSIGHTS = "key_pro_landing_cric_insights";
    public static final String KEY_LAST_PRO_ICON_NUDGE_TIME = "key_last_pro_icon_nudge_time";
    /**
     * 10 * 1000 is folded to 10000 at compile time.
     */
    public static final int LAST_BUILD_URL_LOAD_TIME = 10 * 1000;
    public static final String KEY_SCORE_BOARD_SETTING = "pref_key_score_board_setting";
    public static final String KEY_IS_FIRST_TIME_USER = "key_is_first_time_user";
    public static final String KEY_LAST_PRO_UNLOCK_TIME = "key_last_pro_unlock_time";
    public static final String KEY_LAST_PRO_UNLOCK_LIMIT = "key_last_pro_unlock_limit";
    public static final String KEY_PREF_PSEUDO_ID = "key_pseudo_id";
    public static final String KEY_PREF_CH_LEADER_BOARD_DEFAULT_OVER = "key_ch_leader_board_default_over";
    public static final String KEY_PREF_CH_LEADER_BOARD_DEFAULT_YEAR = "key_ch_leader_board_default_year";

    public static final String LIVE_CONTESTS = "LIVE_CONTESTS";
    public static final String MONTHLY_SCORER_CONTESTS = "MONTHLY_SCORER_CONTESTS";
    public static final String MONTHLY_TOP_PERFORMER = "MONTHLY_TOP_PERFORMER";


    public static final String KEY_LAST_NOTIFICATION_NUDGE_TIME = "key_last_notification_nudge_time";
    public static final String KEY_LAST_NOTIFICATION_DIALOG_NUDGE_TIME = "key_last_notification_dialog_nudge_time";
    public static final String KEY_LAST_FIND_FRIENDS_NUDGE_TIME = "key_last_find_friend_nudge_time";
    public static final String KEY_LAST_LOOKING_CHALLENGE_NUDGE_TIME = "key_last_looking_challenge_nudge_time";
    public static final String KEY_LAST_CRIC_PAY_SEND_REMINDER_TIME = "key_last_cric_pay_send_reminder_time";
    /**
     * A count of days, not milliseconds. Converted to milliseconds in an int, 15 days is
     * 1,296,000,000, which fits below the int limit of 2,147,483,647. Anything above about 24 days
     * would overflow unless a long is used.
     */
    public static final int NOTIFICATION_NUDGE_DURATION_DAY = 15;
    public static final String KEY_IS_SHOW_CHANGE_LANG_MESSAGE = "pref_key_is_show_change_lang_message";
    public static final String KEY_LANG_CHANGE_SETTINGS_HELP = "pref_key_lang_changes_settings_help";
    public static final String KEY_LANG_CHANGE_DIALOG_DISPLAYED_HELP = "pref_key_lang_changes_home_displayed_help";

    public static final String KEY_SET_WK_WW_HELP = "key_wk_ww_help";

    public static final String LOCATION = "location";
    public static final String KEY_PREF_CANCELED_WW = "pref_key_ww_canceled";
    public static final String KEY_PREF_DISABLE_WW_INFO = "pref_key_disbale_ww_info";
    public static final String KEY_PREF_BUY_CANCEL_SURVEY = "key_pref_buy_pro_cancel";

    //Media
    public static final String LARGE_IMAGE_SIZE = "l";
    public static final String MADIUM_IMAGE_SIZE = "m";

    //NOTE CODES
    public static final int NOTE_CODE_INTERVAL = 1;
    public static final int NOTE_CODE_TEAM = 2;
    public static final int NOTE_CODE_PLAYER = 3;
    public static final int NOTE_CODE_PARTNERSHIP = 4;
    public static final int NOTE_CODE_NEW_BALL = 5;
    public static final int NOTE_CODE_OLDBALL_LOST = 6;
    public static final int NOTE_CODE_OLDBALL_DSHAPED = 7;
    public static final int NOTE_CODE_OLDBALL_DAMAGED = 8;
    public static final int NOTE_CODE_OLDBALL_WET = 9;
    public static final int NOTE_CODE_LAST_HOUR = 10;
    public static final int NOTE_CODE_MATCH_START = 11;
    public static final int NOTE_CODE_MATCH_END = 12;
    public static final int NOTE_CODE_OTHER = 13;
    public static final int NOTE_CODE_PENALTY = 14;
    public static final int NOTE_CODE_OVERS_REDUCED = 15;
    public static final int NOTE_CODE_DLS_IN_FIRST_INNING = 16;
    public static final int NOTE_CODE_OVERS_DLS_IN_SECOND_INNING = 17;
    public static final int NOTE_CODE_PENALTY_TEAM = 18;
    /**
     * Codes jump here from 18 to 25, and again to 27. No constant in this class holds 19 to 24 or
     * 26.
     */
    public static final int NOTE_CODE_INNING = 25;
    /**
     * Numbering does not follow the suffix: _30_2 is 27, _30_1 is 28 and _30_1_END is 29.
     */
    public static final int NOTE_CODE_DLS_30_2 = 27;
    public static final int NOTE_CODE_DLS_30_1 = 28;
    public static final int NOTE_CODE_DLS_30_1_END = 29;
    public static final int NOTE_SCORER_NOTE = 30;
    public static final int NOTE_CODE_NEGATIVE_RUN = 31;
    public static final int NOTE_CODE_IMPACT_PLAYER = 32;

    //NEWS FEED HERO TYPES
    public static final String NEWS_FEED_MATCH_HERO_POM = "match-norvirex-POM";
    public static final String NEWS_FEED_MATCH_HERO_BBA = "match-norvirex-BBa";
    public static final String NEWS_FEED_MATCH_HERO_BBO = "match-norvirex-BBo";
    public static final String NEWS_FEED_TOURNAMENT_HERO_POT = "tournament-norvirex-POT";
    public static final String NEWS_FEED_TOURNAMENT_HERO_BBA = "tournament-norvirex-BBa";
    public static final String NEWS_FEED_TOURNAMENT_HERO_BBO = "tournament-norvirex-BBo";
    public static final String NEWS_FEED_TOURNAMENT_HERO_AWARD = "tournament-norvirex-award";

    //NOTIFICATION TYPE
    public static final String NOTIFICATION_TYPE_GROUND_OWNER_REQUEST = "GROUND_OWNER_REQUEST";
    public static final String NOTIFICATION_TYPE_ADMIN_NEWSFEED = "ADMIN_NEWSFEED";
    public static final String NOTIFICATION_TYPE_GROUND_INSIGHT = "GROUND_INSIGHT";
    public static final String NOTIFICATION_TYPE_CRICKET_ASSOCIATIONS = "CRICKET_ASSOCIATIONS";
    public static final String NOTIFICATION_TYPE_CRICKET_TIPS = "CRICKET_TIPS";
    public static final String NOTIFICATION_TYPE_CRICKET_CLUBS = "CRICKET_CLUBS";
    public static final String NOTIFICATION_TYPE_DRESSING_ROOM = "DRESSING_ROOM";
    public static final String NOTIFICATION_TYPE_DRESSING_ROOM_ORDER = "DRESSING_ROOM_ORDER";
    public static final String NOTIFICATION_TYPE_CHALLENGES = "CHALLENGES";
    public static final String NOTIFICATION_TYPE_CHALLENGE_FOR_MATCH = "CHALLENGE_FOR_MATCH";
    public static final String NOTIFICATION_TYPE_EMBED_CODE = "EMBED_CODE";
    public static final String NOTIFICATION_TYPE_DAILY_TOP_PERFORMER = "DAILY_TOP_PERFORMER";
    public static final String NOTIFICATION_TYPE_CREATE_TEAM = "CREATE_TEAM";
    public static final String NOTIFICATION_TYPE_ADD_TOURNAMENT = "ADD_TOURNAMENT";
    public static final String NOTIFICATION_TYPE_ARRANGE_MATCH = "ARRANGE_MATCH";
    public static final String NOTIFICATION_TYPE_CURATED_INSIGHTS = "CURATED_INSIGHTS";
    public static final String NOTIFICATION_TYPE_EXPLORE_FOR_YOU = "EXPLORE_FOR_YOU";
    public static final String NOTIFICATION_TYPE_CUSTOM_THEMES = "CUSTOM_THEMES";
    public static final String NOTIFICATION_TYPE_FIFTY_LEADERBOARD = "FIFTY_LEADERBOARD";
    public static final String NOTIFICATION_TYPE_FIVE_LEADERBOARD = "FIVE_LEADERBOARD";
    public static final String NOTIFICATION_TYPE_BOWLER_TOURNAMENT = "BOWLER_TOURNAMENT";
    public static final String NOTIFICATION_TYPE_BATSMAN_TOURNAMENT = "BATSMAN_TOURNAMENT";
    public static final String NOTIFICATION_TYPE_FOLLOW = "FOLLOW";
    public static final String NOTIFICATION_PRO_FOLLOWER_NOTIFY = "PRO_FOLLOWER_NOTIFY";
    public static final String NOTIFICATION_TYPE_CKT_LANDING_SCREEN = "CKT_LANDING_SCREEN";
    public static final String NOTIFICATION_TYPE_CHAT_JOB = "JOB_CHAT";
    public static final String NOTIFICATION_TYPE_CHAT_LOOKING = "LOOKING_CHAT";
    public static final String NOTIFICATION_TYPE_CHAT_PLAYER = "PLAYER_CHAT";
    public static final String NOTIFICATION_TYPE_CHAT_MARKET = "MARKET_CHAT";
    public static final String NOTIFICATION_TYPE_NORVIREX_AWARD = "NORVIREX_AWARD";
    public static final String NOTIFICATION_TYPE_NORVIREX_DM = "NORVIREX_DM";
    public static final String NOTIFICATION_TYPE_GAMIFICATION_BADGES = "GAMIFICATION_MSG";
    /**
     * Same string as NOTIFICATION_TYPE_FIVE_LEADERBOARD, so an incoming type cannot tell the two
     * apart. A string switch also cannot use both as case labels, because Java rejects duplicate
     * case constants.
     */
    public static final String NOTIFICATION_TYPE_BATTING_CURRENT_FORM = "FIVE_LEADERBOARD";
    public static final String NOTIFICATION_TYPE_CENTURIANS_LEADERBOARD = "CENTURIANS_LEADERBOARD";
    public static final String NOTIFICATION_TYPE_COMMENT_REPLY = "REPLY_FEED_COMMENT";
    public static final String NOTIFICATION_TYPE_ASSOCIATION_QUIZ = "ASSOCIATION_QUIZ_UPDATE";
    public static final String NOTIFICATION_TYPE_ASSOCIATION_POLL = "ASSOCIATION_POLL_UPDATE";
    public static final String NOTIFICATION_TYPE_ASSOCIATION_NEWS = "ASSOCIATION_NEWS";
    public static final String NOTIFICATION_TYPE_ASSOCIATION_DETAIL = "ASSOCIATION_DETAIL";
    public static final String NOTIFICATION_TYPE_CONTACT_US = "CONTACT_US";
    public static final String NOTIFICATION_TYPE_BOOKMYGROUND = "BOOKMYGROUND";
    public static final String NOTIFICATION_TYPE_CH_LEADERBOARD = "CH_LEADERBOARD";
    public static final String NOTIFICATION_TYPE_ECOSYSTEM_REVIEW = "ECO_SYSTEM_REVIEW";

    public static final String MATCH_INSIGHTS = "MATCH_INSIGHTS";
    public static final String MY_INSIGHTS = "MY_INSIGHTS";
    public static final String NEWS = "NEWS";
    public static final String LOCAL_NEWS = "LOCAL_NEWS";
    public static final String MY_CRICKET_PROFILE = "MY_CRICKET_PROFILE";
    public static final String MY_PERFORMANCE = "MY_PERFORMANCE";
    public static final String MY_MATCHES = "MY_MATCHES";
    public static final String NOTIFICATION_TAB_TYPE_ALL = "ALL";
    /**
     * Differs from MATCH only in case ("MATCH" against "match"). String.equals keeps them apart;
     * equalsIgnoreCase would not.
     */
    public static final String NOTIFICATION_TAB_TYPE_MATCH = "MATCH";

    public static final String LIMITED = "LIMITED";
    public static final String LIMITED_OFFERS = "LIMITED_OFFERS";
    public static final String MY_PROFILE = "MY_PROFILE";
    public static final String LEATHER = "LEATHER";
    /**
     * Lower case, like LEADERBOARD and LIVE, while most neighbouring values are upper case.
     * Comparisons with String.equals are case sensitive.
     */
    public static final String MATCH = "match";
    public static final String MY_TOURNAMENTS = "MY_TOURNAMENTS";
    public static final String LEADERBOARD = "leaderboard";
    public static final String LIVE_STREAMING = "LIVE_STREAMING";
    public static final String LIVE_STREAM = "LIVE_STREAM";
    public static final String LIVE_STREAM_PROVIDER = "LIVE_STREAM_PROVIDER";
    public static final String LISTING = "LISTING";
    public static final String MY_STATS = "MY_STATS";
    public static final String MY_FOLLOWING_MATCHES = "MY_FOLLOWING_MATCHES";
    public static final String MY_BADGES = "MY_BADGES";
    public static final String MY_AWARDS = "MY_AWARDS";
    public static final String MY_TEAMS = "MY_TEAMS";
    public static final String MATCH_TIPS = "MATCH_TIPS";
    public static final String LOOKING_FOR = "LOOKING_FOR";
    public static final String LOOKING_FOR_ID = "looking_for_id";
    public static final String LOOKING_FOR_TYPE_ID = "looking_for_type_id";
    public static final String LOOKING_CREATE_POST = "LOOKING_CREATE_POST";
    public static final String LOOKING_MY_POSTS = "LOOKING_MY_POSTS";
    public static final String MARKETPLACE = "MARKETPLACE";
    public static final String MARKETPLACE_BRAND = "marketplace_brand";
    public static final String MARKET_PLACE = "market_place";
    /**
     * Has both a leading and a trailing slash. Joining it to a base ending in "/", or to a suffix
     * starting with "/", gives a doubled slash.
     */
    public static final String LIVE_VIDEO_SCORECARD = "/live-video-scorecard/";
    public static final String MARKET_POST = "marketpost";
    /**
     * Contains a space and is upper case, as does MATCH_FILTER_POSITION. It must match exactly, so
     * the space cannot be swapped for an underscore.
     */
    public static final String MATCH_FILTER = "MATCH FILTER";
    public static final String MATCH_FILTER_POSITION = "MATCH FILTER POSITION";
    public static final String NON_ATTEMPTED = "nonattempted";

    public static final String NATIVE_SHARE_KEY = "is_native_share";

    public static final String LIVE = "live";
}
