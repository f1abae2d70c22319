package com.norvirex.android.util;

import android.os.Environment;

import com.norvirex.norvirex.NorviRex;

public class AppConstants {
    /**
     * final fixes only the array reference. Any caller can still assign its six elements, and
     * every caller sees the same array instance. The entries are two-letter language codes.
     */
    public static final String[] LANGUAGE_ARRAY = {"en", "hi", "kn", "ml", "ta", "te"};
    public static String NPS_WHATSAPP_NUMBER = "5550100000";
    /**
     * These keys are public static but not final, so the compiler does not inline them and any
     * code can reassign them at runtime. Reading one also triggers the class initialization
     * described at APP_DIR. The string value, not the Java name, is what gets matched. Changing a
     * value makes anything stored under the old text unreachable.
     */
    public static String CREATE_FLAG = "create_flag";
    public static String KEY_INTRO_DONE = "intro_first";
    public static String KEY_INSIGHTS_INTRO_DONE = "introInsights";
    public static String KEY_IS_APP_FIRST = "key_is_app_first";
    public static String CAMERA_PREF = "camera_pref";
    public static String SELLER_PROFILE_PREF = "seller_profile_pref";
    public static String APP_PREF = "norvirex_pref";
    /**
     * The key text differs from the constant name. Lookups match the text exactly as written, and
     * the seller key below uses the same pattern.
     */
    public static String KEY_PROFILE_IMAGE_PATH = "kay_profile_image_path";
    public static String KEY_SELLER_PROFILE_IMAGE_PATH = "kay_seller_profile_image_path";
    public static String KEY_RATING_DONT_SHOW = "dontshowagain";
    public static String KEY_RATING_ENABLE = "rate_app_enable";
    public static String KEY_RATING_LAUNCH_COUNT = "launch_count";
    public static String KEY_RATING_DATE_FISRT_LAUNCH = "date_firstlaunch";
    public static String KEY_SCORE_HELP = "score_help";
    public static String TOUR_PREF_OVERS = "tournamentOvers";
    public static String TOUR_PREF_BALLS = "tournamentBalls";
    public static String TOUR_PREF_CITY = "tournamentCity";
    public static String TOUR_PREF_GROUND = "tournamentGround";
    public static String KEY_ROUND_ADDED = "isRoundAdded";
    public static String KEY_GROUP_ADDED = "isGroupAdded";
    public static String TOUR_PREF_BALL_TYPE = "tournamentBallType";
    public static String EXTRA_HIDE_KEYBOARD = "extra_hide_keyboard";
    public static String PREF_KEY_YEAR_INNING_2020 = "pref_key_year_inning_2020";
    /**
     * This is a prefix ending in an underscore, meant to take a year suffix. For example,
     * PREF_KEY_YEAR_INNING + 2021 gives "pref_key_year_inning_2021". PREF_KEY_YEAR_INNING_2020
     * equals this prefix plus "2020", so both forms address the same entry.
     */
    public static String PREF_KEY_YEAR_INNING = "pref_key_year_inning_";
    public static String EXTRA_TOURNAMENT_CATEGORY = "extra_tournament_category";
    public static String SAVE_FOR_PUBLIC = "save_for_public";
    public static String EXTRA_TOTAL_COUNT = "extra_total_count";
    public static String EXTRA_SAVE_SUGGESTION_CLICK = "extra_save_suggestion_click";
    public static String EXTRA_IS_INSIGHTS_FILTER = "extra_is_insights_filter";
    public static String EXTRA_CAN_APPLY_FILTER = "extra_can_apply_filter";
    public static String FACEBOOK = "FACEBOOK";
    public static String INSTAGRAM = "INSTAGRAM";
    public static String TWITTER = "TWITTER";
    public static String YOUTUBE = "YOUTUBE";
    public static String LINKEDIN = "LINKEDIN";
    public static String FACEBOOK_GROUP = "FACEBOOK_GROUP";
    public static String WEB_LINK_1 = "WEB_LINK_1";
    public static String WEB_LINK_2 = "WEB_LINK_2";
    public static String WEB_LINK_3 = "WEB_LINK_3";
    public static String WEB_LINK_4 = "WEB_LINK_4";
    public static String WEB_LINK_5 = "WEB_LINK_5";
    public static String LIVE_STREAM_PLAN_BULK = "BULK";
    public static String LIVE_STREAM_PLAN_MATCH = "MATCH";
    public static String LIVE_STREAM_PLAN_UNLIMITED = "UNLIMITED";
    public static String USER = "USER";
    public static String GROUND_OWNER = "GROUND_OWNER";
    /**
     * These are not final, so a value can be assigned at runtime.
     */
    public static String ADD_TEAM_YOUTUBE_ID = "";
    public static String CREATE_MATCH_YOUTUBE_ID = "";
    /**
     * The seek time is held as text, so any numeric use has to parse it. "0" parses to zero.
     */
    public static String CREATE_MATCH_YOUTUBE_SEEK_TIME = "0";
    public static String ADD_TEAM_YOUTUBE_SEEK_TIME = "0";
    public static String PREF_KEY_CONTACT_US_WHATSAPP = "pref_key_contact_us_in_whatsapp";
    public static String LIVE_STREAM_PLAN_UNLIMITED_PREMIUM = "UNLIMITED_PREMIUM";
    public static String PREF_USER_WHATSAPP_PERMISSION_NOT_NOW_LAST_NUDGE = "pref_key_user_whatsapp_permission_not_now_last_nudge";
    public static String EXTRA_IS_OPEN_KEYBOARD = "extra_is_open_keyboard";
    public static String PRO_CLUB_POST = "PRO_CLUB_POST";
    public static String PRO_CLUB_POST_COMMENT = "PRO_CLUB_POST_COMMENT";
    /**
     * This flag is process-wide, held only in memory, and starts as false. It is not saved
     * anywhere, so it reads false again after the process is recreated.
     */
    public static boolean isBackFromScoring = false;
    /**
     * This runs when the class is initialized, which happens on the first read of any field here
     * that is not a compile-time constant, such as APP_PREF or LANGUAGE_ARRAY. NorviRex.getApp()
     * must already return the application by then. The path is computed once and kept for the life
     * of the process. If getExternalFilesDir returns null, the concatenation yields the text
     * "null/NorviRex".
     */
    public static final String APP_DIR = NorviRex.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/NorviRex";
    /**
     * Derived from APP_DIR during the same initialization. For a pictures directory P the value is
     * "P/NorviRex/image". It has the same lifetime as APP_DIR, so a storage change after startup
     * is not reflected here.
     */
    public static final String APP_IMAGE = APP_DIR + "/image";
    /**
     * The value ends in a slash, so a path appended to it should not start with one.
     */
    public static final String YOUR_APP_UMPIRE_REGISTER_URL = "https://playerregistration.example/umpire-registration/";
    public static final String YOUR_CHALLENGES = "YOUR_CHALLENGES";
    public static final String YOUR_NEWS = "YOUR_NEWS";
    public static final String YOUTUBE_BASE_URL = "https://www.youtube.com/watch?v=";

