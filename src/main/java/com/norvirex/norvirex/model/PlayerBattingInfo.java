/*
 * Holds one batter's record for a single match innings: team, match and player ids, runs, balls,
 * minutes, per-value run counters, strike rate, status and dismissal details. The same record
 * moves between a database cursor row, an Android Parcel, JSON under two key sets, and
 * ContentValues for either a full row or a narrow column update. During scoring, methods such as
 * updateRunScored, updateBallFaced, setStriker and setOut change only the in-memory fields. A
 * matching getContentValue*Update method then builds just the columns that step touched so the
 * caller can write them back. The Parcel constructor and writeToParcel must read and write the
 * fields in the same order.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexContract.MatchPlayerBat;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerBattingInfo implements Parcelable {
    /**
     * getContentValues adds this key only when it is above zero, so a record left at the default 0
     * has no key column in its values.
     */
    private long pkPlayerBatId;// Primary key for norvirex local database
    private int fkTeamId;// Team Id, Foreign key for teams table
    private int fkMatchId;// Match Id, Foreign key for matches table
    private int fkPlayerId;// Player Id, Foreign key for players table
    /**
     * updateRunScored raises this and updateRunPairCricket lowers it; bonus runs are kept apart in
     * bonusRuns and never added here.
     */
    private int runScored;// Total run scored in match
    private int ballFaced;// total ball faced by player in match
    /**
     * None of the scoring methods here change this value; it arrives through the setter, cursor,
     * JSON or Parcel and is written back on its own by getContentValuesMinutesBated.
     */
    private int minutesBatted;
    /**
     * Besides updateRunScored, updateDotBall also increments this counter, without changing runs
     * or balls.
     */
    private int rn0s;// Total number of ball played till current ball for 0s
    private int rn1s;// Total number of ball played till current ball for run 1
    private int rn2s;// Total number of ball played till current ball for run 2
    private int rn3s;// Total number of ball played till current ball for run 3
    private int rn4s;// Total number of ball played till current ball for run 4
    private int rn6s;// Total number of ball played till current ball for run 6
    /**
     * Only the Cursor constructor computes this value, as runs times 100 over balls; later changes
     * to runScored or ballFaced do not refresh it.
     */
    private float sr;
    /**
     * The four is* checks test this value case-insensitively and return false when it is null.
     */
    private String status;// SB, NSB, OUT, NOTOUT
    /**
     * Free text passed into setOut or setNotOut and stored unchanged.
     */
    private String outOther;
    private int fkDismissTypeId;// Dismiss type Id
    private int fkBowlerId;// Bowler Id
    private int fkDAP1PlayerId;// Player id of fielder who give his help to dismiss current player
    private int fkDAP2PlayerId;// Player id of fielder who give his help to dismiss current player
    /**
     * setOut and setNotOut leave this id alone, but getContentValueOutUpdate writes it, so it has
     * to be set through its own setter before the out update is built.
     */
    private int fkWKPlayerId;
    private String createdDate;
    private String modifiedDate;
    private int inning;
    private int position;//Batsman position
    private int pair;
    /**
     * Stored as an int flag rather than a boolean in every representation: Parcel, JSON and
     * ContentValues.
     */
    private int isBrilliantCatch;
    /**
     * Only the BallStatistics overload of updateRunScored adds to this; the super-over overload
     * never touches it.
     */
    private int bonusRuns=0;

    /**
     * Leaves every int at 0 and every String at null, so status is null and isStriker,
     * isNonStriker, isOut and isNotOut all return false until a status is set.
     */
    public PlayerBattingInfo() {

    }

    /**
     * Fills only the ids, run totals, counters, inning and position; minutesBatted, sr, status,
     * dismissal ids, pair and bonusRuns keep their defaults (0 or null).
     */
    public PlayerBattingInfo(long pkPlayerBatId, int fkTeamId, int fkMatchId,
                             int fkPlayerId, int runScored, int ballFaced, int rn0s,
                             int rn1s, int rn2s, int rn3s, int rn4s, int rn6s, int inning, int position) {
        this.pkPlayerBatId = pkPlayerBatId;
        this.fkTeamId = fkTeamId;
        this.fkMatchId = fkMatchId;
        this.fkPlayerId = fkPlayerId;
        this.runScored = runScored;
        this.ballFaced = ballFaced;
        this.rn0s = rn0s;
        this.rn1s = rn1s;
        this.rn2s = rn2s;
        this.rn3s = rn3s;
        this.rn4s = rn4s;
        this.rn6s = rn6s;
        this.inning = inning;
        this.position = position;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: the long key, nineteen
     * ints, the float strike rate, four strings, then inning, position, pair and bonusRuns.
     * Changing the order or adding a field on only one side shifts every later read.
     */
    public PlayerBattingInfo(Parcel in) {
        pkPlayerBatId = in.readLong();
        fkTeamId = in.readInt();
        fkMatchId = in.readInt();
        fkPlayerId = in.readInt();
        runScored = in.readInt();
        ballFaced = in.readInt();
        minutesBatted = in.readInt();
        rn0s = in.readInt();
        rn1s = in.readInt();
        rn2s = in.readInt();
        rn3s = in.readInt();
        rn4s = in.readInt();
        rn6s = in.readInt();
        fkDismissTypeId = in.readInt();
        fkBowlerId = in.readInt();
        fkDAP1PlayerId = in.readInt();
        fkDAP2PlayerId = in.readInt();
        fkWKPlayerId = in.readInt();
        isBrilliantCatch = in.readInt();
        sr = in.readFloat();
        status = in.readString();
        outOther = in.readString();
        createdDate = in.readString();
        modifiedDate = in.readString();
        inning = in.readInt();
        position = in.readInt();
        pair = in.readInt();
        bonusRuns = in.readInt();
    }

    /**
     * Copies all 28 fields through the getters, giving an independent object whose counters can
     * change without affecting the source; String fields end up pointing at the same String
     * objects.
     */
    public PlayerBattingInfo(PlayerBattingInfo tmp) {
        pkPlayerBatId = tmp.getPkPlayerBatId();
        fkTeamId = tmp.getFkTeamId();
        fkMatchId = tmp.getFkMatchId();
        fkPlayerId = tmp.getFkPlayerId();
        runScored = tmp.getRunScored();
        ballFaced = tmp.getBallFaced();
        minutesBatted = tmp.getMinutesBatted();
        rn0s = tmp.getRn0s();
        rn1s = tmp.getRn1s();
        rn2s = tmp.getRn2s();
        rn3s = tmp.getRn3s();
        rn4s = tmp.getRn4s();
        rn6s = tmp.getRn6s();
        fkDismissTypeId = tmp.getFkDismissTypeId();
        fkBowlerId = tmp.getFkBowlerId();
        fkDAP1PlayerId = tmp.getFkDAP1PlayerId();
        fkDAP2PlayerId = tmp.getFkDAP2PlayerId();
        fkWKPlayerId = tmp.getFkWKPlayerId();
        isBrilliantCatch = tmp.getIsBrilliantCatch();
        sr = tmp.getSr();
        status = tmp.getStatus();
        outOther = tmp.getOutOther();
        createdDate = tmp.getCreatedDate();
        modifiedDate = tmp.getModifiedDate();
        inning = tmp.getInning();
        position = tmp.getPosition();
        pair= tmp.getPair();
        bonusRuns = tmp.getBonusRuns();
    }

    /**
     * Initialize model from column of local database table
     *
     * @param cursor
     */
    public PlayerBattingInfo(Cursor cursor) {
        // The cursor must already be on a row and must contain every column read below. The
        // strike-rate column is not read; sr is derived at the end from the loaded runs and balls.
        this.setPkPlayerBatId(cursor.getLong(cursor
                .getColumnIndex(NorviRexContract.MatchPlayerBat.C_PK_PLAYERBATID)));
        this.setFkTeamId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_FK_TEAMID)));
        this.setFkMatchId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_FK_MATCHID)));
        this.setFkPlayerId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_FK_PLAYERID)));
        this.setRunScored(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_RUNSCORED)));
        this.setBallFaced(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_BALLFACED)));
        this.setMinutesBatted(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_MINUTESBATTED)));
        this.setRn0s(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_RN0S)));
        this.setRn1s(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_RN1S)));
        this.setRn2s(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_RN2S)));
        this.setRn3s(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_RN3S)));
        this.setRn4s(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_RN4S)));
        this.setRn6s(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_RN6S)));
        this.setStatus(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_STATUS)));
        this.setOutOther(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_OUTOTHER)));
        this.setFkDismissTypeId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_FK_DISMISSTYPEID)));
        this.setFkBowlerId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_FK_BOWLERID)));
        this.setFkDAP1PlayerId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_FK_DAP1_PLAYERID)));
        this.setFkDAP2PlayerId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_FK_DAP2_PLAYERID)));
        this.setFkWKPlayerId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_FK_WK_PLAYERID)));
        this.setIsBrilliantCatch(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_IS_BRILLIANT_CATCH)));
        this.setCreatedDate(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_createdDate)));
        this.setModifiedDate(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_modifiedDate)));
        this.setInning(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_INNING)));
        this.setPosition(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_BAT_POSITION)));
        this.setPair(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_BAT_PAIR)));
        this.setBonusRuns(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchPlayerBat.C_BONUS_RUNS)));
        // Guarding ballFaced avoids a float division by zero, which would give Infinity or NaN
        // rather than an exception. For example, 45 runs off 30 balls gives 45 * 100 / 30 = 150.0,
        // and 0 balls gives 0.0.
        if (this.getRunScored() != 0 && this.getBallFaced() != 0)
            this.setSr((this.getRunScored() * 100.0f) / (float) (this.getBallFaced()));
        else
            this.setSr(0.0f);
    }

    public long getPkPlayerBatId() {
        return pkPlayerBatId;
    }

    public void setPkPlayerBatId(long pkPlayerBatId) {
        this.pkPlayerBatId = pkPlayerBatId;
    }

    public int getFkTeamId() {
        return fkTeamId;
    }

    public void setFkTeamId(int fkTeamId) {
        this.fkTeamId = fkTeamId;
    }

    public int getFkMatchId() {
        return fkMatchId;
    }

    public void setFkMatchId(int fkMatchId) {
        this.fkMatchId = fkMatchId;
    }

    public int getFkPlayerId() {
        return fkPlayerId;
    }

    public void setFkPlayerId(int fkPlayerId) {
        this.fkPlayerId = fkPlayerId;
    }

    public int getRunScored() {
        return runScored;
    }

    public void setRunScored(int runScored) {
        this.runScored = runScored;
    }

    public int getBallFaced() {
        return ballFaced;
    }

    public void setBallFaced(int ballFaced) {
        this.ballFaced = ballFaced;
    }

    /**
     * Update ball faced by player. This method called once entry of ball is done of the current player.
     */
    public void updateBallFaced() {
        // Changes only the in-memory count; getContentValueBallUpdate carries the new value to the
        // database.
        this.ballFaced = this.ballFaced + 1;
    }

    public int getMinutesBatted() {
        return minutesBatted;
    }

    public void setMinutesBatted(int minutesBatted) {
        this.minutesBatted = minutesBatted;
    }

    public int getRn0s() {
        return rn0s;
    }

    public void setRn0s(int rn0s) {
        this.rn0s = rn0s;
    }

    public int getRn1s() {
        return rn1s;
    }

    public void setRn1s(int rn1s) {
        this.rn1s = rn1s;
    }

    public int getRn2s() {
        return rn2s;
    }

    public void setRn2s(int rn2s) {
        this.rn2s = rn2s;
    }

    public int getRn3s() {
        return rn3s;
    }

    public void setRn3s(int rn3s) {
        this.rn3s = rn3s;
    }

    public int getRn4s() {
        return rn4s;
    }

    public void setRn4s(int rn4s) {
        this.rn4s = rn4s;
    }

    public int getRn6s() {
        return rn6s;
    }

    public void setRn6s(int rn6s) {
        this.rn6s = rn6s;
    }

    public int getFkDismissTypeId() {
        return fkDismissTypeId;
    }

    public void setFkDismissTypeId(int fkDismissTypeId) {
        this.fkDismissTypeId = fkDismissTypeId;
    }

    public int getFkBowlerId() {
        return fkBowlerId;
    }

    public void setFkBowlerId(int fkBowlerId) {
        this.fkBowlerId = fkBowlerId;
    }

    public int getFkDAP1PlayerId() {
        return fkDAP1PlayerId;
    }

    public void setFkDAP1PlayerId(int fkDAP1PlayerId) {
        this.fkDAP1PlayerId = fkDAP1PlayerId;
    }

    public int getFkDAP2PlayerId() {
        return fkDAP2PlayerId;
    }

    public void setFkDAP2PlayerId(int fkDAP2PlayerId) {
        this.fkDAP2PlayerId = fkDAP2PlayerId;
    }

    public float getSr() {
        return sr;
    }

    public void setSr(float sr) {
        this.sr = sr;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOutOther() {
        return outOther;
    }

    public void setOutOther(String outOther) {
        this.outOther = outOther;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setStriker() {
        // Only status changes here; getContentValueStrikeUpdate writes that single column.
        status = "SB";
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    /**
     * Same as setStriker but with the non-striker marker; both go through
     * getContentValueStrikeUpdate.
     */
    public void setNonStriker() {
        status = "NSB";
    }

    /**
     * Overwrites the dismissal type, bowler, both helper ids and the free text in one call. It
     * leaves fkWKPlayerId and isBrilliantCatch as they were, even though getContentValueOutUpdate
     * writes both.
     */
    public void setOut(int dismissTypeId, int bowlerId, int dap1PlayerId,
                       int dap2PlayerId, String other) {
        status = "OUT";
        this.fkDismissTypeId = dismissTypeId;
        this.fkBowlerId = bowlerId;
        this.fkDAP1PlayerId = dap1PlayerId;
        this.fkDAP2PlayerId = dap2PlayerId;
        this.outOther = other;
    }

    /**
     * Stores the same five dismissal values as setOut, with only the status differing, so a NOTOUT
     * record keeps whatever ids the caller passes in.
     */
    public void setNotOut(int dismissTypeId, int bowlerId, int dap1PlayerId,
                          int dap2PlayerId, String other) {
        status = "NOTOUT";
        this.fkDismissTypeId = dismissTypeId;
        this.fkBowlerId = bowlerId;
        this.fkDAP1PlayerId = dap1PlayerId;
        this.fkDAP2PlayerId = dap2PlayerId;
        this.outOther = other;
    }

    public boolean isStriker() {
        // The null check comes first so that a record built with the empty constructor returns
        // false instead of throwing; equalsIgnoreCase also accepts "sb".
        return ((this.status != null) && (this.status
                .equalsIgnoreCase("SB")));
    }

    public boolean isNonStriker() {
        return ((this.status != null) && (this.status
                .equalsIgnoreCase("NSB")));
    }

    public boolean isNotOut() {
        return ((this.status != null) && (this.status
                .equalsIgnoreCase("NOTOUT")));
    }

    public boolean isOut() {
        return ((this.status != null) && (this.status
                .equalsIgnoreCase("OUT")));
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getFkWKPlayerId() {
        return fkWKPlayerId;
    }

    public void setFkWKPlayerId(int fkWKPlayerId) {
        this.fkWKPlayerId = fkWKPlayerId;
    }

    public int getIsBrilliantCatch() {
        return isBrilliantCatch;
    }

    public void setIsBrilliantCatch(int isBrilliantCatch) {
        this.isBrilliantCatch = isBrilliantCatch;
    }

    public int getPair() {
        return pair;
    }

    public void setPair(int pair) {
        this.pair = pair;
    }

    public int getBonusRuns() {
        return bonusRuns;
    }

    public void setBonusRuns(int bonusRuns) {
        this.bonusRuns = bonusRuns;
    }

    /**
     * Android's Parcelable mechanism finds this public static field by the name CREATOR to rebuild
     * instances and arrays from a Parcel.
     */
    public static final Creator<PlayerBattingInfo> CREATOR = new Creator<PlayerBattingInfo>() {
        @Override
        public PlayerBattingInfo createFromParcel(Parcel in) {
            return new PlayerBattingInfo(in);
        }

        @Override
        public PlayerBattingInfo[] newArray(int size) {
            return new PlayerBattingInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcelled data contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the Parcel layout that the Parcel constructor reads back; any new field
        // must be added at the same position in both places.
        dest.writeLong(pkPlayerBatId);
        dest.writeInt(fkTeamId);
        dest.writeInt(fkMatchId);
        dest.writeInt(fkPlayerId);
        dest.writeInt(runScored);
        dest.writeInt(ballFaced);
        dest.writeInt(minutesBatted);
        dest.writeInt(rn0s);
        dest.writeInt(rn1s);
        dest.writeInt(rn2s);
        dest.writeInt(rn3s);
        dest.writeInt(rn4s);
        dest.writeInt(rn6s);
        dest.writeInt(fkDismissTypeId);
        dest.writeInt(fkBowlerId);
        dest.writeInt(fkDAP1PlayerId);
        dest.writeInt(fkDAP2PlayerId);
        dest.writeInt(fkWKPlayerId);
        dest.writeInt(isBrilliantCatch);
        dest.writeFloat(sr);
        dest.writeString(status);
        dest.writeString(outOther);
        dest.writeString(createdDate);
        dest.writeString(modifiedDate);
        dest.writeInt(inning);
        dest.writeInt(position);
        dest.writeInt(pair);
        dest.writeInt(bonusRuns);
    }

    /**
     * Update run scored and number of 0, 1, 2, 3, 4, 6 played by this batsman
     */

    public void updateRunScored(ScoringRule rule, BallStatistics ballStatistics) {
        // Adds the run value from ScoringRule.runTypeToRun to runScored and the ball's bonus runs
        // to bonusRuns. It then increments at most one counter, tested in order: zero runs first,
        // then run type "4" or a flagged 4, then "6" or a flagged 6, then 1, 2 or 3. For example,
        // run type "4" yielding 4 runs adds 4 to runScored and 1 to rn4s; a value outside these
        // branches changes runScored but no counter.
        int totalRun=getRunScored();
        int runs= ScoringRule.runTypeToRun(rule.getRunType(),ballStatistics);
        totalRun=totalRun+runs;

        setRunScored(totalRun);
        setBonusRuns(getBonusRuns()+ ballStatistics.getBonusRuns());
        String runType=rule.getRunType();

        // Because this test runs first, a ball whose run value is 0 is counted as a dot even when
        // its run type is "4" or "6".
        if("0".equalsIgnoreCase(runType) || (runs==0)) {
            rn0s = rn0s + 1;
        } else if ("4".equalsIgnoreCase(runType) || ((runs == 4) && (ballStatistics.getIsBoundary()==1))) {
            rn4s = rn4s + 1;
        } else if ("6".equalsIgnoreCase(runType) || ((runs == 6) && (ballStatistics.getIsBoundary()==1))) {
            rn6s = rn6s + 1;
        } else if (runs == 1) {
            rn1s = rn1s + 1;
        } else if (runs == 2) {
            rn2s = rn2s + 1;
        } else if(runs==3){
           rn3s = rn3s + 1;
        }
    }
    /**
     * Follows the same run and counter logic for a super-over ball but adds nothing to bonusRuns,
     * so a super-over update changes only runScored and one counter.
     */
    public void updateRunScored(ScoringRule rule, BallByBallSuperOver ballStatistics) {
        int totalRun=getRunScored();
        int runs= ScoringRule.runTypeToRun(rule.getRunType(),ballStatistics);
        totalRun=totalRun+runs;

        setRunScored(totalRun);
        String runType=rule.getRunType();

        // As in the other overload, a run value of 0 wins over the "4" and "6" run types.
        if("0".equalsIgnoreCase(runType) || (runs==0)) {
            rn0s = rn0s + 1;
        } else if ("4".equalsIgnoreCase(runType) || ((runs == 4) && (ballStatistics.isBoundary()==1))) {
            rn4s = rn4s + 1;
        } else if ("6".equalsIgnoreCase(runType) || ((runs == 6) && (ballStatistics.isBoundary()==1))) {
            rn6s = rn6s + 1;
        } else if (runs == 1) {
            rn1s = rn1s + 1;
        } else if (runs == 2) {
            rn2s = rn2s + 1;
        } else if(runs==3){
            rn3s = rn3s + 1;
        }
    }

    /**
     * Adds a dot to the counter without touching runScored or ballFaced; if the ball should count
     * as faced, updateBallFaced has to be called as well.
     */
    public void updateDotBall() {
        rn0s = rn0s + 1;
    }

    /**
     * Matches what updateRunScored changes: runs, the six counters and bonus runs. ballFaced and
     * sr are left out and go through their own updates.
     */
    public ContentValues getContentValueScoreUpdate() {
        ContentValues values = new ContentValues();
        values.put(NorviRexContract.MatchPlayerBat.C_RUNSCORED,
                getRunScored());
        values.put(NorviRexContract.MatchPlayerBat.C_RN0S, getRn0s());
        values.put(NorviRexContract.MatchPlayerBat.C_RN1S, getRn1s());
        values.put(NorviRexContract.MatchPlayerBat.C_RN2S, getRn2s());
        values.put(NorviRexContract.MatchPlayerBat.C_RN3S, getRn3s());
        values.put(NorviRexContract.MatchPlayerBat.C_RN4S, getRn4s());
        values.put(NorviRexContract.MatchPlayerBat.C_RN6S, getRn6s());
        values.put(NorviRexContract.MatchPlayerBat.C_BONUS_RUNS, getBonusRuns());

        return values;
    }

    /**
     * Pairs with updateBallFaced and carries that one column only.
     */
    public ContentValues getContentValueBallUpdate() {
        ContentValues values = new ContentValues();
        values.put(NorviRexContract.MatchPlayerBat.C_BALLFACED,
                getBallFaced());
        return values;
    }

    /**
     * Pairs with setStriker, setNonStriker, setOut and setNotOut when only the status column needs
     * writing.
     */
    public ContentValues getContentValueStrikeUpdate() {
        ContentValues values = new ContentValues();
        values.put(MatchPlayerBat.C_STATUS, getStatus());
        return values;
    }

    /**
     * Writes the status and all dismissal columns written by setOut, plus wicket-keeper,
     * brilliant-catch, runs and bonus runs, so the row keeps the final score together with the
     * dismissal.
     */
    public ContentValues getContentValueOutUpdate() {
        ContentValues values = new ContentValues();
        values.put(MatchPlayerBat.C_STATUS, getStatus());
        values.put(MatchPlayerBat.C_FK_DISMISSTYPEID, getFkDismissTypeId());
        values.put(MatchPlayerBat.C_FK_BOWLERID, getFkBowlerId());
        values.put(MatchPlayerBat.C_FK_DAP1_PLAYERID, getFkDAP1PlayerId());
        values.put(MatchPlayerBat.C_FK_DAP2_PLAYERID, getFkDAP2PlayerId());
        values.put(MatchPlayerBat.C_FK_WK_PLAYERID, getFkWKPlayerId());
        values.put(MatchPlayerBat.C_IS_BRILLIANT_CATCH, getIsBrilliantCatch());
        values.put(MatchPlayerBat.C_OUTOTHER, getOutOther());
        values.put(NorviRexContract.MatchPlayerBat.C_RUNSCORED,
                getRunScored());
        values.put(NorviRexContract.MatchPlayerBat.C_BONUS_RUNS, getBonusRuns());

        return values;
    }

    /**
     * Parse the player batting details to JSon
     *
     * @return
     */
    public JSONObject toJSON() {
        // Uses the database column names as JSON keys, including the C_RN*S keys for the counters.
        // With org.json, putting a null String removes the key, so a null status or date is absent
        // from the output. A NaN or infinite sr makes put throw; the exception is only printed,
        // and the partly filled object is returned without any later keys.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put(
                    NorviRexContract.MatchPlayerBat.C_PK_PLAYERBATID,
                    this.getPkPlayerBatId());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_FK_TEAMID,
                    this.getFkTeamId());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_FK_MATCHID,
                    this.getFkMatchId());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_FK_PLAYERID,
                    this.getFkPlayerId());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_RUNSCORED,
                    this.getRunScored());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_BALLFACED,
                    this.getBallFaced());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_MINUTESBATTED,
                    this.getMinutesBatted());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_RN0S,
                    this.getRn0s());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_RN1S,
                    this.getRn1s());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_RN2S,
                    this.getRn2s());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_RN3S,
                    this.getRn3s());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_RN4S,
                    this.getRn4s());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_RN6S,
                    this.getRn6s());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_SR, this.getSr());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_STATUS,
                    this.getStatus());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_OUTOTHER,
                    this.getOutOther());
            jsonObj.put(
                    NorviRexContract.MatchPlayerBat.C_FK_DISMISSTYPEID,
                    this.getFkDismissTypeId());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_FK_BOWLERID,
                    this.getFkBowlerId());
            jsonObj.put(
                    NorviRexContract.MatchPlayerBat.C_FK_DAP1_PLAYERID,
                    this.getFkDAP1PlayerId());
            jsonObj.put(
                    NorviRexContract.MatchPlayerBat.C_FK_DAP2_PLAYERID,
                    this.getFkDAP2PlayerId());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_FK_WK_PLAYERID,
                    this.getFkWKPlayerId());
            jsonObj.put(
                    NorviRexContract.MatchPlayerBat.C_IS_BRILLIANT_CATCH,
                    this.getIsBrilliantCatch());
            jsonObj.put(
                    NorviRexContract.MatchPlayerBat.C_createdDate,
                    this.getCreatedDate());
            jsonObj.put(
                    NorviRexContract.MatchPlayerBat.C_modifiedDate,
                    this.getModifiedDate());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_INNING,
                    this.getInning());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_BAT_POSITION,
                    this.getPosition());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_BAT_PAIR,
                    this.getPair());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_BONUS_RUNS,
                    this.getBonusRuns());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj;
    }

    /**
     * Parse the player batting details to JSon
     *
     * @return
     */
    public JSONObject toJSONForSync() {
        // Builds the same content as toJSON, except that the run counters go under the C_0S to
        // C_6S keys. The JSON constructor accepts either form.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put(
                    NorviRexContract.MatchPlayerBat.C_PK_PLAYERBATID,
                    this.getPkPlayerBatId());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_FK_TEAMID,this.getFkTeamId());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_FK_MATCHID,this.getFkMatchId());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_FK_PLAYERID,this.getFkPlayerId());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_RUNSCORED,this.getRunScored());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_BALLFACED,this.getBallFaced());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_MINUTESBATTED,this.getMinutesBatted());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_0S,this.getRn0s());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_1S,this.getRn1s());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_2S,this.getRn2s());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_3S,this.getRn3s());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_4S,this.getRn4s());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_6S,this.getRn6s());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_SR, this.getSr());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_STATUS,this.getStatus());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_OUTOTHER,this.getOutOther());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_FK_DISMISSTYPEID, this.getFkDismissTypeId());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_FK_BOWLERID,this.getFkBowlerId());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_FK_DAP1_PLAYERID, this.getFkDAP1PlayerId());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_FK_DAP2_PLAYERID, this.getFkDAP2PlayerId());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_FK_WK_PLAYERID,this.getFkWKPlayerId());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_IS_BRILLIANT_CATCH, this.getIsBrilliantCatch());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_createdDate,this.getCreatedDate());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_modifiedDate,this.getModifiedDate());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_INNING,this.getInning());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_BAT_POSITION,this.getPosition());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_BAT_PAIR,this.getPair());
            jsonObj.put(NorviRexContract.MatchPlayerBat.C_BONUS_RUNS,this.getBonusRuns());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj;
    }

    /**
     * Initialize the model from Json object
     *
     * @param jsonObj
     */
    public PlayerBattingInfo(JSONObject jsonObj) {
        // optLong and optInt return 0 when a key is missing or not numeric, so absent ids come
        // back as 0 rather than failing.
        this.pkPlayerBatId = jsonObj
                .optLong(NorviRexContract.MatchPlayerBat.C_PK_PLAYERBATID);
        this.fkTeamId = jsonObj
                .optInt(NorviRexContract.MatchPlayerBat.C_FK_TEAMID);
        this.fkMatchId = jsonObj
                .optInt(NorviRexContract.MatchPlayerBat.C_FK_MATCHID);
        this.fkPlayerId = jsonObj
                .optInt(NorviRexContract.MatchPlayerBat.C_FK_PLAYERID);

        this.runScored = jsonObj
                .optInt(NorviRexContract.MatchPlayerBat.C_RUNSCORED);
        this.ballFaced = jsonObj
                .optInt(NorviRexContract.MatchPlayerBat.C_BALLFACED);
        this.minutesBatted = jsonObj
                .optInt(NorviRexContract.MatchPlayerBat.C_MINUTESBATTED);
        // Picks the counter key set by checking only C_RN0S. If that key is present, the other
        // counters are read only from the C_RN*S keys, and any of those that are missing become 0,
        // even when C_1S-style keys exist.
        if (jsonObj.has(NorviRexContract.MatchPlayerBat.C_RN0S)) {
            this.rn0s = jsonObj
                    .optInt(NorviRexContract.MatchPlayerBat.C_RN0S);
            this.rn1s = jsonObj
                    .optInt(NorviRexContract.MatchPlayerBat.C_RN1S);
            this.rn2s = jsonObj
                    .optInt(NorviRexContract.MatchPlayerBat.C_RN2S);
            this.rn3s = jsonObj
                    .optInt(NorviRexContract.MatchPlayerBat.C_RN3S);
            this.rn4s = jsonObj
                    .optInt(NorviRexContract.MatchPlayerBat.C_RN4S);
            this.rn6s = jsonObj
                    .optInt(NorviRexContract.MatchPlayerBat.C_RN6S);
        } else {
            this.rn0s = jsonObj.optInt(NorviRexContract.MatchPlayerBat.C_0S);
            this.rn1s = jsonObj.optInt(NorviRexContract.MatchPlayerBat.C_1S);
            this.rn2s = jsonObj.optInt(NorviRexContract.MatchPlayerBat.C_2S);
            this.rn3s = jsonObj.optInt(NorviRexContract.MatchPlayerBat.C_3S);
            this.rn4s = jsonObj.optInt(NorviRexContract.MatchPlayerBat.C_4S);
            this.rn6s = jsonObj.optInt(NorviRexContract.MatchPlayerBat.C_6S);
        }

        // A missing strike rate becomes 0. Unlike the Cursor constructor, sr is taken as given and
        // not recomputed from runs and balls.
        this.sr = (float) jsonObj.optDouble(NorviRexContract.MatchPlayerBat.C_SR, 0);
        // optString returns an empty string for a missing key, so status ends up "" rather than
        // null. With "" every is* check returns false, just as with null.
        this.status = jsonObj
                .optString(NorviRexContract.MatchPlayerBat.C_STATUS);
        this.outOther = jsonObj
                .optString(NorviRexContract.MatchPlayerBat.C_OUTOTHER);
        this.fkDismissTypeId = jsonObj.optInt(NorviRexContract.MatchPlayerBat.C_FK_DISMISSTYPEID);
        this.fkBowlerId = jsonObj
                .optInt(NorviRexContract.MatchPlayerBat.C_FK_BOWLERID);
        this.fkDAP1PlayerId = jsonObj.optInt(NorviRexContract.MatchPlayerBat.C_FK_DAP1_PLAYERID);
        this.fkDAP2PlayerId = jsonObj.optInt(NorviRexContract.MatchPlayerBat.C_FK_DAP2_PLAYERID);
        this.fkWKPlayerId = jsonObj
                .optInt(NorviRexContract.MatchPlayerBat.C_FK_WK_PLAYERID);
        this.isBrilliantCatch = jsonObj.optInt(NorviRexContract.MatchPlayerBat.C_IS_BRILLIANT_CATCH);

        // Dates stay as the strings received; no parsing or format check happens here.
        this.createdDate = jsonObj
                .optString(NorviRexContract.MatchPlayerBat.C_createdDate);
        this.modifiedDate = jsonObj
                .optString(NorviRexContract.MatchPlayerBat.C_modifiedDate);
        this.inning = jsonObj.optInt(NorviRexContract.MatchPlayerBat.C_INNING);
        this.position = jsonObj.optInt(NorviRexContract.MatchPlayerBat.C_BAT_POSITION);
        this.pair = jsonObj.optInt(NorviRexContract.MatchPlayerBat.C_BAT_PAIR);
        this.bonusRuns = jsonObj.optInt(NorviRexContract.MatchPlayerBat.C_BONUS_RUNS);
    }

    /**
     * Return player batting status as ContentValues
     *
     * @return ContentValues
     */
    public ContentValues getContentValues() {
        // Builds a full row for an insert or complete replace, including sr and minutes, which the
        // narrow update methods leave out.
        ContentValues values = new ContentValues();
        // The key is added only when above 0, so a record whose id is still the default 0 is
        // written without a primary key value.
        if (this.getPkPlayerBatId() > 0) {
            values.put(NorviRexContract.MatchPlayerBat.C_PK_PLAYERBATID,
                    this.getPkPlayerBatId());
        }
        values.put(NorviRexContract.MatchPlayerBat.C_FK_TEAMID,
                this.getFkTeamId());
        values.put(NorviRexContract.MatchPlayerBat.C_FK_MATCHID,
                this.getFkMatchId());
        values.put(NorviRexContract.MatchPlayerBat.C_FK_PLAYERID,
                this.getFkPlayerId());
        values.put(NorviRexContract.MatchPlayerBat.C_RUNSCORED,
                this.getRunScored());
        values.put(NorviRexContract.MatchPlayerBat.C_BALLFACED,
                this.getBallFaced());
        values.put(NorviRexContract.MatchPlayerBat.C_MINUTESBATTED,
                this.getMinutesBatted());
        values.put(NorviRexContract.MatchPlayerBat.C_RN0S, this.getRn0s());
        values.put(NorviRexContract.MatchPlayerBat.C_RN1S, this.getRn1s());
        values.put(NorviRexContract.MatchPlayerBat.C_RN2S, this.getRn2s());
        values.put(NorviRexContract.MatchPlayerBat.C_RN3S, this.getRn3s());
        values.put(NorviRexContract.MatchPlayerBat.C_RN4S, this.getRn4s());
        values.put(NorviRexContract.MatchPlayerBat.C_RN6S, this.getRn6s());
        values.put(NorviRexContract.MatchPlayerBat.C_SR, this.getSr());
        values.put(NorviRexContract.MatchPlayerBat.C_STATUS, this.getStatus());
        values.put(NorviRexContract.MatchPlayerBat.C_OUTOTHER,
                this.getOutOther());
        values.put(NorviRexContract.MatchPlayerBat.C_FK_DISMISSTYPEID,
                this.getFkDismissTypeId());
        values.put(NorviRexContract.MatchPlayerBat.C_FK_BOWLERID,
                this.getFkBowlerId());
        values.put(NorviRexContract.MatchPlayerBat.C_FK_DAP1_PLAYERID,
                this.getFkDAP1PlayerId());
        values.put(NorviRexContract.MatchPlayerBat.C_FK_DAP2_PLAYERID,
                this.getFkDAP2PlayerId());
        values.put(NorviRexContract.MatchPlayerBat.C_FK_WK_PLAYERID,
                this.getFkWKPlayerId());
        values.put(NorviRexContract.MatchPlayerBat.C_IS_BRILLIANT_CATCH,
                this.getIsBrilliantCatch());
        values.put(NorviRexContract.MatchPlayerBat.C_createdDate,
                this.getCreatedDate());
        values.put(NorviRexContract.MatchPlayerBat.C_modifiedDate,
                this.getModifiedDate());
        values.put(NorviRexContract.MatchPlayerBat.C_INNING,
                this.getInning());
        values.put(NorviRexContract.MatchPlayerBat.C_BAT_POSITION,
                this.getPosition());
        values.put(NorviRexContract.MatchPlayerBat.C_BAT_PAIR,
                this.getPair());
        values.put(NorviRexContract.MatchPlayerBat.C_BONUS_RUNS,
                this.getBonusRuns());
        return values;
    }

    /**
     * Carries minutesBatted alone, since none of the scoring updates include it.
     */
    public ContentValues getContentValuesMinutesBated() {
        ContentValues values = new ContentValues();
        values.put(NorviRexContract.MatchPlayerBat.C_MINUTESBATTED,
                this.getMinutesBatted());
        return values;
    }

    /**
     * Subtracts runPair from runScored; for example, 20 runs with runPair 5 leaves 15. There is no
     * lower bound, so the result can go negative, and the counters, bonusRuns and sr stay
     * unchanged.
     */
    public void updateRunPairCricket(int runPair) {
        int run = getRunScored() - runPair;
        setRunScored(run);
    }
}
