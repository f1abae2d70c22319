package com.norvirex.android.util;

/**
 * Public string constants that name notification types, preference keys, and other app-wide keys and values.
 */
public class AppConstants {
    /**
     * Each field is a compile-time constant, so javac copies its value into every class that reads
     * it; a changed value reaches only callers that are recompiled too. Only the string value is
     * compared or used as a key. A constant can be renamed freely, but editing its value stops it
     * matching anything stored or sent under the old value.
     */
    public static final String PREF_CURRENT_USER = "current_user";
    /**
     * The spelling inside the value is part of the key itself. Changing it, even to tidy it,
     * yields a different key rather than the same entry.
     */
    public static final String PREF_ENABLE_WAGON_BOUNDARIES = "waagon_eneble_boundaries";
    public static final String PREF_DISABLE_WAGON_DOT_BALL = "waagon_eneble_dot_ball";
    public static final String PREF_DISABLE_WAGON_SMALL_RUNS = "waagon_eneble_small_runs";
    public static final String PREF_GOOGLE_PLAY_PRO_PLAN = "pref_google_play_pro_plan";
    public static final String PREF_IS_CAMPAIGN_START = "pref_is_campaign_start";
    public static final String PREF_IS_TRIAL_PRO = "pref_is_trial_pro";
    public static final String PREF_IS_TRIAL_CHECK = "pref_is_trial_check";
    public static final String PREF_DISABLE_SHOT_SELECTION = "pref_key_desable_shot_selection";
    public static final String PREF_DIALOG_SHOWN_FOR_NOTI_SETTINGS_COUNT = "pref_dialog_shown_for_noti_settings_count";
    /**
     * This key differs from the count key above only by the "_count" suffix, so the two are
     * separate entries.
     */
    public static final String PREF_IS_DIALOG_SHOWN_FOR_NOTI_SETTINGS = "pref_dialog_shown_for_noti_settings";
    public static final String PREF_DISABLE_WAGON_FOR_ALL = "pref_disable_wagon_for_all";
    public static final String PREF_KEY_PRO_HELP_NUMNBER = "key_pref_pro_help_numner";
    public static final String PREF_KEY_CH_VIDEO_PLAY_COUNT = "pref_key_ch_highlight_play_video_count";
    public static final String PREF_IS_RECENT_PRO_PURCHSED = "pref_key_is_recent_pro_purchased";
    public static final String PREF_GOOGLE_PRO_PLAN_SYNC_TIME = "pref_key_pro__plan_sync_time";
    public static final String PREF_EXPIRE_REMIND_LATER_TIME = "pref_expire_remid_later_time";
    public static final String PREF_LOOKING_FEED_DATA = "pref_looking_feed_data";
    public static final String PREF_APP_CONFIG = "app_config";
    public static final String PREF_BOOKING_DATA = "pref_booking_data";
    public static final String PREF_KEY_DM_SETTINGS = "pref_key_dm_settings";

    public static final String PREF_KEY_TOURNAMENT_HELP_NUMNBER = "key_pref_tournament_help_numner";

