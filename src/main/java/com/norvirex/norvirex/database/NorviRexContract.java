/*
 * Defines the database table and column names as string constants, with one nested class per table
 * that holds a TABLE name and C_-prefixed column names. Code that builds queries or content values
 * can take names from here instead of repeating literals, so a rename only stays consistent if the
 * string here and the stored schema change together. Many tables repeat the same strings, such as
 * fk_matchID, inning and fk_teamID, so rows from ball, score, partnership and player tables can be
 * matched on match, innings and team. There are only static string fields and no methods, so
 * nothing here depends on call order.
 */
package com.norvirex.norvirex.database;

import android.provider.BaseColumns;

/**
 * Each nested class is static, so its names are read as NorviRexContract.MatchScore.TABLE without
 * any instance. Because the fields are public static but not final, they are not compile-time
 * constants: the compiler does not inline them into other classes, and they cannot serve as switch
 * case labels or annotation values.
 */
public class NorviRexContract {

    /**
     * Implementing BaseColumns gives this class, like every nested class here, the inherited _ID
     * and _COUNT names, which are "_id" and "_count". This table declares no pk_ column;
     * placement_id is its only id-like column, and all its strings use snake_case, unlike most
     * tables here.
     */
    public static class AdPlacementConfig implements BaseColumns {


        /**
         * The table string adds "App" after the tbl_ prefix, which the class name does not have,
         * so searches for the schema should use the string, not the class name.
         */
        public static String TABLE = "tbl_AppAdPlacementConfig";
        public static String C_PLACEMENT_ID = "placement_id";
        public static String C_PLACEMENT_CONFIG_NAME = "placement_config_name";
        public static String C_AD_SIZE = "ad_size";
        public static String C_PLACEMENT_MEDIUM = "placement_medium";
        public static String C_PLACEMENT_UNIT_TYPE = "placement_unit_type";
        public static String C_PLACEMENT_NAME = "placement_name";
        public static String C_LISTING_BANNER_POSITIONS = "listing_banner_positions";

    }

    /**
     * Analytics event table
     */
    public static class AnalyticsEvent implements BaseColumns {

        /**
         * One row per eventName, with a separate boolean-named column for each tracking target.
         */
        public static String TABLE = "tbl_AnalyticsEvent";
        public static String C_EVENT_NAME = "eventName";
        /**
         * Each tracking target is its own column. Adding another target means adding a new
         * constant here and also a new column in the stored table, because a constant alone does
         * not change the schema.
         */
        public static String C_IS_TRACKING_IN_FIREBASE = "isTrackingInFirebase";
        public static String C_IS_TRACKING_IN_SMART_LOOK = "isTrackingInSmartLook";
        public static String C_IS_TRACKING_IN_SNAPYR = "isTrackingInSnapyr";
        /**
         * The isActive, createdDate and modifiedDate strings recur across many tables here, so an
         * unqualified reference in a join of two such tables is ambiguous and needs the table name
         * in front.
         */
        public static String C_ISACTIVE = "isActive";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";

    }

    /**
     * A two-column key and value table. A setting is read by matching its key string in C_KEY and
     * taking C_VALUE. It has no pk_ column of its own.
     */
    public static class AppPreference implements BaseColumns {
        public static String TABLE = "tbl_AppPreference";
        public static String C_KEY = "key";
        public static String C_VALUE = "value";
    }

    /**
     * Rows are tied to a ball through fk_ballID and to a match, innings, player and team through
     * fk_matchID, inning, fk_playerID and fk_teamID. No table shown here declares a pk_ballID for
     * fk_ballID to pair with by name.
     */
    public static class BallByBallExtendedCommentary implements BaseColumns {
        public static String TABLE = "tbl_BallByBallExtendedCommentary";
        public static String C_PK_BALL_BY_BALL_EXTENDED_COMMENTARY_ID  = "pk_ballByBallExtendedCommentaryID";
        public static String C_FK_BALL_ID = "fk_ballID";
        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_INNING = "inning";
        public static String C_FK_PLAYER_ID = "fk_playerID";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_BOWLING_SIDE = "bowlingSide";
        public static String C_COMMENTARY_TYPE = "commentaryType";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";
    }

    /**
     * This table and BallByBallSuperOver share most of their column strings. Only this one has
     * isDeclareRun, isShortRun, bonusRun, shotTypeID, syncStatus and syncLag. Only the super-over
     * table has wagonHeight, the two DAP player columns and superOverNumber. Code that copies rows
     * between them has to handle those differences.
     */
    public static class BallByBallStatistic implements BaseColumns {

