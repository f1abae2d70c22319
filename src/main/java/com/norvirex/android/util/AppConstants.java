package com.norvirex.android.util;

/**
 * Every member is a public static final String or int initialised with a literal, so each is a
 * compile-time constant. The compiler copies the value into every class that reads it. After
 * changing a value here, rebuild every class that uses it, or the old value stays in place.
 * Strings read at run time must be compared with equals, since == only holds between interned
 * strings such as these literals.
 */
public class AppConstants {
    /**
     * CLUB ("club") and CLUBS ("CLUBS") differ in both case and number.
     */
    public static final String CLUB = "club";
    /**
     * Plain int literal, inlined wherever it is read like the string constants.
     */
    public final static int AD_BANNER_DEFAULT_TIME = 5000;
    public static final String AD_MOB = "AD_MOB";
    public static final String AD_PUMB = "AD_PUMB";
    public static final String BATTER = "BATTER";
    public static final String BOWLER = "BOWLER";
    public static final String ALL_ROUNDER = "ALL_ROUNDER";
    /**
     * The value is lower case ("captain"), while CALL_CAPTAIN holds the upper-case, spaced "CALL
     * CAPTAIN". The two do not match.
     */
    public static final String CAPTAIN = "captain";

    /**
     * Two int codes are declared in one statement. They must keep distinct values (4 and 5) so
     * they can be told apart.
     */
    public static final int ALERT_INFO = 4, ALERT_NO_IMAGE = 5;
    public static final String ACTION_ONE = "ACTION_ONE";
    public static final String ACTION_TWO = "ACTION_TWO";
    public static final String ACTION_CLOSE = "ACTION_CLOSE";
    /**
     * ACTION_SHARE and ACTION_VIEW have values without the "ACTION_" prefix that ACTION_ONE,
     * ACTION_TWO, ACTION_CLOSE and ACTION_DELETE keep in theirs.
     */
    public static final String ACTION_SHARE = "SHARE";
    public static final String ACTION_VIEW = "VIEW";
    public static final String ACTION_DELETE = "ACTION_DELETE";

    /**
     * These values mix camelCase ("addTeam"), lower snake case ("add_player_with_new_flow") and
     * upper case ("CREATE_TEAM"). Matching is exact, so each keeps its own style.
     */
    public static final String ADD_TEAM = "addTeam";
    public static final String ADD_PLAYER = "addPlayer";
    public static final String ADD_PLAYER_WITH_NEW_FLOW = "add_player_with_new_flow";
    public static final String CREATE_TEAM = "CREATE_TEAM";
    public static final String ACTION_CREATE_A_TEAM = "create_a_team";
    public static final String ACTION_START_A_MATCH = "start_a_match";
    public static final String ACTION_JOIN_A_TEAM = "join_a_team";
    /**
     * The ACTION_ keys in this block are lower snake case. ACTION_BOOK_UMPIRE is plural
     * ("book_umpires"), unlike its name.
     */
    public static final String ACTION_MY_TEAMS = "my_teams";
    public static final String ACTION_PARTICIPATE_IN_A_MATCH = "participate_in_a_match";
    public static final String ACTION_PARTICIPATE_IN_A_TOURNAMENT = "participate_in_a_tournament";
    public static final String ACTION_MY_MATCHES = "my_matches";
    public static final String ACTION_BOOK_A_GROUND = "book_a_ground";
    public static final String ACTION_MY_TOURNAMENTS = "my_tournaments";
    public static final String ACTION_BOOK_A_SCORER = "book_a_scorer";
    public static final String ACTION_FIND_CRICKET_SHOPS = "find_cricket_shops";
    public static final String ACTION_FIND_CRICKET_ACADEMIES = "find_cricket_academies";
    public static final String ACTION_FIND_FRIENDS = "find_friends";
    public static final String ACTION_CHALLENGE_A_TEAM = "challenge_a_team";
    public static final String ACTION_NEWS = "news";
    public static final String ACTION_POLLS = "polls";
    public static final String ACTION_QUIZZES = "quizzes";
    public static final String ACTION_BOOK_A_COMMENTATOR = "book_a_commentator";
    public static final String ACTION_BOOK_UMPIRE = "book_umpires";