    /**
     * The values are lowercase, and String.equals is case-sensitive, so "Six" would not match SIX.
     */
    public static class BALL_TYPE {
        public static final String SIX = "six";
        public static final String FOUR = "four";
        public static final String WICKET = "wicket";
        public static final String RUN = "run";
        public static final String EXTRA = "extra";

    }

    //Start insights keys
    public static class MatchInsights {
        /**
         * Insight keys are lowercase and hyphenated. They match only by exact text, so even the
         * separator character matters.
         */
        public static final String QUICK_INSIGHTS = "quick-insights";
        public static final String TOSS_INSIGHTS = "toss-insights";
        public static final String HIGHEST_RUNS_IN_OVER = "highest-runs-in-over";
        public static final String ANALYSE_BATSMEN = "analyse-batsmen";
        public static final String ANALYSE_BOWLERS = "analyse-bowlers";
        public static final String RUNS_COMPARISON = "runs-comparison";
        public static final String BEST_PARTNERSHIP = "best-partnership";
        public static final String BEST_FIVE_OVERS = "best-five-overs";
        public static final String BALL_WISE_BOUNDARIES = "ball-wise-boundaries";
        public static final String BOUNDARIES_COMPARISON = "boundaries-comparison";
        public static final String OUTCOME_OF_ALL_MATCHES = "outcome-of-all-matches";
        public static final String CAPTAINCY_GRID = "captaincy-grid";
        public static final String TYPES_OF_WICKETS_TAKEN = "types-of-wickets-taken";
        public static final String FIGHTING_TOTAl = "fighting-total";
        public static final String TOP_THREE_BATSMEN = "top-three-batsmen";
        public static final String TOP_THREE_BOWLERS = "top-three-bowlers";
        public static final String EXTRAS_COMPARISON = "extras-comparison";
        public static final String FOURS_SIXES_GIVEN = "fours-sixes-given";
        public static final String OVERS_COMPARISON = "overs-comparison";
        public static final String SUGGESTED_BATTING_ORDER = "suggested-batting-order";
        public static final String SUGGESTED_BOWLING_ORDER = "suggested-bowling-order";
    }