        /**
         * The table string ends in the plural "Statistics", while the class name is singular.
         */
        public static String TABLE = "tbl_BallByBallStatistics";
        /**
         * The key of each row. Other tables reference matches through fk_matchID, not through this
         * key.
         */
        public static String C_PK_MATCHSTATID = "pk_matchStatID";
        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_INNING = "inning";
        public static String C_BALLS = "balls";
        public static String C_CURRENTOVER = "currentOver";
        public static String C_BALL = "ball";
        public static String C_BALL_TYPE = "ballType";
        public static String C_EXTRARUN = "extraRun";
        public static String C_RUN = "run";
        public static String C_ISBOUNDARY = "isBoundary";
        public static String C_ISOUT = "isOut";
        public static String C_FK_DISMISS_TYPEID = "fk_dismissTypeID";
        public static String C_FK_DISMISS_PLAYERID = "fk_dismissPlayerID";
        public static String C_BOWLING_SIDE = "bowlingSide";
        public static String C_EXTRATYPERUN = "extraTypeRun";
        public static String C_FK_EXTRATYPEID = "fk_extraTypeID";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_WAGON_DEGREES = "wagonDegrees";
        public static String C_WAGON_PERCENTAGE = "wagonPercentage";
        /**
         * isCountBall sits beside ballType, extraRun and fk_extraTypeID on the same row, so one
         * row carries both the delivery's runs and its extra details.
         */
        public static String C_ISCOUNTBALL = "isCountBall";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";
        public static String C_FK_CREATEDBY = "fk_createdBy";
        public static String C_FK_BOWLER_PLAYERID = "fk_bowler_playerID";
        public static String C_FK_RS_PLAYERID = "fk_RS_playerID";
        public static String C_FK_NSB_PLAYERID = "fk_NSB_playerID";
        public static String C_FK_SB_PLAYERID = "fk_SB_playerID";
        /**
         * isDeclareRun, isShortRun and bonusRun have no counterpart in the super-over table.
         */
        public static String C_IS_DECLARE_RUN = "isDeclareRun";
        public static String C_WAGON_PART = "wagonPart";
        public static String C_FK_WK_PLAYERID = "fk_WK_playerID";
        public static String C_IS_BRILLIANT_CATCH = "isBrilliantCatch";
        public static String C_MISSED_RUNS = "missedRuns";
        public static String C_SAVED_RUNS = "savedRuns";
        public static String C_IS_SHORT_RUN = "isShortRun";
        public static String C_BONUS_RUNS = "bonusRun";
        public static String C_SHOT_TYPE_ID = "shotTypeID";
        /**
         * The field name and the stored string differ: C_FK_DROP_PLAYERID holds "fk_DC_playerID".
         * Matching against the schema has to go by the string. The same pair appears in
         * BallByBallSuperOver.
         */
        public static String C_FK_DROP_PLAYERID = "fk_DC_playerID";
        public static String C_FK_RM_PLAYERID = "fk_RM_playerID";
        /**
         * syncStatus and syncLag appear only in this table among those declared here.
         */
        public static String C_SYNC_STATUS = "syncStatus";
        public static String C_SYNC_LAG = "syncLag";

    }

    /**
     * Column strings match BallByBallStatistic wherever both tables declare the same field, so
     * shared query code can use either class's constants for those columns.
     */
    public static class BallByBallSuperOver implements BaseColumns {
        /**
         * The table string, "tbl_MatchSuperOverBallByBall", is ordered differently from the class
         * name.
         */
        public static String TABLE = "tbl_MatchSuperOverBallByBall";
        public static String C_PK_MATCHSUPEROVERBBID = "pk_matchSuperOverBBID";
        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_INNING = "inning";
        public static String C_BALLS = "balls";
        public static String C_CURRENTOVER = "currentOver";
        public static String C_BALL = "ball";
        public static String C_BALL_TYPE = "ballType";
        public static String C_EXTRARUN = "extraRun";
        public static String C_RUN = "run";
        public static String C_ISBOUNDARY = "isBoundary";
        public static String C_ISOUT = "isOut";
        public static String C_FK_DISMISS_TYPEID = "fk_dismissTypeID";
        public static String C_FK_DISMISS_PLAYERID = "fk_dismissPlayerID";
        public static String C_BOWLING_SIDE = "bowlingSide";
        public static String C_EXTRATYPERUN = "extraTypeRun";
        public static String C_FK_EXTRATYPEID = "fk_extraTypeID";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_WAGON_DEGREES = "wagonDegrees";
        public static String C_WAGON_PERCENTAGE = "wagonPercentage";
        /**
         * wagonHeight is stored only in this table. BallByBallStatistic keeps wagonDegrees and
         * wagonPercentage but not this column.
         */
        public static String C_WAGON_HEIGHT = "wagonHeight";
        public static String C_ISCOUNTBALL = "isCountBall";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";
        public static String C_FK_CREATEDBY = "fk_createdBy";
        public static String C_FK_BOWLER_PLAYERID = "fk_bowler_playerID";
        public static String C_FK_RS_PLAYERID = "fk_RS_playerID";
        public static String C_FK_NSB_PLAYERID = "fk_NSB_playerID";
        public static String C_FK_SB_PLAYERID = "fk_SB_playerID";
        /**
         * These two player columns also appear in MatchPlayerBat under the same strings,
         * "fk_DAP1_playerID" and "fk_DAP2_playerID".
         */
        public static String C_FK_DAP1_PLAYERID = "fk_DAP1_playerID";
        public static String C_FK_DAP2_PLAYERID = "fk_DAP2_playerID";
        /**
         * superOverNumber is stored on each row next to inning and has no counterpart in
         * BallByBallStatistic.
         */
        public static String C_SUPER_OVER_NUMBER = "superOverNumber";
        public static String C_WAGON_PART = "wagonPart";
        public static String C_FK_WK_PLAYERID = "fk_WK_playerID";
        public static String C_IS_BRILLIANT_CATCH = "isBrilliantCatch";
        public static String C_MISSED_RUNS = "missedRuns";
        public static String C_SAVED_RUNS = "savedRuns";
        public static String C_FK_DROP_PLAYERID = "fk_DC_playerID";
        public static String C_FK_RM_PLAYERID = "fk_RM_playerID";

    }