    public static final String PREF_KEY_PLAYER_OF_MATCH_SECOND = "key_player_of_the_match_second";
    public static final String PREF_KEY_BATSMAN_SCORE_SECOND = "key_batsman_score_second";
    public static final String PREF_KEY_PARTNERSHIP_SECOND = "key_partnership_second";
    public static final String PREF_KEY_BATTING_SCORECARD_SECOND = "key_batting_scorecard_second";
    public static final String PREF_KEY_BOWLING_SCORECARD_SECOND = "key_bowling_scorecard_second";
    public static final String PREF_KEY_PLAYING_XI_SECOND = "key_playing_xi_second";
    public static final String PREF_KEY_MACH_SUMMARY_SECOND = "key_match_summary_second";
    public static final String PREF_KEY_MACH_PREVIEW_SECOND = "key_match_preview_second";
    public static final String PREF_KEY_IS_SHOTS_ENABLE = "pref_key_is_shots_enable";
    public static final String PREF_KEY_IS_HIGHLIGHTS_ENABLE = "pref_key_is_highlights_enable";
    public static final String PREF_KEY_BATTER_STYLE_MORE_INFO_URL = "pref_key_batter_style_more_info_url";
    /**
     * The "kay_" prefix is part of these keys and of PREF_KEY_SAME_PAIR_ALLOW_IN_SAME_INNING.
     * Values starting "key_" or "pref_key_" name different entries.
     */
    public static final String PREF_KEY_RUN_LOOSE = "kay_run_loose";
    public static final String PREF_KEY_PENALISE_PER_WICKET = "kay_penalise_per_wicket";
    public static final String PREF_KEY_START_INNING_RUN = "kay_start_inning_run";
    public static final String PREF_KEY_RUN_GAIN = "kay_run_gain";
    public static final String PREF_KEY_WIDE_IGNOR_THESE_OVERS = "pref_key_wide_ignore_these_overs";
    public static final String PREF_KEY_YEAR_AWARD_LANDING_URL = "pref_key_year_award_landing_url";
    public static final String PREF_KEY_WIDE_NO_BALL_IGNOR_RULES = "key_wide_no_balls_ignore_rules";
    public static final String PREF_KEY_SPONSOR_PRICE_NOTE = "key_pref_price_note";
    public static final String PREF_KEY_SPONSOR_DISCOUNT_NOTE = "key_pref_discount_note";
    public static final String PREF_KEY_WW_SETTINGS = "pref_key_ww_settings";

    // curated insights filters
    public static final String PREF_CURATED_BALL_TYPE = "curatedInsightsBallType";
    /**
     * These values are camel-case, unlike the snake-case keys elsewhere in this class, so copying
     * the naming pattern of a neighbouring key will not reproduce them.
     */
    public static final String PREF_CURATED_CITY = "curatedInsightsCity";
    public static final String PREF_CURATED_GROUND = "curatedInsightsGround";
    public static final String PREF_CURATED_OVERS = "curatedInsightsOvers";


    // Pay wall configuration
    public static final String PAY_WALL_GO_PRO_DEFAULT_LANDING_PAYMENT = "pay_wall_go_pro_default_landing_payment";
    public static final String PAY_WALL_GO_PRO_BUTTON_TEXT = "pay_wall_go_pro_button_text";

    public static final String PREF_KEY_APP_UPDATE_COUNT = "pref_key_app_update_count";

    public static final String PREF_HOME_SCREEN_MENU_DATA = "pref_home_screen_menu_data";


    public static final String PREF_KEY_MORE_OPTION_MENU = "pref_key_more_option_menu";

    public static final String PREF_KEY_OTP_SKIP_URL = "pref_key_otp_skip_url";

    public static final String PAYMENT_TYPE_PRO = "PRO";
    public static final String PAYMENT_SCREEN = "PAYMENT_SCREEN";
    public static final String PAST_MATCH = "past_match";
    public static final String OFFER_POST = "OFFER_POST";
    public static final String POINTS_TABLE = "pointsTable";
    /**
     * The value has spaces and omits "THE", unlike PLAYER_OF_THE_TOURNAMENT, so a match needs this
     * exact text.
     */
    public static final String PLAYER_OF_THE_MATCH = "PLAYER OF MATCH";
    public static final String PLAYER_OF_THE_TOURNAMENT = "PLAYER OF THE TOURNAMENT";
    public static final String PREF_FEED_SERVER_DATE_TIME = "key_server_date_time";
    public static final String PHOTOS = "PHOTOS";
    public static final String PENDING = "PENDING";
    /**
     * "past" is a prefix of PAST_MATCH's "past_match", so a startsWith or contains check would
     * match both, while equals tells them apart.
     */
    public static final String PAST = "past";
    public static final String ORGANIZER = "ORGANIZER";
    public static final String POTRAIT_IMAGE_SIZE = "pt";
    public static final String POLLS = "POLLS";

    //    crickStar Game setting
    public static final String PREF_COUNTRY_ID = "pref_country_id";
    public static final String PREF_CRIC_STAR_SETTING = "cricket_star_settings";

    public static final String PREF_DEEP_LINK_SUB_DOMAIN = "pref_deep_link_sub_domain";

    public static final String PREF_HELL_VIDEOS = "key_help_videos";

    //    Ad Settings
    public static final String PREF_APP_ADS_SETTING = "app_ads_settings";
    public static final String PREF_AD_COUNT_FOR_CURRENT_SESSION = "pref_ad_count_for_current_session";

