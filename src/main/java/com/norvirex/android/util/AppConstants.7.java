package com.norvirex.android.util;

/**
 * Application-wide constant fields for preference keys, premium and pro features, share
 * labels, search types, specific entity types, and other values.
 */
public class AppConstants {
    /**
     * TOAST_* values are 1 to 3. SEND_OTP, VERIFY_OTP and SHOT_VIDEO_* reuse the same small ints,
     * so only compare a value against constants from its own group.
     */
    public static final int            TOAST_ERROR                      = 1;

    public static final int            TOAST_SUCCESS                    = 2;
    public static final int            TOAST_WARNING                    = 3;

    public static final String         VALUE_WHATSAPP_STATUS            = "set_whatsapp_status";

    public static final String         WICKET_KEEPER                    = "WICKET_KEEPER";

    public static final String         WHITE_LABEL_APP                  = "WHITE_LABEL_APP";

    /*
     * For save post
     */
    public static final String         SAVED_POST                       = "SAVED_POST";
    /**
     * Share labels are readable phrases with spaces and mixed case. Matching against them needs
     * the exact text, so editing the wording changes what every comparison sees.
     */
    public static final String         SHARE_MEDIA                      = "Match moment share";
    public static final String         SHARE_SCORE                      = "Score share";
    public static final String         SHARE_APP                        = "App share";

    /**
     * premium feature item.
     */
    public static final String         PREMIUM_FEATURE_TYPE             = "PREMIUM_FEATURE_TYPE";
    public static final String         PREMIUM_FEATURE_LISTING          = "PREMIUM_FEATURE_LISTING";
    public static final String         SHARE_METHOD_EXTERNAL            = "External";
    public static final String         SHARE_PREMIUM_FEATURE            = "Premium Feature share";
    public static final String         SHARE_ALL_PREMIUM_FEATURE        = "All Premium Feature share";

    /**
     * These are lower-case values. The SPECIFIC_* group near the end of the class mixes lower case
     * and upper case.
     */
    public static final String         SPECIFIC_JOBS                    = "specific_jobs";
    public static final String         SPECIFIC_TOURNAMENT              = "specific_tournament";
    public static final String         SPECIFIC_CLUB                    = "specific_club";
    public static final String         SPECIFIC_ASSOCIATION             = "specific_association";
    public static final String         TAB_HELP                         = "pref_tab_help";


    public static final String         PREMIUM                          = "PREMIUM";
    public static final String         PROMOTED                         = "PROMOTED";

    public static final String         REJECTED                         = "REJECTED";
    /**
     * The value is lower case, unlike PREMIUM and PROMOTED.
     */
    public static final String         SPONSERED                        = "sponsered";

    /**
     * This set continues at YOUR_APP_LANDING_CHILD_ASSOCIATION (1) and YOUR_APP_LANDING_NEWS (2)
     * further down. Keep all three values distinct when adding to the set.
     */
    public static final int            YOUR_APP_LANDING_TOURNAMENT      = 0;

    public static final String  SEND                    = "SEND";
    public static final String  SENT                    = "SENT";
    public static final String  REJECT                  = "REJECT";
    /**
     * The value is lower case, unlike SEND, SENT and REJECT.
     */
    public static final String  UPLOADING               = "uploading";


    /**
     * This pref key has no "pref_" prefix, unlike most keys in this class.
     */
    public static final String            PREF_SKILLS              = "skills";


