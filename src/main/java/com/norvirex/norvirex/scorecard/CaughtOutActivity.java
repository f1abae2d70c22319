/*
 * Records a striker's dismissal that needs at most one fielder and hands the outcome back through
 * setResult to the screen that started it. onCreate reads the intent extras and shows the two
 * batter cards. When a fielder is required, initFielders fills a horizontal row from the database.
 * A pick from that row and one returned by TeamPlayerActivity (RC_FIELDER) both pass through
 * setFielder, which keeps fielder1 and the row highlight in step. onOutButtonClick either opens
 * TeamPlayerActivity for the next batter (RC_OUT_CODE) and waits, or calls passResultData at once;
 * onActivityResult routes each request code back into that same path.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.matches.TeamPlayerActivity;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * The out screen of the dismissals credited to one fielder or none: caught, caught behind and
 * stumped (the keeper is offered first, as "bowler_id" says the bowler is known), hit wicket and
 * hit the ball twice (no fielder). The striker is out. The fielder is picked from the fielding
 * side's playing squad, or from the full team list; with the check box the ball is also a wide.
 * The result carries what OutHowActivity and the scoring screen read from the run-out screen:
 * "dismissed_batsman", "fielder1", "substitute", the extra and "run", and, when the innings goes
 * on, the next batter picked in TeamPlayerActivity.
 */
public class CaughtOutActivity extends OutBaseActivity {

    /**
     * Request codes for the two TeamPlayerActivity launches; onActivityResult uses these values to
     * tell the fielder pick apart from the next-batter pick.
     */
    public static final int RC_FIELDER = 3;
    public static final int RC_OUT_CODE = 99;

    @BindView(R.id.checkboxForOut)
    public CheckBox chkForOutBall;
    @BindView(R.id.layoutFielder)
    public RelativeLayout fielderLayout;
    @BindView(R.id.tvFielderTitle)
    public TextView tvFielderTitle;
    @BindView(R.id.viewBatsman1)
    public View viewBatsman1;
    @BindView(R.id.viewBatsman2)
    public View viewBatsman2;
    @BindView(R.id.viewFielder1)
    public View viewFielder1;
    @BindView(R.id.recycle_player)
    public RecyclerView recyclePlayer;
    @BindView(R.id.btn_out)
    public Button btnOut;
    @BindView(R.id.tvNoteForWK)
    public TextView tvNoteForWK;

    /**
     * Both arrive as parcelable extras and may be null, in which case setPlayerCard hides the
     * card; only the striker is reported back as dismissed.
     */
    public Player playerStriker;
    public Player playerNonStriker;
    /**
     * Null until a fielder is picked; onOutButtonClick refuses to finish while it is null and a
     * fielder is required, and passResultData adds the fielder extras only when it is set.
     */
    public Player fielder1;
    public MatchScore battingTeamMatchDetail;
    public Match match;
    public BallByBallSuperOver currentBallSuperOver;
    public String teamBatting;
    public String overs;
    /**
     * Both default to 0 when the extra is absent. teamId selects the squad listed as fielders; a
     * bowlerId above 0 switches the screen to keeper mode, with its own title, the note shown and
     * the keeper preselected.
     */
    public int teamId;
    public int bowlerId;
    /**
     * Hit wicket and hit the ball twice credit no fielder.
     */
    public boolean isFielderNeeded = true;
    /**
     * Both the row and the click positions use this list; initFielders replaces it with the
     * database list and hands that same list to the adapter, so positions from either side agree.
     */
    public ArrayList<Player> playerDataSet = new ArrayList<>();
    public ScorePlayerAdapter playerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        setContentView(R.layout.activity_caught_out);
        ButterKnife.bind(this);
        // getSupportActionBar() returns null when the theme has no action bar, so the back arrow
        // is set only when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getIntent().getStringExtra("activity_title"));

