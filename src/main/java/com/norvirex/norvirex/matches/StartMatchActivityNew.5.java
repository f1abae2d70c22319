package com.norvirex.norvirex.matches;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.DateTimePicker;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.InsightsFilter;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.google.android.material.textfield.TextInputLayout;
import com.orhanobut.logger.Logger;
import com.rommansabbir.animationx.AnimationXExtensionsKt;
import java.util.ArrayList;

/**
 * Start-match screen that collects teams, squads, overs, venue and ball type, and validates them
 * before a match is created or saved.
 */
public class StartMatchActivityNew extends MultiLingualBaseActivity implements ProgressRequestBody.UploadCallbacks, DateTimePicker.DateTimePickerListener, ResumeLiveScore, CompoundButton.OnCheckedChangeListener, InsightsFilter {

    @BindView(R.id.edtCityTown)
    EditText edtCityTown;
    @BindView(R.id.edtGround)
    EditText edtGround;
    @BindView(R.id.lnrBallType)
    LinearLayout lnrBallType;


    @BindView(R.id.rbLeather)
    RadioButton rbLeather;
    @BindView(R.id.rbOther)
    RadioButton rbOther;
    @BindView(R.id.rbTennis)
    RadioButton rbTennis;

    @BindView(R.id.ilCityOrTown)
    TextInputLayout ilCityOrTown;
    @BindView(R.id.ilGrounds)
    TextInputLayout ilGrounds;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    //For PlayingSquad
    @BindView(R.id.tvTeamASquad1)
    TextView tvTeamASquad1;
    @BindView(R.id.tvTeamBSquad1)
    TextView tvTeamBSquad1;

    @BindView(R.id.etOversLimit)
    EditText etOversLimit;
    @BindView(R.id.ilOvers)
    TextInputLayout ilOvers;
    @BindView(R.id.etOvers)
    EditText etOvers;
    @BindView(R.id.ilOversPair)
    TextInputLayout ilOversPair;
    @BindView(R.id.etOversPair)
    EditText etOversPair;
    @BindView(R.id.ilBalls)
    TextInputLayout ilBalls;
    @BindView(R.id.etBalls)
    EditText etBalls;


    /**
     * Players picked for each side. An empty list fails validation, and a null list skips the
     * squad checks.
     */
    public ArrayList<Player> teamAPlayers = new ArrayList<>();
    public ArrayList<Player> teamBPlayers = new ArrayList<>();

    public ArrayList<Player> teamASelectedImpactPlayers = new ArrayList<>();
    public ArrayList<Player> teamBSelectedImpactPlayers = new ArrayList<>();

    public Team teamA, teamB;
    public int tournamentId;
    /**
     * Captain, keeper and substitute ids stay 0 until a squad screen sets them.
     */
    public int teamACaptainID = 0;
    public int teamBCaptainID = 0;

    /**
     * Selects the follow-up action of the unequal-squad confirmation dialog. Only 0, 1 and 2 are
     * acted on.
     */
    public int tossClick = 0;
    public int teamAKeeperID = 0;
    public int teamBKeeperID = 0;
    public int teamASubstituteID = 0;
    public int teamBSubstituteID = 0;

    /**
     * When true, team changes are blocked and confirming updates the match instead of creating it.
     */
    public boolean isResumed = false;

    //match type param
    public String matchType = "Limited Overs";
    public Match match;