    public static final String STORY_CALL = "call";
    public static final String STORY_WHATSAPP = "whatsapp";
    public static final String STORY_WEBSITE = "website";
    /**
     * Same pattern as the STORY_* values above: a lower-case word, here with an underscore.
     */
    public static final String STORTY_CONTACT_US = "contact_us";
    public static final int    SEND_OTP                         = 1;
    public static final int    VERIFY_OTP                       = 2;
    /**
     * A compile-time constant, so javac copies its value into every class that reads it and can
     * drop a branch guarded by it. After changing it, rebuild every class that uses it, not just
     * this one.
     */
    public static final boolean READ_OTP_FROM_API_RESPONSE_IN_SIGNIN_ENABLED = true;
    /**
     * UNLIKE is 4 and comes after SHARE (3), so it does not sit next to LIKE (2) in value. Code
     * must not assume LIKE and UNLIKE are adjacent numbers.
     */
    public static final int    SHOT_VIDEO_VIEW                  = 1;
    public static final int    SHOT_VIDEO_LIKE                  = 2;
    public static final int    SHOT_VIDEO_SHARE                 = 3;
    public static final int    SHOT_VIDEO_UNLIKE                = 4;
    public static final String SCORER_LEADERBOARD = "SCORER_LEADERBOARD";
    public static final String TEAM_LEADERBOARD = "TEAM_LEADERBOARD";
    public static final String TOURNAMENT_PLUS = "TOURNAMENT_PLUS";
    public static final String TEAM_AWARDS = "TEAM_AWARDS";
    public static final String WAGON_WHEEL_ANNOUNCEMENT = "WAGON_WHEEL_ANNOUNCEMENT";
    public static final String SCREEN_MATCHES = "MATCHES";
    public static final String TEAM_STATS = "TEAM_STATS";
    public static final String TEAM_INVITE_LINK = "TEAM_INVITE_LINK";
    public static final String TOURNAMENT_POINTS_TABLE = "TOURNAMENT_POINTS_TABLE";
    public static final String TOURNAMENT_STATS = "TOURNAMENT_STATS";
    public static final String TABLE_TOPPER = "TABLE_TOPPER";
    public static final String WEEKLY_TOP_PERFORMER = "WEEKLY_TOP_PERFORMER";
    public static final String STATS = "stats";

    /**
     * The case of these values is part of the name, so "Pro_User" and "pro_user" would be
     * different names.
     */
    public static final String USER_PROPERTY_PRO_USER = "Pro_User";
    public static final String USER_PROPERTY_CITY = "City";
    public static final String USER_PROPERTY_PRO_USER_PLAN_TYPE = "Pro_User_Plan_Type";

    public static final String UPDATE_PROFILE = "UPDATE_PROFILE";

    /**
     * A long literal, 2000 more than VIEWER_INSIGHTS_DURATION (5000L). Both stay long so
     * arithmetic with other long times keeps its width.
     */
    public static final long STATEMENT_CHANGE_DURATION = 7000L;

    public static final String START_MATCH = "START_MATCH";
    /**
     * The value contains a space rather than an underscore, unlike START_MATCH above. Any
     * comparison must include the space.
     */
    public static final String VIEW_CHALLENGE = "VIEW CHALLENGE";
    public static final String TEAM_CHALLENGE_MATCH = "team_challenge_match";
    public static final String SIDE_MENU_STRIP_COLOR = "strip_color";
    /**
     * The value reads "sign_in_with_verify_kit"; lookups use the value, not the constant's name.
     */
    public static final String SING_IN_WITH_VERIFY_KIT = "sign_in_with_verify_kit";

    public static final String SEARCH_TEAM     = "searchTeam";
    public static final String SEARCH_PLAYER    = "searchPlayer";

    public static final String TAG      = "tag";

    public static final String SETTING_WW   = "SETTING_WW";
    public static final String SETTING_WD   = "SETTING_WD";
    public static final String SETTING_NB   = "SETTING_NB";

    public static final String RUNS_SAVED_MISSED = "runs_saved_missed";
    public static final String RUNS_SAVED = "runs_saved";
    public static final String RUNS_MISSED = "runs_missed";

    /**
     * These are MIME types for an intent's type. The wildcard forms match any image or video
     * subtype, while the zip type matches only that exact type.
     */
    public static final String SHARE_TYPE_IMAGE = "image/*";
    public static final String SHARE_TYPE_TEXT = "text/plain";
    public static final String SHARE_TYPE_VIDEO = "video/*";
    public static final String SHARE_TYPE_ZIP = "application/zip";

    public static final String WHATSAPP = "Whatsapp";

    public static final String WHATSAPP_ME = "WHATSAPP_ME";

    /**
     * When used as activity result request codes, these must fit in the lower 16 bits (9162 and
     * 6709 both do). They must also differ from every other code handled by the same screen, or
     * results get routed to the wrong handler.
     */
    public static final int    REQUEST_PICK         = 9162;
    public static final int    REQUEST_CROP         = 6709;

    /**
     * Preference key values act as storage names on the device. Changing a value's text, spelling
     * included, orphans whatever was saved under the old text and reads back a default instead.
     */
    public static final String PREF_USER_WHATSAPP_PERMISSION              = "pref_key_user_whatsapp_permission";
    public static final String PREF_USER_WHATSAPP_PERMISSION_POPUP_SCORECARD = "pref_key_user_whatsapp_popup_scorecard";
    public static final String PREF_USER_WHATSAPP_PERMISSION_POPUP_BADGES       = "pref_key_user_whatsapp_popup_badges";