    public static class PlayerInsights {
        public static final String STATS = "stats";
        public static final String CURRENT_FORM = "current-form";
        public static final String PERFORMANCE_BY_MATCH_INNINGS = "performance-by-match-innings";
        public static final String PERFORMANCE_AGAINST_BOWLING_TYPE = "performance-against-bowling-type";
        public static final String BATTING_POSITION = "batting-position";
        public static final String BOWLING_POSITION = "bowling-position";
        public static final String TYPES_OF_RUNS = "types-of-runs";
        public static final String OUT_TYPE = "out-type";
        public static final String WICKETS_IN_INNING = "wickets-in-innings";
        public static final String TYPES_OF_WICKETS = "types-of-wickets";
        public static final String PACE_VS_SPIN = "pace-vs-spin";
        public static final String PLAYING_STYLE = "playing-style";
        public static final String EXTRAS = "extras";
        public static final String WAGON_WHEEL = "wagon-wheel";
        public static final String TOP_FIVE_PARTNERSHIP = "top-five-partnership";
        public static final String PARTNERSHIP_BREAKUP = "partnership-breakup";
        public static final String BALL_WISE_DATA = "ball-wise-data";
        public static final String POSITION_WISE_WICKETS = "position-wise-wickets";
        public static final String STAT_YEAR_BY_YEAR = "stat-year-by-year";
    }
    //End insights keys

    //Start Navigation types
    public static class BottomNavigationTypes {
        /**
         * Several values here repeat values from other groups ("HOME", "MATCHES", "TOURNAMENTS").
         * A string alone does not tell which group it came from.
         */
        public static final String HOME = "HOME";
        public static final String NEWS = "NEWS";
        public static final String TOURNAMENTS = "TOURNAMENTS";
        public static final String MATCHES = "MATCHES";
        public static final String MEDIA = "MEDIA";
        public static final String LEADERBOARD = "LEADERBOARD";
        public static final String MY_CRICKET = "MY_CRICKET";
        public static final String STANDINGS = "STANDINGS";
        public static final String ASSOCIATIONS = "ASSOCIATIONS";
    }

    public static class SideMenuNavigationTypes {
        /**
         * Side menu values are lowercase. For example, NEWS here is "news" and never equals
         * BottomNavigationTypes.NEWS ("NEWS") under String.equals.
         */
        public static final String MY_MATCHES = "my_matches";
        public static final String MY_TEAMS = "my_teams";
        public static final String MY_TOURNAMENTS = "my_tournaments";
        public static final String ADD_TOURNAMENT = "add_tournament";
        public static final String CHALLENGE_TEAMS = "challenge_teams";
        public static final String NEWS = "news";
        public static final String TABLE_TOPPERS = "table_toppers";
        public static final String TOP_PERFORMERS = "top_performers";
        public static final String GROUND_BOOKING = "ground_booking";
        public static final String DRESSING_ROOM = "dressing_room";
        public static final String SCORER_LEADERBOARD = "scorer_leaderboard";
        public static final String APP_UPDATE = "app_update";
        public static final String BADGE_LEADERBOARD = "badge_leaderboard";
        public static final String LOOKING_FOR = "looking_for";
        public static final String CH_LEADERBOARD = "ch_leaderboard";
        public static final String MARKET = "market";
        public static final String PREMIUM_FEATURES = "premium_features";
        public static final String PRO_THEMES = "pro_themes";
        public static final String PRO_LANDING = "pro_landing";
        public static final String FIND_FRIENDS = "find_friends";
        public static final String CHANGE_LANGUAGE = "change_language";
        public static final String CONTACT_US = "contact_us";
        public static final String POLLS = "polls";
        public static final String QUIZZES = "quizzes";
        public static final String RATE_APP = "rate_app";
        public static final String SHARE_APP = "share_app";
        /**
         * The value "ecosystem" differs from the constant name, and the value is what gets
         * compared.
         */
        public static final String COMMUNITY = "ecosystem";
        public static final String SOCIAL_MEDIA = "social_media";
        public static final String MY_HIGHLIGHTS = "my_highlights";
        public static final String WHATS_NEW = "whats_new";
        public static final String BOOKING_MANAGER_APP = "booking_manager_app";
        public static final String BOOKINGA_MANAGER_APP = "bookinga_manager_app";
        public static final String ACADEMY_APP = "academy_app";
        public static final String PLAY_VIDEO = "play_video";
        public static final String CRICKET_CLUBS = "cricket_clubs";
        public static final String CRICKET_ASSOCIATIONS = "cricket_associations";
        public static final String WEB_LINK = "web_link";
        public static final String MY_PERFORMANCE = "my_performance";
        public static final String GO_LIVE = "go_live";
        public static final String START_MATCH = "start_match";
        public static final String MY_STATS = "my_stats";

    }

