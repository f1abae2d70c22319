package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.onMatchEventListener;
import com.google.android.material.navigation.NavigationView;
import com.orhanobut.logger.Logger;

public class MatchScoreCardActivity extends LocationBaseV1Activity implements
        OverCompleteFragment.StartNextOverListener, NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener,
        ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener,
        PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    /**
     * These are static fields, so they are shared by every instance of this screen.
     */
    public static Match match;
    public static Team battingTeam, bowlingTeam;

    public static MatchScore battingTeamMatchDetail, bowlingTeamMatchDetail;

    public static int totalRun;

    public long winTeamMatchDetailId;

    public boolean isEndMatchEvent = false;

    @Override
    public void onMaxOverChanged(String maxOver) {
        // A null value leaves the match untouched. For 100-ball matches the value is a ball count
        // and must be a plain integer string, or parseInt throws.
        if (maxOver != null) {
            // set over to match object
            if (Utils.is100BallsMatch(match))
                match.setBalls(Integer.parseInt(maxOver));
            else
                match.setOvers(maxOver);

            // The local database is written before the network check, so an offline change is kept
            // locally even though the server is not updated and only a toast is shown.
            NorviRex.getApp().database.updateMatch(match.getPkMatchId(), match.getContentValue());

            if (Utils.isNetworkAvailable(this)) {
                // change value in UI
                setOverStatistics();
                // update value on server
                updateMaxOverApiCall();
            } else {
                Utils.showToast(this, getString(R.string.alert_no_internet_found), 1, false);
            }

        }
    }

    /**
     * This shows the end-match dialog. Picking a team ends the match as "Resulted". In inning 1
     * the abandon box ends it as "Abandoned", and in inning 2 a radio choice ends it as "Drawn".
     */
    public final void gaveUpDialog() {
        isEndMatchEvent = false;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.raw_dialog_end_match, null);
        builder.setView(dialogLayout);
        final AlertDialog dialog = builder.create();
        // The dialog is not cancelable, so only the two buttons can close it.
        dialog.setCancelable(false);
        TextView tvTitle = dialogLayout.findViewById(R.id.tvTitle);
        TextView tvDesc = dialogLayout.findViewById(R.id.tvDesc);
        TextView tvDrawnTitle = dialogLayout.findViewById(R.id.tvDrawnTitle);
        EditText edtReason = dialogLayout.findViewById(R.id.edtReason);
        CheckBox cbMatchDrawn = dialogLayout.findViewById(R.id.cbMatchDrawn);
        CheckBox cbIsAllOut = dialogLayout.findViewById(R.id.cbIsAllOut);
        RadioGroup rgMatchDrawn = dialogLayout.findViewById(R.id.rgMatchDrawn);
        RadioButton rbMatchDrawn = dialogLayout.findViewById(R.id.rbMatchDrawn);
        RadioButton rbTeamAWin = dialogLayout.findViewById(R.id.rbTeamAWin);
        RadioButton rbTeamBWin = dialogLayout.findViewById(R.id.rbTeamBWin);
        edtReason.setVisibility(View.VISIBLE);
        cbMatchDrawn.setChecked(false);
        cbMatchDrawn.setVisibility(View.VISIBLE);
        // In inning 1 the checkbox means abandon. In later innings it means drawn.
        cbMatchDrawn.setText(getString(match.getInning() == 1 ? R.string.mnu_abandon : R.string.opt_match_drawn));
        tvTitle.setText(getString(R.string.title_match_result));
        tvDesc.setText(getString(R.string.title_select_won_team));
        tvDesc.setVisibility(View.VISIBLE);
        tvDrawnTitle.setVisibility(View.VISIBLE);
        View viewTeamA = dialogLayout.findViewById(R.id.viewBatsman1);
        View viewTeamB = dialogLayout.findViewById(R.id.viewBatsman2);
        // In inning 2 the radio group replaces the drawn checkbox, offering a lead win for either
        // side or a draw.
        if (match.getInning() == 2) {
            cbMatchDrawn.setVisibility(View.GONE);
            rgMatchDrawn.setVisibility(View.VISIBLE);
            rbTeamAWin.setText(getString(R.string.team_win_inning_lead, battingTeam.getName()));
            rbTeamBWin.setText(getString(R.string.team_win_inning_lead, bowlingTeam.getName()));
            rgMatchDrawn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup rg, int checkedId) {
                    // Choosing a drawn or lead outcome drops any team pick. The positive button
                    // then takes the non-result path with a win id of 0.
                    winTeamMatchDetailId = 0;
                    if (rg.getCheckedRadioButtonId() == rbTeamAWin.getId()) {
                        edtReason.setText(rbTeamAWin.getText().toString());
                        edtReason.setSelection(edtReason.getText().length());
                    } else if (rg.getCheckedRadioButtonId() == rbTeamBWin.getId()) {
                        edtReason.setText(rbTeamBWin.getText().toString());
                        edtReason.setSelection(edtReason.getText().length());
                    } else {
                        edtReason.setText(rbMatchDrawn.getText().toString());
                        edtReason.setSelection(edtReason.getText().length());
                    }

                    Logger.d("WIN ID " + winTeamMatchDetailId);
                    deselectTeamView(viewTeamA);
                    deselectTeamView(viewTeamB);
                }
            });
        } else {
            cbMatchDrawn.setVisibility(View.VISIBLE);
            cbIsAllOut.setVisibility(View.VISIBLE);
            cbIsAllOut.setChecked(true);
            rgMatchDrawn.setVisibility(View.GONE);
        }

        // This is a one-element array so the anonymous listeners can overwrite the margin text.
        String[] wonby = {""};

        // The win id is reset before the listeners are attached, so a pick from an earlier dialog
        // cannot carry over.
        winTeamMatchDetailId = 0;
        viewTeamA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wickets in hand are squad size minus one minus wickets lost, e.g. 11 - 1 - 3 = 7
                // wickets. Only counts above 1 take the plural.
                int wickets = NorviRex.getApp().database.getPlayingSquadSize(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId()) - 1 - battingTeamMatchDetail.getTotalWicket();
                String wicket = wickets > 1 ? " wickets" : " wicket";
                wonby[0] = wickets + wicket;
                if (match.getInning() == 1) {
                    cbMatchDrawn.setChecked(false);
                } else {
                    rbMatchDrawn.setChecked(false);
                    rbTeamAWin.setChecked(false);
                    rbTeamBWin.setChecked(false);
                    // Clearing the group fires its listener with no checked button. That resets
                    // the win id, fills the reason with the drawn label and deselects both teams,
                    // so the reason is cleared and the selection and id are set only after this.
                    rgMatchDrawn.clearCheck();
                    edtReason.setText("");
                }
                selectTeamView(viewTeamA);
                deselectTeamView(viewTeamB);
                // The winner is recorded as the match-detail primary key, not the team id. A
                // non-zero value marks a decided result.
                winTeamMatchDetailId = battingTeamMatchDetail.getPkMatchDetId();

            }
        });

        viewTeamB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In inning 1 the margin is the revised target, or the bowling side's total if no
                // positive target is set, minus the batting total, floored at 0. For example, 150
                // - 120 = 30 runs.
                int revisedTarget = bowlingTeamMatchDetail.getRevisedTarget();
                int run;
                if (match.getInning() == 1) {

                    if (revisedTarget <= 0)
                        revisedTarget = bowlingTeamMatchDetail.getTotalRun();

                    run = revisedTarget - battingTeamMatchDetail.getTotalRun();
                    if (run < 0)
                        run = 0;
                } else {
                    // In any other inning the margin is the difference between the teams' run
                    // totals over the whole match, floored at 0.
                    run = NorviRex.getApp().database.getTotalRun(bowlingTeamMatchDetail.getFkTeamId(), match.getPkMatchId());
                    run -= NorviRex.getApp().database.getTotalRun(battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId());
                    if (run < 0)
                        run = 0;
                }
                String wicket = run > 1 ? " runs" : " run";
                wonby[0] = run + wicket;

                if (match.getInning() == 1) {
                    cbMatchDrawn.setChecked(false);
                } else {
                    rbMatchDrawn.setChecked(false);
                    rbTeamAWin.setChecked(false);
                    rbTeamBWin.setChecked(false);
                    rgMatchDrawn.clearCheck();
                    edtReason.setText("");
                }
                selectTeamView(viewTeamB);
                deselectTeamView(viewTeamA);
                winTeamMatchDetailId = bowlingTeamMatchDetail.getPkMatchDetId();

            }
        });

        cbMatchDrawn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean flag) {
                if (flag) {
                    winTeamMatchDetailId = 0;
                    deselectTeamView(viewTeamA);
                    deselectTeamView(viewTeamB);
                    // Drawn and all-out exclude each other. Checking either one unchecks the
                    // other.
                    cbIsAllOut.setChecked(false);

                } else {
                    edtReason.setText("");
                }
            }
        });

        cbIsAllOut.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean flag) {
                if (flag) {
                    cbMatchDrawn.setChecked(false);
                }
            }
        });

        // set team names and logos
        ImageView ivTeamALogo = viewTeamA.findViewById(R.id.imgPlayer);
        ImageView ivTeamBLogo = viewTeamB.findViewById(R.id.imgPlayer);
        TextView tvTeamAName = viewTeamA.findViewById(R.id.tvPlayerName);
        TextView tvTeamBName = viewTeamB.findViewById(R.id.tvPlayerName);

        // A missing team shows an empty name and logo instead of failing.
        tvTeamAName.setText(battingTeam != null ? battingTeam.getName() : "");
        tvTeamBName.setText(bowlingTeam != null ? bowlingTeam.getName() : "");

        Utils.setImageFromUrl(this, battingTeam != null ? battingTeam.getTeamLogoUrl() : "", ivTeamALogo, false, false, -1, false, null, "m", "team_logo/");
        Utils.setImageFromUrl(this, bowlingTeam != null ? bowlingTeam.getTeamLogoUrl() : "", ivTeamBLogo, false, false, -1, false, null, "m", "team_logo/");

        Button btnNegative = dialogLayout.findViewById(R.id.btnNegative);
        btnNegative.setVisibility(View.VISIBLE);

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button btnPositive = dialogLayout.findViewById(R.id.btnPositive);

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The all-out flag is saved before validation, so it is persisted even if a toast
                // then keeps the dialog open.
                if (match.getInning() == 1 && cbIsAllOut.isChecked()) {
                    battingTeamMatchDetail.setIsAllOut(1);
                    NorviRex.getApp().database.updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(), battingTeamMatchDetail.getContentValues());
                }
                Logger.d("WIN ID >> " + winTeamMatchDetailId);
                if (winTeamMatchDetailId != 0) {
                    dialog.dismiss();
                    // This builds the margin plus any reason in brackets, e.g. "7 wickets (rain)".
                    String endMatchResultMsg = wonby[0] + (!Utils.isEmptyString(edtReason.getText().toString()) ? " (" + edtReason.getText().toString() + ")" : "");
                    checkMatchIsEndOrNot(endMatchResultMsg, "Resulted", winTeamMatchDetailId);
                } else {
                    if (match.getInning() == 1) {
                        if (cbMatchDrawn.isChecked()) {
                            // With no reason typed, the result message falls back to "Abandoned".
                            String endMatchResultMsg = !Utils.isEmptyString(edtReason.getText().toString()) ? edtReason.getText().toString() : "Abandoned";
                            dialog.dismiss();
                            checkMatchIsEndOrNot(endMatchResultMsg, "Abandoned", 0);
                        } else {
                            Context context = MatchScoreCardActivity.this;
                            Utils.showToast(context, context.getString(R.string.select_win_team), 1, false);
                        }
                    } else if (rbMatchDrawn.isChecked() || rbTeamAWin.isChecked() || rbTeamBWin.isChecked()) {

                        if (!Utils.isEmptyString(edtReason.getText().toString())) {
                            dialog.dismiss();
                            String endMatchResultMsg = edtReason.getText().toString();
                            checkMatchIsEndOrNot(endMatchResultMsg, "Drawn", 0);
                        } else {
                            Context context = MatchScoreCardActivity.this;
                            Utils.showToast(context, context.getString(R.string.select_win_team), 1, false);
                        }
                    } else {
                        Context context = MatchScoreCardActivity.this;
                        Utils.showToast(context, context.getString(R.string.select_win_team), 1, false);
                    }
                }
            }
        });
        dialog.show();
    }
}