    public static final String SMALL_IMAGE_SIZE = "s";
    public static final String SQUARE_IMAGE_SIZE = "sq";
    /**
     * This value starts with '?', so it opens a query string. It fits only after a URL with no
     * query yet; after one that already has a query it adds a second '?'.
     */
    public static final String THUMB_IMAGE = "?thumb=true";

    /**
     * Search types are Strings, not ints, so compare them with equals(). The string "4" never
     * equals the int 4. The numeric ones run "1" to "15" with no gaps; MATCH is declared out of
     * order but fills the slot between "3" and "5".
     */
    public static final String SEARCH_TYPE_MATCH = "4";

    /**
     * These three search types are words rather than numbers. Code that parses the search type as
     * an integer fails on them.
     */
    public static final String SEARCH_TYPE_GLOBAL = "global";
    public static final String SEARCH_TYPE_ECOSYSTEM = "ecosystem";
    public static final String SEARCH_TYPE_CRIC_INSIGHTS = "cricInsights";
    public static final String SEARCH_TYPE_TEAM = "1";
    public static final String SEARCH_TYPE_PLAYER = "2";
    public static final String SEARCH_TYPE_TOURNAMENT = "3";

    public static final String SEARCH_TYPE_MARKET = "5";
    public static final String SEARCH_TYPE_UMPIRE = "6";
    public static final String SEARCH_TYPE_ACADEMY = "7";
    public static final String SEARCH_TYPE_GROUND = "8";
    public static final String SEARCH_TYPE_SHOP = "9";
    public static final String SEARCH_TYPE_ORGANISER = "10";
    public static final String SEARCH_TYPE_SCORER = "11";
    public static final String SEARCH_TYPE_COMMENTATOR = "12";
    public static final String SEARCH_TYPE_STREAM_PROVIDER = "13";
    public static final String SEARCH_TYPE_ASSOCIATION = "14";
    public static final String SEARCH_TYPE_CLUB = "15";

    public static final String TICKER_THEME = "tickerTheme";
    public static final String SCORE_TICKER = "SCORE_TICKER";

    public static final String REPORT_CHAT_USER = "REPORT_CHAT_USER";
    public static final String REPORT_MATCH = "REPORT_MATCH";
    public static final String TOUR_PREF_MATCH_TYPE = "pref_match_type";

    public static final String SHARE_NORVIREX = "Norvirex share";

    public static final String SPECIFIC_LIVE_STREAM_PROVIDER = "SPECIFIC_LIVE_STREAM_PROVIDER";
    public static final String SPECIFIC_MARKET_BRAND = "SPECIFIC_MARKET_BRAND";
    public static final String SPECIFIC_OTHER_SERVICE_PROVIDER = "SPECIFIC_OTHER_SERVICE_PROVIDER";
    public static final String SPECIFIC_SERVICES_PROFILE = "specific_services_profile";