    public static final String ACTION_ALL_MATCHES = "all_matches";
    public static final String ACTION_ALL_TOURNAMENTS = "all_tournaments";
    public static final String ACTION_TEAMS_NEAR_ME = "teams_near_me";
    public static final String ACTION_MY_STATS = "my_stats";
    public static final String ACTION_MY_PERFORMANCE = "my_performance";
    public static final String ACTION_ADD_TOURNAMENT = "add_a_tournament";
    public static final String ACTION_CRICKET_ASSOCIATIONS = "cricket_associations";
    public static final String ACTION_PRO_PROFILE = "pro_profile";
    /**
     * ACTION_LOOKING and CHAT_LOOKING share the value "looking", and ACTION_MARKET and CHAT_MARKET
     * share "market". Code that compares against one of a pair also matches the other. Both
     * members of a pair cannot be case labels in the same string switch, because Java rejects
     * duplicate labels at compile time.
     */
    public static final String ACTION_LOOKING = "looking";

    /**
     * ACTION_CH_LEADERBOARD ("ch_leaderboard") and CH_LEADER_BOARD ("CH_LEADER_BOARD") differ in
     * case and underscore, so they are separate keys.
     */
    public static final String ACTION_CH_LEADERBOARD = "ch_leaderboard";
    public static final String ACTION_FIND_ORGANIZER = "find_organizer";
    public static final String ACTION_ECOSYSTEM = "ecosystem";
    public static final String ACTION_MARKET = "market";
    public static final String ACTION_SEARCH = "search";
    public static final String ACTION_CRICKET_TIPS = "cricket_tips";

    public static final String ABOUT_US = "aboutus";
    public static final String ABT_BECOME_PRO_THEME = "become_pro_theme";
    /**
     * ECOSYSTEM ("ECOSYSTEM") and ACTION_ECOSYSTEM ("ecosystem") differ only by case. So do
     * BOOK_A_GROUND and ACTION_BOOK_A_GROUND, ALL_MATCHES and ACTION_ALL_MATCHES, CRICKET_TIPS and
     * ACTION_CRICKET_TIPS, and CHAT and CHAT_DIRECT. String.equals is case-sensitive, so each pair
     * stays distinct unless equalsIgnoreCase is used.
     */
    public static final String ECOSYSTEM = "ECOSYSTEM";
    public static final String CH_SHOTS = "ch_shots";
    public static final String DISTRICT_ASSOCIATION = "DISTRICT_ASSOCIATION";

    public static final String CRICINSIGHT_ANNOUNCEMENT = "CRICINSIGHT_ANNOUNCEMENT";
    public static final String CH_LEADER_BOARD = "CH_LEADER_BOARD";
    public static final String NORVIREX_AWARD = "NORVIREX_AWARD";
    /**
     * The value "BIRTHDAY" is shorter than the name BIRTHDAY_POST. Likewise CRICKET_STAR_VIDEO
     * holds "CRIC_STAR_VIDEO".
     */
    public static final String BIRTHDAY_POST = "BIRTHDAY";
    public static final String CRICKET_STAR_VIDEO = "CRIC_STAR_VIDEO";
    public static final String CRICINSIGHT_VIDEO = "CRICINSIGHT_VIDEO";
    public static final String CHALLENGE_MATCH = "CHALLENGE_MATCH";
    public static final String AWARDS = "awards";
    public static final String ALL_MATCHES = "ALL_MATCHES";
    /**
     * The value is the singular "ALL_TOURNAMENT", while the name is plural. Anything matched
     * against this constant must use the value as written.
     */
    public static final String ALL_TOURNAMENTS = "ALL_TOURNAMENT";
    public static final String CRICKET_SERVICES = "cricket_service";
    public static final String CRICKET_PRODUCT = "cricket_product";

