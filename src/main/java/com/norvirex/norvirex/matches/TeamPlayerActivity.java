/*
 * Lets the scorer pick one player from a team's playing squad for the scoring step named by the
 * "select_bowler" intent extra: the next bowler, a new or replacement batsman, a replacement
 * bowler, a new keeper, a fielder or a super-over player. initPageControls reads the intent,
 * builds playerDataSet from local database queries for that mode, splits off impact-player
 * substitutes when that rule is on, and binds PlayerAdapter to the lists. Tapping a row marks it
 * as selected and may raise a limit warning or a batting or bowling style dialog; the Done button
 * hands the choice to playerAdapter.onPlayerSelected. Other outcomes (innings end, match end, all
 * out, DL method, match event, impact player) go back to the caller as a result Intent followed by
 * finish(). Adding players opens MatchTeamActivity with request code 9 and reloads on success, and
 * a camera menu option uploads a photo for the match.
 */
package com.norvirex.norvirex.matches;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import com.norvirex.android.text.style.TypefaceSpan;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayingSquad;
import com.norvirex.norvirex.onMatchEventListener;
import com.norvirex.norvirex.scorecard.BattingStyleFragment;
import com.norvirex.norvirex.scorecard.BowlingStyleFragment;
import com.norvirex.norvirex.scorecard.DeclareInningFragment;
import com.norvirex.norvirex.scorecard.EndInningDialogFragment;
import com.norvirex.norvirex.scorecard.MatchEventBottomSheetFragment;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.imagefileselector.ImageFileSelector;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;

import okhttp3.MultipartBody;

/**
 * Implements upload callbacks, match-event callbacks and innings/match end callbacks so the
 * dialogs and bottom sheets it opens can report back here; each report becomes a result Intent for
 * the calling screen.
 */
@SuppressWarnings("ALL")
public class TeamPlayerActivity extends MultiLingualBaseActivity implements ProgressRequestBody.UploadCallbacks, onMatchEventListener, EndInningDialogFragment.onInningOrMatchEndListener {
    /**
     * Main list, backed by playerAdapter and playerDataSet; its item-touch listener is swapped on
     * every initPageControls run.
     */
    @BindView(R.id.rvSelectedPlayer)
    RecyclerView mRecyclerView;

    /**
     * Batting side's score record from the "bat_match_detail" extra; the out-mode squad-size
     * check, the fielder-mode queries (its match id) and the end-innings and event dialogs all
     * read it, so those paths need the extra present.
     */
    public MatchScore battingTeamMatchDetail;
    @BindView(R.id.btnDone)
    Button btnDone;
    /**
     * The code makes this visible only in "PlayerSelectionOut" mode, when the batting squad has
     * more than 11 players and more than 9 wickets are down.
     */
    @BindView(R.id.btnAllOut)
    Button btnAllOut;

    /**
     * Header line shared by every mode: it carries a score summary, a "replace with" prompt or a
     * team name, depending on displayOptions.
     */
    @BindView(R.id.tvSelectBowlerForOver)
    TextView tvSelectBowlerForOver;
    @BindView(R.id.btnAddPlayer)
    Button btnAddPlayer;
    /**
     * Shown together with btnAddPlayer in the modes that allow adding players, and hidden again
     * when the All Out button is offered.
     */
    @BindView(R.id.layTop)
    LinearLayout layTop;

    /**
     * Adapter over playerDataSet; updateAdapter feeds it either that list or a filtered copy, and
     * btnDone reads its selectedPlayer.
     */
    public PlayerAdapter playerAdapter;
    /**
     * Team whose squad is listed, read from the "teamId" extra in onCreate before initPageControls
     * runs.
     */
    public int teamId;
    /**
     * Mode string from the "select_bowler" extra; most checks use exact equals, so callers must
     * send spellings such as "BowlerSelectionOverComplete" or "Drop catch player select" exactly,
     * and the extra must be present because every branch of initPageControls compares it.
     */
    public String displayOptions;
    /**
     * Read from "match_id" in every mode; it also keys the per-match preferences for the
     * impact-player and same-pair rules.
     */
    public int matchId;
    /**
     * Action-bar title; btnAddPlayer also forwards it to MatchTeamActivity as "extraTitle".
     */
    public String title;
    /**
     * Set only in the bowler-selection, batsman-selection, replace-bowler and keeper modes; in the
     * fielder modes and the default branch it stays 0, and that value still reaches the
     * impact-player tap query.
     */
    public int currentInning;
    /**
     * Clear-search icon, shown by updateAdapter only while the search text is non-empty.
     */
    @BindView(R.id.imgToolCross)
    ImageView ivCross;
    @BindView(R.id.edtToolSearch)
    EditText edSearch;
    /**
     * Search card, made visible only in "Select Fielder", "Select Fielder Out" and "Drop catch
     * player select"; the text watcher is attached in every mode.
     */
    @BindView(R.id.viewSearch)
    CardView viewSearch;
    @BindView(R.id.recyclerViewImpactPlayer)
    RecyclerView recyclerViewImpactPlayer;
    /**
     * Container for the impact-substitute list, shown only when initPageControls finds candidates
     * that may still come in.
     */
    @BindView(R.id.layImpactPlayer)
    LinearLayout layImpactPlayer;
    /**
     * Adapter for playerDataSetImpactPlayer; stays null unless the impact list is shown, which is
     * why the main list's tap handler null-checks it.
     */
    public PlayerAdapter playerAdapterImpactPlayer;
    /**
     * Current bowler id from the "bowler_id" extra, set in the over-complete and replace-bowler
     * modes; the impact-player tap adds it to the ids it sends to the squad query, e.g. bowler 14
     * joins "5,9" to make "5,9,14".
     */
    public int bowlerId;

    /**
     * Created only by initPicker, which runs only when showMenu is true; save/restore are guarded
     * by showMenu, and the result callbacks null-check it.
     */
    public ImageFileSelector mImageFileSelector;
    /**
     * showOvers tells the adapter to show bowling figures and sends taps to the bowler checks;
     * batsmanSelection is set only in the batsman modes; showMenu gates the overflow menu and the
     * photo picker.
     */
    public boolean showOvers, batsmanSelection, showMenu;
    /**
     * Current ball of a super over, taken from "extra_ball_statistics_super_over"; its striker and
     * non-striker ids join the ids used by the batsman query.
     */
    public BallByBallSuperOver currentBallSuperOver;
    public Match match;
    /**
     * List the adapter is built on; most modes replace it with a database query result and then
     * filter it in place, so the adapter and the search filter always read the latest contents.
     */
    public ArrayList<Player> playerDataSet = new ArrayList<>();
    /**
     * Impact substitutes who have neither come in nor gone out, split off from playerDataSet when
     * the rule is on.
     */
    public ArrayList<Player> playerDataSetImpactPlayer = new ArrayList<>();
    public ShowcaseViewBuilder showcaseViewBuilder;
    /**
     * showOptions comes from "extra_show_menu" (default true) and gates the end-match,
     * end-innings, event and DL items; isShowSub is set in the fielder modes, where substitutes
     * are appended.
     */
    public boolean showOptions, isShowSub = false;
    /**
     * Ids of the bowlers in the last over, filled only in "ReplaceBowler" outside a super over;
     * btnDone asks for confirmation when the chosen player is one of them.
     */
    public ArrayList<Integer> bowlerIds = new ArrayList<>();
    /**
     * Batsmen already out in the match, used in super overs to warn before picking one of them
     * again.
     */
    public ArrayList<Integer> outBatsmanIds = new ArrayList<>();
    /**
     * Bowlers who have already bowled, used in super overs to warn before picking one of them
     * again.
     */
    public ArrayList<Integer> bowledBowlerIds = new ArrayList<>();
    /**
     * Listener references are kept so initPageControls can remove the previous one before adding a
     * new one; without this, each reload after request 9 would stack another tap handler.
     */
    private OnItemClickListener mPlayerTouchListener;
    private OnItemClickListener mImpactPlayerTouchListener;