    public static final String PREF_IS_UPDATE_PROFILE = "is_update_profile";

    //    post ad
    public static final String NOTIFICATION_TYPE_POST_AD = "POST_AD";

    public static final String PREF_DEFAULT_BUILD_URL_POSITION = "key_default_build_url_position";
    public static final String PREF_LAST_BUILD_URL_POSITION = "key_last_build_url_position";
    public static final String PREF_EMERGING_NEWS_URL = "pref_emerging_cricket_new_url";


    public static final String PREF_IS_SET_PIN = "pref_is_set_pin";
    public static final String PREF_KEY_ALTERNATE_BILLING_ENABLED = "key_pref_alternate_billing_enabled";

    public static final String PREF_KEY_DRESSING_ROOM_CONFIG_DATA = "key_pref_dressing_room_config_data";

    //pro club notification type
    public static final String NOTIFICATION_TYPE_PRO_CLUB_FEED = "PRO_CLUB";
    public static final String NOTIFICATION_TYPE_REPLY_PRO_CLUB_FEED_COMMENT = "REPLY_PRO_CLUB_FEED_COMMENT";
    public static final String NOTIFICATION_TYPE_TAG_USER_IN_PRO_CLUB_FEED_POST = "TAG_USER_IN_PRO_CLUB_FEED_POST";
    public static final String NOTIFICATION_TYPE_TAG_USER_IN_PRO_CLUB_FEED_COMMENT = "TAG_USER_IN_PRO_CLUB_FEED_COMMENT";

    // ground booking notification type
    public static final String NOTIFICATION_TYPE_GROUND_SLOT_REJECT = "GROUND_SLOT_REJECT";
    public static final String NOTIFICATION_TYPE_GROUND_SLOT_CONFIRM = "GROUND_SLOT_CONFIRM";
    public static final String NOTIFICATION_TYPE_GROUND_SLOT_CANCEL_USER = "GROUND_SLOT_CANCEL_USER";
    public static final String NOTIFICATION_TYPE_GROUND_SLOT_CANCEL_OWNER = "GROUND_SLOT_CANCEL_OWNER";
    public static final String NOTIFICATION_TYPE_GROUND_PENDING_PAYMENT_RECEIVED = "GROUND_PENDING_PAYMENT_RECEIVED";

    // OTP timers
    public static final String PREF_KEY_OTP_TIMER_INDIA = "key_otp_timer_india";
    public static final String PREF_KEY_OTP_TIMER_OUTSIDE_INDIA = "key_otp_timer_outside_india";

    // Match rules
    public static final String PREF_KEY_ENABLE_BONUS_RUNS = "pref_key_enable_bonus_runs";
    public static final String PREF_ENABLE_IMPACT_PLAYER_RULE_TOURNAMENT = "pref_key_enable_impact_player_rule_tournament";
    public static final String PREF_KEY_SAME_PAIR_ALLOW_IN_SAME_INNING = "kay_same_pair_allow_in_same_inning";
    /**
     * The match-level and tournament-level rules use separate keys, so setting one leaves the
     * other unchanged. The last-batter rule below is paired the same way, and its tournament value
     * has no "_rule" part.
     */
    public static final String PREF_ENABLE_IMPACT_PLAYER_RULE = "pref_key_enable_impact_player_rule";
    public static final String PREF_ENABLE_LAST_BATTER_BATTING_RULE = "pref_key_enable_last_batter_batting_rule";
    public static final String PREF_ENABLE_LAST_BATTER_BATTING_RULE_TOURNAMENT = "pref_key_enable_last_batter_batting_tournament";

    //    looking for
    public static final String PREF_KEY_LOOKING_CARD_WIPE_COUNT = "pref_key_looking_card_swipe_count";

    public static final String NOTIFICATION_TYPE_LOOKING_FEED = "LOOKING_FOR";
    public static final String NOTIFICATION_TYPE_LOOKING_RELEVANT_POST = "LOOKING_RELEVANT_POST";
    public static final String NOTIFICATION_TYPE_LOOKING_FOR_DETAIL = "LOOKING_FOR_DETAIL";

