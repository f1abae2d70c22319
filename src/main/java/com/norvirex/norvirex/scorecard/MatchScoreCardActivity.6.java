package com.norvirex.norvirex.scorecard;
import android.content.Intent;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.matches.TeamPlayerActivity;
import com.norvirex.norvirex.model.BallByBallExtendedCommentary;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.scoring.ScoringMenu;
import com.norvirex.norvirex.onMatchEventListener;
import com.google.android.material.navigation.NavigationView;
import com.orhanobut.logger.Logger;

/**
 * This is the scoring screen for a match. It turns button taps into balls, handles bowler and
 * batsman replacement and the bowling side, and hosts the scoring menus. Shared match state lives
 * in static fields so other screens and callbacks see the same values.
 */
public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener, NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {

    @BindView(R.id.btnZero)
    public TextView btnZero;
    @BindView(R.id.btnOne)
    public TextView btnOne;
    @BindView(R.id.btnTwo)
    public TextView btnTwo;
    @BindView(R.id.btnThree)
    public TextView btnThree;
    @BindView(R.id.btnFiveOrSeven)
    public TextView btnFiveOrSeven;
    @BindView(R.id.laySix)
    public LinearLayout laySix;
    @BindView(R.id.btnSix)
    public TextView btnSix;

    @BindView(R.id.btnFour)
    public TextView btnFour;
    @BindView(R.id.layFour)
    public LinearLayout layFour;
    @BindView(R.id.btnLB)
    public TextView btnLB;
    @BindView(R.id.btnBYE)
    public TextView btnBYE;
    @BindView(R.id.btnNoBall)
    public TextView btnNoBall;
    @BindView(R.id.btnOut)
    public TextView btnOut;
    @BindView(R.id.btnWide)
    public TextView btnWide;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @BindView(R.id.rgBowlingSide)
    RadioGroup rgBowlingSide;
    @BindView(R.id.rbOverWicket)
    RadioButton rbOverWicket;
    @BindView(R.id.rbRoundWicket)
    RadioButton rbRoundWicket;
    @BindView(R.id.rbBetweenWicket)
    RadioButton rbBetweenWicket;
    @BindView(R.id.tvBowlerName)
    TextView tvBowlerName;

    //Qucik Action Bar
    @BindView(R.id.btnUndo)
    public TextView btnUndo;

    //Scoreing View
    @BindView(R.id.tvStrikerRunAndBall)
    TextView tvStrikerRunAndBall;
    @BindView(R.id.tvNonStrikerRunAndBall)
    TextView tvNonStrikerRunAndBall;
    @BindView(R.id.layPlayerA)
    public RelativeLayout layPlayerA;
    @BindView(R.id.layPlayerB)
    public RelativeLayout layPlayerB;

    @BindView(R.id.btnEndOverInning)
    Button btnEndOverInning;
    @BindView(R.id.btnEndOverInning1)
    Button btnEndOverInning1;

    @BindView(R.id.ivLowBattery)
    ImageView ivLowBattery;
    @BindView(R.id.btnQuickAction)
    TextView btnQuickAction;
    @BindView(R.id.tvRunStatics)
    TextView tvRunStatics;

    @BindView(R.id.lnrShowHelpVideos)
    LinearLayout lnrShowHelpVideos;
    @BindView(R.id.lnrHelpVideos)
    LinearLayout lnrHelpVideos;
    @BindView(R.id.tvShowHideVideos)
    TextView tvShowHideVideos;

    @BindView(R.id.btnLiveStream)
    ImageButton btnLiveStream;

    @BindView(R.id.tvTarget)
    TextView tvTarget;

    /**
     * over, ball, bowlingSide and the match and player fields below are static. Every instance of
     * this activity shares them, and they keep their values while the process lives. over and ball
     * start at 1, and bowlingSide starts at 0 until a side is picked.
     */
    public static int over = 1;
    public static int ball = 1;
    public long mLastClickTime;
    public static int bowlingSide = 0;
    public String notifyEvent;
    public boolean changeBowler;

    public static BallStatistics currentBall;
    public static Match match;
    public static MatchScore battingTeamMatchDetail, bowlingTeamMatchDetail;
    public static Player bowler;
    public static Player batsmanA, batsmanB;
    public int reCode;
    public static ScoringMenu scoringMenuOptions;

    public long syncLag;
    public int replaceBatsManId;
    public String replaceBatsmanName;
    public int isMatchEnd;
    public boolean isAddAnotherBall;
    public boolean isContinueOver;
    /**
     * This stays null unless a super-over ball has been set. It is only sent with a batsman
     * replacement when the match is a super over.
     */
    public static BallByBallSuperOver currentBallSuperOver = null;

    public final void replaceBowler() {
        try {
            // An analytics failure is caught and printed so it cannot stop the replacement.
            FirebaseHelper firebaseHelper = FirebaseHelper.getInstance(MatchScoreCardActivity.this);
            firebaseHelper.logEvent("scoring_menu_replace_bowler");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no bowler yet there is nothing to replace, so the normal bowler selection runs and
        // nothing is deleted.
        if (bowler == null) {
            selectBowler();
        } else {
            insertMatchAuditLog("menu_replace_bowler");

            // The stored bowler info for this inning is deleted before the picker opens. If the
            // user backs out of TeamPlayerActivity, that row stays deleted.
            NorviRex.getApp().database.deleteWrongBowlerInfo(bowler.getBowlingInfo().getFkMatchId(), bowler.getBowlingInfo().getFkTeamId(), match.getCurrentInning());

            changeBowler = true;
            Intent i = new Intent(MatchScoreCardActivity.this, TeamPlayerActivity.class);
            i.putExtra("select_bowler", "ReplaceBowler");
            i.putExtra("team_name", Utils.getTeamName(match, bowlingTeamMatchDetail));
            i.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
            i.putExtra("bowler_id", bowler != null ? bowler.getPkPlayerId() : 0);
            i.putExtra("next_over", battingTeamMatchDetail.getOversPlayed());
            i.putExtra("match_id", bowlingTeamMatchDetail.getFkMatchId());
            i.putExtra("bat_match_detail", battingTeamMatchDetail);
            i.putExtra("match", match);
            i.putExtra("current_inning", match.getCurrentInning());
            startActivityForResult(i, 12);
            // reCode mirrors the request code just used, 12 here and 5 for a batsman replacement.
            // Keep the two values in step.
            reCode = 12;
        }

    }

    /**
     * Shows a dialog for choosing which of the two current batsmen to replace. replaceBatsMan, if
     * given, is preselected. On confirm, TeamPlayerActivity is opened with request code 5.
     */
    public final void replaceBatsManDialog(final Player replaceBatsMan) {
        // The dialog reads the id, name and photo of both batsmen, so both must be set.
        if (batsmanA == null || batsmanB == null) {
            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.error_replace_batsman), 1, true);
            return;
        }
        // The selection is reset for each dialog. The positive button treats id 0 as nothing
        // chosen.
        replaceBatsManId = 0;
        replaceBatsmanName = "";
        AlertDialog.Builder builder = new AlertDialog.Builder(MatchScoreCardActivity.this, R.style.CustomAlertDialogStyle);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.raw_dialog_strike_change, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        // The dialog can't be cancelled, so it only closes through one of its two buttons.
        dialog.setCancelable(false);

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.title_select_batsman_for_replace));

        final View viewBatsman1 = view.findViewById(R.id.viewBatsman1);
        final View viewBatsman2 = view.findViewById(R.id.viewBatsman2);

        viewBatsman1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                replaceBatsManId = batsmanA.getPkPlayerId();
                replaceBatsmanName = batsmanA.getName();
                selectTeamView(viewBatsman1);
                deselectTeamView(viewBatsman2);
            }
        });
        viewBatsman2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                replaceBatsManId = batsmanB.getPkPlayerId();
                replaceBatsmanName = batsmanB.getName();
                selectTeamView(viewBatsman2);
                deselectTeamView(viewBatsman1);
            }
        });

        // Preselecting goes through the same click handler, so the id, name and highlight are set
        // together. An id matching neither batsman preselects nothing.
        if (replaceBatsMan != null) {
            if (replaceBatsMan.getPkPlayerId() == (batsmanA.getPkPlayerId())) {
                viewBatsman1.callOnClick();
            } else if (replaceBatsMan.getPkPlayerId() == (batsmanB.getPkPlayerId())) {
                viewBatsman2.callOnClick();
            }
        }

        ImageView imgPlayer1 = viewBatsman1.findViewById(R.id.imgPlayer);
        ImageView imgPlayer2 = viewBatsman2.findViewById(R.id.imgPlayer);
        TextView tvPlayerBatsman1 = viewBatsman1.findViewById(R.id.tvPlayerName);
        TextView tvPlayerBatsman2 = viewBatsman2.findViewById(R.id.tvPlayerName);
        tvPlayerBatsman1.setText(batsmanA.getName());
        tvPlayerBatsman2.setText(batsmanB.getName());
        Utils.setImageFromUrl(MatchScoreCardActivity.this, batsmanA.getPhoto(), imgPlayer1, false, false, -1, false, null, "m", "user_profile/");
        Utils.setImageFromUrl(MatchScoreCardActivity.this, batsmanB.getPhoto(), imgPlayer2, false, false, -1, false, null, "m", "user_profile/");


        Button btnNegative = view.findViewById(R.id.btnNegative);
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        Button btnPositive = view.findViewById(R.id.btnPositive);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes even when nothing was chosen. In that case only a toast
                // follows.
                dialog.dismiss();

                if (replaceBatsManId != 0) {
                    // In inning 1 the team name comes from the match. Later innings reuse whatever
                    // text tvTarget shows.
                    String teamName = match.getCurrentInning() == 1 ? Utils.getTeamName(match, battingTeamMatchDetail) : tvTarget.getText().toString();
                    Intent intent = new Intent(MatchScoreCardActivity.this, TeamPlayerActivity.class);
                    intent.putExtra("select_bowler", "ReplaceBatsman");
                    intent.putExtra("team_name", teamName);
                    intent.putExtra("teamId", battingTeamMatchDetail.getFkTeamId());
                    intent.putExtra("match_id", battingTeamMatchDetail.getFkMatchId());
                    intent.putExtra("bat_match_detail", battingTeamMatchDetail);
                    intent.putExtra("extra_batsman_name", replaceBatsmanName);
                    intent.putExtra("match", match);
                    intent.putExtra("current_inning", match.getCurrentInning());
                    // The super-over ball is attached only when isSuperOver is 1, and may be null.
                    if (match.getIsSuperOver() == 1) {
                        intent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver);
                    }
                    startActivityForResult(intent, 5);
                    reCode = 5;
                } else {
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.msg_select_batsman_for_replace), 1, false);
                }
            }
        });
        dialog.show();
    }

    public final void addAnotherBall() {
        btnEndOverInning.setVisibility(View.GONE);
        btnEndOverInning1.setVisibility(View.GONE);
        /**
         * Avoid Multiple click
         */
        if (!isAddAnotherBall) {
            // The flag is set before the over and ball are worked out. Until something clears
            // isAddAnotherBall, later calls only hide the end buttons.
            isAddAnotherBall = true;
            setBallAndOverForAddAnotherBall();
        }
    }


    /**
     * Works out the over and ball numbers for an extra ball from the last recorded ball.
     */
    public final void setBallAndOverForAddAnotherBall() {
        if (currentBall != null) {
            // The ball string is either "over.ball" or a bare count of whole overs. With a dot,
            // e.g. "3.4", over becomes 3 + 1 = 4 and ball becomes 4. Any other form makes parseInt
            // throw NumberFormatException.
            if (currentBall.getBall().contains(".")) {
                String overBallV1 = currentBall.getBall();
                over = Integer.parseInt(overBallV1.split("\\.")[0]);
                ball = Integer.parseInt(overBallV1.split("\\.")[1]);
                over = over + 1;
            } else {
                over = Integer.parseInt(currentBall.getBall());
                Logger.d("currentBall done operation = " + over);
                Logger.v("currentBall= " + currentBall.getBall());
                ball = 7;
                Logger.v("ball= " + ball);
            }
        } else {//no ball recorded yet
            over = 1;
            ball = 7;
        }
        Logger.d("done operation BallAndOverFromUndoE = " + over);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnUndo:
                syncLag = 0;
                // A tap within 1000 ms of mLastClickTime only shows a toast. syncLag has already
                // been reset by then, but the over-end flags and buttons stay as they were.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    Utils.showToast(this, getString(R.string.wrong_click), 3, false);
                    return;
                }
                // These flags and buttons are cleared before the undo runs, so the undo starts
                // without a pending forced over end or extra ball.
                isContinueOver = false;
                addForceOverEndVisibility(false);
                addAnotherBallVisibility(false);

                insertMatchAuditLog("btn_undo");
                btnUndoClick(v);
                break;
            case R.id.btnOne:
            case R.id.btnTwo:
            case R.id.btnThree:
            case R.id.btnFour:
            case R.id.layFour:
            case R.id.btnFiveOrSeven:
            case R.id.laySix:
            case R.id.btnBYE:
            case R.id.btnLB:
            case R.id.btnNoBall:
            case R.id.btnWide:
            case R.id.btnOut:
            case R.id.btnZero:
            case R.id.btnSix:
            // The end over/inning buttons are hidden and then go through the same path as the run
            // buttons.
            case R.id.btnEndOverInning:
            case R.id.btnEndOverInning1:
                btnEndOverInning.setVisibility(View.GONE);
                btnEndOverInning1.setVisibility(View.GONE);
                btnRunClick(v);
                break;

            case R.id.layPlayerA:
            case R.id.layPlayerB:
                // Order matters. A missing batsman is asked for first, then a missing bowler, and
                // only with both set does a tap change strike.
                if (isSelectBatsman()) {
                    selectBatsman(v);
                } else if (bowler == null) {
                    selectBowler();
                } else {
                    onStrikeChangeClick(v);
                }
                break;

            case R.id.ivLowBattery:
                showBatteryDialog();
                break;

            case R.id.btnQuickAction:
            case R.id.lnr_botom:
                // scoringMenuOptions must already be loaded, or this line throws
                // NullPointerException.
                BottomScoringMenuBottomSheetFragmentKt menuOptionFragment = BottomScoringMenuBottomSheetFragmentKt.Companion.newInstance(match, BluetoothService.isConnected, scoringMenuOptions.getBottomMenu());
                menuOptionFragment.show(getSupportFragmentManager(), "");
                break;

            case R.id.tvRunStatics:
                matchScoreCardScreen();
                break;
            case R.id.lnrShowHelpVideos:
                if (lnrHelpVideos.getVisibility() == View.GONE) {
                    Utils.expand(lnrHelpVideos);
                    tvShowHideVideos.setText(getString(R.string.label_hide));
                } else {
                    Utils.collapse(lnrHelpVideos);
                    tvShowHideVideos.setText(getString(R.string.label_show));
                }
                break;
            case R.id.btnLiveStream:
                if (!Utils.isEmptyString(notifyEvent)) {
                    if (notifyEvent.equalsIgnoreCase("streamInactive")) {
                        showStreamingInactive();
                    } else if (notifyEvent.equalsIgnoreCase("badHealth")) {
                        showStreamingBadHealth();
                    }
                }
                break;

            case R.id.tvStrikerRunAndBall:
                Logger.d("text " + tvStrikerRunAndBall.getText());
                // The label's text is the state here. Replacing is offered only while it reads the
                // "replace" string, and never in pair cricket.
                if (!Utils.isPairCricket(match) && tvStrikerRunAndBall.getText().toString().equalsIgnoreCase(getString(R.string.replace))) {
                    replaceBatter(batsmanA);
                }
                break;

            case R.id.tvNonStrikerRunAndBall:
                Logger.d("text " + tvNonStrikerRunAndBall.getText());
                if (!Utils.isPairCricket(match) && tvNonStrikerRunAndBall.getText().toString().equalsIgnoreCase(getString(R.string.replace))) {
                    replaceBatter(batsmanB);
                }
                break;

            case R.id.tvBowlerName:
                displayBowlingSideSelection();
                break;

            // bowlingSide codes depend on the bowler's hand. Round the wicket is 3 for a
            // right-hand bowler and 1 otherwise. Over the wicket is 1 for a right-hand bowler and
            // 3 otherwise. Between the wickets is always 2.
            case R.id.rbRoundWicket:
                if (bowler != null && isRightHandBowler()) {
                    bowlingSide = 3;
                    rgBowlingSide.setVisibility(View.GONE);
                    tvBowlerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.wicket_type_round_the_wicket, 0);
                } else if (bowler != null && !isRightHandBowler()) {
                    bowlingSide = 1;
                    rgBowlingSide.setVisibility(View.GONE);
                    tvBowlerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.wicket_type_round_the_wicket, 0);
                }

                // With no bowler, nothing changes: the radio group stays visible and no commentary
                // row is written.
                if (bowler != null) {
                    // Before any ball exists, the commentary row is tied to match stat id 0.
                    NorviRex.getApp().getDatabase().insertCommentaryData(match.getPkMatchId(), bowler.getBowlingInfo().getFkTeamId(), bowler.getPkPlayerId(),
                            (currentBall != null ? currentBall.getPkMatchStatId() : 0L), match.getCurrentInning(), BallByBallExtendedCommentary.Type.BOWLING_SIDE, bowlingSide, match.getMatchType());
                    // The new side is synced right after it is stored locally.
                    syncDataStart(false, isMatchEnd, false);
                }
                break;
            case R.id.rbBetweenWicket:
                if (bowler != null) {
                    bowlingSide = 2;
                    rgBowlingSide.setVisibility(View.GONE);
                    tvBowlerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.wicket_type_between_the_wicket, 0);
                    NorviRex.getApp().getDatabase().insertCommentaryData(match.getPkMatchId(), bowler.getBowlingInfo().getFkTeamId(), bowler.getPkPlayerId(),
                            (currentBall != null ? currentBall.getPkMatchStatId() : 0L), match.getCurrentInning(), BallByBallExtendedCommentary.Type.BOWLING_SIDE, bowlingSide, match.getMatchType());
                    syncDataStart(false, isMatchEnd, false);
                }
                break;

            case R.id.rbOverWicket:
                if (bowler != null && isRightHandBowler()) {
                    bowlingSide = 1;
                    rgBowlingSide.setVisibility(View.GONE);
                    tvBowlerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.wicket_type_over_the_wicket, 0);
                } else if (bowler != null && !isRightHandBowler()) {
                    bowlingSide = 3;
                    rgBowlingSide.setVisibility(View.GONE);
                    tvBowlerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.wicket_type_over_the_wicket, 0);
                }

                if (bowler != null) {
                    NorviRex.getApp().getDatabase().insertCommentaryData(match.getPkMatchId(), bowler.getBowlingInfo().getFkTeamId(), bowler.getPkPlayerId(),
                            (currentBall != null ? currentBall.getPkMatchStatId() : 0L), match.getCurrentInning(), BallByBallExtendedCommentary.Type.BOWLING_SIDE, bowlingSide, match.getMatchType());
                    syncDataStart(false, isMatchEnd, false);
                }
                break;
        }
    }

}