    /**
     * Order matters: the theme is set before the layout is inflated, ButterKnife binds views
     * before they are used, and teamId, match and the score record are read before
     * initPageControls because it depends on them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCustomTheme();
        Utils.enableWebDebuging();
        setContentView(R.layout.activity_team_player);
        // Keeps the display on while the scorer is choosing a player.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // getExtras() is dereferenced directly, so this screen must be started with extras.
        teamId = getIntent().getExtras().getInt("teamId");
        battingTeamMatchDetail = getIntent().getParcelableExtra("bat_match_detail");
        match = getIntent().getParcelableExtra("match");
        // Defaults to true, so the innings and match options show unless the caller switches them
        // off.
        showOptions = getIntent().getBooleanExtra("extra_show_menu", true);

        // false: the add-player screen is not opened automatically on first load.
        initPageControls(false);

        // Clearing the text fires the watcher below, which restores the full list and hides this
        // icon.
        ivCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edSearch.setText("");
                if (Utils.isEmptyString(edSearch.getText().toString())) {
                    Utils.hideKeyboard(TeamPlayerActivity.this, edSearch);
                }
            }
        });

        // Each keystroke re-runs the name filter through updateAdapter.
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence search, int i, int i1, int i2) {
                updateAdapter();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The keyboard closes once the field is empty, whether it was emptied by typing or
                // by the clear icon.
                if (Utils.isEmptyString(edSearch.getText().toString())) {
                    Utils.hideKeyboard(TeamPlayerActivity.this, edSearch);
                }
            }
        });
    }

    /**
     * Does nothing until initPageControls has created playerAdapter; non-empty search text shows
     * the filtered copy and the clear icon, empty text restores playerDataSet itself and hides the
     * icon.
     */
    public final void updateAdapter() {
        if (playerAdapter != null) {
            if (edSearch.getText().toString().length() > 0) {
                playerAdapter.setNewData(getFilteredData());
                ivCross.setVisibility(View.VISIBLE);
            } else {
                playerAdapter.setNewData(playerDataSet);
                ivCross.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keeps players whose name contains the search text, ignoring case and keeping list order; for
     * example "raj" keeps "Rajesh" and "Suraj". With no adapter or an empty list the original list
     * itself is returned.
     */
    public final ArrayList<Player> getFilteredData() {
        if (playerAdapter == null || playerDataSet.size() <= 0) {
            return playerDataSet;
        }

        ArrayList<Player> playerList = new ArrayList<>();
        for (int i = 0; i < playerDataSet.size(); i++) {
            if (playerDataSet.get(i).getName().toLowerCase().contains(edSearch.getText().toString().toLowerCase())) {
                playerList.add(playerDataSet.get(i));
            }
        }

        return playerList;
    }

    /**
     * Builds the whole screen for the current mode: fills playerDataSet, sets title and header,
     * applies the impact-player rule, creates the adapters and attaches the tap handlers. It is
     * called from onCreate and again after MatchTeamActivity returns OK; the flag opens the
     * add-player screen when the resulting list is empty.
     */
    @SuppressWarnings("ALL")
    public final void initPageControls(boolean isDirectAddPlayerClick) {
        // A new layout manager is set on every call, so reloading after request 9 starts from a
        // fresh one.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);


        // btnAddPlayer also carries a ButterKnife @OnClick binding; both routes call
        // btnAddPlayer(View).
        btnAddPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnAddPlayer(v);
            }
        });

        displayOptions = getIntent().getStringExtra("select_bowler");
        // Next-bowler mode after an over: menu and add-player button shown, bowling figures shown,
        // and the list is sorted by most recent bowling activity.
        if (displayOptions.equals("BowlerSelectionOverComplete")) {
            showMenu = true;
            tvSelectBowlerForOver.setVisibility(View.VISIBLE);
            btnAddPlayer.setVisibility(View.VISIBLE);
            layTop.setVisibility(View.VISIBLE);
            showOvers = true;
            String nextOver = getIntent().getExtras().getString("next_over");
            matchId = getIntent().getExtras().getInt("match_id");
            currentInning = getIntent().getExtras().getInt("current_inning");
            bowlerId = getIntent().getExtras().getInt("bowler_id");

            MatchScore matchScore = getIntent().getExtras().getParcelable("bat_match_detail");
            double oversPlayed = Double.parseDouble(matchScore.getOversPlayed());
            // The set holds only bowlerId, so the joined string is that single id, e.g. "7"; it is
            // the id list handed to the bowler query.
            HashSet<Integer> set = new HashSet<>();
            set.add(bowlerId);
            ArrayList<Integer> ids = new ArrayList<>(set);
            String batsmandIds = "";
            for (int i = 0; i < ids.size(); i++) {
                if (Utils.isEmptyString(batsmandIds)) {
                    batsmandIds = String.valueOf(ids.get(i));
                } else {
                    batsmandIds = batsmandIds + "," + String.valueOf(ids.get(i));
                }
            }

            // load bowlers except the current one
            playerDataSet = NorviRex.getApp().getDatabase().getPlayersFromPlayingSquadForBowler(teamId, matchId, batsmandIds);

            // In a 100-ball match the title is fixed; otherwise a next-over value containing "."
            // is shown as given and the header is hidden, while a whole number is shown plus one,
            // e.g. "4" gives over 5.
            if (Utils.is100BallsMatch(match)) {
                title = getString(R.string.title_bowler_next_over);
            } else {
                if (nextOver == null || nextOver.contains(".")) {
                    tvSelectBowlerForOver.setVisibility(View.GONE);
                    title = getString(R.string.tv_bowler_selection, String.valueOf(nextOver));
                } else {
                    title = getString(R.string.tv_bowler_selection, String.valueOf(Integer.parseInt(nextOver) + 1));
                }
            }

            // Header text: first innings shows "Team: runs/wickets at overs Ov." (or balls in a
            // 100-ball match), a super over shows the team name with parentheses removed, and
            // later innings show "Score : ..." with the team in brackets, e.g. "Lions: 45/2 at 6.0
            // Ov.". The "team_name" extra is trimmed, so it must be present.
            if (match.getCurrentInning() == 1) {
                if (Utils.is100BallsMatch(match)) {
                    tvSelectBowlerForOver.setText(getIntent().getStringExtra("team_name").trim() + ": " + matchScore.getTotalRun() + "/" + matchScore.getTotalWicket() + " at " + matchScore.getBallsPlayed() + " Balls");
                } else {
                    tvSelectBowlerForOver.setText(getIntent().getStringExtra("team_name").trim() + ": " + matchScore.getTotalRun() + "/" + matchScore.getTotalWicket() + " at " + matchScore.getOversPlayed() + " Ov.");
                }
            } else {
                if (match.getIsSuperOver() == 1) {
                    tvSelectBowlerForOver.setText(getIntent().getStringExtra("team_name").replace("(", "").replace(")", ""));
                } else {
                    if (Utils.is100BallsMatch(match)) {
                        tvSelectBowlerForOver.setText("Score : " + matchScore.getTotalRun() + "/" + matchScore.getTotalWicket() + " at " + matchScore.getBallsPlayed() + " Balls. (" + getIntent().getStringExtra("team_name") + ")");
                    } else {
                        tvSelectBowlerForOver.setText("Score : " + matchScore.getTotalRun() + "/" + matchScore.getTotalWicket() + " at " + matchScore.getOversPlayed() + " Ov. (" + getIntent().getStringExtra("team_name") + ")");
                    }
                }
            }

            // Attaches this innings' bowling figures to every player, one query per player, so the
            // sort, the adapter and the over-limit checks on tap have them.
            for (int i = 0; i < playerDataSet.size(); i++) {
                playerDataSet.get(i).setBowlingInfo(NorviRex.getApp().getDatabase().getDataForPlayerBowlInfo(playerDataSet.get(i).getPkPlayerId(), teamId, matchId, currentInning));
            }

            sortPlayerBowl();

        } else if (displayOptions.equals("PlayerSelectionOut") || displayOptions.equals("ReplaceBatsman")) {
            showMenu = !displayOptions.equals("ReplaceBatsman");
            playerDataSet.clear();
            btnAddPlayer.setVisibility(View.VISIBLE);
            layTop.setVisibility(View.VISIBLE);

            matchId = getIntent().getExtras().getInt("match_id");
            currentInning = getIntent().getExtras().getInt("current_inning");

            String ids = "";
            // Outside super overs the wicket case excludes batsmen who have batted, unless pair
            // cricket allows the same pair again in this innings (per-match preference); the
            // replace case uses the query that also considers not-out batsmen.
            if (match.getIsSuperOver() == 0) {
                if (showMenu) {
                    if (Utils.isPairCricket(match) && PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("kay_same_pair_allow_in_same_inning-" + matchId, false)) {
                        ids = "";
                    } else {
                        ids = NorviRex.getApp().getDatabase().getBatsmanPlayedId(teamId, matchId, currentInning);
                    }
                } else {
                    ids = NorviRex.getApp().getDatabase().getBatsmanPlayedIdWithNotOut(teamId, matchId, currentInning);
                }
            } else {
                // Super over: the ids are the batsmen out in this innings plus the current ball's
                // striker and non-striker, e.g. out "12", striker 5, non-striker 9 give "12,5,9";
                // with nobody out they give "5,9". Without the ball extra the list is empty.
                if (getIntent().hasExtra("extra_ball_statistics_super_over")) {
                    currentBallSuperOver = getIntent().getParcelableExtra("extra_ball_statistics_super_over");
                    if (currentBallSuperOver != null) {
                        String batsmandId = "";
                        String strBatsmandId = NorviRex.getApp().getDatabase().getOutBatsmanForThisInning(teamId, matchId, currentBallSuperOver.getInning());
                        if (Utils.isEmptyString(strBatsmandId)) {
                            // batsmandId is empty, so this starts the string with the striker's id
                            // alone.
                            strBatsmandId = batsmandId + String.valueOf(currentBallSuperOver.getFkSbPlayerId());
                            strBatsmandId = strBatsmandId + "," + String.valueOf(currentBallSuperOver.getFkNsbPlayerId());
                        } else {
                            strBatsmandId = strBatsmandId + "," + String.valueOf(currentBallSuperOver.getFkSbPlayerId());
                            strBatsmandId = strBatsmandId + "," + String.valueOf(currentBallSuperOver.getFkNsbPlayerId());
                        }
                        ids = strBatsmandId;
                    } else {
                        ids = "";
                    }
                } else {
                    ids = "";
                }

                // All out batsmen of the match, kept for the re-selection warning in the tap
                // handler.
                outBatsmanIds = NorviRex.getApp().getDatabase().getOutBatsman(teamId, matchId);
            }

            // A caller-supplied player id is appended to the list, e.g. "12,5" and 20 give
            // "12,5,20", or just "20" when the list is empty.
            if (getIntent().hasExtra("playerId")) {
                int batsmandId = getIntent().getExtras().getInt("playerId");
                Logger.d("REH bat id " + batsmandId);
                if (Utils.isEmptyString(ids)) {
                    ids = String.valueOf(batsmandId);
                } else {
                    ids = ids + "," + batsmandId;
                }
            }

            Logger.d("ids " + ids);

            playerDataSet = NorviRex.getApp().getDatabase().getPlayersFromPlayingSquad(teamId, matchId, ids);

            tvSelectBowlerForOver.setVisibility(View.VISIBLE);
            // batsmanSelection tells the adapter it is listing batsmen; with showOvers false, taps
            // go to the batting-style checks rather than the bowler checks.
            batsmanSelection = true;
            showOvers = false;

            if (displayOptions.equals("PlayerSelectionOut")) {

                // With "extra_out_screen" the screen returns RESULT_OK with "extra_out_apply" at
                // once; finish() does not stop this method, so the rest of setup still runs.
                if (getIntent().hasExtra("extra_out_screen")) {
                    sendBroadcastForSync();
                }
                if (getIntent().hasExtra("activity_title")) {
                    title = getIntent().getStringExtra("activity_title");
                } else {
                    title = getString(R.string.tv_player_selection);
                }

                // Header from the caller's totals, e.g. "Lions: 45/3 at 6.2", with " Balls"
                // appended in a 100-ball match; the run key "TOTAlRUN" must match the sender's
                // spelling.
                if (match.getCurrentInning() == 1) {
                    tvSelectBowlerForOver.setText(getIntent().getStringExtra("team_name").trim() + ": " + getIntent().getIntExtra("TOTAlRUN", 0) + "/" + getIntent().getIntExtra("wicket", 0) + " at " + getIntent().getStringExtra("totalOver") + (Utils.is100BallsMatch(match) ? " Balls" : ""));
                } else {
                    if (match.getIsSuperOver() == 1) {
                        tvSelectBowlerForOver.setText(getIntent().getStringExtra("team_name").replace("(", "").replace(")", ""));
                    } else {
                        tvSelectBowlerForOver.setText("Score: " + getIntent().getIntExtra("TOTAlRUN", 0) + "/" + getIntent().getIntExtra("wicket", 0) + " at " + getIntent().getStringExtra("totalOver") + (Utils.is100BallsMatch(match) ? " Balls" : "") + " (" + getIntent().getStringExtra("team_name").replace("(", "").replace(")", "") + ")");
                    }
                }

                // Squad size for this innings including substitutes; e.g. 12 players with 10
                // wickets down shows All Out and hides add-player, while 11 players never do.
                int playingSquadSizeWithSubstitute = NorviRex.getApp().getDatabase().getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());

                if (playingSquadSizeWithSubstitute > 11 && battingTeamMatchDetail.getTotalWicket() > 9) {
                    btnAllOut.setVisibility(View.VISIBLE);
                    btnAddPlayer.setVisibility(View.GONE);
                    layTop.setVisibility(View.GONE);
                    // The all-out guide is shown now and again after 100 ms on the main thread;
                    // showBottomNavHelp hides any existing showcase first, so only one stays on
                    // screen.
                    showHelpForAllOut();
                    showBottomNavHelp(btnAllOut);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showBottomNavHelp(btnAllOut);
                        }
                    }, 100);
                }
            } else {
                // Replace-batsman title names the batsman being replaced; the header is hidden in
                // the first innings and shows the team name later.
                title = getString(R.string.select_batsman_for_replace, getIntent().getStringExtra("extra_batsman_name"));
                if (match.getCurrentInning() == 1) {
                    tvSelectBowlerForOver.setVisibility(View.GONE);
                } else {
                    tvSelectBowlerForOver.setText(getIntent().getStringExtra("team_name"));
                }
            }
        } else if (displayOptions.equals("ReplaceBowler")) {
            showMenu = false;
            currentInning = getIntent().getExtras().getInt("current_inning");
            matchId = getIntent().getExtras().getInt("match_id");
            bowlerId = getIntent().getExtras().getInt("bowler_id");
            MatchScore matchScore = getIntent().getExtras().getParcelable("bat_match_detail");
            // Outside super overs, bowlerIds holds the bowlers of the last over, with overs
            // truncated to a whole over, e.g. "7.3" gives 7; in super overs the bowlers already
            // used are loaded instead for the tap warning.
            if (match.getIsSuperOver() == 0) {
                double oversPlayed = Double.parseDouble(matchScore.getOversPlayed());
                bowlerIds = new ArrayList<>(NorviRex.getApp().getDatabase().getLastOverBowlerIds(matchId, matchScore.getInning(), (int) oversPlayed));
            } else {
                bowledBowlerIds = NorviRex.getApp().getDatabase().getBowledBowler(teamId, matchId);
            }
            // The id list for the squad query is the current bowler's id alone.
            String ids = "";
            if (Utils.isEmptyString(ids)) {
                ids = String.valueOf(bowlerId);
            }

            playerDataSet = NorviRex.getApp().getDatabase().getPlayersFromPlayingSquad(teamId, matchId, ids);

            tvSelectBowlerForOver.setVisibility(View.VISIBLE);
            showOvers = true;

            // Header such as "<prompt> Name with.. (45/2 at 7.3)", using balls instead of overs in
            // a 100-ball match; super overs omit the score.
            if (match.getIsSuperOver() == 1) {
                tvSelectBowlerForOver.setText(getString(R.string.msg_replace_bowler_with) + " " + NorviRex.getApp().getDatabase().getPlayerName(bowlerId) + " with..");
            } else {
                tvSelectBowlerForOver.setText(getString(R.string.msg_replace_bowler_with) + " " + NorviRex.getApp().getDatabase().getPlayerName(bowlerId) + " with.. (" + matchScore.getTotalRun() + "/" + matchScore.getTotalWicket() + " at " + (Utils.is100BallsMatch(match) ? matchScore.getBallsPlayed() : matchScore.getOversPlayed()) + ")");

            }
            title = getIntent().getStringExtra("team_name");

            // Same per-player bowling figures and recency sort as the over-complete mode.
            for (int i = 0; i < playerDataSet.size(); i++) {
                playerDataSet.get(i).setBowlingInfo(NorviRex.getApp().getDatabase().getDataForPlayerBowlInfo(playerDataSet.get(i).getPkPlayerId(), teamId, matchId, currentInning));
            }

            sortPlayerBowl();
        } else if (displayOptions.equals("Change Keeper")) {
            showMenu = false;
            currentInning = getIntent().getExtras().getInt("current_inning");
            matchId = getIntent().getExtras().getInt("match_id");
            int keeperId = getIntent().getExtras().getInt("bowler_id");

            playerDataSet = NorviRex.getApp().getDatabase().getPlayersFromPlayingSquadForKeeper(teamId, matchId, String.valueOf(keeperId));

            tvSelectBowlerForOver.setVisibility(View.VISIBLE);
            PlayingSquad playingSquad = NorviRex.getApp().getDatabase().getKeeper(teamId, matchId);
            tvSelectBowlerForOver.setText(getString(R.string.change_keeper_with, playingSquad != null ? playingSquad.getPlayerName() : ""));

            title = getIntent().getStringExtra("team_name");

        } else if (displayOptions.equals("Select Fielder")) {
            matchId = getIntent().getExtras().getInt("match_id");
            viewSearch.setVisibility(View.VISIBLE);
            showMenu = false;
            playerDataSet = NorviRex.getApp().getDatabase().getPlayersFromTeamPlayingSquadWithSub(teamId, battingTeamMatchDetail.getFkMatchId(), "", false);

            String playerIds = "";
            for (int i = 0; i < playerDataSet.size(); i++) {
                if (i == playerDataSet.size() - 1) {
                    playerIds = playerIds + playerDataSet.get(i).getPkPlayerId();
                } else {
                    playerIds = playerIds + playerDataSet.get(i).getPkPlayerId() + ",";
                }
            }

            ArrayList<Player> subs = NorviRex.getApp().getDatabase().getPlayersFromTeamId(teamId, playerIds);
            for (int i = 0; i < subs.size(); i++) {
                subs.get(i).setSubstitute(true);
                playerDataSet.add(subs.get(i));
            }

            title = displayOptions;
            isShowSub = true;
        } else if (displayOptions.equals("Select Fielder Out")) {
            matchId = getIntent().getExtras().getInt("match_id");
            viewSearch.setVisibility(View.VISIBLE);
            showMenu = false;
            String playerIds = "";
            int outPlayerId = getIntent().getExtras().getInt("bowler_id");
            boolean
                    isOutSettups = getIntent().getExtras().getBoolean("is_out_stups");

            playerDataSet = NorviRex.getApp().getDatabase().getPlayersFromTeamPlayingSquadWithSub(teamId, battingTeamMatchDetail.getFkMatchId(), String.valueOf(outPlayerId),
                    isOutSettups);

            for (int i = 0; i < playerDataSet.size(); i++) {
                if (i == playerDataSet.size() - 1) {
                    playerIds = playerIds + playerDataSet.get(i).getPkPlayerId();
                } else {
                    playerIds = playerIds + playerDataSet.get(i).getPkPlayerId() + ",";
                }
            }

            ArrayList<Player> subs = NorviRex.getApp().getDatabase().getPlayersFromTeamId(teamId, playerIds);
            for (int i = 0; i < subs.size(); i++) {
                if (outPlayerId != subs.get(i).getPkPlayerId()) {
                    subs.get(i).setSubstitute(true);
                    playerDataSet.add(subs.get(i));
                }
            }

            isShowSub = true;
            title = displayOptions;
        } else if (displayOptions.equals("Drop catch player select")) {
            matchId = getIntent().getExtras().getInt("match_id");
            viewSearch.setVisibility(View.VISIBLE);
            showMenu = false;
            playerDataSet = NorviRex.getApp().getDatabase().getPlayersFromTeamPlayingSquadWithSub(teamId, battingTeamMatchDetail.getFkMatchId(), "", false);

            String playerIds = "";
            for (int i = 0; i < playerDataSet.size(); i++) {
                if (i == playerDataSet.size() - 1) {
                    playerIds = playerIds + playerDataSet.get(i).getPkPlayerId();
                } else {
                    playerIds = playerIds + playerDataSet.get(i).getPkPlayerId() + ",";
                }
            }

            ArrayList<Player> subs = NorviRex.getApp().getDatabase().getPlayersFromTeamId(teamId, playerIds);
            for (int i = 0; i < subs.size(); i++) {
                subs.get(i).setSubstitute(true);
                playerDataSet.add(subs.get(i));
            }

            title = getString(R.string.select_feieder_for_drop_catch);
            isShowSub = true;
        } else {
            matchId = getIntent().getExtras().getInt("match_id");

            if (match.getIsSuperOver() == 1) {
                if (displayOptions.equalsIgnoreCase("Striker") || displayOptions.equalsIgnoreCase("Non-striker")) {
                    outBatsmanIds = NorviRex.getApp().getDatabase().getOutBatsman(teamId, matchId);
                } else {
                    bowledBowlerIds = NorviRex.getApp().getDatabase().getBowledBowler(teamId, matchId);
                }
            } else {
                btnAddPlayer.setVisibility(View.VISIBLE);
                layTop.setVisibility(View.VISIBLE);
            }

            if (getIntent().hasExtra("player_ids")) {
                playerDataSet = NorviRex.getApp().getDatabase().getPlayersFromPlayingSquad(teamId, matchId, getIntent().getExtras().getString("player_ids"));
            } else {
                playerDataSet = NorviRex.getApp().getDatabase().getPlayersFromTeamPlayingSquad(teamId, matchId, "", false);
            }

            tvSelectBowlerForOver.setVisibility(View.GONE);
            // Title built from the mode string, with the team name when it is supplied.
            if (getIntent().getStringExtra("team_name") == null) {
                title = getString(R.string.title_teamplayeractivity_withoutteamname, getIntent().getStringExtra("select_bowler"));
            } else {
                title = getString(R.string.title_activity_name, getIntent().getStringExtra("select_bowler"), getIntent().getStringExtra("team_name"));
            }
        }

        setTitle(title);

        //Now Set up for ImpactPlayer rule
        Logger.d("Impact player rule for match " + matchId + " is " + PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_key_enable_impact_player_rule-" + matchId, false));
        // With the per-match impact rule on, substitutes flagged as impact substitutes that have
        // neither come in nor gone out are split from the main list; the main list is replaced
        // only when at least one was found.
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_key_enable_impact_player_rule-" + matchId, false)) {
            playerDataSetImpactPlayer.clear();

            ArrayList<Player> tempDataset = new ArrayList<>();
            for (int i = 0; i < playerDataSet.size(); i++) {
                if (playerDataSet.get(i).getIsImpactSubstitute() == 1
                        && playerDataSet.get(i).getIsImpactPlayerIn() == 0
                        && playerDataSet.get(i).getIsImpactPlayerOut() == 0) {
                    playerDataSetImpactPlayer.add(playerDataSet.get(i));
                } else {
                    tempDataset.add(playerDataSet.get(i));
                }
            }

            // True once this team has already brought an impact player in.
            boolean isIntroducedImpactPlayer = NorviRex.getApp().getDatabase().getIntroduceImpactPlayerIn(matchId, teamId) > 0 ? true : false;

            if (playerDataSetImpactPlayer.size() > 0) {
                playerDataSet.clear();
                playerDataSet.addAll(tempDataset);
            }

            Logger.d("playerDataSetImpactPlayer size " + playerDataSetImpactPlayer.size() + "  isIntroducedImpactPlayer " + isIntroducedImpactPlayer);
            // The candidate list is shown only when none has come in yet and this is not a fielder
            // mode; in fielder modes the candidates return to the end of the main list, and once
            // one has come in they appear in neither list.
            if (playerDataSetImpactPlayer.size() > 0 && !isIntroducedImpactPlayer && !isSelectFielder()) {
                //Show Impact Player
                layImpactPlayer.setVisibility(View.VISIBLE);
                playerAdapterImpactPlayer = new PlayerAdapter(R.layout.raw_team_player_list_activity, playerDataSetImpactPlayer, this);
                playerAdapterImpactPlayer.isShowUnVerified = false;
                playerAdapterImpactPlayer.isShowSub = true;
                playerAdapterImpactPlayer.isSelectMultiplePlayer = false;
                recyclerViewImpactPlayer.setAdapter(playerAdapterImpactPlayer);

                recyclerViewImpactPlayer.removeOnItemTouchListener(mImpactPlayerTouchListener);
                recyclerViewImpactPlayer.addOnItemTouchListener(mImpactPlayerTouchListener = new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Builds the ids sent to the squad query for the swap sheet: played
                        // striker and non-striker plus the current bowler, e.g. "5,9" and 14 give
                        // "5,9,14"; with no batsmen, the bowler alone, except in the over-complete
                        // mode.
                        String batsmandIds = NorviRex.getApp().getDatabase().getBatsmanSBANdNSBPlayedId(teamId, matchId, currentInning);
                        Logger.d("batsmandIds " + batsmandIds);
                        if (!Utils.isEmptyString(batsmandIds) && bowlerId > 0) {
                            batsmandIds = batsmandIds + "," + bowlerId;
                        } else if (bowlerId > 0 && !displayOptions.equals("BowlerSelectionOverComplete")) {
                            batsmandIds = String.valueOf(bowlerId);
                        }
                        Logger.d("batsmandIds " + batsmandIds);
                        ArrayList<Player> playerList = NorviRex.getApp().getDatabase().getPlayersFromPlayingSquadExceptImpactSubstitute(teamId, matchId, batsmandIds);

                        Player selectedPlayer = playerAdapterImpactPlayer.getItem(position);
                        // Marks the tapped candidate and clears the main list's selection, so only
                        // one row is highlighted across both lists.
                        playerAdapterImpactPlayer.onPlayerClick(view, selectedPlayer, position);
                        if (playerAdapter != null) {
                            playerAdapter.onPlayerClick(null, null, -1);
                        }

                        // Bottom sheet gets the incoming player, its row, team, match and the
                        // squad players returned by the query above.
                        AddImpactPlayerBottomSheetFragmentKt addImpactPlayerFragment = AddImpactPlayerBottomSheetFragmentKt.Companion.newInstance();
                        addImpactPlayerFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                        addImpactPlayerFragment.setPlayerIn(selectedPlayer);
                        addImpactPlayerFragment.setPosition(position);
                        addImpactPlayerFragment.setTeamId(teamId);
                        addImpactPlayerFragment.setMatchId(matchId);
                        addImpactPlayerFragment.setSquadPlayers(playerList);
                        FragmentManager fm = getSupportFragmentManager();
                        addImpactPlayerFragment.setCancelable(true);
                        addImpactPlayerFragment.show(fm, "fragment_aler");
                    }
                });
            } else if (playerDataSetImpactPlayer.size() > 0 && isSelectFielder()) {
                playerDataSet.addAll(playerDataSetImpactPlayer);
            }
        } else {
            //Impact Player rule disabled: drop impact substitutes that have not come in or gone out
            ArrayList<Player> tempDataset = new ArrayList<>();
            // With the rule off, only uncommitted impact substitutes are dropped; substitutes
            // already in or out stay listed.
            for (int i = 0; i < playerDataSet.size(); i++) {
                if (!(playerDataSet.get(i).getIsImpactSubstitute() == 1
                        && playerDataSet.get(i).getIsImpactPlayerIn() == 0
                        && playerDataSet.get(i).getIsImpactPlayerOut() == 0)) {
                    tempDataset.add(playerDataSet.get(i));
                }
            }
            playerDataSet.clear();
            playerDataSet.addAll(tempDataset);
        }

        // Fielder modes order squad players before substitutes; the sort is stable, so each group
        // keeps its query order.
        if (isSelectFielder()) {
            Collections.sort(playerDataSet, new Comparator<Player>() {
                @Override
                public int compare(Player p1, Player p2) {
                    return Boolean.compare(p1.isSubstitute(), p2.isSubstitute());
                }
            });
        }
        // The adapter is rebuilt on every call with the current mode's display flags.
        playerAdapter = new PlayerAdapter(R.layout.raw_team_player_list_activity, playerDataSet, this);
        playerAdapter.isShowUnVerified = false;
        playerAdapter.isShowSub = true;
        playerAdapter.isSelectMultiplePlayer = false;
        playerAdapter.showOvers = showOvers;
        playerAdapter.batsmanSelection = batsmanSelection;
        playerAdapter.is100BallsMatch = Utils.is100BallsMatch(match);
        mRecyclerView.setAdapter(playerAdapter);
        // Removing the old listener first keeps a single tap handler after a reload.
        mRecyclerView.removeOnItemTouchListener(mPlayerTouchListener);
        mRecyclerView.addOnItemTouchListener(mPlayerTouchListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears any impact-list selection so only one row across both lists is marked.
                if (playerAdapterImpactPlayer != null) {
                    playerAdapterImpactPlayer.onPlayerClick(null, null, -1);
                }
                Player selectedPlayer = playerAdapter.getItem(position);
                playerAdapter.onPlayerClick(view, selectedPlayer, position);
                Logger.d("BOWPLAYING ID  " + selectedPlayer.getFkBowlingTypeId());
                Logger.d("BAtting Hand  " + selectedPlayer.getBattingHand());
                Logger.d("displayOptions  " + displayOptions);

                // The checks below run only with a network connection; offline, a tap only marks
                // the row.
                if (Utils.isNetworkAvailable(TeamPlayerActivity.this)) {
                    // Bowler path: taken when figures are shown or the mode name contains
                    // "Bowler"; every other mode goes to the batsman checks.
                    if (showOvers || displayOptions.contains("Bowler")) {
                        if (match.getIsSuperOver() == 1) {
                            View.OnClickListener listener = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (v.getId() == R.id.btnAction) {
                                        btnDone.callOnClick();
                                    }
                                }
                            };

                            // Super over: a bowler who has already bowled triggers a warning, and
                            // confirming it presses Done; otherwise nothing is asked.
                            if (bowledBowlerIds.contains(selectedPlayer.getPkPlayerId())) {
                                Utils.showAlertNew(TeamPlayerActivity.this, getString(R.string.title_bowler_select), (Utils.is100BallsMatch(match) ? getString(R.string.msg_select_bowler_super_five_bowled) : getString(R.string.msg_select_bowler_super_over_bowled)), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), listener, false);
                            }
                        } else {
                            // A known bowling type (id at least 1 and not 15), or the keeper,
                            // drop-catch or fielder-out modes, skip the style dialog and only
                            // check limits. With match.getInning() equal to 1, overs "4.0" against
                            // a limit of 4 warn, as does a balls count reaching the balls limit in
                            // a 100-ball match; confirming presses Done.
                            if ((selectedPlayer.getFkBowlingTypeId() >= 1 && selectedPlayer.getFkBowlingTypeId() != 15)
                                    || displayOptions.equals("Change Keeper") || displayOptions.equals("Drop catch player select") || displayOptions.equals("Select Fielder Out")) { //Allow if bowler only
                                if (match.getInning() == 1 && selectedPlayer.getBowlingInfo() != null && !Utils.isEmptyString(selectedPlayer.getBowlingInfo().getOvers()) && (match.getOversPerBowler() > 0) && Double.parseDouble(selectedPlayer.getBowlingInfo().getOvers()) >= match.getOversPerBowler() && !Utils.is100BallsMatch(match)) {
                                    View.OnClickListener listener = new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (v.getId() == R.id.btnAction) {
                                                btnDone.callOnClick();
                                            }
                                        }
                                    };
                                    Utils.showAlertNew(TeamPlayerActivity.this, getString(R.string.title_bowler_over_limit), getString(R.string.msg_bowler_over_limit), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), listener, false);
                                } else if (match.getInning() == 1 && selectedPlayer.getBowlingInfo() != null && (selectedPlayer.getBowlingInfo().getBalls() > 0) && (match.getBallsPerBowler() > 0) && selectedPlayer.getBowlingInfo().getBalls() >= match.getBallsPerBowler() && Utils.is100BallsMatch(match)) {
                                    View.OnClickListener listener = new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (v.getId() == R.id.btnAction) {
                                                btnDone.callOnClick();
                                            }
                                        }
                                    };
                                    Utils.showAlertNew(TeamPlayerActivity.this, getString(R.string.title_bowler_ball_limit), getString(R.string.msg_bowler_ball_limit), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), listener, false);
                                }
                            } else if ((selectedPlayer.getBowlingInfo() != null && (selectedPlayer.getBowlingInfo() == null || Utils.isEmptyString(selectedPlayer.getBowlingInfo().getOvers()) || !(Double.parseDouble(selectedPlayer.getBowlingInfo().getOvers()) < 3))) || Utils.isPairCricket(match)
                                    || Utils.isBoxCricket(match)) {
                                if (match.getInning() == 1 && selectedPlayer.getBowlingInfo() != null && !Utils.isEmptyString(selectedPlayer.getBowlingInfo().getOvers()) && (match.getOversPerBowler() > 0) && Double.parseDouble(selectedPlayer.getBowlingInfo().getOvers()) >= match.getOversPerBowler() && !Utils.is100BallsMatch(match)) {
                                    View.OnClickListener listener = new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (v.getId() == R.id.btnAction) {
                                                btnDone.callOnClick();
                                            }
                                        }
                                    };
                                    Utils.showAlertNew(TeamPlayerActivity.this, getString(R.string.title_bowler_over_limit), getString(R.string.msg_bowler_over_limit), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), listener, false);
                                } else if (match.getInning() == 1 && selectedPlayer.getBowlingInfo() != null && (selectedPlayer.getBowlingInfo().getBalls() > 0) && (match.getBallsPerBowler() > 0) && selectedPlayer.getBowlingInfo().getBalls() >= match.getBallsPerBowler() && Utils.is100BallsMatch(match)) {
                                    View.OnClickListener listener = new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (v.getId() == R.id.btnAction) {
                                                btnDone.callOnClick();
                                            }
                                        }
                                    };
                                    Utils.showAlertNew(TeamPlayerActivity.this, getString(R.string.title_bowler_ball_limit), getString(R.string.msg_bowler_ball_limit), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), listener, false);
                                }
                            } else {
                                // bowling style not known yet: ask for it
                                FragmentManager fm = getSupportFragmentManager();
                                fm.beginTransaction().addToBackStack(null);
                                // The style dialog gets the player and its row and cannot be
                                // cancelled, so a style must be chosen.
                                BowlingStyleFragment bowlingStyle = BowlingStyleFragment.newInstance(selectedPlayer, position);
                                bowlingStyle.setCancelable(false);
                                bowlingStyle.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                                bowlingStyle.show(fm, getString(R.string.verify));
                            }
                        } //handle all bowler count and limit here
                    } else {
                        // Super-over batsman modes warn when the player is already out; confirming
                        // presses Done.
                        if (match.getIsSuperOver() == 1 && (displayOptions.equals("PlayerSelectionOut") || displayOptions.equals("ReplaceBatsman") || displayOptions.equals("Striker") || displayOptions.equals("Non-striker"))) {
                            Logger.d("SUPER OVER CASE displayOptions " + displayOptions);
                            View.OnClickListener listener = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (v.getId() == R.id.btnAction) {
                                        btnDone.callOnClick();
                                    }
                                }
                            };
                            if (outBatsmanIds.contains(selectedPlayer.getPkPlayerId())) {
                                Utils.showAlertNew(TeamPlayerActivity.this, getString(R.string.title_batsman_select), Utils.is100BallsMatch(match) ? getString(R.string.msg_select_batsman_super_five_out) : getString(R.string.msg_select_batsman_super_over_out), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), listener, false);
                            }
                        } else {
                            Logger.d("Batting hand " + selectedPlayer.getBattingHand() + " displayOptions " + displayOptions);
                            // A player with no batting hand gets the batting-style dialog, except
                            // in keeper and fielder modes and in pair or box cricket;
                            // contains("Select Fielder") also covers "Select Fielder Out".
                            if (Utils.isEmptyString(selectedPlayer.getBattingHand()) && !displayOptions.equals("Change Keeper") && !displayOptions.contains("Select Fielder") && !displayOptions.equals("Drop catch player select") && !displayOptions.equals("Select Fielder Out")) {
                                if (!Utils.isPairCricket(match) && !Utils.isBoxCricket(match)) {
                                    FragmentManager fm = getSupportFragmentManager();
                                    fm.beginTransaction().addToBackStack(null);
                                    BattingStyleFragment battingStyle = BattingStyleFragment.newInstance(selectedPlayer, position);
                                    battingStyle.setCancelable(false);
                                    battingStyle.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                                    battingStyle.show(fm, getString(R.string.verify));
                                }
                            }
                        }
                    }
                }
            }
        });

        // The picker exists only when the menu (and its camera item) can be shown.
        if (showMenu) {
            initPicker();
        }

        if (isDirectAddPlayerClick && playerDataSet.size() == 0) {
            btnAddPlayer.callOnClick();
        }
    }

    /**
     * True for the four modes that list fielders, with case ignored; the impact split and the
     * substitute sort depend on it.
     */
    public final boolean isSelectFielder() {
        return displayOptions.equalsIgnoreCase("Select Fielder") || displayOptions.equalsIgnoreCase("Select Fielder Out")
                || displayOptions.equalsIgnoreCase("Change Keeper") || displayOptions.equalsIgnoreCase("Drop catch player select");
    }

    /**
     * Returns RESULT_OK with "extra_out_apply" and closes the screen.
     */
    public final void sendBroadcastForSync() {
        Intent intent = new Intent();
        intent.putExtra("extra_out_apply", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Newest bowling activity first: each player's bowling record time ("yyyy-MM-dd'T'HH:mm:ss")
     * is compared in reverse, and a missing or unparseable time counts as 0, so such players go
     * last, e.g. 10:05 before 09:40 before no record.
     */
    public final void sortPlayerBowl() {
        Collections.sort(playerDataSet, new Comparator<Player>() {
            public int compare(Player obj1, Player obj2) {
                long bowl1 = 0l, bowl2 = 0l;
                if (obj1 != null) {
                    if (obj1.getBowlingInfo() != null) {
                        if (obj1.getBowlingInfo().getModifiedDate() != null) {
                            Date date = Utils.getDateFromString(obj1.getBowlingInfo().getModifiedDate(), "yyyy-MM-dd'T'HH:mm:ss");
                            if (date != null) {
                                bowl1 = date.getTime();
                            }
                        }
                    }
                }

                if (obj2 != null) {
                    if (obj2.getBowlingInfo() != null) {
                        if (obj2.getBowlingInfo().getModifiedDate() != null) {
                            Date date = Utils.getDateFromString(obj2.getBowlingInfo().getModifiedDate(), "yyyy-MM-dd'T'HH:mm:ss");
                            if (date != null) {
                                bowl2 = date.getTime();
                            }
                        }
                    }
                }

                return Long.compare(bowl2, bowl1);
            }
        });
    }


    /**
     * Cancels any photo upload enqueued under "upload_media" when the screen stops.
     */
    @Override
    public void onStop() {
        ApiCallManager.cancelCall("upload_media");
        super.onStop();
    }

    /**
     * On a chosen photo, wraps the file as a progress-reporting multipart part, shows a progress
     * dialog and uploads it with the device id, access token and matchId; the dialog closes on any
     * response and only errors are shown. An empty path or a picker error shows an error bar.
     */
    public final void initPicker() {
        mImageFileSelector = new ImageFileSelector(this);
        mImageFileSelector.setCallback(new ImageFileSelector.Callback() {
            @Override
            public void onSuccess(final String file) {
                if (!Utils.isEmptyString(file)) {
                    Logger.e("mCurrentSelectFile ", "- " + file);
                    if (!Utils.isEmptyString(file)) {
                        MultipartBody.Part filePart = null;
                        filePart = ProgressRequestBody.createMultipartBodyPart(new File(file), TeamPlayerActivity.this);

                        final Dialog dialog = Utils.showProgress(TeamPlayerActivity.this, true);
                        ApiCallManager.enqueue("upload_media", NorviRex.apiClient.uploadMedia(Utils.udid(TeamPlayerActivity.this), NorviRex.getApp().getAccessToken(), null, null, matchId, null, null, null, null, null, null, null, null, null, filePart), new CallbackAdapter() {
                            @Override
                            public void onApiResponse(ErrorResponse err, BaseResponse data) {
                                Utils.hideProgress(dialog);
                                if (err != null) {
                                    Logger.d("err " + err);
                                    CommonUtilsKt.showBottomErrorBar(TeamPlayerActivity.this,
                                            err.getMessage());
                                }
                            }
                        });
                    }
                } else {
                    CommonUtilsKt.showBottomErrorBar(TeamPlayerActivity.this,
                            "select image file error");
                }
            }

            @Override
            public void onError() {
                CommonUtilsKt.showBottomErrorBar(TeamPlayerActivity.this, "select image file error");
            }
        });
    }

    /**
     * Item 0 is the overflow group, shown only with showMenu outside super overs. With
     * showOptions, End Innings is hidden in the last innings (inning 1 at current 2, or inning 2
     * at current 4) and otherwise titled as a declaration; DL is hidden when match.getInning() is
     * 2, in 100-ball matches and in pair cricket, where the event item is also hidden.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_score_card, menu);
        MenuItem menuItem = menu.getItem(0);

        if (showMenu && match.getIsSuperOver() == 0) {
            menuItem.setVisible(true);
        } else {
            menuItem.setVisible(false);
        }
        Menu submenu = menu.getItem(0).getSubMenu();
        MenuItem mItemCamera = submenu.findItem(R.id.action_take_photo);
        MenuItem navEndInnings = submenu.findItem(R.id.navEndInnings);
        MenuItem mItemCommentry = submenu.findItem(R.id.navEvent);
        MenuItem navEndMatch = submenu.findItem(R.id.navEndMatch);
        MenuItem navDLMethod = submenu.findItem(R.id.navDLMethod);


        if (showMenu && match.getIsSuperOver() == 0) {
            mItemCamera.setVisible(true);
            if (showOptions) {
                navEndMatch.setVisible(true);
                if ((match.getInning() == 1 && match.getCurrentInning() == 2) || (match.getInning() == 2 && match.getCurrentInning() == 4)) {
                    navEndInnings.setVisible(false);
                } else {
                    navEndInnings.setVisible(true);
                    navEndInnings.setTitle(getString(R.string.opt_innings_declared));
                }

                if (match.getInning() == 2) {
                    mItemCommentry.setVisible(true);
                    navDLMethod.setVisible(false);
                } else {
                    mItemCommentry.setVisible(true);
                    if (Utils.is100BallsMatch(match)) {
                        navDLMethod.setVisible(false);
                    } else {
                        navDLMethod.setVisible(true);
                    }
                }
            } else {
                navEndInnings.setVisible(false);
                mItemCommentry.setVisible(false);
                navEndMatch.setVisible(false);
                navDLMethod.setVisible(false);
            }

            if (Utils.isPairCricket(match)) {
                navDLMethod.setVisible(false);
                mItemCommentry.setVisible(false);
            }
        } else {
            mItemCamera.setVisible(false);
        }

        return super.onPrepareOptionsMenu(submenu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up: "ReplaceBowler" sets RESULT_CANCELED explicitly before closing.
            case android.R.id.home:
                if (displayOptions.equals("ReplaceBowler")) {
                    setResult(Activity.RESULT_CANCELED);
                }
                finish();
                break;

            // The camera opens now only if permission is already granted; otherwise it opens from
            // onRequestPermissionsResult.
            case R.id.action_take_photo:
                if (checkPermission()) {
                    cameraIntent();
                }
                break;
            // Tells the caller to apply the DL method.
            case R.id.navDLMethod:
                Intent intent = new Intent();
                intent.putExtra("is_dl_applyed", true);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            // When match.getInning() is 1, the end-innings dialog gets the score and match and
            // reports back through onInningEnd; otherwise the declaration dialog is used.
            case R.id.navEndInnings:
                if (match.getInning() == 1) {
                    FragmentManager fm = getSupportFragmentManager();
                    EndInningDialogFragment fragment = EndInningDialogFragment.newInstance("End Innings");
                    Bundle b = new Bundle();
                    b.putParcelable("bat_match_detail", battingTeamMatchDetail);
                    b.putParcelable("match", match);
                    fragment.setArguments(b);
                    fragment.show(fm, "fragment_alert");
                } else {
                    declareInning();
                }
                break;
            case R.id.navEndMatch:
                endMatch();
                break;
            // Event sheet with "leave_scoring" false; its choice returns through onMatchEvent.
            case R.id.navEvent:

                FragmentManager fm = getSupportFragmentManager();
                MatchEventBottomSheetFragment matchEventBottomSheetFragment = MatchEventBottomSheetFragment.Companion.newInstance(match, false);
                matchEventBottomSheetFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                Bundle b = new Bundle();
                b.putParcelable("bat_match_detail", battingTeamMatchDetail);
                b.putParcelable("match", match);
                b.putBoolean("leave_scoring", false);
                matchEventBottomSheetFragment.setArguments(b);
                matchEventBottomSheetFragment.show(fm, "fragment_alert");
                break;
            // Scoreboard opens on top; this screen stays open.
            case R.id.navScoreBoard:
                Intent scoreboard = new Intent(this, ScoreBoardActivity.class);
                scoreboard.putExtra("match_id", matchId);
                startActivity(scoreboard);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The declaration dialog is created with this activity, and its answer arrives in
     * onDeclareResult.
     */
    public final void declareInning() {
        FragmentManager fm = getSupportFragmentManager();
        DeclareInningFragment fragment = DeclareInningFragment.newInstance(TeamPlayerActivity.this);
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        fragment.show(fm, "fragment_alert");
    }

    /**
     * Only a confirmed declaration ends the innings: the percentage goes in
     * "end_or_declare_result", all-out is 0 and the reason is empty; declining leaves the screen
     * open.
     */
    public void onDeclareResult(boolean declare, int percentage) {
        if (declare) {
            Intent selectBowlerOver = new Intent();
            selectBowlerOver.putExtra("is_inning_end", true);
            selectBowlerOver.putExtra("end_or_declare_result", percentage);
            selectBowlerOver.putExtra("inning_end_all_out", 0);
            selectBowlerOver.putExtra("extra_end_reason", "");
            setResult(Activity.RESULT_OK, selectBowlerOver);
            finish();
        }
    }

    /**
     * Only the confirm button (btnAction) returns "is_match_end"; cancel keeps the screen.
     */
    public final void endMatch() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btnAction) {
                    Intent matchEnd = new Intent();
                    matchEnd.putExtra("is_match_end", true);
                    setResult(Activity.RESULT_OK, matchEnd);
                    finish();
                }
            }
        };
        Utils.showAlertNew(this, getString(R.string.mnu_title_end_match), getString(R.string.end_match_msg), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), listener, false);
    }

    /**
     * In "ReplaceBowler", choosing a bowler from the last over needs confirmation before the
     * adapter completes the selection; otherwise the keyboard is hidden and the adapter's
     * onPlayerSelected finishes at once. Warning dialogs and Back in the over-complete mode also
     * arrive here.
     */
    @OnClick(R.id.btnDone)
    public void btnDone(View view) {
        if (displayOptions.equals("ReplaceBowler") && !playerAdapter.isSelectMultiplePlayer && playerAdapter.selectedPlayer != null && (bowlerIds.contains(playerAdapter.selectedPlayer.getPkPlayerId()))) {
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.btnAction) {
                        Utils.hideKeyboard(TeamPlayerActivity.this, edSearch);
                        playerAdapter.onPlayerSelected(TeamPlayerActivity.this);
                    }
                }
            };
            Utils.showAlertNew(this, getString(R.string.mnu_replace_bowler), getString(R.string.replace_bowler_msg, playerAdapter.selectedPlayer.getName()), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), listener, false);
        } else {
            Utils.hideKeyboard(this, edSearch);
            playerAdapter.onPlayerSelected(this);
        }
    }

    /**
     * After confirmation: in the last innings the caller gets "extra_is_all_out"; when
     * match.getInning() is 1 otherwise, onInningEnd reports all out; else an innings-end result
     * with all-out 1 and percentage 0 is returned.
     */
    @OnClick(R.id.btnAllOut)
    public void btnAllOut(View view) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btnAction) {
                    if (((match.getInning() == 1 && match.getCurrentInning() == 2) || (match.getInning() == 2 && match.getCurrentInning() == 4))) {
                        Intent intent = new Intent();
                        intent.putExtra("extra_is_all_out", true);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else if (match.getInning() == 1) {
                        onInningEnd("", 1);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("is_inning_end", true);
                        intent.putExtra("end_or_declare_result", 0);
                        intent.putExtra("inning_end_all_out", 1);
                        intent.putExtra("extra_end_reason", "");
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
            }
        };
        Utils.showAlertNew(this, getString(R.string.opt_all_out), getString(R.string.alert_confirm_msg_team_all_out), "", true, 3, getString(R.string.btn_all_out), getString(R.string.btn_cancel), listener, false);
    }

    /**
     * The other team is whichever of A or B is not teamId, e.g. teamId equal to team A gives team
     * B; the squad screen opens with request code 9, and onActivityResult reloads on success.
     */
    @OnClick(R.id.btnAddPlayer)
    public void btnAddPlayer(View view) {
        int teamBId;
        if (match.getFkATeamID() == teamId) {
            teamBId = match.getFkBTeamID();
        } else {
            teamBId = match.getFkATeamID();
        }

        Intent intent = new Intent(TeamPlayerActivity.this, MatchTeamActivity.class);
        intent.putExtra("extraTitle", title);
        intent.putExtra("matchId", match.getPkMatchId());
        intent.putExtra("team1", Utils.getTeamName(match, teamId));
        intent.putExtra("team2", Utils.getTeamName(match, teamBId));
        intent.putExtra("team_A", teamId);
        intent.putExtra("team_B", teamBId);
        intent.putExtra("change_playing_squad", true);
        startActivityForResult(intent, 9);
    }

    /**
     * A first Back press (no repeat) goes to onBackPressed and is consumed; held repeats and other
     * keys reach the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (Integer.parseInt(Build.VERSION.SDK) > 5
                && keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * The default back handling is not called: Back acts as Done in the over-complete mode and
     * does nothing in the others, where the toolbar Up button still closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (displayOptions.equals("BowlerSelectionOverComplete")) {
            btnDone(btnDone);
        }
    }

    /**
     * Returns true only if the camera permission is granted; otherwise it requests it with code
     * 7469, after a rationale dialog when the system asks for one, and returns false.
     */
    public final boolean checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle);
                builder.setCancelable(true);
                builder.setTitle("Permission necessary");
                builder.setMessage("Camera storage permission is necessary");
                builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(TeamPlayerActivity.this,
                                new String[]{Manifest.permission.CAMERA}, 7469);
                    }
                });
                builder.create().show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 7469);
            }
            return false;
        }
        return true;
    }

    /**
     * The selector exists only when showMenu is true, so its state is saved and restored only
     * then.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (showMenu) {
            mImageFileSelector.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (showMenu) {
            mImageFileSelector.onRestoreInstanceState(savedInstanceState);
        }
    }

    /**
     * Code 7469 opens the camera only for exactly one granted result, else shows an error; other
     * codes go to the photo selector.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 7469: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    cameraIntent();
                } else {
                    CommonUtilsKt.showBottomErrorBar(this,
                            "You need to grant camera permission to use camera");
                }
                break;
            }
            default:
                if (mImageFileSelector != null) {
                    mImageFileSelector.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Request 9 (squad change) rebuilds the list on RESULT_OK; other results, such as the
     * camera's, go to the photo selector.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 9:
                if (resultCode == Activity.RESULT_OK) {
                    initPageControls(false);
                }
                break;
            default:
                if (mImageFileSelector != null) {
                    mImageFileSelector.onActivityResult(requestCode, resultCode, data);
                }
                break;
        }
    }

    /**
     * Needs mImageFileSelector, which exists only in modes with the menu; output is set to 1000 by
     * 1000 before the photo is taken.
     */
    public final void cameraIntent() {
        mImageFileSelector.setOutPutImageSize(1000, 1000);
        mImageFileSelector.takePhoto(this);
    }

    /**
     * Applies the font span to the whole title, then passes the text on to
     * Utils.findTextViewTitle; without an action bar the plain title is used.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            SpannableString mTitle = new SpannableString(title);
            mTitle.setSpan(new TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, mTitle.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(mTitle);

            Utils.findTextViewTitle(mTitle.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onProgressUpdate(int percentage) {

    }

    /**
     * Returns the event and its note to the caller; isFreeHit is not forwarded.
     */
    @Override
    public void onMatchEvent(String matchEvent, String note, boolean isFreeHit) {
        Intent intent = new Intent();
        intent.putExtra("is_match_event", true);
        intent.putExtra("extra_match_event", matchEvent);
        intent.putExtra("extra_match_event_desc", note);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Returns an innings end with the all-out flag and reason; no declaration percentage is set on
     * this path.
     */
    @Override
    public void onInningEnd(String note, int isAllOut) {
        Intent intent = new Intent();
        intent.putExtra("is_inning_end", true);
        intent.putExtra("inning_end_all_out", isAllOut);
        intent.putExtra("extra_end_reason", note);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Writes the updated player back into its row and makes it the selection; does nothing before
     * the adapter exists.
     */
    public void setPlayer(Player player, int position) {
        if (playerAdapter != null) {
            playerAdapter.selectedPlayer = player;
            playerAdapter.setData(position, player);
        }
    }

    /**
     * Shows the all-out guide over the given view, hiding any earlier one; tapping the language
     * option switches the guide language and shows it again, and tapping the target closes it.
     */
    public final void showBottomNavHelp(View view) {
        if (view == null) {
            return;
        }

        ShowcaseListener listener = new ShowcaseListener() {
            @Override
            public void onViewClick(int id, View clickedView) {
                if (id == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(TeamPlayerActivity.this);
                    hideShowCase();
                    showBottomNavHelp(view);
                } else if (id == view.getId()) {
                    hideShowCase();
                }
            }
        };

        if (showcaseViewBuilder != null) {
            showcaseViewBuilder.hide();
        }
        showcaseViewBuilder = new ShowcaseViewBuilder(this, view);
        showcaseViewBuilder.setShowcaseShape(1)
                .setTitle(Utils.getLocaleString(this, R.string.title_all_out))
                .setDescription(Utils.getLocaleString(this, R.string.alert_msg_team_all_out))
                .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
                .setHideOnTargetClick(view.getId(), listener)
                .setShowcaseMargin(Utils.convertDp2Pixels(this, -4));

        showcaseViewBuilder.show();
    }

    public void hideShowCase() {
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder.hide();
        }
    }

    public final void showHelpForAllOut() {
    }

    /**
     * Records the swap in the squad table (incoming in=1, outgoing out=1), flags the incoming
     * player in memory, writes a match note tied to the last ball and the batting innings, then
     * returns the incoming player as "Selected Player" with "extra_introduce_impact_player".
     */
    public void addImpactPlayer(Player playerIn, Player playerOut) {
        NorviRex.getApp().getDatabase().updatePlayingSquadForImpactPlayer(matchId, teamId, playerIn.getPkPlayerId(), 1, 0);
        NorviRex.getApp().getDatabase().updatePlayingSquadForImpactPlayer(matchId, teamId, playerOut.getPkPlayerId(), 0, 1);
        playerIn.setIsImpactPlayerIn(1);
        BallStatistics ballStatistics = NorviRex.getApp().getDatabase().getLastBall(matchId);
        NorviRex.getApp().getDatabase().insertMatchNoteOfImpactPlayer(matchId, battingTeamMatchDetail.getInning(), teamId, Utils.getTeamName(match, teamId), playerIn.getName(), playerOut.getName(), ballStatistics);
        Intent intent = new Intent();
        intent.putExtra("Selected Player", playerIn);
        intent.putExtra("extra_introduce_impact_player", 1);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