    /**
     * Runs the checks in a fixed order and stops at the first failure, so only one error is shown
     * per call. Overs and balls come first, then place, match type, teams, squads, ball type,
     * network, and finally squad-size parity. Reordering changes which message the user sees
     * first.
     */
    public final boolean validate() {
        boolean ret = true;

        //for max over
        if ((matchType.equalsIgnoreCase("Limited Overs") || matchType.equalsIgnoreCase("Pair Cricket") || matchType.equalsIgnoreCase("Box Cricket")) && TextUtils.isEmpty(etOvers.getText().toString().trim())) {
            TextInputLayout inputLayout = findViewById(R.id.ilOvers);
            inputLayout.setError(getString(R.string.error_Please_enter_overs));
            inputLayout.setErrorEnabled(true);
            etOvers.requestFocus();
            ret = false;
        } else if (!TextUtils.isEmpty(etOvers.getText().toString().trim()) && Integer.parseInt(etOvers.getText().toString()) == 0) {
            TextInputLayout inputLayout = findViewById(R.id.ilOvers);
            inputLayout.setError(getString(R.string.error_Please_enter_overs));
            inputLayout.setErrorEnabled(true);
            etOvers.requestFocus();
            ret = false;
        }else if ((matchType.equalsIgnoreCase("Limited Overs") || matchType.equalsIgnoreCase("Pair Cricket") || matchType.equalsIgnoreCase("Box Cricket")) && !TextUtils.isEmpty(etOversLimit.getText().toString().trim()) && Integer.parseInt(etOvers.getText().toString()) < Integer.parseInt(etOversLimit.getText().toString())) {
            TextInputLayout inputLayout = findViewById(R.id.ilOversLimit);
            inputLayout.setError(getString(R.string.error_reduce_over_not_valid));
            inputLayout.setErrorEnabled(true);
            etOversLimit.requestFocus();
            ret = false;
        }else if ((matchType.equalsIgnoreCase("Pair Cricket")) && TextUtils.isEmpty(etOversPair.getText().toString().trim())) {
            ilOversPair.setError(getString(R.string.error_Please_enter_overs));
            ilOversPair.setErrorEnabled(true);
            etOversPair.requestFocus();
            ret = false;
        }else if ((matchType.equalsIgnoreCase("Pair Cricket")) && (Integer.parseInt(etOvers.getText().toString()) < Integer.parseInt(etOversPair.getText().toString()) || Integer.parseInt(etOversPair.getText().toString().trim()) < 1)) {
            ilOversPair.setError(getString(R.string.error_Please_enter_valid_overs));
            ilOversPair.setErrorEnabled(true);
            etOversPair.requestFocus();
            ret = false;
        }else if ((matchType.equalsIgnoreCase("Pair Cricket")) && Integer.parseInt(etOversPair.getText().toString()) > 0 && (Integer.parseInt(etOvers.getText().toString()) % Integer.parseInt(etOversPair.getText().toString())) != 0) {
            ilOversPair.setError(getString(R.string.error_Please_enter_valid_overs));
            ilOversPair.setErrorEnabled(true);
            etOversPair.requestFocus();
            ret = false;
        }else if ((matchType.equalsIgnoreCase("The Hundred")) && TextUtils.isEmpty(etBalls.getText().toString().trim())) {
            ilBalls.setError(getString(R.string.error_Please_enter_balls));
            ilBalls.setErrorEnabled(true);
            etBalls.requestFocus();
            ret = false;
        }else if ((matchType.equalsIgnoreCase("The Hundred")) && (Integer.parseInt(etBalls.getText().toString()) < 1)) {
            ilBalls.setError(getString(R.string.error_Please_enter_valid_balls));
            ilBalls.setErrorEnabled(true);
            etBalls.requestFocus();
            ret = false;
        }

        else if (TextUtils.isEmpty(edtCityTown.getText().toString().trim())) {
            ilCityOrTown.setError(getString(R.string.error_Please_enter_city_town));
            ret = false;
        } else if (TextUtils.isEmpty(edtGround.getText().toString().trim())) {
            ilGrounds.setError(getString(R.string.error_Please_enter_ground));
            ret = false;
        } else if (Utils.isEmptyString(matchType)) {
            CommonUtilsKt.showBottomErrorBar(this, getString(R.string.please_select_match_type));
            ret = false;
        } else if (teamA == null) {
            CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_msg_please_select_team_a));
            ret = false;
        } else if (teamB == null) {
            CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_msg_please_select_team_b));
            ret = false;
        } else if (teamAPlayers != null && teamAPlayers.size() == 0) {
            CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_msg_please_select_any_player_a, teamA.getName()));
            int fromColor = ContextCompat.getColor(this, R.color.orange_dark);
            int toColor = ContextCompat.getColor(this, R.color.green_background_color);
            Utils.animateColorView(tvTeamASquad1, fromColor, toColor);
            AnimationXExtensionsKt.animationXAttention(tvTeamASquad1, "ATTENTION_SHAKE", 500L, null);
            // Scrolls to the top so the highlighted squad label is visible.
            scrollView.scrollTo(0, 0);

            ret = false;
        } else if (teamBPlayers != null && teamBPlayers.size() == 0) {
            CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_msg_please_select_any_player_a, teamB.getName()));
            int fromColor = ContextCompat.getColor(this, R.color.orange_dark);
            int toColor = ContextCompat.getColor(this, R.color.green_background_color);
            Utils.animateColorView(tvTeamBSquad1, fromColor, toColor);
            AnimationXExtensionsKt.animationXAttention(tvTeamBSquad1, "ATTENTION_SHAKE", 500L, null);
            scrollView.scrollTo(0, 0);

            ret = false;
        } else if (teamAPlayers != null && teamAPlayers.size() <= 1) {
            CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_msg_please_select_any_player_Max_player, teamA.getName()));
            ret = false;
        } else if (teamBPlayers != null && teamBPlayers.size() <= 1) {
            CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_msg_please_select_any_player_Max_player, teamB.getName()));
            ret = false;
        } else {
            // At least one of the three ball-type radio buttons must be checked. The row is
            // colour-flashed and shaken to draw attention to it.
            if (!rbTennis.isChecked() && !rbLeather.isChecked() && !rbOther.isChecked()) {
                CommonUtilsKt.showBottomErrorBar(this, getString(R.string.select_ball_type_msg));
                int fromColor = ContextCompat.getColor(this, R.color.orange_dark);
                int toColor = ContextCompat.getColor(this, R.color.white);
                Utils.animateColorView(lnrBallType, fromColor, toColor);
                AnimationXExtensionsKt.animationXAttention(lnrBallType, "ATTENTION_SHAKE", 500L, null);
                scrollView.scrollTo(0, 0);

                ret = false;
            } else {
                if (!Utils.isNetworkAvailable(this)) {
                    CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_internet));
                    ret = false;
                } else if (teamAPlayers != null && teamBPlayers != null && teamAPlayers.size() != teamBPlayers.size()) {
                    View.OnClickListener onClickListener;
                    onClickListener = v -> {
                        if (v.getId() == R.id.btnAction) {
                            // tossClick picks what the confirmed action resumes. 0 creates the
                            // match, or updates it when resumed or already saved. 1 saves team A's
                            // squad and 2 saves team B's, passing 0 and 1 as the team slot.
                            if (tossClick == 0) {
                                // A match counts as new only when it isn't resumed and has no
                                // stored id (null match or id 0). Otherwise the existing match is
                                // updated.
                                if (!isResumed && (match == null || match.getPkMatchId() == 0)) {
                                    checkTeamAdmin(teamA.getPk_teamID(), teamB.getPk_teamID(), tournamentId, true);
                                } else {
                                    updateMatch(true);
                                }
                            } else if (tossClick == 1) {
                                Dialog dialog = Utils.showProgress(this, true);
                                addPlayingSquad(dialog, 0, teamA.getPk_teamID(), teamACaptainID, teamAKeeperID, teamASubstituteID, teamAPlayers, teamASelectedImpactPlayers);
                            } else if (tossClick == 2) {
                                Dialog dialog = Utils.showProgress(this, true);
                                addPlayingSquad(dialog, 1, teamB.getPk_teamID(), teamBCaptainID, teamBKeeperID, teamBSubstituteID, teamBPlayers, teamBSelectedImpactPlayers);
                            }
                        }
                    };

                    Utils.showAlertNew(this, getString(R.string.playing_squad), getString(R.string.Playing_Squad_fail_mesg, teamA.getName(), teamB.getName()), "", Boolean.TRUE, 3,
                            getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), onClickListener, false);
                    ret = false;
                }
            }
        }
        return ret;
    }


    /**
     * This is the lighter check used when saving. It skips squad contents and squad-size parity,
     * and only requires pair overs to be no more than the total. It also checks the ground name
     * with Utils.isNameValid and tests the ball type before match type and teams.
     */
    public final boolean validateForSave() {
        boolean ret = true;

        //for max over
        if ((matchType.equalsIgnoreCase("Limited Overs") || matchType.equalsIgnoreCase("Pair Cricket") || matchType.equalsIgnoreCase("Box Cricket")) && TextUtils.isEmpty(etOvers.getText().toString().trim())) {
            TextInputLayout inputLayout = findViewById(R.id.ilOvers);
            inputLayout.setError(getString(R.string.error_Please_enter_overs));
            inputLayout.setErrorEnabled(true);
            etOvers.requestFocus();
            ret = false;
        } else if (!TextUtils.isEmpty(etOvers.getText().toString().trim()) && Integer.parseInt(etOvers.getText().toString()) == 0) {
            TextInputLayout inputLayout = findViewById(R.id.ilOvers);
            inputLayout.setError(getString(R.string.error_Please_enter_overs));
            inputLayout.setErrorEnabled(true);
            etOvers.requestFocus();
            ret = false;
        } else if ((matchType.equalsIgnoreCase("Limited Overs") || matchType.equalsIgnoreCase("Pair Cricket") || matchType.equalsIgnoreCase("Box Cricket")) && !TextUtils.isEmpty(etOversLimit.getText().toString().trim()) && Integer.parseInt(etOvers.getText().toString()) < Integer.parseInt(etOversLimit.getText().toString())) {
            TextInputLayout inputLayout = findViewById(R.id.ilOversLimit);
            inputLayout.setError(getString(R.string.error_reduce_over_not_valid));
            inputLayout.setErrorEnabled(true);
            etOversLimit.requestFocus();
            ret = false;
        }else if ((matchType.equalsIgnoreCase("Pair Cricket")) && TextUtils.isEmpty(etOversPair.getText().toString().trim())) {
            ilOversPair.setError(getString(R.string.error_Please_enter_overs));
            ilOversPair.setErrorEnabled(true);
            etOversPair.requestFocus();
            ret = false;
        }else if ((matchType.equalsIgnoreCase("Pair Cricket")) && (Integer.parseInt(etOvers.getText().toString()) < Integer.parseInt(etOversPair.getText().toString()))) {
            ilOversPair.setError(getString(R.string.error_Please_enter_valid_overs));
            ilOversPair.setErrorEnabled(true);
            etOversPair.requestFocus();
            ret = false;
        }
        else if ((matchType.equalsIgnoreCase("The Hundred")) && TextUtils.isEmpty(etBalls.getText().toString().trim())) {
            ilBalls.setError(getString(R.string.error_Please_enter_balls));
            ilBalls.setErrorEnabled(true);
            etBalls.requestFocus();
            ret = false;
        }else if ((matchType.equalsIgnoreCase("The Hundred")) && (Integer.parseInt(etBalls.getText().toString()) < 1)) {
            ilBalls.setError(getString(R.string.error_Please_enter_valid_balls));
            ilBalls.setErrorEnabled(true);
            etBalls.requestFocus();
            ret = false;
        }
        else if (TextUtils.isEmpty(edtCityTown.getText().toString().trim())) {
            ilCityOrTown.setError(getString(R.string.error_Please_enter_city_town));
            ret = false;
        } else if (TextUtils.isEmpty(edtGround.getText().toString().trim())) {
            ilGrounds.setError(getString(R.string.error_Please_enter_ground));
            ret = false;
        } else if (!Utils.isNameValid(edtGround.getText().toString().trim())) {
            ilGrounds.setError(getString(R.string.error_please_valid_name));
            ret = false;
        } else {
            if (!rbTennis.isChecked() && !rbLeather.isChecked() && !rbOther.isChecked()) {
                CommonUtilsKt.showBottomErrorBar(this, getString(R.string.select_ball_type_msg));
                int fromColor = ContextCompat.getColor(this, R.color.orange_dark);
                int toColor = ContextCompat.getColor(this, R.color.white);
                Utils.animateColorView(lnrBallType, fromColor, toColor);

                ret = false;

            } else if (Utils.isEmptyString(matchType)) {
                CommonUtilsKt.showBottomErrorBar(this, getString(R.string.please_select_match_type));
                ret = false;
            } else if (teamA == null) {
                CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_msg_please_select_team_a));
                ret = false;
            } else if (teamB == null) {
                CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_msg_please_select_team_b));
                ret = false;
            } else {
                if (!Utils.isNetworkAvailable(this)) {
                    CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_internet));
                    ret = false;
                }
            }
        }
        return ret;
    }


    @OnClick({R.id.btnTeamA, R.id.llTeamA, R.id.btnTeamA1})
    public void selectTeamAClick(View view) {
        Utils.hideKeyboard(this, view);
        // Teams are locked once a match is resumed. The user gets a warning and no selection
        // screen opens.
        if (isResumed) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.team_not_changed));
            return;
        }
        Intent selectTeam = new Intent(this, TeamSelectionActivity.class);
        selectTeam.putExtra("MainActivity", false);
        selectTeam.putExtra("tournament_id", tournamentId);
        // The city filter is sent only for tournament matches. It is looked up from the preference
        // keyed by TOUR_PREF_CITY, "_", and the tournament id.
        if (tournamentId != 0) {
            NorviRex.getApp();
            int cityId = NorviRex.database.getCityIdFromCity(PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString(AppConstants.TOUR_PREF_CITY + "_" + tournamentId));
            selectTeam.putExtra("city_id", cityId);
        }

        selectTeam.putExtra("activity_title", getString(R.string.title_select_team_a_activity));
        selectTeam.putExtra("FromStartMatch", true);
        // Passes the opposite team's id, or 0 when none is chosen yet.
        selectTeam.putExtra("teamId", teamB != null ? teamB.getPk_teamID() : 0);

        // Request code 1 marks the result as team A. Team B uses 2, and the squad screens use 3
        // and 4.
        startActivityForResult(selectTeam, 1);
        Utils.activityChangeAnimationSlide(this, true);

        // Analytics is wrapped so a logging failure can't interrupt the team selection that has
        // already started.
        try {
            FirebaseHelper.getInstance(this).logEvent("start_match_team_a_select", "TYPE", (tournamentId > 0 ? "TOURNAMENT" : "INDIVIDUAL"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.btnTeamB, R.id.llTeamB, R.id.btnTeamB1})
    public void selectTeamBClick(View view) {
        Utils.hideKeyboard(this, view);
        if (isResumed) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.team_not_changed));
            return;
        }
        Intent selectTeam = new Intent(this, TeamSelectionActivity.class);
        selectTeam.putExtra("MainActivity", false);
        selectTeam.putExtra("tournament_id", tournamentId);
        if (tournamentId != 0) {
            NorviRex.getApp();
            int cityId = NorviRex.database.getCityIdFromCity(PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString(AppConstants.TOUR_PREF_CITY + "_" + tournamentId));
            selectTeam.putExtra("city_id", cityId);
        }
        selectTeam.putExtra("activity_title", getString(R.string.title_select_team_b_activity));
        selectTeam.putExtra("FromStartMatch", true);
        selectTeam.putExtra("teamId", teamA != null ? teamA.getPk_teamID() : 0);
        startActivityForResult(selectTeam, 2);
        Utils.activityChangeAnimationSlide(this, true);

        try {
            FirebaseHelper.getInstance(this).logEvent("start_match_team_b_select", "TYPE", (tournamentId > 0 ? "TOURNAMENT" : "INDIVIDUAL"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tvTeamASquad1, R.id.btnSquadTeamA1})
    public void btnPlayingSquadForTeamA(View view) {
        // There is nothing to edit until team A is chosen.
        if (teamA == null)
            return;
        Logger.d("captain_id START SQUAD " + teamACaptainID);
        Intent squadActivity = new Intent(this, PlayingSquadActivityNew.class);
        squadActivity.putExtra("selected_team_name", teamA);
        // Team A's players go under "selected_team_a", while team B uses "selected_team_b". Impact
        // players share one key.
        squadActivity.putParcelableArrayListExtra("selected_team_a", teamAPlayers);
        squadActivity.putParcelableArrayListExtra("extra_player_selected_list_impact_player", teamASelectedImpactPlayers);
        squadActivity.putExtra("captain_id", teamACaptainID);
        squadActivity.putExtra("extra_keeper_id", teamAKeeperID);
        squadActivity.putExtra("extra_substitute_id", teamASubstituteID);
        squadActivity.putExtra("tournament_id", tournamentId);
        // The auto-select option is offered only when opened from the squad button, never from the
        // squad label.
        boolean hasAutoSelect = view.getId() != R.id.tvTeamASquad1;
        squadActivity.putExtra("hasSelectOption", hasAutoSelect);

        startActivityForResult(squadActivity, 3);
        Utils.activityChangeAnimationSlide(this, true);
    }

    @OnClick({R.id.tvTeamBSquad1, R.id.btnSquadTeamB1})
    public void btnPlayingSquadForTeamB(View view) {
        // There is nothing to edit until team B is chosen.
        if (teamB == null)
            return;

        Intent squadActivity = new Intent(this, PlayingSquadActivityNew.class);
        squadActivity.putExtra("selected_team_name", teamB);
        squadActivity.putParcelableArrayListExtra("selected_team_b", teamBPlayers);
        squadActivity.putParcelableArrayListExtra("extra_player_selected_list_impact_player", teamBSelectedImpactPlayers);

        squadActivity.putExtra("captain_id", teamBCaptainID);
        squadActivity.putExtra("extra_keeper_id", teamBKeeperID);
        squadActivity.putExtra("extra_substitute_id", teamBSubstituteID);

        squadActivity.putExtra("tournament_id", tournamentId);
        boolean hasAutoSelect = view.getId() != R.id.tvTeamBSquad1;
        squadActivity.putExtra("hasSelectOption", hasAutoSelect);

        startActivityForResult(squadActivity, 4);

        Utils.activityChangeAnimationSlide(this, true);

    }


}