    public static final String BRILLIANT_CATCH = "brilliant_catch";
    /**
     * These four values are upper-case phrases with spaces and say "BATTER" where the names say
     * BATSMAN. Code comparing against them must use the exact spaced text.
     */
    public static final String BEST_BATSMAN_OF_MATCH = "BEST BATTER OF THE MATCH";
    public static final String BEST_BOWLER_OF_THE_MATCH = "BEST BOWLER OF THE MATCH";
    public static final String BEST_BATSMAN_OF_TOURNAMENT = "BEST BATTER OF THE TOURNAMENT";
    public static final String BEST_BOWLER_OF_THE_TOURNAMENT = "BEST BOWLER OF THE TOURNAMENT";
    public static final String DROPPED_CATCH = "dropped_catch";
    public static final String NORVIREX_DM = "NORVIREX_DM";
    public static final String BOOK_A_GROUND = "BOOK_A_GROUND";
    public static final String CANCEL_GROUND_BOOKING = "CANCEL_GROUND_BOOKING";
    public static final String BOOK_A_GROUND_PENDING_FEE = "BOOK_A_GROUND_PENDING_FEE";
    public static final String CONTACT_US = "CONTACT_US";
    public static final String DRESSING_ROOM = "DRESSING_ROOM";
    public static final String APP_RATING = "App Rating Popup";

    public static final String APP_BASE_THEME = "app_base_theme";
    public static final String APP_VERSION = "app_version";
    public static final String APPROVED = "APPROVED";
    public static final String CANCELLED = "CANCELLED";