        playerStriker = getIntent().getParcelableExtra("striker");
        playerNonStriker = getIntent().getParcelableExtra("non_striker");
        teamId = getIntent().getIntExtra("teamId", 0);
        bowlerId = getIntent().getIntExtra("bowler_id", 0);
        battingTeamMatchDetail = getIntent().getParcelableExtra("bat_match_detail");
        match = getIntent().getParcelableExtra("match");
        teamBatting = getIntent().getStringExtra("team_name");
        overs = getIntent().getStringExtra("match_overs");
        currentBallSuperOver = getIntent().getParcelableExtra("extra_ball_statistics_super_over");
        boolean isBallCheckVisible = getIntent().getBooleanExtra("isVisibleCheckBoxForBall", false);
        // Worked cases: with the check box hidden, the result is true whatever the bowler id; with
        // it shown and bowler_id 0, it is false, so there is no fielder row and no fielder check;
        // with it shown and bowler_id 7, it is true.
        isFielderNeeded = !isBallCheckVisible || bowlerId > 0;

        chkForOutBall.setVisibility(isBallCheckVisible ? View.VISIBLE : View.GONE);
        // The striker card starts highlighted and the non-striker card plain; selectCard is never
        // called again, so the highlight always stays on the striker.
        setPlayerCard(viewBatsman1, playerStriker, getString(R.string.title_striker));
        selectCard(viewBatsman1, true);
        setPlayerCard(viewBatsman2, playerNonStriker, getString(R.string.title_non_striker));
        selectCard(viewBatsman2, false);

