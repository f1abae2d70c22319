package com.norvirex.android.util;

/**
 * Constants for intent extras, feed reactions, image types, in-app links, flags and shared-preference keys.
 */
public class AppConstants {

    /**
     * These are compile-time constants, so javac copies each value into every class that reads it.
     * After changing a value, rebuild every module that uses it, or old copies will keep the old
     * string.
     */
    public static final String EXTRA_TOURNAMENTS_IDS = "extra_tournament_ids";
    public static final String EXTRA_TOURNAMENTS = "tournaments";
    public static final String EXTRA_TEAM_ID = "teamId";
    /**
     * A and B are separate keys from EXTRA_TEAM_ID ("teamId"). An extra put under one of the three
     * is not found under the others.
     */
    public static final String EXTRA_TEAM_ID_A = "teamId_A";
    public static final String EXTRA_TEAM_ID_B = "teamId_B";
    public static final String EXTRA_WAGON_RUNS = "extra_wagon_run";
    public static final String EXTRA_WAGON_IS_BOUNDARY = "wagon_is_boundary";
    public static final String EXTRA_WAGON_PERCENTAGE = "extra_wagon_percentage";
    public static final String EXTRA_WAGON_ANGLE = "extra_wagon_angle";
    public static final String EXTRA_TOURNAMENTINNING = "TournamentInning";
    /**
     * "tournamentId" here and "tournament_id" on the next line are different keys. An extra put
     * under one is not found when read under the other, so sender and receiver must use the same
     * constant.
     */
    public static final String EXTRA_TOURNAMENTID = "tournamentId";
    public static final String EXTRA_TOURNAMENT_ID = "tournament_id";
    public static final String EXTRA_TITLE = "extraTitle";
    public static final String EXTRA_TOPIC = "extra_topic";
    public static final String EXTRA_TOURNAMENT_COVER = "tournament_cover";
    public static final String EXTRA_TOURNAMENT_LOGO = "tournament_logo";
    /**
     * The key is the bare word "title". Any other extra put under "title" in the same Intent or
     * Bundle replaces it, since a Bundle holds one value per key.
     */
    public static final String EXTRA_TOURNAMENT_TITLE = "title";
    public static final String EXTRA_TOURNAMENT_NEWS = "extra_tournament_news";
    public static final String EXTRA_WIN_PER = "winPer";
    public static final String EXTRA_VPA = "extraVPA";
    public static final String EXTRA_TRUE_CALLER_DATA = "trueCallerData";
    public static final String EXTRA_WAID = "waid";
    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_WHITE_LABEL = "extra_white_label";
    /**
     * This is the generic key "year", distinct from "yearSelected" and "extra_year_ids". It shares
     * the same one-value-per-key rule as "title".
     */
    public static final String EXTRA_YEAR = "year";
    public static final String EXTRA_WIN_TEAM_MATCHDETAIL_ID = "win_team_match_detail_id";

    //Intent broadcast
    public static final String INTENT_BROADCAST_SYNC_CONTACT_PROGRESS = "intent_sync_contact_broadcast";
    /**
     * Broadcast actions are matched as exact strings. The IntentFilter registered by a receiver
     * must use the same constant as the sender, or the broadcast is not delivered to it.
     */
    public static final String INTENT_BROADCAST_NOTIFICATION = "intent_notification_broadcast";
    public static final String INTENT_BROADCAST_EVENT_SYNC = "intent_sync_event_broadcast";
    public static final String INTENT_BROADCAST_META_DATA_SYNC = "intent_action_metadata_sync";
    public static final String INTENT_BROADCAST_MQTT_DATA = "intent_filter_mqtt_data";
    public static final String INTENT_BROADCAST_MQTT_PUBLISH_NOTIFY = "intent_filter_mqtt_publish_notify";
    public static final String INTENT_BROADCAST_RATE_APP = "intent_filter_rate_app";
    //Feed Type
    public static final String FEED_LIKE = "like";
    /**
     * "unlike" sits in the same value set as the reactions, so code that switches on these strings
     * sees it as one more case.
     */
    public static final String FEED_UNLIKE = "unlike";
    public static final String FEED_WOW = "wow";
    public static final String FEED_LOVE = "love";
    public static final String FEED_SAD = "sad";
    public static final String FEED_WELLPLAY = "wellplay";
    public static final String FEED_RESPECT = "respect";
    public static final String EXTRA_VIDEO_URL = "extra_video_url";
    public static final String FEED_VIEW = "NEWS_FEED_VIEW";
    public static final String FEED_CLICK = "NEWS_FEED_CLICK";
    public static final String FEED_RATE_APP = "rate_app";
    public static final String EXTRA_YEAR_SELECTED = "yearSelected";
    /**
     * These total-count keys run in parallel with the reaction values above. There is one per
     * reaction except "unlike".
     */
    public static final String EXTRA_TOTAL_REACTION = "extra_total_reaction";
    public static final String EXTRA_TOTAL_LIKES = "extra_total_like";
    public static final String EXTRA_TOTAL_WOW = "extra_total_wow";
    public static final String EXTRA_TOTAL_LOVE = "extra_total_love";
    public static final String EXTRA_TOTAL_RESPECT = "extra_total_respect";
    public static final String EXTRA_TOTAL_WELLPLAY = "extra_total_wellplay";
    public static final String EXTRA_TOTAL_SAD = "extra_total_sad";