    public static class HomeNavigationTypes {
        /**
         * Most option values drop the OPTION_ prefix, e.g. OPTION_LANGUAGE is "LANGUAGE" and
         * OPTION_CHALLENGE_TEAM is "CHALLENGE". OPTION_COMMUNITY is "ECOSYSTEM", the upper-case
         * form of the side menu value.
         */
        public static final String HOME = "HOME";
        public static final String MORE = "MORE";
        public static final String OPTION_LANGUAGE = "LANGUAGE";
        public static final String OPTION_MATCHES = "MATCHES";
        public static final String OPTION_TOURNAMENT = "TOURNAMENTS";
        public static final String OPTION_BADGE_LEADERBOARD = "BADGE_LEADERBOARD";
        public static final String OPTION_LOOKING = "LOOKING";
        public static final String OPTION_PRO_THEMES = "PRO_THEMES";
        public static final String OPTION_FIND_FRIEND = "FIND_FRIENDS";
        public static final String OPTION_SUPPORT = "SUPPORT";
        public static final String OPTION_APP_CODE = "APP_CODE";
        public static final String OPTION_DRESSING_ROOM = "DRESSING_ROOM";
        public static final String OPTION_CHALLENGE_TEAM = "CHALLENGE";
        public static final String OPTION_HIGHLIGHTS = "HIGHLIGHTS";
        public static final String OPTION_SPECIAL_WEBVIEW = "SPECIAL_WEBVIEW";
        public static final String OPTION_PREMIUM = "PREMIUM";
        public static final String OPTION_MY_STATS = "MY_STATS";
        public static final String OPTION_CH_LEADERBOARD = "CH_LEADERBOARD";
        public static final String OPTION_RATE_THE_APP = "RATE_APP";
        public static final String OPTION_GO_LIVE = "GO_LIVE";
        public static final String OPTION_SCAN_CODE = "SCAN_CODE";
        public static final String OPTION_SHARE_APP = "SHARE_APP";
        public static final String OPTION_TABLE_TOPPERS = "TABLE_TOPPERS";
        public static final String OPTION_TOP_PERFORMERS = "TOP_PERFORMERS";
        public static final String OPTION_COMMUNITY = "ECOSYSTEM";
        public static final String OPTION_MARKET = "MARKET";
        public static final String BMG = "BMG";
        public static final String OPTION_GO_PRO = "GO_PRO";
        public static final String OPTION_DM = "DM";
        public static final String OPTION_PRO_BENEFITS = "PRO_BENEFITS";
        public static final String OPTION_CRICPAY = "CRICPAY";
        public static final String MY_CRICKET = "MY_CRICKET";
        public static final String NEWS_FEED = "NEWS_FEED";

    }

    public static class RedirectionTypes {
        /**
         * The redirection values share their text with some bottom and home navigation values.
         * Code that receives one of these strings can compare it against either set.
         */
        public static final String MY_CRICKET = "MY_CRICKET";
        public static final String HOME = "HOME";
        public static final String MATCHES = "MATCHES";
        public static final String WATCH = "WATCH";
        public static final String MORE = "MORE";
        public static final String TOURNAMENTS = "TOURNAMENTS";
        public static final String ECOSYSTEM = "ECOSYSTEM";
        public static final String MY_TOURNAMENTS = "MY_TOURNAMENTS";
        public static final String MY_MATCHES = "MY_MATCHES";
        public static final String MY_TEAMS = "MY_TEAMS";
        public static final String WATCH_LIVE = "WATCH_LIVE";
        public static final String MARKET = "MARKET";
        public static final String PRO_CLUB = "PRO_CLUB";
    }