    /**
     * Holds one start and end time pair per player per match and innings. Partnership uses the
     * same startDateTime and endDateTime strings, so a join of the two tables needs those names
     * qualified.
     */
    public static class BattingDurations implements BaseColumns {
        public static String TABLE = "tbl_BattingDurations";
        public static String C_PK_BATDURID = "pk_batDurID";
        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_INNING = "inning";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_FK_PLAYERID = "fk_playerID";
        /**
         * These are stored as plain column values; nothing here fixes their format, so readers and
         * writers have to agree on it.
         */
        public static String C_STARTDATETIME = "startDateTime";
        public static String C_ENDDATETIME = "endDateTime";
    }

    /**
     * Follows the same type, typeCode and isActive layout as ExtraType and DismissType. This class
     * and ExtraType name the field C_TYPECODE, while DismissType names it C_TYPE_CODE; all three
     * hold the same string, "typeCode".
     */
    public static class BowlingType implements BaseColumns {
        public static String TABLE = "tbl_BowlingType";
        public static String C_PK_BOWLINGTYPEID = "pk_bowlingTypeID";
        public static String C_TYPE = "type";
        public static String C_TYPECODE = "typeCode";
        public static String C_ISACTIVE = "isActive";
    }

    /**
     * fk_countryID and fk_stateID pair by name with pk_countryID in CountryMaster and pk_stateID
     * in StateMaster. Nothing in these strings declares a foreign-key constraint.
     */
    public static class CityMaster implements BaseColumns {
        public static String TABLE = "tbl_CityMaster";
        public static String C_PK_CITYID = "pk_cityID";
        public static String C_CITYNAME = "cityName";
        public static String C_FK_COUNTRYID = "fk_countryID";
        public static String C_FK_STATEID = "fk_stateID";
        public static String C_ISACTIVE = "isActive";
    }

    /**
     * The login flag columns use snake_case strings such as "is_mobile_login_enabled", while the
     * other columns in this table use camelCase. Each constant must be used with its exact string.
     */
    public static class CountryMaster implements BaseColumns {
        public static String TABLE = "tbl_CountryMaster";
        public static String C_PK_COUNTRYID = "pk_countryID";
        public static String C_COUNTRYSHORTNAME = "countryShortName";
        public static String C_COUNTRYNAME = "countryName";
        public static String C_COUNTRYCODE = "countryCode";
        /**
         * The minimum and maximum mobile lengths are stored per country row, so any length check
         * reads both columns from the same row.
         */
        public static String C_MOBILEMINLENGTH = "mobileMinLength";
        public static String C_MOBILEMAXLENGTH = "mobileMaxLength";
        public static String C_CURRENCY_SYMBOL = "currencySymbol";
        public static String C_IS_HAVING_STATE = "isHavingState";
        public static String C_ISACTIVE = "isActive";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";
        public static String C_POSITION = "position";
        public static String C_IS_MOBILE_LOGIN_ENABLED = "is_mobile_login_enabled";
        public static String C_IS_CAPTCHA_ENABLED = "is_captcha_enabled";

        /**
         * The field name ends in ENABLE, but the string ends in "enabled", like the other login
         * flags.
         */
        public static String C_IS_EMAIL_LOGIN_ENABLE = "is_email_login_enabled";

        public static String C_IS_VERIFYKIT_LOGIN_ENABLED = "is_verifykit_login_enabled";

        public static String C_IS_DEFAULT_PIN_ENABLED = "is_default_pin_enabled";

        public static String C_IS_OTPLESS_ENABLED = "is_otpless_enabled";

    }

    /**
     * displayTemplate is also a column in MatchNoteType. There the field is C_DISPLAY_TEMPLATE,
     * and here it is C_DISPLAYTEMPLATE, but both hold "displayTemplate".
     */
    public static class DismissType implements BaseColumns {
        public static String TABLE = "tbl_DismissType";
        public static String C_PK_DISMISSTYPEID = "pk_dismissTypeID";
        public static String C_TYPE = "type";
        public static String C_TYPE_CODE = "typeCode";
        public static String C_DISPLAYTEMPLATE = "displayTemplate";
        public static String C_ISACTIVE = "isActive";
    }

    /**
     * The key string "pk_extraTypeID" pairs by name with fk_extraTypeID in both ball tables.
     */
    public static class ExtraType implements BaseColumns {
        public static String TABLE = "tbl_ExtraType";
        public static String C_PK_EXTRATYPEID = "pk_extraTypeID";
        public static String C_TYPE = "type";
        public static String C_TYPECODE = "typeCode";
        public static String C_ISACTIVE = "isActive";
    }