    //pro upgrade
    public static final String NOTIFICATION_TYPE_PRO_FEATURE = "PRO_FEATURE";
    public static final String NOTIFICATION_TYPE_PRO_FEATURE_TRIAL = "PRO_FEATURE_TRIAL";
    public static final String NOTIFICATION_TYPE_PRO_PAYMENT = "PRO_PAYMENT";
    public static final String NOTIFICATION_TYPE_PRO_UPGRADE = "PRO_UPGRADE";
    public static final String NOTIFICATION_TYPE_PRO_LANDING_SCREEN = "PRO_LANDING_SCREEN";
    public static final String NOTIFICATION_TYPE_PREMIUM_LANDING_SCREEN = "PREMIUM_LANDING_SCREEN";
    public static final String NOTIFY_FOR_RELEVANT_POST = "nofify_for_relevant_post";

    //relevant post
    public static final String PREF_KEY_GET_MY_RELEVENT_POST = "pref_get_my_relavent_post";

    /**
     * This key is distinct from PREF_KEY_WIDE_IGNOR_THESE_OVERS and from
     * PREF_KEY_WIDE_NO_BALL_IGNOR_RULES, so each holds its own entry.
     */
    public static final String PREF_KEY_WIDE_NO_BALL_IGNOR_THESE_OVERS = "key_wide_no_ball_ingnor_these_overs";
    public static final String PREF_KEY_CONFIG_DAILY_CHAT_CONVERSATION_LIMIT = "pref_key_config__daily_chat_conversation_limit";

    public static final String PREF_KEY_CHANGE_PLAN_ENABLE = "pref_key_change_plan_enable";

    public static final String OTHER_SERVICE_PROVIDER = "OTHER_SERVICE_PROVIDER";
    public static final String OTHER_ASSOCIATION = "OTHER_ASSOCIATION";


    /**
     * The words are joined by commas, not spaces, so this value does not appear as-is inside text
     * whose words are separated by spaces.
     */
    public static final String OTP_MSG = "Your,NorviRex,OTP,is";

    /**
     * These values are camel-case and must match incoming data field names letter for letter.
     */
    public static final String NOTI_DATA_FEED_ID = "feedId";
    public static final String NOTI_DATA_COMMNET_ID = "commentId";
    public static final String NOTI_DATA_REPLY_ID = "replyId";

    public static final String PREF_KEY_SCORER_LEADERBOARD_ARTICLE_URL = "key_scorer_leadeboard_article_url";
    public static final String PREF_KEY_SCORER_PROFILE_ARTICLE_URL = "key_scorer_profile_article_url";
    public static final String PREF_KEY_SHOTS_SWIPE_INTRO = "pref_key_shots_swipe_intro";

    //Scoring side menu data
    public static final String PREF_KEY_SCORING_SIDE_MENU_DATA = "pref_key_scoring_side_menu_data";

    public static final String NOTIFICATION_TYPE_INVITE = "INVITE";
    public static final String NOTIFICATION_TYPE_LIVE_STREAM = "LIVE_STREAM";

    //Refer and earn
    public static final String NOTIFICATION_TYPE_REFER_AND_EARN = "INVITE_WIN";

    //Reward action
    public static final String NOTIFICATION_TYPE_MY_AWARDS = "MY_AWARDS";
    public static final String NOTIFICATION_TYPE_MY_BADGES = "MY_BADGES";

    // ticker screen
    public static final String NOTIFICATION_TYPE_TICKER_LANDING = "TICKER_LANDING";
    public static final String NOTIFICATION_TYPE_SCORE_TICKER = "SCORE_TICKER";

    //Tournament Plus
    public static final String NOTIFICATION_TYPE_TOURNAMENT_PLUS = "TOURNAMENT_PLUS";

    // Team
    public static final String NOTIFICATION_TYPE_TEAM = "TEAM";
    public static final String NOTIFICATION_TYPE_TEAM_INSIGHT = "TEAM_INSIGHT";
    public static final String NOTIFICATION_TYPE_TEAM_PAY = "TEAM_PAY";
    public static final String NOTIFICATION_TYPE_TEAM_REMOVE = "TEAM_REMOVE";
    public static final String NOTIFICATION_TYPE_TEAM_VERIFICATION = "TEAM_VERIFICATION";