    /**
     * The same rule applies to every pref key below: keep each value exactly as written, since
     * saved data is looked up by that text.
     */
    public static final String PREF_YOUR_APP_SETTING = "your_app_settings";
    public static final String PREF_SHOW_REASON_IN_PLAYER_ADD = "pref_key_show_reason_for_add_player";
    public static final String PREF_SHOW_REASON_IN_TEAM_ADD = "pref_key_show_reason_for_add_team";
    public static final String PREF_MY_PLAYER_IDS = "my_player_ids";
    public static final String PREF_TRUE_PROFILE = "true_profile";
    public static final String PREF_LOOKING_FEED_FILTER_DATA = "pref_looking_feed_filter_data";
    public static final String PREF_LOOKING_FEED_FILTER_TIME = "pref_looking_feed_filter_time";
    public static final String PREF_MARKET_FEED_DATA = "pref_market_feed_data";
    public static final String PREF_MY_MATCHES_DATA = "pref_my_matches_data";
    public static final String PREF_MY_NUMBER = "pref_key_my_number";
    public static final String PREF_NEWS_FEED_DATA = "pref_news_feed_data";
    public static final String PREF_NEW_APP_VERSION = "pref_new_app_version";
    public static final String PREF_NO_BALL_AS_LEGAL_BALL = "pref_no_ball_legal_ball";
    public static final String PREF_NO_BALL_RUNS = "pref_no_ball_runs";
    public static final String PREF_ORGANIZER_POPUP_DATA = "pref_key_organizer_popup_data";
    public static final String PREF_PIN_SCORE_DONT_SHOW_AGAIN = "pref_kay_pin_score_dont_show_again";
    public static final String PREF_PREMIUM_FEATURES_SETTING = "premium_feature_settings";
    public static final String PREF_PROFILE_FLOW_STARTED = "profile_flow_started";
    public static final String PREF_PRO_PLAN_AND_PRICE = "pref_key_pro_plan_and_price";
    public static final String PREF_RECAPTCHA_KEY = "pref_recaptcha_site_key";
    public static final String PREF_RENEW_REMIND_LATER_TIME = "pref_renew_remid_later_time";
    public static final String PREF_ROAD_BLOCK_AD_COUNT_FOR_CURRENT_SESSION = "pref_road_block_ad_count_for_current_session";
    public static final String PREF_TOURNAMENT_DATA = "pref_tournament_data";
    public static final String PREF_UPDATE_APP_NOT_NOW = "update_app_not_now";
    public static final String PREF_USER_DATA_COLLECTED_TIME = "pref_key_user_data_collected_time";
    public static final String PREF_WIDE_BALL_AS_LEGAL_BALL = "pref_wide_ball_legal_ball";
    public static final String PREF_WIDE_BALL_RUNS = "pref_wide_ball_runs";
    /**
     * Same rule as the share labels above: the exact phrase, spacing and case included, is the
     * value.
     */
    public static final String SHARE_PLAYER_STATS = "Player stats share";
    public static final String SHARE_TEAM_STATS = "Team stats share";
    public static final String SHARE_GRAPHS = "Graphs share";
    public static final String SHARE_TEAM_PROFILE = "Team Profile Insights";
    public static final String SHARE_PLAYER_MINI_PROFILE = "Player Min Profile share";
    public static final String SHARE_TEAM_MINI_PROFILE = "Team Min Profile share";
    public static final String SHARE_LIVE_MATCH_INSIGHTS = "Live Match Insights";
    public static final String SHARE_UPCOMING_MATCH_INSIGHTS = "Upcoming Match Insights";
    public static final String SHARE_PAST_MATCH_BATTING_INSIGHTS = "Past Match Batting Insights";
    public static final String SHARE_PAST_MATCH_BOWLING_INSIGHTS = "Past Match Bowling Insights";
    public static final String SHARE_PLAYER_BATTING_INSIGHTS = "Player Batting Insights";
    public static final String SHARE_PLAYER_BOWLING_INSIGHTS = "Player Bowling Insights";
    public static final String SHARE_TEAM_INSIGHTS = "Team Insights";
    public static final String SHARE_TOURNAMENT_INSIGHTS = "Tournament Insights";
  public static final String SHARE_PLAYER_COMPARE_INSIGHTS = "Player Compare Insights";
    public static final String SHARE_PLAYER_FACEOFF_INSIGHTS = "Player Faceoff Insights";
    public static final String SHARE_CH_SHOT = "ch shots";
    public static final String SHARE_APP_MEDIA = "Media share";
    public static final String SHARE_BADGES = "Badges share";
    public static final String SHARE_PLAYER_SCAN_TAG = "Player Scan Tag";
    public static final String SHARE_GROUND = "Ground share";
    public static final String SHARE_ACADEMY = "Academy share";
    public static final String SHARE_WHITE_LABLE = "White Lable share";
    public static final String SHARE_NEWS = "News share";
    public static final String SHARE_PROMO_VIDEO = "Promotional video share";
    public static final String SHARE_STORY_MARCH_AWARD = "Story Match Award";
    public static final String SHARE_MATCH_AWARD = "Match Award";
    public static final String SHARE_QUIZ_RESULT = "Quiz Result Share";
    public static final String SHARE_SCREEN_CAPTURE = "Story Screen Capture";
    public static final String SHARE_YEAR_STORY = "Year Story share";
    public static final String SHARE_STORY_NEWS_CARD = "Story News Card";
    public static final String SHARE_STORY_POLL_CARD = "Story Poll Card";
    public static final String SHARE_STORY_QUIZ_CARD = "Story Quiz Card";
    public static final String SHARE_NEWS_FEED = "NewsFeed share";
    public static final String SHARE_HIGHLIGHT_VIDEO = "Share Highlight Video";
    public static final String SHARE_POLL = "Poll share";
    public static final String SHARE_SMART_NRR = "Smart NRR share";