    /**
     * Holds one row per wicket per match and innings, with the run total and the overs and balls
     * at that point.
     */
    public static class FallOfWicket implements BaseColumns {
        public static String TABLE = "tbl_FallOfWicket";
        public static String C_PK_FALLWICKETID = "pk_fallWicketID";
        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_INNING = "inning";
        public static String C_WICKET = "wicket";
        public static String C_FK_DISMISSPLAYERID = "fk_dismissPlayerID";
        public static String C_RUN = "run";
        public static String C_OVERS = "overs";
        public static String C_BALLS = "balls";
        public static String C_FK_TEAMID = "fk_teamID";
        /**
         * The field C_FK_DIMISSTYPEID holds "fk_dismissTypeID", the same string that the ball
         * tables declare as C_FK_DISMISS_TYPEID.
         */
        public static String C_FK_DIMISSTYPEID = "fk_dismissTypeID";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";

    }

    /**
     * "match_count" is snake_case, while the rest of this table uses camelCase. fk_cityID pairs by
     * name with pk_cityID in CityMaster.
     */
    public static class GroundMaster implements BaseColumns {
        public static String TABLE = "tbl_GroundMaster";
        public static String C_PK_GROUNDID = "pk_groundID";
        public static String C_GROUNDNAME = "groundName";
        public static String C_FK_CITYID = "fk_cityID";
        public static String C_ISACTIVE = "isActive";
        public static String C_LATITUDE = "latitude";
        public static String C_LONGITUDE = "longitude";
        public static String C_MATCH_COUNT = "match_count";
    }

    /**
     * Each row records an event string and its eventDateTime, placed by over and ball within a
     * match, team and innings.
     */
    public static class MatchAuditLog implements BaseColumns {
        public static String TABLE = "tbl_MatchAuditLog";
        public static String C_PK_MATCH_AUDIT_LOGID = "pk_matchAuditLogID";
        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_INNING = "inning";
        public static String C_EVENT = "event";
        public static String C_EVENT_DATE_TIME = "eventDateTime";
        public static String C_OVER = "over";
        public static String C_BALL = "ball";

    }

    /**
     * The field C_OVER_PLAYED holds the plural "oversPlayed". C_TOTAL_WICKETS and C_TOTAL_RUNS
     * hold "totalWicket" and "totalRun", the same strings as MatchScore's C_TOTALWICKET and
     * C_TOTALRUN.
     */
    public static class MatchDLS implements BaseColumns {
        public static String TABLE = "tbl_MatchDLS";
        public static String C_PK_MATCH_DLSID = "pk_matchDLSID";
        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_INNING = "inning";
        public static String C_OVER_PLAYED = "oversPlayed";
        public static String C_OVER_LOST = "oversLost";
        public static String C_TOTAL_WICKETS = "totalWicket";
        public static String C_TOTAL_RUNS = "totalRun";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";

    }

    /**
     * Several columns name a team by role: fk_A_teamID, fk_B_teamID, fk_tossWonTeamID,
     * fk_batFirstTeamID, fk_fieldFirstTeamID, fk_wonTeamID and fk_homeTeamID. They pair with
     * pk_teamID in TeamMaster only by naming. Team names are also stored directly in teamA_Name
     * and teamB_Name.
     */
    public static class MatchMaster implements BaseColumns {
        public static String TABLE = "tbl_MatchMaster";

        /**
         * C_PK_MACTHID holds "pk_matchID". Every other table that points at a match uses the
         * string "fk_matchID".
         */
        public static String C_PK_MACTHID = "pk_matchID";
        public static String C_FK_TOURNAMENTID = "fk_tournamentID";
        public static String C_FK_TOURNAMENT_ROUNDID = "fk_tournamentRoundID";
        public static String C_FK_TOURNAMENTGROUPID = "fk_tournamentGroupID";
        public static String C_FK_A_TEAMID = "fk_A_teamID";
        public static String C_FK_B_TEAMID = "fk_B_teamID";
        public static String C_FK_TOSS_WON_TEAMID = "fk_tossWonTeamID";
        public static String C_OVERS = "overs";
        public static String C_FK_BAT_FIRST_TEAMID = "fk_batFirstTeamID";
        public static String C_FK_FIELD_FIRST_TEAMID = "fk_fieldFirstTeamID";
        public static String C_MATCHTYPE = "matchType";
        public static String C_MATCHRESULT = "matchResult";
        public static String C_ISVJD = "isVJD";
        public static String C_ISDL = "isDL";
        public static String C_INNING = "inning";
        public static String C_WINBY = "winBy";
        public static String C_FK_WON_TEAMID = "fk_wonTeamID";
        public static String C_ISSUPEROVER = "isSuperOver";
        public static String C_MATCHDATETIME = "matchDateTime";
        public static String C_FK_GROUNDID = "fk_groundID";
        public static String C_FK_CITYID = "fk_cityID";
        /**
         * fk_pathID also appears in UserMaster under the same string.
         */
        public static String C_FK_PATHID = "fk_pathID";
        public static String C_TYPE = "type";

        /**
         * This table stores both currentInning and inning as separate columns.
         */
        public static String C_CURRENTINNING = "currentInning";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";
        public static String C_FK_CREATEDBY = "fk_createdBy";