    public static final String HIGHLIGHTS = "highlights";
    public static final String INPROGRESS = "inProgress";
    /**
     * These are uppercase values compared as exact strings, so "ground" would not match.
     */
    public static final String GROUND = "GROUND";
    public static final String FIXED = "FIXED";

    public static final String HEROES = "heroes";
    public static final String INVITE_WIN = "INVITE_WIN";
    public static final String INTERNATIONAL_NEWS = "INTERNATIONAL_NEWS";
    public static final String ICC_ASSOCIATION = "ICC_ASSOCIATION";
    public static final String FIELDING = "fielding";

    public static final String EXTRA_USER_ID = "extra_user_id";
    public static final String EXTRA_VIDEO_ID = "extra_video_id";
    public static final String EXTRA_VIDEO_IDS = "extra_video_ids";
    public static final String EXTRA_VIDEO_SEEK_SECONDS = "video_seek_seconds";
    public static final String EXTRA_VIDEO_STATUS = "extra_video_status";
    public static final String EXTRA_VIEW_ID = "extra_view_id";
    /**
     * The stored name is "key_first_video", which differs from the field name. Search by value
     * when tracing saved data.
     */
    public static final String KEY_FIRST_VIDEO_DONE = "key_first_video";


    public static final String KEY_CHAT_HELP = "key_chat_help";
    public static final String KEY_CHAT_HOME_HELP = "key_chat_home_help";
    /**
     * The string value, not the field name, is the stored preference name, including the "kay"
     * spelling. Changing the value leaves anything saved under the old name unread. The same
     * applies to every KEY_ preference constant in this class.
     */
    public static final String KEY_ADD_SLOT_HELP = "pref_kay_add_help";
    public static final String KEY_EDIT_SLOT_HELP = "pref_key_edit_slot_help";
    public static final String KEY_CANCEL_SLOT_HELP = "pref_kay_cancel_help";
    public static final String KEY_GIFT_PRO_DIALOG = "key_show_gift_pro_dialog";
    public static final String KEY_CLAIM_ORGANISER_DIALOG = "key_show_claim_organiser_dialog";
    public static final String KEY_CONTACT_ORGANISER_HELP = "key_contact_organiser_share_help";

    public static final String INTENT_BROADCAST_TIMER_DATA = "intent_filter_timer_data";

    public static final String GO_PRO = "go_pro";
    /**
     * This is neither final nor a compile-time constant. It is one mutable static shared by the
     * whole process. Writes to it last until the process ends, and it starts again at true in a
     * new process.
     */
    public static boolean IS_ADD_PLAYER_WITH_NEW_FLOW = true;
    public static final String IMAGE_TYPE_COVER = "cover";
    public static final String IMAGE_TYPE_LOGO = "logo";
    public static final String IMAGE_TYPE_SPONSOR = "sponsor";
    public static final String IMAGE_TYPE_BANNER = "banner";
    public static final String IMAGE_TYPE_ADSPONSOR = "adsponsor";

    // Add team Help
    public static final String KEY_ADD_TEAMS_HELP = "keyAddTeams";
    public static final String KEY_ADD_SPONSOR_HELP = "key_add_sponsor_help";
    public static final String KEY_AD_LOCATIONS_HELP = "pref_kay_ad_locations_help";
    public static final String KEY_AD_OPTIONS_HELP = "pref_kay_ad_options_help";