    public static final String CRIC_PAY = "CRIC_PAY";
    public static final String BUYER = "BUYER";
    public static final String CALL_ME = "CALL_ME";
    public static final String CALL = "CALL";
    public static final String CHAT = "CHAT";
    public static final String EMAIL_ME = "EMAIL_ME";
    public static final String CLUBS = "CLUBS";
    /**
     * ACADEMIES and ACADEMY are separate values. Singular and plural do not match each other.
     */
    public static final String COMMENTATOR = "COMMENTATOR";
    public static final String ACADEMIES = "ACADEMIES";
    public static final String ACADEMY = "ACADEMY";
    public static final String EMBED_CODE = "EMBED_CODE";
    public static final String ACCEPT = "ACCEPT";
    public static final String CANCEL = "CANCEL";
    public static final String DAILY_TOP_PERFORMER = "DAILY_TOP_PERFORMER";
    public static final String CUSTOM_THEMES = "CUSTOM_THEMES";
    public static final String APP_LINK_TEAM_PROFILE = "https://app-host.example/team-profile/";
    public static final String APP_LINK_TOURNAMENT = "https://app-host.example/tournament/";
    public static final String APP_LINK_CRICKET_NEWS = "https://app-host.example/cricket-news/";
    public static final String APP_LINK_MATCH_DETAIL = "https://app-host.example/match-detail/";
    public static final String APP_LINK_MATCH_INSIGHT = "https://app-host.example/match-insight/";
    public static final String APP_LINK_AWARDS = "https://app-host.example/awards";
    public static final String APP_LINK_UPCOMING = "https://app-host.example/upcoming-match/";
    public static final String APP_LINK_INVITE_TEAM = "https://app-host.example/invite-team/";
    public static final String APP_LINK_INVITE_TOURNAMENT_TEAM = "https://app-host.example/invite-tournament-team/";
    public static final String APP_LINK_INVITE_TEAM_IN_TOURNAMENT = "https://app-host.example/invite-tournament/";
    public static final String APP_LINK_PLAYER_PROFILE = "https://app-host.example/player-profile/";
    public static final String APP_LINK_CH_SHOTS = "https://app-host.example/shots/";
    public static final String APP_LINK_CH_LEADER_BOARD = "https://app-host.example/ch-leaderboard";
    public static final String APP_LINK_STORY = "https://app-host.example/story/";
    public static final String APP_LINK_GAMIFICATION = "https://app-host.example/gamification/";
    public static final String APP_LINK_TDR = "https://app-host.example/tdr";
    public static final String APP_LINK_DAILY_TOP_PERFORMERS = "https://app-host.example/daily-top-performers";
    public static final String APP_LINK_MARKET_PLACE = "https://app-host.example/market-place/";
    public static final String APP_LINK_CLUB_PROFILE = "https://app-host.example/club-profile/";
    public static final String APP_LINK_SCORECARD = "https://app-host.example/scorecard/";
    public static final String APP_LINK_BADGE_LEADER_BOARD = "https://app-host.example/badge-leader-board";
    public static final String APP_LINK_BOOK_A_GROUND = "https://app-host.example/ground-booking";
    public static final String APP_LINK_GO_PRO = "https://app-host.example/go-pro-landing";
    public static final String APP_LINK_UPGRADE_PRO = "https://app-host.example/upgrade-pro-landing";
    public static final String APP_LINK_SCORER_CONTESTS_LANDING = "https://app-host.example/scorer-contests";
    public static final String APP_LINK_SCORER_LEADER_BOARD_LANDING = "https://app-host.example/scorer-leader-board";
    public static final String APP_LINK_PRO_CLUB_POST_DETAILS = "https://app-host.example/pro-club-post-details";
    public static final String APP_LINK_TABLE_TOPPER = "https://app-host.example/table-topper";
    public static final String APP_LINK_PREMIUM_FEATURE_LANDING = "https://app-host.example/premium-feature-landing";
    public static final String APP_LINK_VIEW_BOOKING_REQUEST = "https://app-host.example/view-booking-request";
    public static final String APP_LINK_CRICKETFEED = "https://app-host.example/cricketfeed/";
    public static final String APP_LINK_PREMIUM_FEATURE = "https://app-host.example/premium-feature/";
    public static final String APP_LINK_YEAR_INNING = "https://app-host.example/year-inning/";
    public static final String APP_LINK_MATCH_RESUME = "https://app-host.example/match-resume/";
    public static final String APP_LINK_MAP_YOUTUBE_LINK_WITH_MATCH = "https://app-host.example/map-streaming-video-link-with-match/";
    public static final String APP_LINK_MARKET_BRAND_DETAILS = "https://app-host.example/market-brand-details/";
    public static final String APP_LINK_LOOKING_FOR = "https://app-host.example/looking-for";
    public static final String APP_LINK_CRICKET_KA_TICKET = "https://app-host.example/cricket-ka-ticket/";
    /**
     * This value is APP_LINK_MARKET_PLACE without the trailing slash. As strings the two are not
     * equal, so a check against one does not match the other.
     */
    public static final String APP_LINK_MARKET = "https://app-host.example/market-place";
    public static final String APP_LINK_GIFT_PRO_LANDING = "https://app-host.example/gift-pro";
    public static final String APP_LINK_SERVICE = "https://app-host.example/service-details/";
    public static final String APP_LINK_SHOP = "https://app-host.example/cricket-shop-detail/";
    public static final String APP_LINK_ASSOCIATION = "https://app-host.example/association/";
    public static final String APP_LINK_ASSOCIATION_POLL = "https://app-host.example/association-poll";
    public static final String APP_LINK_ASSOCIATION_QUIZ = "https://app-host.example/association-quiz";
    public static final String APP_LINK_ACADAMY = "https://app-host.example/cricket-academy/";
    public static final String APP_LINK_GROUND = "https://app-host.example/cricket-ground-detail/";
    public static final String APP_LINK_TOURNAMENT_ORGANIZER = "https://app-host.example/tournament-organizer/";
    public static final String APP_LINK_TOURNAMENT_INSIGHT = "http://app-host.example/tournament-insight/";
    public static final String APP_LINK_GROUND_INSIGHT = "https://app-host.example/ground-insight/";
    public static final String APP_LINK_OTHER_SERVICE_PROVIDER_DETAIL = "https://app-host.example/other-service-provider-detail/";
    public static final String APP_LINK_LIVE_STREAM_PROVIDER_DETAIL = "https://app-host.example/live-stream-provider-detail/";
    public static final String CLAIM_T_SHIRT = "CLAIM_T_SHIRT";
    /**
     * The value is plural ("BUY_T_SHIRTS") although the name is singular.
     */
    public static final String BUY_T_SHIRT = "BUY_T_SHIRTS";
    public static final String ASSOCIATION = "association";
    public static final String CURATED_INSIGHTS = "CURATED_INSIGHTS";
    public static final String APP_LINK_PLAYER_INSIGHT = "https://app-host.example/player-insight/";
    public static final String APP_LINK_TEAM_INSIGHT = "https://app-host.example/team-insight/";
    /**
     * NORVIREX_DM_TEXT has a space where NORVIREX_DM has an underscore, so the two never
     * compare equal.
     */
    public static final String NORVIREX_DM_TEXT = "NORVIREX DM";
    public static final String CHALLENGES_FOR_YOU = "CHALLENGES_FOR_YOU";
    public static final String ASSOCIATIONS_YEARS = "associations_years";
    /**
     * The EVENT_ values are free text with spaces and mixed case. Any edit, including to spelling
     * or capitals, yields a different string.
     */
    public static final String EVENT_MATCH_ID = "match Id";
    public static final String EVENT_CONTENT_ID = "Conntent Id";
    public static final String EVENT_CONTENT_TYPE = "Content Type";
    public static final String EVENT_MATCH_TYPE = "Match";
    public static final String EVENT_SIDE_MENU_ADD_TEAM = "Side menu add team";
    public static final String EVENT_OWN_PROFILE_VIEW = "Own Profile View";
    public static final String EVENT_OTHERS_PROFILE_VIEW = "Other's profile view";
    public static final String EVENT_HOME_SCREEN = "Home Screen";
    public static final String EVENT_ENGLISH_POWER_PROMOTE = "Power promote English";
    public static final String EVENT_HINDI_POWER_PROMOTE = "Power promote Hindi";
    public static final String EVENT_ENGLISH_SUPER_SPONSOR = "Super Sponsor English";
    public static final String EVENT_HINDI_SUPER_SPONSOR = "Super Sponsor Hindi";
    public static final String EVENT_ENGLISH_WHITE_LABEL = "White Label English";
    public static final String EVENT_HINDI_WHITE_LABEL = "White Label Hindi";
    public static final String DEVICES_LIST = "devicesList";
    public static final String EVENT_SCORECARD_TAB = "Match ScoreCard Tab";
    public static final String EVENT_ANALYSIS_TAB = "Match Analysis Tab";
    public static final String EVENT_COMMENTARY_TAB = "Match Commentary Tab";
    public static final String EVENT_MVP_TAB = "Match MVP Tab";
    public static final String EVENT_HEROES_TAB = "Match Heroes Tab";
    public static final String EVENT_GALLERY_TAB = "Match Gallery Tab";
    public static final String EVENT_ABOUT_TAB = "Tournament About Tab";
    public static final String EVENT_POINT_TABLE_TAB = "Tournament Point Table Tab";
    public static final String EVENT_LEADERBOARD_TAB = "Tournament Leaderboard Tab";
    public static final String EVENT_BOUNDARY_TRACKER_TAB = "Tournament Boundary Tracker Tab";
    public static final String EVENT_MATCHES_TAB = "Tournament Matches Tab";
    public static final String EVENT_NEWS_TAB = "Tournament News Tab";
    public static final String EVENT_PREMIUM_TAB = "Tournament Premium Tab";
    public static final String CHALLENGE = "CHALLENGE";
    /**
     * Every bucket prefix ends in "/", so a file name appended to it lands under that folder. For
     * example, BUCKET_USER + "a.jpg" gives "user_profile/a.jpg". Most values use underscores, but
     * BUCKET_SPONSOR_BANNERS uses hyphens. Each value is matched exactly as written.
     */
    public static final String BUCKET_USER = "user_profile/";
    public static final String BUCKET_JOB_USER = "job_user_profile/";
    public static final String BUCKET_TEAM = "team_logo/";
    public static final String BUCKET_TOURNAMENT_LOGO = "tournament_logo/";
    public static final String BUCKET_MATCH = "match_media/";
    public static final String BUCKET_NEWS = "news_media/";
    public static final String BUCKET_QUESTION = "question/";
    public static final String BUCKET_SURVEY = "survey_media/";
    public static final String BUCKET_TOURNAMENT = "tournament_media/";
    public static final String BUCKET_SERVICES = "services_media/";
    public static final String BUCKET_GROUND = "ground_media/";
    public static final String BUCKET_NEWSFEEDCONTENT = "newsfeed_content/";
    public static final String BUCKET_STORY_PHOTO = "story_photo/";
    public static final String BUCKET_SPONSOR_BANNERS = "sponsor-banners/";
    public static final String BUCKET_COACHING_CENTER = "coaching_center/";
    public static final String BUCKET_SHOP = "shop/";
    public static final String BUCKET_TOURNAMENT_COVER = "tournament_cover/";
    public static final String BUCKET_TOURNAMENT_ORGANIZER = "tournament_organizer/";
    public static final String BUCKET_MARKETPLACE = "marketplace/";
    public static final String BUCKET_MARKETPLACE_SELLER = "marketplace_seller/";
    public static final String BUCKET_MARKET_BRAND_AD = "market_brand_ad/";
    public static final String BUCKET_MARKET_BRAND_LOGO = "market_brand_logo/";
    public static final String BUCKET_MARKET_COVER_COVER = "market_brand_cover/";
    public static final String BUCKET_GAMIFICATION = "gamification_icon/";
    public static final String BUCKET_VIDEO_THUMBNAIL = "video_thumbnail/";
    public static final String BUCKET_CH_SHOTS_THUMBNAIL = "ch_shots_thumbnail/";
    public static final String BUCKET_RR_CRIC_STAR = "rr_cric_star/";
    public static final String BUCKET_DEFAULT = "default/";
    public static final String BUCKET_ASSOCIATION_COVER = "association_cover/";
    public static final String BUCKET_ASSOCIATION_OFFICIALS = "association_officials/";
    public static final String BUCKET_TOURNAMENT_SPONSOR = "tournament_sponsor/";
    public static final String BUCKET_LIVE_STEAM_PROVIDER_COVER = "live_stream_provider_cover/";
    public static final String BUCKET_LIVE_STEAM_PROVIDER_LOGO = "live_stream_provider_logo/";
    public static final String BUCKET_OTHER_SERVICE_PROVIDER_COVER = "other_service_provider_cover/";
    public static final String BUCKET_OTHER_SERVICE_PROVIDER_LOGO = "other_service_provider_logo/";
    public static final String ERROR = "error";
    public static final String COMPARE = "compare";
    public static final String EVENT_PLAYER_INSIGHTS = "Player Insights";
    public static final String EVENT_PLAYER_INSIGHTS_BOWLING = "Player Insights Bowling";
    public static final String EVENT_PLAYER_INSIGHTS_BATTING = "Player Insights Batting";
    public static final String EVENT_PLAYER_INSIGHTS_COMPARE = "Player Insights Compare";
    public static final String EVENT_PLAYER_INSIGHTS_FACE_OFF = "Player Insights Face-Off";
    public static final String COMPLETED = "completed";
    public static final String END_OR_DECLARE_RESULT = "end_or_declare_result";
    public static final String BOWLING = "bowling";
    public static final String BATTING = "batting";
    public static final String ATTEMPTED = "attempted";
    public static final String CHAT_CONVERSATION = "conversation";
    /**
     * Message-type values differ from their names: EMAIL maps to "EMAIL_ADDRESS" and PHONE to
     * "MOBILE_NUMBER".
     */
    public static final String CHAT_MESSAGE_TYPE_EMAIL = "EMAIL_ADDRESS";
    public static final String CHAT_MESSAGE_TYPE_PHONE = "MOBILE_NUMBER";
    public static final String CHAT_MESSAGE_TYPE_WEBSITE = "WEBSITE";
    public static final String CHAT_MESSAGE_TYPE_TEXT = "TEXT";
    public static final String CHAT_LOOKING = "looking";
    public static final String CHAT_MARKET = "market";
    public static final String CHAT_JOB = "job";
    public static final String CHAT_REQUEST = "request";
    public static final String CHAT_DIRECT = "chat";
    public static final String CRICKET_TIPS = "CRICKET_TIPS";
    public static final String EVENT_SEND_CHALLENGE = "Send Challenge";
    public static final String EVENT_ACCEPT_CHALLENGE = "Challenge Accept";
    public static final String EVENT_REJECT_CHALLENGE = "Challenge Reject";
    public static final String CALL_CAPTAIN = "CALL CAPTAIN";
    public static final String EVENT_CALL_FOR_CHALLENGE_MATCH = "Call for challenge match";
    public static final String EVENT_ACADEMIES_CALL = "Ecosystem Academies Call";
    public static final String EVENT_GROUND_CALL = "Ecosystem Ground Call";
    public static final String EVENT_COMMENTATOR_CALL = "Ecosystem Commentator Call";
    public static final String EVENT_SHOPS_CALL = "Ecosystem Shop Call";
    public static final String EVENT_SCORER_CALL = "Ecosystem Scorer Call";
    public static final String APP_LINK_NORVIREX_PRO = "https://app-host.example/norvirex-pro";
    /**
     * These are relative paths starting with "/", with no host, so they only form a full address
     * once joined to a base. A base that already ends in "/" produces a double slash at the join.
     */
    public static final String DELETE_USER_CONTENT = "/static-content/delete-user-consent";
    public static final String DELETE_YOUR_APP_USER_CONTENT = "/static-content/delete-white-label-user-consent";
}