        /**
         * balls is also the column string used in the ball, fall-of-wicket, bowling and
         * partnership tables, so joins that include it have to qualify it.
         */
        public static String C_BALLS = "balls";
        public static String C_BALLTYPE = "ballType";
        public static String C_FK_BF_PLAYERID = "fk_BF_PlayerID";
        public static String C_FK_BBO_PLAYERID = "fk_BBo_PlayerID";
        public static String C_FK_BBA_PLAYERID = "fk_BBa_PlayerID";
        public static String C_PITCHTYPE = "pitchType";
        public static String C_BALLSPERBOWLER = "ballsPerBowler";
        public static String C_OVERSPERBOWLER = "oversPerBowler";
        public static String C_FK_POM_PLAYERID = "fk_POM_PlayerID";
        public static String C_FK_MATCH_CATEGORY_MASTERID = "fk_matchCategoryMasterID";
        /**
         * Storing team names on the match row means they are read without joining TeamMaster.
         */
        public static String C_TEAM_A_NAME = "teamA_Name";
        public static String C_TEAM_B_NAME = "teamB_Name";
        public static String C_FK_MATCH_SUBCATEGORY_MASTERID = "fk_matchSubCategoryMasterID";
        public static String C_FK_HOME_TEAM_ID = "fk_homeTeamID";
        public static String C_OVERS_PER_PAIR = "oversPerPair";
        public static String C_OVER_REDUCE = "overReduce";
        public static String C_MATCHEND_DATETIME = "matchEndDateTime";
    }

    /**
     * fk_matchNoteTypeID pairs by name with pk_matchNoteTypeID in MatchNoteType. Each note also
     * carries run, ball, inning and day values alongside its data string.
     */
    public static class MatchNote implements BaseColumns {
        public static String TABLE = "tbl_MatchNote";
        public static String C_PK_MATCH_NOTE_ID = "pk_matchNoteID";
        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_FK_PLAYERID = "fk_playerID";
        public static String C_FK_MATCH_NOTE_TYPEID = "fk_matchNoteTypeID";
        public static String C_DATA = "data";
        public static String C_RUN = "run";
        public static String C_BALL = "ball";
        public static String C_INNING = "inning";
        public static String C_FK_CREATEDBY = "fk_createdBy";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";
        /**
         * isCloseOfPlay and day are stored only in this table among those declared here.
         */
        public static String C_IS_CLOSEOFPLAY = "isCloseOfPlay";
        public static String C_DAY = "day";
    }

    /**
     * The field C_IS_ACTIVE holds the same "isActive" string that other classes declare as
     * C_ISACTIVE.
     */
    public static class MatchNoteType implements BaseColumns {
        public static String TABLE = "tbl_MatchNoteType";
        public static String C_PK_MATCH_NOTE_TYPEID = "pk_matchNoteTypeID";
        public static String C_TYPE = "type";
        public static String C_TYPE_CODE = "typeCode";
        public static String C_IS_ACTIVE = "isActive";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";
        public static String C_DISPLAY_TEMPLATE = "displayTemplate";
    }

    /**
     * The A and B batsman and bowler ids each have a matching data column, for example
     * fk_A_batsmanID with batsmanA_Data, so one row holds four player snapshots plus score, run,
     * wicket and runRate.
     */
    public static class MatchOverSummary implements BaseColumns {
        public static String TABLE = "tbl_MatchOverSummary";
        public static String C_PK_MATCH_OVER_SUMMARYID = "pk_matchOverSummaryID";
        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_INNING = "inning";
        public static String C_OVERS = "overs";
        /**
         * summaryData and the four *_Data columns are single columns each. Nothing here defines
         * how their contents are laid out.
         */
        public static String C_SUMMARY_DATA = "summaryData";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_FK_A_BATSMANID = "fk_A_batsmanID";
        public static String C_FK_B_BATSMANID = "fk_B_batsmanID";
        public static String C_FK_A_BOWLERID = "fk_A_bowlerID";
        public static String C_FK_B_BOWLERID = "fk_B_bowlerID";
        public static String C_BATSMAN_A_DATA = "batsmanA_Data";
        public static String C_BATSMAN_B_DATA = "batsmanB_Data";
        public static String C_BOWLER_A_DATA = "bowlerA_Data";
        public static String C_BOWLER_B_DATA = "bowlerB_Data";
        public static String C_SCORE = "score";
        public static String C_RUN = "run";
        public static String C_WICKET = "wicket";
        public static String C_RUNRATE = "runRate";
    }