    // Edit score Match Help
    public static final String KEY_EDIT_SCORE_HELP = "keyEditScoreHelp";
    public static final String KEY_CRIC_PAY_HELP = "keyCricPayHelp";

    public static final String EXTRA_TOURNAMENT_NAME = "extra_tournament_name";
    public static final String EXTRA_TOURNAMENT_DATA = "extra_tournament_data";
    /**
     * The key is "extra_team_ids", which is not the same as "extra_tournament_ids" in
     * EXTRA_TOURNAMENTS_IDS. The two lists travel separately.
     */
    public static final String EXTRA_TOURNAMENT_TEAM_IDS = "extra_team_ids";
    public static final String JOBS_LISTING = "JOBS_LISTING";

    public static final String KEY_DEVICE_DEFAULT_LANGUAGE = "pref_key_device_default_language";
    public static final String KEY_APP_LAUNCH = "key_app_launch";
    public static final String KEY_ARRANGE_MATCH_HELP = "key_arrage_match";
    public static final String EXTRA_TOURNAMENT_HERO = "extra_tournament_hero";

    public static final String KEY_BOTTOM_NAV_HELP = "pref_bottom_nav_with_eco_help";
    public static final String KEY_BOTTOM_NAV_ECO_BACK_HELP = "pref_bottom_nav_eco_back_help";

    /**
     * The field name is mixed-case, but only the value "extra_post_add_response" matters when the
     * extra is read.
     */
    public static final String Extra_POST_ADDED_RESPONSE = "extra_post_add_response";


    public static final String EXTRA_TOTAL_TEAMS = "extra_total_teams";
    public static final String EXTRA_TOP_PERFORER_TYPE = "extra_top_performer_type";

    public static final String EXTRA_TOURNAMENT_ROUND_ID = "tournament_round_id";
    public static final String EXTRA_TOURNAMENT_GROUP_ID = "tournament_group_id";
    public static final String FEED_CALL_YES = "FEED_CALL_YES";
    public static final String FEED_CALL_NO = "FEED_CALL_NO";
    public static final String FEED_INFO = "FEED_INFO";
    /**
     * This is a value to compare against, not a key. String.equals is case-sensitive, so "no" or
     * "NO" would not match "No".
     */
    public static final String IS_SELECT_NO = "No";

    public static final String KEY_BOOKING_SLOT_HELP = "pref_key_booking_slot_help";
    /**
     * Readers and writers match on the literal "extra_tyep", not on the field name. Changing the
     * value breaks any pairing where one side still has the old value compiled in.
     */
    public static final String EXTRA_TYPE = "extra_tyep";
    public static final String EXTRA_WEEKLY_REPORT = "weekly_report";
    public static final String EXTRA_YEAR_IDS = "extra_year_ids";

    public static final String IS_SCHEDULE = "isScheduleMatch";
    public static final String IS_DL_APPLYED = "is_dl_applyed";
    public static final String IS_OUT_APPLY = "extra_out_apply";
    public static final String IS_THEME_CHANGE = "is_theme_change";

    public static final String IS_ACTIVE_CHAT = "isActiveChat";
    public static final String IS_REFRESH = "is_refresh";
    public static final String JOB_TYPES = "job_types";
    public static final String IS_BOUNDARY = "extra_is_boundary";
    public static final String KEY_INSIGHTS_VIDEO_HELP = "key_insights_video_help";
    public static final String KEY_BALL_VIDEO_HELP = "key_ball_video_help";
    /**
     * The value uses a hyphen, not an underscore, and is used as written.
     */
    public static final String FILE_NAME = "share-media";
    public static final String FILTER_HELP_INSIGHTS = "filter_help_insights";
    public static final String GLOBAL_SCAN = "globalScan";
    public static final String GAMIFICATION_INSIGHTS = "gamification_insights";
    public static final String GAMIFICATION_LIST = "gamification_list";

    public static final String EXTRA_TYPE_FILTER = "extra_type_filter";
    public static final String EXTRA_TOURNAMENT_TYPE = "extra_tournament_type";
    public static final String FILTER_PHOTO = "filter_photo";