    public static class AppThemeTypes {
        /**
         * Constant names refer to places, but the values are separate labels, e.g.
         * APP_THEME_BANGALORE is "RED_CHALLENGERS". Renaming a constant is harmless, while
         * changing a value changes what gets matched.
         */
        public static final String APP_THEME_LIGHT = "CLASSIC_NORVIREX";
        public static final String APP_THEME_BLACK = "BLACK";
        public static final String APP_THEME_BANGALORE = "RED_CHALLENGERS";
        public static final String APP_THEME_CHENNAI = "YELLOW_WHISTLE";
        public static final String APP_THEME_DELHI = "CAPITAL_ROARS";
        public static final String APP_THEME_HYDERABAD = "ORANGE_RISERS";
        public static final String APP_THEME_KOLKATA = "PURPLE_KNIGHTS";
        public static final String APP_THEME_MUMBAI = "MUMBAI_PALTAN";
        public static final String APP_THEME_PUNJAB = "SADDA_PUNJAB";
        public static final String APP_THEME_RAJASTHAN = "PINK_ROYALS";
        public static final String APP_THEME_GUJARAT = "THE_TITANS";
        public static final String APP_THEME_LUCKNOW = "LEGENDARY_NAWABS";
        public static final String APP_THEME_AUS_T20 = "AUS_T20";
        public static final String APP_THEME_ENG_T20 = "ENG_T20";
        public static final String APP_THEME_SA = "SA";
        public static final String APP_THEME_NZ = "NZ";
        public static final String APP_THEME_NZ_T20 = "NZ_T20";
        public static final String APP_THEME_PAK = "PAK";
        public static final String APP_THEME_IND_2003 = "IND_2003";
        public static final String APP_THEME_WI_92 = "WI_92";
        public static final String APP_THEME_ENG_2019 = "ENG_2019";
        public static final String APP_THEME_NZ_92 = "NZ_92";

    }

    public static class GradientType {
        /**
         * The three gradient directions are lowercase words, compared by exact text.
         */
        public static final String VERTICAL = "vertical";
        public static final String DIAGONAL = "diagonal";
        public static final String HORIZONTAL = "horizontal";
    }

    public static class PaymentMethod {
        public static final String CARD = "card";
        public static final String UPI = "upi";
        /**
         * This value is camel case ("googlePlay"), unlike the other lowercase values. The exact
         * spelling must be kept for matching.
         */
        public static final String GOOGLE_PLAY = "googlePlay";
        public static final String NETBANKING = "netbanking";
        public static final String WALLET = "wallet";
    }

    public static class PromotionalBannerPlacement {
        /**
         * The placement values are the snake-case form of their constant names.
         */
        public static final String PLAYER_CRICKET_PROFILE_MATCHES_TAB = "player_cricket_profile_matches_tab";
        public static final String TEAM_PROFILE_MATCHES_TAB = "team_profile_matches_tab";
    }

    public static class LookingForTypes {
        /**
         * The values are upper case, and TEAMS_FOR_TOURNAMENT is a separate value from TEAM and
         * TOURNAMENT.
         */
        public static final String PLAYER = "PLAYER";
        public static final String TEAM = "TEAM";
        public static final String MATCH = "MATCH";
        public static final String UMPIRE = "UMPIRE";
        public static final String SCORER = "SCORER";
        public static final String COMMENTATOR = "COMMENTATOR";
        public static final String TOURNAMENT = "TOURNAMENT";
        public static final String TEAMS_FOR_TOURNAMENT = "TEAMS_FOR_TOURNAMENT";
        public static final String GROUND = "GROUND";

    }

    public static class BannerAdsSize {
        /**
         * Size names are upper-case labels compared by exact text. ADAPTIVE and INLINE sit
         * alongside the fixed sizes in the same set.
         */
        public static final String BANNER = "BANNER";
        public static final String LARGE_BANNER = "LARGE_BANNER";
        public static final String MEDIUM_RECTANGLE = "MEDIUM_RECTANGLE";
        public static final String FULL_BANNER = "FULL_BANNER";
        public static final String LEADERBOARD = "LEADERBOARD";
        public static final String ADAPTIVE = "ADAPTIVE";
        public static final String INLINE = "INLINE";
    }