    /**
     * Holds one row per player, match, team and innings, keyed by pk_playerBatID.
     */
    public static class MatchPlayerBat implements BaseColumns {
        public static String TABLE = "tbl_MatchPlayerBat";
        public static String C_PK_PLAYERBATID = "pk_playerBatID";
        public static String C_FK_PLAYERID = "fk_playerID";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_INNING = "inning";
        public static String C_FK_DISMISSTYPEID = "fk_dismissTypeID";
        public static String C_OUTOTHER = "outOther";
        public static String C_STATUS = "status";
        public static String C_FK_BOWLERID = "fk_bowlerID";
        /**
         * These strings begin with a digit. In raw SQL they have to be quoted, for example "4s",
         * to be read as column names rather than numbers. There are counts for 0, 1, 2, 3, 4 and
         * 6, each with an rn-prefixed counterpart.
         */
        public static String C_0S = "0s";
        public static String C_1S = "1s";
        public static String C_2S = "2s";
        public static String C_3S = "3s";
        public static String C_4S = "4s";
        public static String C_6S = "6s";
        public static String C_MINUTESBATTED = "minutesBatted";
        public static String C_BALLFACED = "ballFaced";
        public static String C_SR = "SR";
        /**
         * These field names use mixed case, unlike the C_CREATEDDATE used elsewhere, but they hold
         * the same "createdDate" and "modifiedDate" strings.
         */
        public static String C_createdDate = "createdDate";
        public static String C_modifiedDate = "modifiedDate";
        public static String C_RN0S = "rn0s";
        public static String C_RN1S = "rn1s";
        public static String C_RN2S = "rn2s";
        public static String C_RN3S = "rn3s";
        public static String C_RN4S = "rn4s";
        public static String C_RN6S = "rn6s";
        public static String C_RUNSCORED = "runScored";
        public static String C_FK_DAP1_PLAYERID = "fk_DAP1_playerID";
        public static String C_FK_DAP2_PLAYERID = "fk_DAP2_playerID";
        /**
         * C_BAT_PAIR and C_BAT_POSITION hold the plain strings "pair" and "position". "position"
         * also appears in CountryMaster.
         */
        public static String C_BAT_PAIR = "pair";
        public static String C_BAT_POSITION = "position";
        public static String C_IS_BRILLIANT_CATCH = "isBrilliantCatch";
        public static String C_BONUS_RUNS = "bonusRun";
        public static String C_FK_WK_PLAYERID = "fk_WK_playerID";
    }

    /**
     * The 0s, 4s, 6s and rn-prefixed strings here are identical to those in MatchPlayerBat. A join
     * of the two tables has to qualify them with the table name and quote them.
     */
    public static class MatchPlayerBowl implements BaseColumns {
        public static String TABLE = "tbl_MatchPlayerBowl";
        public static String C_PK_PLAYERBOWLID = "pk_playerBowlID";
        public static String C_FK_PLAYERID = "fk_playerID";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_INNING = "inning";
        public static String C_OVERS = "overs";
        public static String C_BALLS = "balls";
        public static String C_MAIDENS = "maidens";
        /**
         * noBall and wides sit beside the separate extraTypeRunWide and extraTypeRunNoBall
         * columns, so each kind has two columns.
         */
        public static String C_NOBALL = "noBall";
        public static String C_WIDES = "wides";
        public static String C_RUNS = "runs";
        public static String C_WICKETS = "wickets";
        public static String C_EXTRARUN = "extraRun";
        public static String C_ECONOMYRATE = "economyRate";
        /**
         * These two columns are separate from extraRun, which is also declared in the ball tables.
         */
        public static String C_EXTRATYPERUN_WIDE = "extraTypeRunWide";
        public static String C_EXTRATYPERUN_NOBALL = "extraTypeRunNoBall";
        public static String C_0s = "0s";
        public static String C_4s = "4s";
        public static String C_6s = "6s";
        public static String C_createdDate = "createdDate";
        public static String C_modifiedDate = "modifiedDate";
        public static String C_RN0s = "rn0s";
        public static String C_RN4s = "rn4s";
        public static String C_RN6s = "rn6s";
        public static String C_BONUS_RUNS = "bonusRun";
    }

    /**
     * playerName is stored on each squad row, so a squad list can be read without joining
     * UserMaster.
     */
    public static class MatchPlayingSquad implements BaseColumns {
        public static String TABLE = "tbl_MatchPlayingSquad";
        public static String C_PK_SQUADID = "pk_squadID";
        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_FK_PLAYERID = "fk_playerID";

        public static String C_ISWICKETKEEPER = "isWicketKeeper";
        public static String C_ISCAPTAIN = "isCaptain";
        public static String C_ISSUBSTITUTE = "isSubstitute";
        public static String C_PLAYER_NAME = "playerName";
        public static String C_IS_ACTIVE_WICKETKEEPER = "isActiveWicketKeeper";
        public static String C_TOTAL_BYERUN = "totalByeRun";

        /**
         * Three separate impact flags are stored per squad row, alongside isSubstitute.
         */
        public static String C_IS_IMPACT_SUBSTITUTE = "isImpactSubstitute";
        public static String C_IS_IMPACT_PLAYERIN = "isImpactPlayerIn";
        public static String C_IS_IMPACT_PLAYEROUT = "isImpactPlayerOut";
    }