    public static final String EXTRA_TIME_SELECTED = "extra_selected_time";
    public static final String EXTRA_TYPE_SELECTED = "extra_selected_type";

    public static final String EXTRA_TIME_FILTER = "extra_time_filter";
    /**
     * "extra_tournament" is a different key from "tournaments" in EXTRA_TOURNAMENTS.
     */
    public static final String EXTRA_TOURNAMENT = "extra_tournament";
    public static final String EXTRA_TOURNAMENT_ROUND_NAME = "extra_tournament_round_name";
    public static final String EXTRA_TOURNAMENT_ROUNDS = "extra_tournament_rounds";

    public static final String FROM_NOTIFICATION = "from_notification";
    public static final String KEY_EDIT_USER_PROFILE = "key_edit_user_profile";
    public static final String FIND_FRIENDS = "FIND_FRIENDS";
    /**
     * The field name gives the unit as days. With 1, the window is a single day.
     */
    public static final int FIND_FRIENDS_NUDGE_DURATION_DAY = 1;
    /**
     * This is a plain count, compared with the number kept under KEY_FIND_FRIENDS_FOLLOW_COUNT by
     * its users. With 3, the nudge threshold is three follows.
     */
    public static final int FIND_FRIENDS_NUDGE_FOLLOW_COUNT = 3;
    public static final String EXTRA_TIME_STAMP = "extra_time_stamp";