    /**
     * Each value names one ad slot, grouped below by screen. Two slots given the same text could
     * not be told apart, so every value here is distinct.
     */
    public static class BannerAdsPlacementConfigNames {

        //match summary
        public static final String MATCH_SUMMARY_END = "match_summary_end";

        //match scorecard
        public static final String MATCH_SCORECARD_TAB_END = "match_scorecard_tab_end";
        public static final String SCORECARD_BOTTOM_STICKY = "scorecard_bottom_sticky";

        //match info
        public static final String MATCH_INFO_TAB_BELOW_INFO = "match_info_tab_below_info";
        public static final String MATCH_INFO_TAB_END = "match_info_tab_end";

        //match analysis
        public static final String MATCH_ANALYSIS_TAB_BELOW_MANHATTAN = "match_analysis_tab_below_manhattan";
        public static final String MATCH_ANALYSIS_TAB_END = "match_analysis_tab_end";

        //match playing squad
        public static final String MATCH_PLAYING_SQUAD_BOTTOM_STICKY = "match_playing_squad_bottom_sticky";

        //team profile
        public static final String TEAM_PROFILE_STATS_TAB_END = "team_profile_stats_tab_end";
        public static final String TEAM_PROFILE_MATCHES_TAB_LISTING = "team_profile_matches_tab_listing";
        public static final String TEAM_PROFILE_MEMBERS_TAB_LISTING = "team_profile_members_tab_listing";
        public static final String TEAM_PROFILE_BOTTOM_STICKY = "team_profile_bottom_sticky";

        //player profile
        public static final String PLAYER_PROFILE_MATCHES_TAB_LISTING = "player_profile_matches_tab_listing";
        public static final String PLAYER_PROFILE_AWARD_TAB_LISTING = "player_profile_award_tab_listing";
        public static final String PLAYER_PROFILE_BOTTOM_STICKY = "player_profile_bottom_sticky";

        //upcoming matches
        public static final String UPCOMIG_MATCH_BOTTOM_STICKY = "upcomig_match_bottom_sticky";

        //my cricket
        public static final String MY_CRICKET_TOURNAMENT_TAB_LISTING = "my_cricket_tournament_tab_listing";
        public static final String MY_CRICKET_MATCHES_TAB_LISTING = "my_cricket_matches_tab_listing";
        public static final String MY_CRICKET_BOTTOM_STICKY = "my_cricket_bottom_sticky";

        //table topper
        public static final String TABLE_TOPPER_LISTING = "table_topper_listing";
        public static final String TABLE_TOPPER_BOTTOM_STICKY = "table_topper_bottom_sticky";

        //top performers
        public static final String TOP_PERFORMERS_LISTING = "top_performers_listing";

        //top performer
        public static final String TOP_PERFORMER_BOTTOM_STICKY = "top_performer_bottom_sticky";

        //looking for
        public static final String LOOKING_FOR_BOTTOM_STICKY = "looking_for_bottom_sticky";
        public static final String LOOKING_FOR_LISTING = "looking_for_listing";

        //badge leaderboard
        public static final String BADGE_LEADERBOARD_LISTING = "badge_leaderboard_listing";

        //ch leaderboard
        public static final String CH_LEADERBOARD_LISTING = "ch_leaderboard_listing";
        public static final String CH_LEADERBOARD_BOTTOM_STICKY = "ch_leaderboard_bottom_sticky";

        //news feed
        public static final String NEWS_FEED_BOTTOM_STICKY = "news_feed_bottom_sticky";
        public static final String NEWS_FEED_DETAILS_BOTTOM_STICKY = "news_feed_details_bottom_sticky";

        //community listing
        public static final String COMMUNITY_LISTING = "community_listing";

        //tournament details
        public static final String TOURNAMENT_DETAILS_BOTTOM_STICKY = "tournament_details_bottom_sticky";
        public static final String TOURNAMENT_POINTS_TABLE_END = "tournament_points_table_end";
        public static final String TOURNAMENT_LEADERBOARD_TAB_LISTING = "tournament_leaderboard_tab_listing";

    }




}