    public static final String NOTIFICATION_TYPE_STORY_LEADERBOARD = "STORY_LEADERBOARD";
    public static final String NOTIFICATION_TYPE_STORY_NOTIFICATION = "STORY_NOTIFICATION";

    public static final String NOTIFICATION_TYPE_LIVE_STREAMING_LANDING = "LIVE_STREAMING_LANDING";

    public static final String NOTIFICATION_TYPE_POWER_PROMOTE = "POWER_PROMOTE";
    public static final String NOTIFICATION_TYPE_NEWS = "news";

    public static final String PARTNER_SHOP = "PARTNER_SHOP";
    public static final String PLAYER_STATS = "player_state";
    public static final String PLAYER_BADGES = "player_badges";
    /**
     * "ORGANISER" and ORGANIZER's "ORGANIZER" differ by one letter, so they are separate values
     * and never equal each other.
     */
    public static final String ORGANISER = "ORGANISER";
    /**
     * Lowercase "player" differs from NOTIFICATION_TYPE_PLAYER's "PLAYER". A case-sensitive
     * comparison keeps them apart; equalsIgnoreCase would treat them as one.
     */
    public static final String PLAYER = "player";
    public static final String PLAYER_AWARDS = "player_awards";
    public static final String OTHER = "OTHER";
    public static final String NOTIFICATION_TYPE_YOUR_APP = "YOUR_APP";
    public static final String NOTIFICATION_TYPE_YOUR_NEWS = "YOUR_NEWS";
    public static final String NOTIFICATION_TYPE_POLL = "poll";
    /**
     * Same value as POLLS above, so the two constants cannot both be case labels in one switch on
     * a String; Java rejects the duplicate label. It is distinct from NOTIFICATION_TYPE_POLL
     * because String.equals is case-sensitive and "poll" lacks the trailing S.
     */
    public static final String NOTIFICATION_TYPE_POLLS = "POLLS";
    /**
     * "quiz" and NOTIFICATION_TYPE_QUIZZES's "QUIZZES" differ in case and form, so they are never
     * equal.
     */
    public static final String NOTIFICATION_TYPE_QUIZ = "quiz";
    public static final String NOTIFICATION_TYPE_QUIZZES = "QUIZZES";
    public static final String NOTIFICATION_TYPE_QUIZ_GENERAL = "GENERAL_MSG";
    /**
     * Same value as NOTIFICATION_TYPE_POWER_PROMOTE, so either constant matches the same incoming
     * string, and putting both in one switch does not compile.
     */
    public static final String POWER_PROMOTE = "POWER_PROMOTE";

    //DLS
    public static final String PREF_KEY_DLS_VERSION_INFO = "key_dls_version_info";

    public static final String NOTIFICATION_TYPE_NEWS_UPDATE = "NEWS_UPDATE";
    public static final String NOTIFICATION_TYPE_LOCAL_NEWS_LANDING_SCREEN = "LOCAL_NEWS_LANDING_SCREEN";
    public static final String NOTIFICATION_TYPE_INTERNATIONAL_NEWS_LANDING_SCREEN = "INTERNATIONAL_NEWS_LANDING_SCREEN";

    // market
    public static final String NOTIFICATION_TYPE_MARKET_FEED = "MARKET_FEED";
    public static final String NOTIFICATION_TYPE_MARKET_SELLER_PROFILE = "MARKET_SELLER_PROFILE";
    public static final String NOTIFICATION_TYPE_WHAT_IS_MARKET = "WHAT_IS_MARKET";