    public static final String FEED_AUTO_REFRESH = "is_feed_auto_refresh";
    public static final String KEY_FIND_FRIENDS_FOLLOW_COUNT = "key_find_friends_follow_count";
    /**
     * It is declared long, so it can join long-typed time arithmetic without a cast. The value is
     * 5000.
     */
    public static final long INSIGHT_CARD_VIEW_EVENT_LOG_TIME = 5000;
    public static final String KEY_DEEP_LINK_URL = "extra_deep_link_url";
    public static final String IS_MATCH_END = "is_match_end";
    public static final String IS_INNING_END = "is_inning_end";
    public static final String IS_LEG_BYE_RUN = "extra_is_leg_bye_run";
    public static final String IS_BYE_RUN = "extra_is_bye_run";
    public static final String KEY_APP_VERSION = "key_app_version";
    /**
     * This is a plain path-style name, not a URL like the links below. Compare it as a literal
     * string.
     */
    public static final String IN_APP_HOME_SCREEN = "home-screen";
    public static final String IS_MATCH_EVENT = "is_match_event";
    //push event inapp
    public static final String IN_APP_LINK_MY_CRICKET = "https://start-page.example/my-cricket/my-matches";
    public static final String IN_APP_LINK_MY_MATCHES = "https://start-page.example/my-cricket/my-matches";
    public static final String IN_APP_LINK_FOR_YOU = "https://start-page.example/explore/for-you";
    /**
     * Listing links sit on a separate host from their ecosystem counterparts. ACADEMY_LISTING
     * pairs with ACADEMY, and the same pairing holds for grounds, organisers, scorers,
     * commentators, umpires, live-stream providers, shops and other service providers.
     */
    public static final String IN_APP_LINK_ACADEMY_LISTING = "https://service-directory.example/academies";
    public static final String IN_APP_LINK_ACADEMY = "https://start-page.example/ecosystem/academies";
    public static final String IN_APP_LINK_BECOME_VERIFIED_TEAM = "https://badge-request.example";
    /**
     * This ends with a slash, unlike the links without one. Callers that append a segment or
     * compare by prefix depend on that slash being present.
     */
    public static final String IN_APP_HIGHLIGHT_VIDEO = "https://scoreapp.example/highlight-video/";
    public static final String IN_APP_WATCH = "https://scoreapp.example/watch/";
    public static final String IN_APP_LINK_SHOTS = "https://start-page.example/watch/shots";
    public static final String IN_APP_LINK_ALL_MATCHES = "https://start-page.example/my-cricket/all-matches";
    public static final String IN_APP_LINK_ALL_TOURNAMENT = "https://start-page.example/my-cricket/all-tournaments";
    public static final String IN_APP_LINK_MY_TEAMS = "https://start-page.example/my-cricket/my-teams";
    public static final String IN_APP_LINK_MY_TOURNAMENT = "https://start-page.example/my-cricket/my-tournaments";
    public static final String IN_APP_LINK_GROUND = "https://start-page.example/ecosystem/grounds";
    public static final String IN_APP_LINK_GROUND_LISTING = "https://service-directory.example/grounds";
    public static final String IN_APP_LINK_DISTRICT_ASSOCIATION = "https://scoreapp.example/district-cricket-associations-bcci";
    public static final String IN_APP_LINK_STATE_ASSOCIATION = "https://scoreapp.example/state-cricket-associations-bcci";
    public static final String IN_APP_LINK_CLUB_ASSOCIATION = "https://scoreapp.example/cricket-clubs";
    public static final String IN_APP_LINK_TOURNAMENT_ORGANIZER = "https://scoreapp.example/tournament-organisers";
    public static final String IN_APP_LINK_ORGANISER = "https://start-page.example/ecosystem/organisers";
    public static final String IN_APP_LINK_ORGANISER_LISTING = "https://service-directory.example/organisers";
    public static final String IN_APP_LINK_SCORER = "https://start-page.example/ecosystem/scorers";
    public static final String IN_APP_LINK_SCORER_LISTING = "https://service-directory.example/scorers";
    public static final String IN_APP_LINK_COMMENTATOR = "https://start-page.example/ecosystem/commentators";
    public static final String IN_APP_LINK_COMMENTATOR_LISTING = "https://service-directory.example/commentators";
    public static final String IN_APP_LINK_UMPIRE = "https://start-page.example/ecosystem/umpires";
    public static final String IN_APP_LINK_UMPIRE_LISTING = "https://service-directory.example/umpires";
    public static final String IN_APP_LINK_LIVE_STREAM_PROVIDER = "https://start-page.example/ecosystem/live-stream-provider";
    public static final String IN_APP_LINK_LIVE_STREAM_PROVIDER_LISTING = "https://service-directory.example/live-stream-provider";
    public static final String IN_APP_LINK_CHALLENGE_TEAM = "https://match-invite.example";
    /**
     * This is one of the few links here with a trailing slash. "…/looking" and "…/looking/" are
     * different strings to any equals or startsWith check.
     */
    public static final String IN_APP_LINK_LOOKING = "https://start-page.example/looking/";
    public static final String IN_APP_LINK_PRO_CLUB = "https://start-page.example/pro-club/";
    public static final String IN_APP_CH_LEADER_BOARD = "https://rank-table.example";
    public static final String IN_APP_LINK_MARKET = "https://start-page.example/market/";
    //Direct url
    public static final String IN_APP_LINK_UPCOMING_TOURNAMENT = "https://scoreapp.example/upcoming-tournaments";
    public static final String IN_APP_LINK_PAST_TOURNAMENT = "https://scoreapp.example/past-tournaments";
    public static final String IN_APP_LINK_CRICKET_NEWS = "https://scoreapp.example/cricket-news";
    public static final String IN_APP_LINK_LIVE_STREAM_MATCHES = "https://scoreapp.example/live-stream-cricket-matches";
    public static final String IN_APP_LINK_OTHER_ASSOCIATION = "https://scoreapp.example/other-cricket-associations";
    public static final String IN_APP_LINK_ICC_ASSOCIATION = "https://scoreapp.example/icc-associations";
    public static final String IN_APP_LINK_CRICKET_ACADEMY = "https://scoreapp.example/cricket-academies";
    public static final String IN_APP_LINK_CRICKET_GROUND = "https://scoreapp.example/cricket-grounds";
    public static final String IN_APP_LINK_CRICKET_SCORER = "https://scoreapp.example/cricket-scorers";
    public static final String IN_APP_LINK_CRICKET_UMPIRE = "https://scoreapp.example/cricket-umpires";
    public static final String IN_APP_LINK_CRICKET_COMMENTATOR = "https://scoreapp.example/cricket-commentators";
    public static final String IN_APP_LINK_CRICKET_TROPHY_VENDOR = "https://scoreapp.example/service-providers/cricket-trophies-vendor";
    public static final String IN_APP_LINK_CRICKET_TSHIRT_VENDOR = "https://scoreapp.example/service-providers/cricket-tshirts-vendor";
    public static final String IN_APP_LINK_CRICKET_PHYSIO = "https://scoreapp.example/service-providers/cricket-physio";
    public static final String IN_APP_LINK_CRICKET_PERSONAL_COACH = "https://scoreapp.example/service-providers/cricket-personal-coach";
    public static final String IN_APP_LINK_CRICKET_INDOOR_NETS = "https://scoreapp.example/service-providers/cricket-indoor-nets";
    public static final String IN_APP_LINK_CRICKET_BAT_MANUFACTURER = "https://scoreapp.example/service-providers/cricket-bat-manufacturers";
    public static final String KEY_HAS_UMPIRE = "key_has_umpire";
    public static final String KEY_HAS_ACADEMY = "key_has_academy";
    public static final String KEY_HAS_COMMENTATOR = "key_has_commentator";
    public static final String KEY_HAS_GROUND = "key_has_ground";
    public static final String KEY_HAS_SCORER = "key_has_scorer";
    public static final String KEY_HAS_SHOP = "key_has_shop";
    public static final String IN_APP_LINK_CRICKET_SHOP = "https://scoreapp.example/cricket-shops";
    public static final String IN_APP_LINK_SERVICES = "https://start-page.example/ecosystem";
    public static final String IN_APP_LINK_SHOP = "https://start-page.example/ecosystem/shops";
    public static final String IN_APP_LINK_SHOP_LISTING = "https://service-directory.example/shops";
    public static final String IN_APP_LINK_OTHER_SERVICE_PROVIDER = "https://start-page.example/ecosystem/other-service-provider/";
    public static final String IN_APP_LINK_OTHER_SERVICE_PROVIDER_LISTING = "https://service-directory.example/other-service-provider/";
    public static final String KEY_APP_LANGUAGE = "pref_key_app_guide_language";
    public static final String KEY_GPB_UPDATE_REQUEST = "pref_key_gpb_update_request";
    public static final String FACE_OFF = "face-off";
    public static final String KEY_INNING_CHANGE_SETTINGS_HELP = "pref_key_innings_changes_settings_help";
    public static final String KEY_INNING_START_MATCH_SETTINGS_HELP = "pref_key_innings_start_match_settings_help";
    public static final String KEY_CHALLENGE_TEAM_HELP = "pref_challenge_team_help";
    public static final String KEY_EMERGING_CRICKET_HELP = "pref_kay_emerging_cricket_help";
    public static final String KEY_GPI_NONCE = "key_pref_gpi_nonce";
    public static final String KEY_GPI_TOKEN = "key_pref_gpi_token";
    public static final String KEY_FILTER_HELP = "pref_filter_help";
    public static final String KEY_CH_RANK_HELP = "pref_kay_ch_renk_help";
    public static final String KEY_CH_LEADER_BOARD_FILTER_HELP = "pref_key_leaderboad_filter_help";
    public static final String KEY_FEED_TAB_HELP = "pref_key_feed_tab_help";
    public static final String KEY_CURRENT_LOCATION_HELP = "pref_key_current_location_help";
    public static final String KEY_GROUND_STORY_HELP = "pref_key_ground_story_help";
    public static final String KEY_DELETE_GROUND_STORY_HELP = "pref_key_delete_ground_story_help";
    public static final String GIFT_PRO = "GIFT_PRO";
    public static final String INTENT_BROADCAST_BLUETOOTH_DATA = "intent_filter_bluetooth_data";
    public static final String KEY_HELP_VIRTUAL_TOSS = "key_virtual_toss";
    public static final String KEY_HELP_SKIP_PLAYING_SQUAD = "key_skip_playing_squad";
    public static final String IS_REQUIRED_SEND_NOTIFICATION = "is_required_send_notification";

    /**
     * "isLiveMatch" uses camel case while most extras here use snake case. Match the literal value
     * exactly when reading it.
     */
    public static final String INTENT_ISLIVE_MATCH = "isLiveMatch";

    public static final String INNING_END_ALL_OUT = "inning_end_all_out";
    public static final String FAQS = "FAQS";

    /**
     * The field name gives the unit as days. With 7, the limit spans one week of slots.
     */
    public static final int GROUND_SHARE_SLOT_DAY_LIMIT = 7;

    public static final String KEY_DAILY_CHAT_CONVERSATION_COUNT = "key_daily_chat_conversation_count";
    public static final String EXTRA_TEAM_NAME = "team_name";
}