    public static final String PROMOTE_GROUND = "PROMOTE_GROUND";
    public static final String PROMOTE_ACADEMY = "PROMOTE_ACADEMY";
    public static final String PROMOTE_TOURNAMENT = "PROMOTE_TOURNAMENT";

    public static final String SHARE_TEAM_INVITATION = "Team Invitation";
    public static final String SHARE_TEAM_INVITATION_QR = "Team Invitation QR";
    public static final String SHARE_TOURNAMENT_PIN = "Tournament Pin Share";
    public static final String SHARE_COMMENTARY_BALL_VIDEO = "Commentary ball video";

    /**
     * These three values end in '-' because an identifier is appended to each to build a separate
     * key per item. For example, "tournament_ad_data-" followed by 57 gives
     * "tournament_ad_data-57". Removing the dash could make keys for different ids run together.
     */
    public static final String TOURNAMENT_AD_DATA = "tournament_ad_data-";
    public static final String TOURNAMENT_AD_CURRENT_PAGE = "tournament_ad_current_page-";
    public static final String TOURNAMENT_AD_DATE_TIME = "tournament_ad_date_time-";

    /**
     * Each RUN_n equals n, so a run count can be compared to these directly. Changing any value
     * breaks that equality.
     */
    public static final int RUN_0                        = 0;
    public static final int RUN_1                        = 1;
    public static final int RUN_2                        = 2;
    public static final int RUN_3                        = 3;
    public static final int RUN_4                       = 4;
    public static final int RUN_5                        = 5;
    public static final int RUN_6                        = 6;

    public static final String WIDE_BALL_LEGAL_RULE = "wides_legal_delivery";
    public static final String WIDE_BALL_RUN_RULE = "wides_runs";

    /**
     * Plan values are lower-case words, so an upper-case "DAILY" does not match.
     */
    public static final String PRO_PLAN_DAILY = "daily";
    public static final String PRO_PLAN_MONTHLY = "monthly";
    public static final String PRO_PLAN_YEARLY = "yearly";
    public static final String PRO_PLAN_INFINITY = "infinity";

    public static final String PRO_LANDING_TYPE = "pro_landing_type";
    public static final String PRO_LANDING = "PRO_LANDING";
    public static final String PRO_PAYMENT = "PRO_PAYMENT";
    public static final String PRO_LANDING_BUTTON_TYPE = "pro_landing_buton";

    public static final String SHARE_STORY_MATCH_BADGES = "Story Match Badges";
    public static final String SHARE_STORY_DAILY_TOP_PERFORMERS_TAG = "Story Daily Top Performer";
    public static final String SHARE_STORY_MATCH_QUICK_INSIGHTS = "Story Match Quick Insights";
    public static final String SHARE_STORY_MATCH_SUMMARY_CARD = "Story Match Summary Card";
    public static final String SHARE_STORY_MATCH_BEST_PERFOMANCE = "Story Match Best Performer";

    public static final String PRO_CLUB_POST_DATA = "pro_club_post_data";
    public static final String PRO_CLUB_POST_COMMENT_DATA = "pro_club_post_comment_data";
    public static final String PRO_CLUB_CONFIG = "pro_club_config";
    public static final String PRO_CLUB = "PRO_CLUB";
    public static final String PRO_CLUB_FEED_CLICK = "PRO_CLUB_FEED_CLICK";
    public static final String SUPER_SPONSOR = "SUPER_SPONSOR";


    public static final String QUIZZES = "QUIZZES";
    public static final String RATE_US = "RATE_APP";
    public static final String UPGRADE_PRO = "UPGRADE_PRO";
    public static final String SHOP = "SHOP";
    public static final String SELLER = "SELLER";
    public static final String VIDEOS = "VIDEOS";
    public static final String UMPIRE = "UMPIRE";
    public static final String SCORER = "SCORER";
    public static final String SERVICES = "SERVICES";
    public static final String WEBSITE = "WEBSITE";
    public static final String SPECIAL_WEBVIEW = "SPECIAL_WEBVIEW";

    public static final String PRO_BUY_BG_DRAWABLE = "pro_buy_button_bg_drawable";

    /**
     * Pairs with STATEMENT_CHANGE_DURATION (7000L); both are longs.
     */
    public static final long VIEWER_INSIGHTS_DURATION = 5000L;

    public static final String VIDEOANALYSIS = "videoAnalysis";
    public static final String TOURNAMENT = "tournament";
    /**
     * The value has a space, not an underscore.
     */
    public static final String TOURNAMENT_NAME = "TOURNAMENT NAME";
    public static final String TOURNAMENT_ORGANISER = "tournament_organiser";

