package com.norvirex.norvirex.matches;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;

import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.DateTimePicker;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.InsightsFilter;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.CreateMatchRequest;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract$GroundMaster;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Ground;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchFormatModel;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.scorecard.MatchSettingsActivityKt;
import com.norvirex.norvirex.scorecard.PhotoOrVideoUploadManager;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for setting up a match and creating it on the server. After creation it saves the match
 * locally and routes to the next step.
 */
public class StartMatchActivityNew extends MultiLingualBaseActivity implements ProgressRequestBody.UploadCallbacks,
        DateTimePicker.DateTimePickerListener, ResumeLiveScore, CompoundButton.OnCheckedChangeListener, InsightsFilter {


    @BindView(R.id.tvInfoOfTheHundred)
    TextView tvInfoOfTheHundred;
    @BindView(R.id.layOvers)
    LinearLayout layOvers;
    @BindView(R.id.layPowerPlay)
    LinearLayout layPowerPlay;
    @BindView(R.id.ilOversPair)
    TextInputLayout ilOversPair;
    @BindView(R.id.ilBalls)
    TextInputLayout ilBalls;
    @BindView(R.id.etBalls)
    com.norvirex.android.view.EditText etBalls;
    @BindView(R.id.lnrMatchFormat)
    LinearLayout lnrMatchFormat;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.chipCloudMatchType)
    ChipCloud chipCloudMatchType;
    @BindView(R.id.edtCityTown)
    EditText edtCityTown;
    @BindView(R.id.edtGround)
    EditText edtGround;
    @BindView(R.id.etDateOrTime)
    EditText etDateTime;
    @BindView(R.id.etOvers)
    EditText etOvers;
    @BindView(R.id.etOversLimit)
    EditText etOversLimit;
    @BindView(R.id.etOversPair)
    EditText etOversPair;
    @BindView(R.id.rbLeather)
    RadioButton rbLeather;
    @BindView(R.id.rbOther)
    RadioButton rbOther;
    @BindView(R.id.rbTennis)
    RadioButton rbTennis;
    @BindView(R.id.spinMatchFormat)
    Spinner spinMatchFormat;
    @BindView(R.id.tvTeamA)
    TextView tvTeamA;
    @BindView(R.id.tvTeamA1)
    TextView tvTeamA1;
    @BindView(R.id.tvTeamB)
    TextView tvTeamB;
    @BindView(R.id.tvTeamB1)
    TextView tvTeamB1;

    public Team teamA, teamB;
    public int tossClick = 0, matchOvers, overPerPair, oversPerBowler, cityId, groundId, matchCategoryId, matchSubCategoryId, challengMatchId = -1, tournamentId, roundId, homeTeamId;
    public boolean isMatchOfficial = false;
    public ArrayList<Ground> grounds = new ArrayList<>();
    public ArrayList<City> cities = new ArrayList<>();
    public Match match;
    public PhotoOrVideoUploadManager uploadManager;
    public int matchInning = 1;
    public String matchType = "Limited Overs", tournamentMatchType, selectedPitchType, matchSettingsData;
    public int balls, ballsPerBowler;
    public TournamentModel tournamentDetails;
    public boolean isTournamentMatch, isWalkOver = false, isAbandon = false, isDelay = false, isCamera = false;
    public String powerPlayData;
    public ArrayList<MatchFormatModel> matchFormat = new ArrayList<>();
    public int scoringRequestId;

    /**
     * Fills the form from values saved for the current tournament, then falls back to the user's
     * city and syncs grounds for the resolved city.
     */
    public final void getTournamentData() {
        if (tournamentId != 0 && isTournamentMatch) {
            String pref_match_over = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString(AppConstants.TOUR_PREF_OVERS + "_" + tournamentId);
            balls = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger(AppConstants.TOUR_PREF_BALLS + "_" + tournamentId);
            tournamentMatchType = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("pref_match_type_" + tournamentId);
            Logger.d("tournamentMatchType " + tournamentMatchType);
            // The chip is selected from the stored type before the layout is switched to that
            // type's fields.
            chipCloudMatchType.setSelectedChip(getSelectedMatchTypeIndex(tournamentMatchType));
            if (tournamentMatchType.equalsIgnoreCase("Limited Overs")) {
                matchInning = 1;
                layOvers.setVisibility(View.VISIBLE);
                ilBalls.setVisibility(View.GONE);
            } else if (tournamentMatchType.equalsIgnoreCase("The Hundred")) {
                matchInning = 1;
                layOvers.setVisibility(View.GONE);
                ilBalls.setVisibility(View.VISIBLE);
                tvInfoOfTheHundred.setVisibility(View.VISIBLE);
                // A stored ball count of 0 means no count was saved, so The Hundred falls back to
                // 100 balls.
                if (balls == 0) {
                    balls = 100;
                }
                // Bowlers get one fifth of the balls, rounded to the nearest whole ball. For
                // example, 100 balls gives 20 per bowler, and 98 balls gives 19.6, which rounds to
                // 20.
                ballsPerBowler = Math.round(balls / 5f);
            } else if (tournamentMatchType.equalsIgnoreCase("Pair Cricket")) {
                matchInning = 1;
                tvInfoOfTheHundred.setText(Utils.getSpanTextSingleNormalUnderLine(getString(R.string.info_text_for_pair_cricket), getString(R.string.click_here_normal), Color.parseColor("#14B493"), 1.0f));
                tvInfoOfTheHundred.setVisibility(View.VISIBLE);
                layOvers.setVisibility(View.VISIBLE);
                ilOversPair.setVisibility(View.VISIBLE);
                layPowerPlay.setVisibility(View.GONE);
                ilBalls.setVisibility(View.GONE);
                // Pair Cricket is overs-based, so any stored ball counts are cleared.
                balls = 0;
                ballsPerBowler = 0;
                btnNext.setText(R.string.btn_next_setup);
            } else if (tournamentMatchType.equalsIgnoreCase("Unlimited Overs")) {
                // Unlimited Overs is the only type here set to two innings.
                matchInning = 2;
                layOvers.setVisibility(View.GONE);
                ilBalls.setVisibility(View.GONE);
            } else if (tournamentMatchType.equalsIgnoreCase("Box Cricket")) {
                matchInning = 1;
                layOvers.setVisibility(View.VISIBLE);
                ilBalls.setVisibility(View.GONE);

            }
            // The stored overs and ball count are written whatever the type, even where their
            // fields are hidden.
            etOvers.setText(pref_match_over);


            etBalls.setText(String.valueOf(balls));


            edtCityTown.setText(PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString(AppConstants.TOUR_PREF_CITY + "_" + tournamentId));
            edtGround.setText(PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString(AppConstants.TOUR_PREF_GROUND + "_" + tournamentId));
            String ball = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString(AppConstants.TOUR_PREF_BALL_TYPE + "_" + tournamentId);
            // Any stored ball type other than OTHER or LEATHER, including an empty one, selects
            // tennis.
            if (ball.equalsIgnoreCase("OTHER")) {
                rbOther.setChecked(true);
            } else if (ball.equalsIgnoreCase("LEATHER")) {
                rbLeather.setChecked(true);
            } else {
                rbTennis.setChecked(true);
            }
            for (City city : cities) {
                if (edtCityTown.getText().toString().trim().equalsIgnoreCase(city.getCityName())) {
                    cityId = city.getPkCityId();
                    break;
                }
            }
            // When the city text is not empty, the database lookup runs after the list match and
            // replaces whatever cityId the loop found.
            if (!Utils.isEmptyString(edtCityTown.getText().toString())) {
                cityId = NorviRex.getApp().getDatabase().getCityIdFromCity(edtCityTown.getText().toString());
            }
            getTournamentDetail();
        }
        // The user's own city is used only when no tournament value filled the field and the user
        // is not a guest.
        if (edtCityTown.getText().toString().isEmpty() && !NorviRex.getApp().isGuestUser()) {
            cityId = NorviRex.getApp().getCurrentUser().getCityId();
            edtCityTown.setText(NorviRex.database.getCityFromId(cityId));
            chipCloudMatchType.setSelectedChip(getSelectedMatchTypeIndex(matchType));
        }
        // The ground sync runs on every call, even for non-tournament matches. It uses the cityId
        // resolved above and a last-sync time of 0 when none is stored.
        long syncDate = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getLong("sync_ground_date_time", 0);
        syncGroundData(null, null, syncDate, cityId);

    }

    /**
     * Loads the tournament details. When home/away is enabled, the team labels change to home and
     * away, so team A is treated as the home side.
     */
    public void getTournamentDetail() {
        ApiCallManager.enqueue("get_tournament_detail",
                NorviRex.apiClient.getTournamentDetail(Utils.udid(this),
                        NorviRex.getApp().getAccessToken(),
                        tournamentId), new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        if (errorResponse != null) {
                            Logger.d("err " + errorResponse);
                        } else {
                            try {
                                JSONObject response = baseResponse.getJsonObject();
                                Logger.d("getTournamentDetail " + response);
                                if (response != null) {
                                    tournamentDetails = new TournamentModel(response);
                                    if (tournamentDetails.getIsEnableHomeAway() == 1) {
                                        tvTeamA.setText(R.string.select_home_team);
                                        tvTeamA1.setText(R.string.select_home_team);
                                        tvTeamB.setText(R.string.select_away_team);
                                        tvTeamB1.setText(R.string.select_away_team);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Builds the create request from the form and sends it. isCreate decides whether a successful
     * creation moves on to the toss or settings, or only closes the screen.
     */
    public final void createMatch(final boolean isCreate) {
        // Only overs-based types read the overs field, and that field must hold a whole number.
        // All other types send -1 overs.
        if (matchType.equalsIgnoreCase("Limited Overs") || matchType.equalsIgnoreCase("Pair Cricket") || matchType.equalsIgnoreCase("Box Cricket")) {
            matchOvers = Integer.parseInt(etOvers.getText().toString());
            if (matchType.equalsIgnoreCase("Pair Cricket")) {
                overPerPair = Integer.parseInt(etOversPair.getText().toString());
            }
        } else {
            matchOvers = -1;
        }
        // An empty per-bowler limit keeps the previous oversPerBowler value.
        if (!Utils.isEmptyString(etOversLimit.getText().toString())) {
            oversPerBowler = Integer.parseInt(etOversLimit.getText().toString());
        }
        // Grounds are looked up only when none was picked yet. The list is loaded from the
        // database only when it is empty and a city is known.
        if (groundId == 0) {
            if (grounds.size() == 0 && cityId > 0) {
                grounds = NorviRex.getApp().getDatabase().getGrounds(cityId);
            }
            for (Ground ground : grounds) {
                if (edtGround.getText().toString().trim().equalsIgnoreCase(ground.getGroundName())) {
                    groundId = ground.getPkGroundId();
                    break;
                }
            }
        }
        // A name match in the loaded city list replaces any cityId set earlier. A cityId of 0
        // after this stops creation.
        for (City city : cities) {
            if (edtCityTown.getText().toString().trim().equalsIgnoreCase(city.getCityName())) {
                cityId = city.getPkCityId();
                break;
            }
        }
        if (cityId == 0) {
            CommonUtilsKt.showBottomErrorBar(this, getString(R.string.city_no_available));
            return;
        }
        // Tennis takes precedence, then leather. With neither checked, the ball type is OTHER.
        String finalBallType = rbTennis.isChecked() ? "TENNIS" : rbLeather.isChecked() ? "LEATHER" : "OTHER";

        // The spinner position indexes matchFormat, so the spinner items must stay in the same
        // order as that list. Its innings and category values replace the ones set earlier only
        // while the format row is shown.
        if (lnrMatchFormat.getVisibility() == View.VISIBLE && matchFormat.size() > 0) {
            matchInning = matchFormat.get(spinMatchFormat.getSelectedItemPosition()).getMatchInning();
            matchCategoryId = matchFormat.get(spinMatchFormat.getSelectedItemPosition()).getMatchCategoryId();
            matchSubCategoryId = matchFormat.get(spinMatchFormat.getSelectedItemPosition()).getId();
        }

        // The tournament values are saved before the request is sent, so they are kept even if
        // creation fails.
        saveTournamentData(finalBallType);
        // With no resolved groundId, the ground id is sent as null and the typed ground name goes
        // instead. With a resolved id, the name is sent empty.
        final CreateMatchRequest request = new CreateMatchRequest(String.valueOf(teamA.getPk_teamID()), String.valueOf(teamB.getPk_teamID()),
                String.valueOf(cityId), this.groundId == 0 ? null : String.valueOf(this.groundId), this.groundId == 0 ? edtGround.getText().toString().trim() : "",
                Utils.getUTCTimeZoneDate(etDateTime.getText().toString()), matchOvers, finalBallType,
                matchInning, matchType, selectedPitchType, tournamentId, roundId, challengMatchId, oversPerBowler, balls, ballsPerBowler,
                overPerPair, Utils.getAppGuideLanguage(StartMatchActivityNew.this), 0, matchCategoryId, matchSubCategoryId, scoringRequestId);

        // In a tournament with home/away enabled, team A is always sent as the home team and a
        // preset homeTeamId is ignored. Otherwise homeTeamId is sent only when positive.
        if (tournamentDetails != null) {
            if (tournamentDetails.getIsEnableHomeAway() == 1) {
                request.homeTeamId = teamA.getPk_teamID();
            } else if (homeTeamId > 0) {
                request.homeTeamId = homeTeamId;
            }
        } else {
            if (homeTeamId > 0) {
                request.homeTeamId = homeTeamId;
            }
        }

        Logger.d("request " + request.toString());
        final Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("create_match",
                NorviRex.apiClient.createMatch(Utils.udid(this),
                        NorviRex.getApp().getAccessToken(),
                        request), new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        // The toss click count resets on every response, whether it succeeds or
                        // fails.
                        tossClick = 0;
                        if (errorResponse != null) {
                            Utils.hideProgress(dialog);
                            Logger.d("err " + errorResponse);
                            // For error code 20031, the start time is reset to the current local
                            // time and the server message is shown with an OK action.
                            if (errorResponse.getCode() == 20031) {
                                String startTime = Utils.getCurrentDateTimeCurrentTimeZone();
                                etDateTime.setText(startTime);
                                CommonUtilsKt.showBottomErrorBarWithAction(StartMatchActivityNew.this, errorResponse.getMessage(), getString(R.string.btn_ok));
                            } else {
                                CommonUtilsKt.showBottomErrorBar(StartMatchActivityNew.this, errorResponse.getMessage());
                            }
                        } else {
                            JsonObject jsonObject = (JsonObject) baseResponse.getData();
                            Logger.d("jsonObject " + jsonObject.toString());
                            try {
                                JSONObject response = new JSONObject(jsonObject.toString());

                                int matchId = response.optJSONObject("match_details").optInt("match_id");
                                String ballType = response.optJSONObject("match_details").optString("ball_type");
                                int matchTypeId = response.optJSONObject("match_details").optInt("type");

                                // A ground returned by the server is stored locally as active, and
                                // its id replaces groundId. The local match row saved below then
                                // points at that ground.
                                if (response.optJSONObject("ground_details") != null) {
                                    Ground ground = new Ground(response.optJSONObject("ground_details"));
                                    ground.setIsActive(1);
                                    groundId = ground.getPkGroundId();
                                    NorviRex.database.insert(NorviRexContract$GroundMaster.TABLE, new ContentValues[]{ground.getContentValue()});

                                }
                                Logger.d("finalBallType " + ballType);
                                // Overs are stored as text, so types without overs store "-1". The
                                // home team id is taken from the request so it matches what was
                                // sent.
                                match = NorviRex.database.insertNewMatch(matchId, matchType, ballType,
                                        selectedPitchType, String.valueOf(matchOvers), cityId, groundId, Utils.getUTCTimeZoneDate(etDateTime.getText().toString()),
                                        NorviRex.getApp().getCurrentUser().getUserId(), Utils.getCurrentDateTime(), matchInning, teamA, teamB, tournamentId, roundId,
                                        oversPerBowler, balls, ballsPerBowler, overPerPair, matchTypeId, request.homeTeamId);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (!Utils.isEmptyString(matchSettingsData)) {
                                setMatchSettings();
                            }
                            // In this branch the progress dialog is passed on and stays visible.
                            // Every other branch hides it here.
                            if (playingSquadValidate()) {
                                removePlayingSquad(dialog);
                            } else {
                                Utils.hideProgress(dialog);
                                // The follow-up screens are checked in a fixed order: power play,
                                // officials, walkover, abandon, camera, delay, then toss or
                                // settings. Only the first match runs.
                                if (!Utils.isEmptyString(powerPlayData)) {
                                    setPowerPlayOfMatch(1);

                                } else {
                                    if (isMatchOfficial) {


                                        Intent intent = new Intent(StartMatchActivityNew.this, MatchOfficialSelectionActivity.class);
                                        intent.putExtra("match_id", match.getPkMatchId());
                                        intent.putExtra("extra_ground_id", match.getFkGroundId());
                                        intent.putExtra("tournament_id", tournamentId);
                                        // The officials screen result comes back under request
                                        // code 10.
                                        startActivityForResult(intent, 10);
                                        Utils.activityChangeAnimationSlide(StartMatchActivityNew.this, true);
                                    } else {
                                        if (isWalkOver) {

                                            walkoverDialog();
                                        } else if (isAbandon) {
                                            abandonDialog();
                                        } else if (isCamera) {

                                            uploadManager = new PhotoOrVideoUploadManager(StartMatchActivityNew.this, match.getPkMatchId(), false);
                                            selectImage();
                                        } else if (isDelay) {
                                            delayDialog();
                                        } else {
                                            //start match setting activity
                                            if (isCreate) {


                                                Logger.d("matchType " + matchType);
                                                // Pair Cricket goes to match settings instead of the
                                                // toss screen, and the stored overs are passed as an
                                                // Integer.
                                                if (matchType.equalsIgnoreCase("Pair Cricket")) {
                                                    Intent intent = new Intent(StartMatchActivityNew.this, MatchSettingsActivityKt.class);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putParcelable("selected_team_a", teamA);
                                                    bundle.putParcelable("selected_team_b", teamB);
                                                    bundle.putParcelable("match", match);

                                                    intent.putExtra("match_id", match.getPkMatchId());
                                                    intent.putExtra("match_overs", Integer.valueOf(match.getOvers()));
                                                    intent.putExtra("match_type", matchType);
                                                    intent.putExtras(bundle);
                                                    startActivity(intent);
                                                    Utils.activityChangeAnimationSlide(StartMatchActivityNew.this, true);
                                                    finish();

                                                } else {
                                                    Intent intent = new Intent(StartMatchActivityNew.this, TossActivity.class);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putParcelable("selected_team_a", teamA);
                                                    bundle.putParcelable("selected_team_b", teamB);
                                                    bundle.putParcelable("match", match);
                                                    intent.putExtras(bundle);
                                                    startActivity(intent);
                                                    Utils.activityChangeAnimationSlide(StartMatchActivityNew.this, true);
                                                    finish();
                                                }
                                            } else {
                                                // When the match is not being started, this screen
                                                // just closes after the match is saved.
                                                finish();
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }


                });
    }

}