    // match notification type
    public static final String NOTIFICATION_TYPE_MATCH = "MATCH";
    public static final String NOTIFICATION_TYPE_MATCH_AB = "MATCH_AB";
    public static final String NOTIFICATION_TYPE_MATCH_BATSMAN_HEROES = "MATCH_BATSMAN_HEROES";
    public static final String NOTIFICATION_TYPE_MATCH_BOWLER_HEROES = "MATCH_BOWLER_HEROES";
    public static final String NOTIFICATION_TYPE_MATCH_INSIGHT = "MATCH_INSIGHT";
    public static final String NOTIFICATION_TYPE_MATCH_PLAYER_HEROES = "MATCH_PLAYER_HEROES";
    public static final String NOTIFICATION_TYPE_MATCH_SCORING_REQUEST = "MATCH_SCORING_REQUEST";
    public static final String NOTIFICATION_TYPE_MATCH_WALKOVER = "MATCH_WALKOVER";
    public static final String NOTIFICATION_TYPE_POST_MATCH_EDIT = "POST_MATCH_EDIT";
    public static final String NOTIFICATION_TYPE_RESUME_MATCH = "RESUME_MATCH";
    public static final String NOTIFICATION_TYPE_START_MATCH = "START_MATCH";
    public static final String NOTIFICATION_TYPE_UPCOMING_MATCH = "UPCOMING_MATCH";
    public static final String NOTIFICATION_TYPE_UPCOMING_MATCH_INSIGHTS = "UPCOMING_MATCH_INSIGHTS";
    public static final String NOTIFICATION_TYPE_UPCOMING_MATCH_SCHEDULE = "UPCOMING_MATCH_SCHEDULE";
    public static final String NOTIFICATION_TYPE_PAST_MATCH_BATTING_INSIGHTS = "PAST_MATCH_BATTING_INSIGHTS";
    public static final String NOTIFICATION_TYPE_PAST_MATCH_BOWLING_INSIGHTS = "PAST_MATCH_BOWLING_INSIGHTS";

    // player notification type
    public static final String NOTIFICATION_TYPE_PLAYER = "PLAYER";
    public static final String NOTIFICATION_TYPE_PLAYER_BATTING_INSIGHTS = "PLAYER_BATTING_INSIGHTS";
    public static final String NOTIFICATION_TYPE_PLAYER_BOWLING_INSIGHTS = "PLAYER_BOWLING_INSIGHTS";
    public static final String NOTIFICATION_TYPE_PLAYER_INSIGHT = "PLAYER_INSIGHT";

    // "my" screens
    public static final String NOTIFICATION_TYPE_MY_ACTIVE_POST = "MY_ACTIVE_POSTS";
    /**
     * This value is lowercase, unlike most notification types here, so an uppercase comparison
     * will not match it.
     */
    public static final String NOTIFICATION_TYPE_MY_CRICKET_PROFILE = "cricket_profile";
    public static final String NOTIFICATION_TYPE_MY_INSIGHTS = "MY_INSIGHTS";
    public static final String NOTIFICATION_TYPE_MY_MATCHES = "MY_MATCHES";
    public static final String NOTIFICATION_TYPE_MY_PERFORMANCE = "MY_PERFORMANCE";
    public static final String NOTIFICATION_TYPE_MY_PROFILE = "MY_PROFILE";
    public static final String NOTIFICATION_TYPE_MY_STATS = "MY_STATS";
    public static final String NOTIFICATION_TYPE_MY_TEAMS = "MY_TEAMS";
    public static final String NOTIFICATION_TYPE_MY_TOURNAMENT = "MY_TOURNAMENTS";

    // tournament notification type
    public static final String NOTIFICATION_TYPE_TOURNAMENT = "TOURNAMENT";
    public static final String NOTIFICATION_TYPE_TOURNAMENT_INSIGHT = "TOURNAMENT_INSIGHT";
    public static final String NOTIFICATION_TYPE_HEROES_TOURNAMENT = "HEROES_TOURNAMENT";
    public static final String NOTIFICATION_TYPE_TABLE_TOPPER = "TABLE_TOPPER";

    public static final String NOTIFICATION_TYPE_MERGE_NOTIFICATION = "MERGE_NOTIFICATION";
    public static final String NOTIFICATION_TYPE_PROMOTIONAL_MSG = "PROMOTIONAL_MSG";
    public static final String NOTIFICATION_TYPE_SEARCH = "SEARCH";
    public static final String NOTIFICATION_TYPE_SEPERATE_SCREENS_OF_ECOSYSTEM = "SEPERATE_SCREENS_OF_ECOSYSTEM";
    public static final String NOTIFICATION_TYPE_SUPER_SPONSOR = "SUPER_SPONSOR";
    public static final String NOTIFICATION_TYPE_TAG_USER_IN_COMMENT = "TAG_USER_IN_COMMENT";

    // No ball rules
    public static final String NO_BALL_LEGAL_RULE = "no_balls_legal_delivery";
    public static final String NO_BALL_RUN_RULE = "no_balls_runs";
}