    /**
     * Holds one row per match, innings and team, with totals, timing, declaration and follow-on
     * flags, and revised overs and target.
     */
    public static class MatchScore implements BaseColumns {
        public static String TABLE = "tbl_MatchScore";
        /**
         * The field C_PK_MATCHDETID holds "pk_matchScoreID". Code matching on the schema has to
         * use the string.
         */
        public static String C_PK_MATCHDETID = "pk_matchScoreID";
        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_INNING = "inning";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_TOTALRUN = "totalRun";
        public static String C_TOTALWICKET = "totalWicket";
        public static String C_TOTALEXTRA = "totalExtra";
        public static String C_OVERSPLAYED = "oversPlayed";
        public static String C_INNINGSTARTTIME = "inningStartTime";
        public static String C_INNINGENDTIME = "inningEndTime";
        public static String C_ISDECLARE = "isDeclare";
        public static String C_ISFOLLOWON = "isFollowOn";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";
        public static String C_BALLSPLAYED = "ballsPlayed";
        public static String C_ISFORFEITED = "isForfeited";
        public static String C_IS_ALLOUT = "isAllOut";
        public static String C_LEADBY = "leadBy";
        public static String C_TRAILBY = "trailBy";
        public static String C_REVISED_OVERS = "revisedOvers";
        public static String C_REVISED_TARGET = "revisedTarget";
        /**
         * penaltyRun and negativeRun are stored as their own columns beside totalRun and
         * totalExtra.
         */
        public static String C_PENALTYRUN = "penaltyRun";
        public static String C_NEGATIVE_RUN = "negativeRun";
    }

    /**
     * Each row links two players through fk_A_playerID and fk_B_playerID. The A and B runs and
     * balls are stored per row alongside the totals.
     */
    public static class Partnership implements BaseColumns {
        public static String TABLE = "tbl_Partnership";
        public static String C_PK_PARTNERSHIPID = "pk_partnershipID";
        public static String C_FK_A_PLAYERID = "fk_A_playerID";
        public static String C_FK_B_PLAYERID = "fk_B_playerID";
        /**
         * The field is plural, C_INNINGS, but the string is "inning", the same as the C_INNING
         * fields in other classes.
         */
        public static String C_INNINGS = "inning";
        public static String C_STARTDATETIME = "startDateTime";
        public static String C_ENDDATETIME = "endDateTime";
        public static String C_FORWICKET = "forWicket";
        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_OVERS = "overs";
        public static String C_BALLS = "balls";
        public static String C_RUNS = "runs";
        public static String C_DURATION = "duration";
        public static String C_RUNRATE = "runRate";
        public static String C_PLAYERA_RUNS = "playerA_Runs";
        public static String C_PLAYERA_BALLS = "playerA_Balls";
        public static String C_PLAYERB_RUNS = "playerB_Runs";
        public static String C_PLAYERB_BALLS = "playerB_Balls";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";
        /**
         * The from and to triples mark where the partnership started and ended. C_TOBALLS holds
         * the singular "toBall".
         */
        public static String C_FROMBALL = "fromBall";
        public static String C_FROMOVER = "fromOver";
        public static String C_FROMRUN = "fromRun";
        public static String C_TOBALLS = "toBall";
        public static String C_TOOVER = "toOver";
        public static String C_TORUN = "toRun";

    }

    /**
     * pk_playingRoleID pairs by name with fk_playingRoleID in UserMaster.
     */
    public static class PlayingRole implements BaseColumns {
        public static String TABLE = "tbl_PlayingRole";
        public static String C_PK_PLAYINGROLEID = "pk_playingRoleID";
        public static String C_ROLE = "role";
        public static String C_ISACTIVE = "isActive";
    }

    /**
     * Unlike the other tables, this table string has no tbl_ prefix, its columns are snake_case,
     * and it has no pk_ column.
     */
    public static class ScoringRules implements BaseColumns {
        /**
         * Rows are described by out_type, extra_type and run_type. The remaining columns are named
         * for what a rule counts, updates or changes.
         */
        public static String TABLE = "scoring_rules";
        public static String C_OUT_TYPE = "out_type";
        public static String C_EXTRA_TYPE = "extra_type";
        public static String C_RUN_TYPE = "run_type";
        public static String C_COUNT_BALL_BOWLER = "count_ball_bowler";
        public static String C_COUNT_RUN_BOWLER = "count_run_bowler";
        public static String C_UPDATE_SCORE_TEAM = "update_score_team";
        public static String C_FORMULA = "formula";
        public static String C_UPDATE_OVER = "update_over";
        public static String C_COUNT_BALL_BATSMAN = "count_ball_batsman";
        public static String C_COUNT_RUN_BATSMAN = "count_run_batsman";
        public static String C_CHANGE_STRIKE = "change_strike";

    }

    /**
     * wagonPart is also a column string in both ball tables.
     */
    public static class ShotType implements BaseColumns {
        public static String TABLE = "tbl_ShotType";
        public static String C_PK_SHOT_TYPE_ID = "pk_shotTypeID";
        public static String C_SHOT_NAME = "shotName";
        public static String C_SHOT_IMAGE_NAME = "shotImageName";
        public static String C_WAGON_PART = "wagonPart";
        /**
         * This string, "bowlingTypeID", has no fk_ prefix and so does not match UserMaster's
         * fk_bowlingTypeID by name.
         */
        public static String C_BOWLING_TYPE_ID = "bowlingTypeID";
        public static String C_ISACTIVE = "isActive";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";

    }

    /**
     * fk_countryID here is the same string CityMaster uses, so both tables can be joined to
     * CountryMaster in the same way.
     */
    public static class StateMaster implements BaseColumns {
        public static String TABLE = "tbl_StateMaster";
        public static String C_PK_STATEID = "pk_stateID";
        public static String C_STATENAME = "stateName";
        public static String C_FK_COUNTRYID = "fk_countryID";
        public static String C_ISACTIVE = "isActive";
    }