    public static final String TEAM = "team";
    public static final String TENNIS = "TENNIS";
    public static final String PRO_CLUB_FEED_VIEW = "PRO_CLUB_FEED_VIEW";

    public static final String SPECIFIC_PLAYER_AWARDS = "specific_player_awards";

    public static final String STATE_ASSOCIATION = "STATE_ASSOCIATION";

    public static final String REGISTER_GROUND = "REGISTER_GROUND";
    public static final String REGISTER_ACADEMY = "REGISTER_ACADEMY";
    public static final String REGISTER_SHOP = "REGISTER_SHOP";
    public static final String REGISTER_TOURNAMENT = "REGISTER_TOURNAMENT";

    /**
     * Continues the set begun by YOUR_APP_LANDING_TOURNAMENT (0).
     */
    public static final int YOUR_APP_LANDING_CHILD_ASSOCIATION = 1;
    public static final int YOUR_APP_LANDING_NEWS = 2;

    public static final String TEAM_MATCHES = "TEAM_MATCHES";

    //list of specific types
    public static final String SPECIFIC_PLAYER_BADGES = "specific_player_badges";
    public static final String SPECIFIC_PLAYER_STATE = "specific_player_state";
    public static final String SPECIFIC_MATCH = "specific_match";
    public static final String SPECIFIC_TEAM = "specific_team";
    public static final String SPECIFIC_PLAYER = "specific_player";
    public static final String SPECIFIC_NEWSFEED = "SPECIFIC_NEWSFEED";
    public static final String SPECIFIC_QUIZ = "SPECIFIC_QUIZ";
    public static final String SPECIFIC_NEWS = "SPECIFIC_NEWS";
    public static final String SPECIFIC_POLL = "SPECIFIC_POLL";
    public static final String SPECIFIC_ORGANIZER = "specific_organizer";
    public static final String SPECIFIC_MARKETPOST = "specific_marketpost";

    public static final String TOURNAMENT_TEAMS = "TOURNAMENT_TEAMS";
    public static final String TOURNAMENT_LEADERBOARD = "TOURNAMENT_LEADERBOARD";

    public static final String REGISTER_COMMENTATOR = "REGISTER_COMMENTATOR";
    public static final String REGISTER_SCORER = "REGISTER_SCORER";
    public static final String REGISTER_UMPIRE = "REGISTER_UMPIRE";

    public static final String UPCOMING = "upcoming";

    /**
     * Absolute https addresses. The first one ends in '/', so anything appended directly lands as
     * a path segment under it.
     */
    public static final String YOUR_APP_PLAYER_REGISTER_URL = "https://playerregistration.app.example/registration/";
    public static final String S3_STREAMING_APK_URL = "https://s3.ap-south-1.amazonaws.com/example-android-resources/ExampleStreaming.apk";
    public static final String S3_STREAMING_VIDEO_APK_URL = "https://s3.ap-south-1.amazonaws.com/example-android-resources/ExampleVideoAnalyst.apk";

    public static final String SCREEN_MY_TEAMS         = "MY_TEAMS";
    public static final String SCREEN_MY_TOURNAMENTS   = "MY_TOURNAMENTS";
    public static final String SCREEN_MY_MATCHES       = "MY_MATCHES";
    public static final String SCREEN_MY_TEAM   = "MY_TEAM";
    public static final String SCREEN_MY_TOURNAMENT_TEAMS    = "MY_TOURNAMENT_TEAMS";
    public static final String SCREEN_UPCOMING_MATCHES = "UPCOMING_MATCHES";
    public static final String SCREEN_POINTS_TABLE     = "POINTS_TABLE";
    public static final String SCREEN_OPPONENT_TEAMS   = "OPPONENT_TEAMS";

    /**
     * File names must match the stored files exactly, extension included, or lookup by name finds
     * nothing.
     */
    public static final String WELCOME_SCREEN = "welcome_screen.png";
    public static final String WHATS_NEW_SCREEN = "whats_new_3.8.2.png";

    /**
     * Renaming this folder leaves files already written under the old name where they are; they
     * are not found under the new one.
     */
    public static final String STORAGE_FOLDER = "NorviRex";
    public static final String PREF_SYNC_DATE_TIME = "sync_date_time";
    public static final String PREF_SYNC_GROUND_DATE_TIME = "sync_ground_date_time";
}