        if (isFielderNeeded) {
            initFielders();
        } else {
            fielderLayout.setVisibility(View.GONE);
        }
        // The out button is wired in code, while the fielder card's click comes from the @OnClick
        // binding made by ButterKnife.bind above.
        btnOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOutButtonClick();
            }
        });
    }

    /**
     * The views are looked up before the null check. A null player makes the card INVISIBLE, so it
     * keeps its space in the layout and its name, role and photo stay as they were.
     */
    private void setPlayerCard(View card, Player player, String role) {
        TextView name = card.findViewById(R.id.tvPlayerName);
        TextView roleView = card.findViewById(R.id.tvPlayerRole);
        ImageView image = card.findViewById(R.id.imgPlayer);
        if (player == null) {
            card.setVisibility(View.INVISIBLE);
            return;
        }
        name.setText(player.getName());
        roleView.setText(role);
        Utils.setImageFromUrl(this, player.getPhoto(), image, true, false, -1, false, null, "m", "user_profile/");
    }

    /**
     * Only a CardView gets the green or white background. The tick and the selected background are
     * toggled for any view, so both ids must exist in the card, or findViewById returns null and
     * setVisibility throws.
     */
    private void selectCard(View card, boolean selected) {
        if (card instanceof CardView) {
            ((CardView) card).setCardBackgroundColor(ContextCompat.getColor(this, selected ? R.color.green_background_color : android.R.color.white));
        }
        card.findViewById(R.id.imgSelected).setVisibility(selected ? View.VISIBLE : View.GONE);
        card.findViewById(R.id.cvSelectedBackground).setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    /**
     * The fielding side's playing squad in a row of cards; for caught behind and stumped the
     * keeper is picked to start with.
     */
    private void initFielders() {
        // With a known bowler the card is titled for the keeper and the keeper note is shown;
        // otherwise the pick is a plain fielder.
        tvFielderTitle.setText(bowlerId > 0 ? getString(R.string.wicketKeeper) : getString(R.string.fielder_1));
        tvNoteForWK.setVisibility(bowlerId > 0 ? View.VISIBLE : View.GONE);
        // Until a fielder is chosen, the card shows the fielder role text and a stock icon;
        // setFielder later fills in the name and photo.
        TextView role = viewFielder1.findViewById(R.id.tvPlayerRole);
        role.setText(getString(R.string.fielder_1));
        ((ImageView) viewFielder1.findViewById(R.id.imgPlayer)).setImageResource(R.drawable.ic_fielder_one);

        // Without the score detail the row stays on the empty starting list, and viewFielder1 also
        // returns early. No fielder can then be picked, so onOutButtonClick keeps showing the
        // error while one is required.
        if (battingTeamMatchDetail != null) {
            playerDataSet = NorviRex.getApp().getDatabase().getPlayersFromTeamPlayingSquadWithSub(teamId, battingTeamMatchDetail.getFkMatchId(), "", false);
        }
        // The anonymous subclass sets the row layout in an instance initializer, because this
        // adapter is built without a layout argument.
        playerAdapter = new ScorePlayerAdapter() {
            {
                mLayoutResId = R.layout.raw_score_player;
            }
        };
        playerAdapter.context = this;
        playerAdapter.width = Utils.convertDp2Pixels(this, 96);
        // -1 means no row item is highlighted until setFielder stores a real position.
        playerAdapter.playerSelect = -1;
        recyclePlayer.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclePlayer.setAdapter(playerAdapter);
        playerAdapter.setNewData(playerDataSet);
        recyclePlayer.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                setFielder(playerDataSet.get(position), position);
            }
        });
        // Only the first player flagged as keeper is preselected; if no one is flagged, nothing is
        // chosen and the user must pick.
        if (bowlerId > 0) {
            for (int i = 0; i < playerDataSet.size(); i++) {
                if (playerDataSet.get(i).getIsWicketKeeper() == 1) {
                    setFielder(playerDataSet.get(i), i);
                    break;
                }
            }
        }
    }

    /**
     * The only place that sets fielder1. It also moves the row highlight, refreshes the whole row
     * and fills the fielder card; a position of -1 clears the highlight but still records the
     * player.
     */
    private void setFielder(Player player, int position) {
        fielder1 = player;
        playerAdapter.playerSelect = position;
        playerAdapter.notifyDataSetChanged();
        setPlayerCard(viewFielder1, player, getString(R.string.fielder_1));
    }

    /**
     * Any player of the fielding team, substitutes included, from the full list.
     */
    @OnClick(R.id.viewFielder1)
    public void viewFielder1(View view) {
        // Returns silently without the score detail or the match, since the picker extras below
        // need both.
        if (battingTeamMatchDetail == null || match == null) {
            return;
        }
        Intent intent = new Intent(this, TeamPlayerActivity.class);
        intent.putExtra("team_name", teamBatting);
        intent.putExtra("teamId", teamId);
        intent.putExtra("select_bowler", "Select Fielder");
        intent.putExtra("match_id", battingTeamMatchDetail.getFkMatchId());
        intent.putExtra("bat_match_detail", battingTeamMatchDetail);
        intent.putExtra("match", match);
        intent.putExtra("current_inning", battingTeamMatchDetail.getInning());
        intent.putExtra("wicket", battingTeamMatchDetail.getTotalWicket());
        // A 100-ball match passes the count of balls played as text; any other match passes the
        // overs formatted by Utils.getOver with false.
        String over = Utils.is100BallsMatch(match) ? String.valueOf(battingTeamMatchDetail.getBallsPlayed()) : Utils.getOver(battingTeamMatchDetail.getOversPlayed(), false);
        intent.putExtra("totalOver", over);
        intent.putExtra("TOTAlRUN", battingTeamMatchDetail.getTotalRun());
        intent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver);
        startActivityForResult(intent, RC_FIELDER);
    }

    /**
     * A hidden check box never counts, even if it was checked, so the wide extras appear only when
     * the caller asked for the check box.
     */
    private boolean isWide() {
        return chkForOutBall.getVisibility() == View.VISIBLE && chkForOutBall.isChecked();
    }

    /**
     * Runs for a wide are 1 when there is no match or Utils.isIgnoreSpecialRule applies. Otherwise
     * they come from a per-match preference, for example the key "pref_wide_ball_runs-42" for
     * match 42, which defaults to 1 when unset.
     */
    private int getWideRun() {
        if (match == null || Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail)) {
            return 1;
        }
        return PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("pref_wide_ball_runs-" + match.getPkMatchId(), 1);
    }

    /**
     * The next batter is picked only while the innings goes on: with at least one batter still to
     * come, and the overs not just finished (a wide adds no ball), as on the run-out screen.
     */
    public void onOutButtonClick() {
        // This check comes first, so no result can leave the screen without a required fielder.
        if (isFielderNeeded && fielder1 == null) {
            CommonUtilsKt.showBottomErrorBar(this, getString(R.string.batsman_fielder_out_check_msg));
            return;
        }
        // Missing match data skips the next-batter step and returns the dismissal straight away.
        if (match == null || battingTeamMatchDetail == null) {
            passResultData(new Intent());
            return;
        }
        // A super over uses a squad size of 3; any other match uses the database count for this
        // match, team and innings.
        int playerSize = match.getIsSuperOver() == 1 ? 3
                : NorviRex.getApp().getDatabase().getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());
        // Example with 11 players, where the limit is 9: at 8 wickets down, 8 < 9, so a next
        // batter is picked; at 9 down the test is false and the result is returned at once. In a
        // super over the limit is 1, so the test holds only at 0 wickets.
        boolean moreBatters = battingTeamMatchDetail.getTotalWicket() < (playerSize - 2);
        // In a 100-ball match, 98 balls played gives 98 < 99, which is true, and 99 gives false.
        // Otherwise the text of the overs played is compared, ignoring case, with the match_overs
        // extra, and equal text means false.
        boolean ballsLeft = Utils.is100BallsMatch(match)
                ? battingTeamMatchDetail.getBallsPlayed() < (match.getBalls() - 1)
                : !String.valueOf(battingTeamMatchDetail.getOversPlayed()).equalsIgnoreCase(overs);
        // Pair cricket never opens the picker. Otherwise a next batter is wanted when batters
        // remain and balls remain, the ball is a wide, or the match is a super over.
        if (!Utils.isPairCricket(match) && moreBatters && (ballsLeft || isWide() || match.getIsSuperOver() == 1)) {
            Intent intent = new Intent(this, TeamPlayerActivity.class);
            intent.putExtra("team_name", teamBatting);
            intent.putExtra("teamId", battingTeamMatchDetail.getFkTeamId());
            intent.putExtra("select_bowler", "PlayerSelectionOut");
            intent.putExtra("match_id", battingTeamMatchDetail.getFkMatchId());
            intent.putExtra("bat_match_detail", battingTeamMatchDetail);
            intent.putExtra("match", match);
            intent.putExtra("current_inning", battingTeamMatchDetail.getInning());
            // The totals sent to the picker already include this ball: any wide runs are added,
            // and the wicket count is raised by one for this dismissal.
            intent.putExtra("TOTAlRUN", battingTeamMatchDetail.getTotalRun() + (isWide() ? getWideRun() : 0));
            // The flag passed to Utils.getOver is true for a legal ball and false for a wide.
            String over = Utils.is100BallsMatch(match) ? String.valueOf(battingTeamMatchDetail.getBallsPlayed()) : Utils.getOver(battingTeamMatchDetail.getOversPlayed(), !isWide());
            intent.putExtra("totalOver", over);
            intent.putExtra("wicket", battingTeamMatchDetail.getTotalWicket() + 1);
            // Tells the picker which out screen opened it.
            intent.putExtra("extra_out_screen", 2);
            intent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver);
            startActivityForResult(intent, RC_OUT_CODE);
        } else {
            passResultData(new Intent());
        }
    }

    /**
     * Receives either a new Intent or the picker's result, so any next-batter extras from
     * TeamPlayerActivity go back together with the dismissal. It sets RESULT_OK and finishes, so
     * every path that completes the out ends the activity here.
     */
    public final void passResultData(Intent data) {
        data.putExtra("dismissed_batsman", playerStriker);
        if (fielder1 != null) {
            data.putExtra("fielder1", fielder1);
            data.putExtra("substitute", fielder1.isSubstitute());
        }
        // Wide extras are added only when isWide() is true; the extra type id comes from the
        // database entry for "WD".
        if (isWide()) {
            data.putExtra("extra_type", "wide_ball");
            data.putExtra("extra_type_ID", NorviRex.getApp().getDatabase().getExtraTypeId("WD"));
            data.putExtra("extra_type_run", getWideRun());
        }
        // The run count sent back is always 0; any runs for this ball come only from the wide
        // extra.
        data.putExtra("run", 0);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no data, leaves the screen as it was so the user can try
        // again.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == RC_FIELDER) {
            Player player = data.getParcelableExtra("Selected Player");
            if (player != null) {
                int position = -1;
                // The loop has no break, so if a player id appears more than once the last index
                // wins. A player not in the row keeps -1, so the card is filled but no row item is
                // highlighted.
                for (int i = 0; i < playerDataSet.size(); i++) {
                    if (playerDataSet.get(i).getPkPlayerId() == player.getPkPlayerId()) {
                        position = i;
                    }
                }
                setFielder(player, position);
            }
        } else if (requestCode == RC_OUT_CODE) {
            // Once the next batter has been chosen, the picker's result intent is completed with
            // the dismissal and returned.
            passResultData(data);
        }
    }
}