    /**
     * fk_captainID and fk_createdBy sit on each team row. fk_cityID pairs by name with pk_cityID
     * in CityMaster.
     */
    public static class TeamMaster implements BaseColumns {
        public static String TABLE = "tbl_TeamMaster";

        public static String C_PK_TEAMID = "pk_teamID";
        public static String C_NAME = "name";
        public static String C_FK_CAPTAINID = "fk_captainID";
        public static String C_FK_CITYID = "fk_cityID";
        public static String C_ISACTIVE = "isActive";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";
        public static String C_FK_CREATEDBY = "fk_createdBy";
        public static String C_TEAMLOGO = "teamLogo";
        public static String C_ISCREATORTEAMADMIN = "isCreatorTeamAdmin";

    }

    /**
     * Rows link fk_teamID to fk_playerID. isDeleted is kept as a column, so queries for current
     * members have to filter on it.
     */
    public static class TeamPlayerMapping implements BaseColumns {
        public static String TABLE = "tbl_TeamPlayerMapping";

        public static String C_PK_MAPPINGID = "pk_mappingID";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_FK_PLAYERID = "fk_playerID";
        public static String C_ISTEAMADMIN = "isTeamAdmin";
        public static String C_PLAYERSKILL = "playerSkill";
        public static String C_ISDELETED = "isDeleted";

    }

    /**
     * Each row holds one table_old_row value per match, team, innings and ball, flagged by
     * isSuperOver.
     */
    public static class UndoTransaction implements BaseColumns {
        public static String TABLE = "tbl_UndoTransaction";
        public static String C_PK_ID = "pk_TransactionID";
        public static String C_FK_MATCH_ID = "fk_matchID";
        public static String C_FK_TEAM_ID = "fk_teamID";
        public static String C_INNING = "inning";
        public static String C_BALL = "ball";
        /**
         * "table_old_row" is snake_case, while the rest of this table is camelCase.
         */
        public static String C_TABLE_OLD_ROW = "table_old_row";
        public static String C_ISSUPEROVER = "isSuperOver";
    }

    /**
     * fk_userTypeID, fk_playingRoleID, fk_cityID, fk_countryID and fk_bowlingTypeID each pair by
     * name with a pk_ key declared elsewhere in this contract, except fk_userTypeID, whose pk_
     * column is not declared here.
     */
    public static class UserMaster implements BaseColumns {
        public static String TABLE = "tbl_UserMaster";

        public static String C_PK_USERID = "pk_userID";
        public static String C_NAME = "name";
        public static String C_COUNTRYCODE = "countryCode";
        public static String C_MOBILE = "mobile";
        public static String C_EMAIL = "email";
        public static String C_PASSWORD = "password";
        public static String C_FK_USERTYPEID = "fk_userTypeID";
        public static String C_FK_PLAYINGROLEID = "fk_playingRoleID";
        public static String C_GOOGLEID = "googleID";
        public static String C_FACEBOOKID = "facebookID";
        public static String C_GENDER = "gender";
        /**
         * The string "DOB" is upper case, unlike the other column strings in this table.
         */
        public static String C_DOB = "DOB";
        public static String C_FK_CITYID = "fk_cityID";
        public static String C_FK_COUNTRYID = "fk_countryID";
        public static String C_BATTINGHAND = "battingHand";
        public static String C_FK_BOWLINGTYPEID = "fk_bowlingTypeID";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";
        public static String C_ISACTIVE = "isActive";
        public static String C_ISVERIFIED = "isVerified";
        public static String C_FK_PATHID = "fk_pathID";
        public static String C_PHOTO = "photo";
        public static String C_PHOTOTYPE = "photoType";
        public static String C_PRO_PLAN_ID = "proPlanId";
        public static String C_IS_PRO = "isPro";
        public static String C_PRO_PLAN_TYPE = "proPlanType";
        public static String C_PLAYERSKILL = "playerSkill";
        public static String C_IS_PRIMARY_LOGIN = "isPrimaryLogin";
        public static String C_IS_VALID_DEVICE = "isValidDevice";
        public static String C_SELLER_ID = "sellerID";
        public static String C_JOB_USER_PROFILE_ID = "jobUserProfileID";

    }

    /**
     * This class declares column names only and no TABLE field.
     */
    public static class VideoAnalysis implements BaseColumns {
        public static String C_PK_VIDEO_ID = "pk_videoAnalysisID";
        public static String C_VIDEOFILENAME = "videoFileName";
        public static String C_VIDEOTHUMBFILENAME = "videoThumbFileName";
        public static String C_VIDEOPATH = "videoPath";
        /**
         * The field name C_VIDEOTHUMPATH differs from its string, "videoThumbPath". The string is
         * what matches the schema.
         */
        public static String C_VIDEOTHUMPATH = "videoThumbPath";
        public static String C_FK_BATCHID = "fk_batchID";
        public static String C_FK_CREATEDBY = "fk_createdBy";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";
        public static String C_STATUS = "status";
        public static String C_ISUPLOADED = "isUploaded";
        public static String C_ISDELETED = "isDeleted";
        public static String C_VIDEOLENGTH = "videoLength";
        public static String C_VIDEODISPLAYNAME = "videoDisplayName";
        public static String C_TEAMNAME = "teamName";

    }
}
