package com.norvirex.norvirex.matches;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.DateTimePicker;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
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
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Ground;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchFormatModel;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.scorecard.MatchSettingsActivityKt;
import com.norvirex.norvirex.scorecard.PhotoOrVideoUploadManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that edits a scheduled match's details, saves them to the server and the local database,
 * and then moves on to the toss, match settings, official selection or a post-match action.
 */
public class StartMatchActivityNew extends MultiLingualBaseActivity implements ProgressRequestBody.UploadCallbacks, DateTimePicker.DateTimePickerListener, ResumeLiveScore, CompoundButton.OnCheckedChangeListener, InsightsFilter {
    public int matchOvers;
    public int oversPerBowler;
    @BindView(R.id.edtGround)
    EditText edtGround;
    @BindView(R.id.etOvers)
    EditText etOvers;
    @BindView(R.id.etBalls)
    EditText etBalls;
    @BindView(R.id.edtCityTown)
    EditText edtCityTown;
    @BindView(R.id.etDateOrTime)
    EditText etDateTime;

    public Team teamA, teamB;
    public Match match;
    @BindView(R.id.etOversPair)
    EditText etOversPair;
    public int overPerPair;
    public int cityId;
    public int groundId;
    public int balls;
    public int ballsPerBowler;

    @BindView(R.id.lnrMatchFormat)
    LinearLayout lnrMatchFormat;
    @BindView(R.id.spinMatchFormat)
    Spinner spinMatchFormat;
    @BindView(R.id.etOversLimit)
    EditText etOversLimit;
    public int tournamentId;
    public int roundId;
    public int groupId = 0;
    public int matchInning = 1;
    public int matchCategoryId;
    public int matchSubCategoryId;
    public int tossClick = 0;
    public boolean isSaveForLater = false;
    public boolean isMatchOfficial = false;
    public boolean isWalkOver = false;
    public boolean isAbandon = false;
    public boolean isDelay = false;
    public boolean isCamera = false;
    public String selectedPitchType;
    public String matchType = "Limited Overs";
    public ArrayList<Ground> grounds = new ArrayList<>();
    public ArrayList<City> cities = new ArrayList<>();
    public ArrayList<MatchFormatModel> matchFormat = new ArrayList<>();
    public PhotoOrVideoUploadManager uploadManager;

    @BindView(R.id.rbTennis)
    RadioButton rbTennis;
    @BindView(R.id.rbLeather)
    RadioButton rbLeather;
    public int homeTeamId;
    public String powerPlayData;

    /**
     * Reads the form, resolves the city and ground ids, and sends the update. With isStartMatch
     * true a successful update opens the toss screen, or match settings for Pair Cricket;
     * otherwise it finishes. It returns without sending anything when no city id can be resolved.
     */
    public final void updateMatch(final boolean isStartMatch) {

        if (matchType.equalsIgnoreCase("Limited Overs") || matchType.equalsIgnoreCase("Pair Cricket")
                || matchType.equalsIgnoreCase("Box Cricket")) {
            // etOvers must hold an integer for these formats, because parseInt throws on empty or
            // non-numeric text; the same applies to etOversPair for Pair Cricket.
            matchOvers = Integer.parseInt(etOvers.getText().toString());

            //overs per pair
            if (matchType.equalsIgnoreCase("Pair Cricket")) {
                overPerPair = Integer.parseInt(etOversPair.getText().toString());
            }
        } else {
            // other formats are sent with -1 overs
            matchOvers = -1;
        }

        // An empty limit field leaves oversPerBowler at its previous value instead of resetting
        // it.
        if (!Utils.isEmptyString(etOversLimit.getText().toString()))
            oversPerBowler = Integer.parseInt(etOversLimit.getText().toString());

        // An existing groundId is kept only if the stored name for that id matches the typed
        // ground name, ignoring case and surrounding spaces; otherwise it is cleared and looked up
        // again by name.
        if (groundId != 0 && NorviRex.getApp().getDatabase().getGroundFromId(groundId).equalsIgnoreCase(edtGround.getText().toString().trim())) {
            // do nothing
        } else {
            groundId = 0;

            // The ground list is loaded for the cityId as it stands before the city lookup below,
            // so a city changed in the text field does not affect which grounds are searched here.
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

        // If no city name matches, cityId keeps its previous value, so only a match that never had
        // a city reaches the zero check below.
        for (City city : cities) {
            if (edtCityTown.getText().toString().trim().equalsIgnoreCase(city.getCityName())) {
                cityId = city.getPkCityId();
                break;
            }
        }

        if (cityId == 0) {
            CommonUtilsKt.showBottomErrorBar(StartMatchActivityNew.this, getString(R.string.city_no_available));
            return;
        }

        String ballType;
        // If neither radio button is checked, the ball type is sent as "OTHER".
        if (rbTennis.isChecked()) {
            ballType = "TENNIS";
        } else if (rbLeather.isChecked()) {
            ballType = "LEATHER";
        } else {
            ballType = "OTHER";
        }

        if (lnrMatchFormat.getVisibility() == View.VISIBLE && matchFormat.size() > 0) {
            // The spinner position indexes matchFormat directly, so the spinner items must be in
            // the same order as this list; the values are read only while the format row is
            // visible and the list is non-empty, and the previous values are kept otherwise.
            matchInning = matchFormat.get(spinMatchFormat.getSelectedItemPosition()).getMatchInning();
            matchCategoryId = matchFormat.get(spinMatchFormat.getSelectedItemPosition()).getMatchCategoryId();
            matchSubCategoryId = matchFormat.get(spinMatchFormat.getSelectedItemPosition()).getId();
        }

        // Tournament defaults are written before the request is sent, so they are kept even if the
        // update fails.
        saveTournamentData(ballType);

        // A groundId of 0 sends a null ground id together with the typed ground name; a known
        // ground sends its id and an empty name.
        CreateMatchRequest request = new CreateMatchRequest(String.valueOf(match.getPkMatchId()), String.valueOf(teamA.getPk_teamID()), String.valueOf(teamB.getPk_teamID()), String.valueOf(cityId), groundId == 0 ? null : String.valueOf(groundId), groundId == 0 ? edtGround.getText().toString().trim() : "", Utils.getUTCTimeZoneDate(etDateTime.getText().toString()), matchOvers, ballType, matchInning, matchType, selectedPitchType, tournamentId, roundId, groupId, oversPerBowler, balls, ballsPerBowler, overPerPair, Utils.getAppGuideLanguage(this), matchCategoryId, matchSubCategoryId);
        request.homeTeamId = match.getFkHomeTeamId();
        Logger.d("updateMatch_request " + request);
        final Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("update_match", NorviRex.apiClient.updateMatch(Utils.udid(this), NorviRex.getApp().getAccessToken(), request), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // The toss click counter is reset on every response, success or error.
                tossClick = 0;
                if (err != null) {
                    Utils.hideProgress(dialog);
                    Logger.d("err " + err);
                    // On error code 20031 the date field is reset to the device's current date and
                    // time and the whole update is sent again with the same isStartMatch, so the
                    // saved match time becomes the current time rather than the time the user
                    // entered.
                    if (err.getCode() == 20031) {
                        String currentTimeZone = Utils.getCurrentDateTimeCurrentTimeZone();

                        etDateTime.setText(currentTimeZone);
                        updateMatch(isStartMatch);
                    } else {
                        CommonUtilsKt.showBottomErrorBar(StartMatchActivityNew.this, err.getMessage());
                    }
                } else {
                    JsonObject jsonObject = (JsonObject) response.getData();
                    JSONObject json = null;
                    Logger.d("updateMatch jsonObject " + jsonObject.toString());
                    try {
                        String jsonString = jsonObject.toString();
                        json = new JSONObject(jsonString);
                        json.optJSONObject("match_details").optInt("match_id");
                        String finalBallType = json.optJSONObject("match_details").optString("ball_type");
                        int finalMatchType = json.optJSONObject("match_details").optInt("type");
                        if (json.optJSONObject("ground_details") != null) {
                            JSONObject groundDetails = json.optJSONObject("ground_details");
                            Ground newGround = new Ground(groundDetails);
                            newGround.setIsActive(1);
                            groundId = newGround.getPkGroundId();

                            NorviRex.getApp().database.insert(NorviRexContract.GroundMaster.TABLE, new ContentValues[]{newGround.getContentValue()});
                        }

                        ContentValues cv = new ContentValues();
                        cv.put(NorviRexContract.MatchMaster.C_FK_GROUNDID, groundId);
                        cv.put(NorviRexContract.MatchMaster.C_OVERS, request.overs);
                        cv.put(NorviRexContract.MatchMaster.C_BALLTYPE, request.ballType);
                        cv.put(NorviRexContract.MatchMaster.C_INNING, request.matchInning);
                        cv.put(NorviRexContract.MatchMaster.C_MATCHTYPE, request.matchType);
                        cv.put(NorviRexContract.MatchMaster.C_MATCHDATETIME, Utils.getUTCTimeZoneDate(etDateTime.getText().toString()));
                        cv.put(NorviRexContract.MatchMaster.C_OVERSPERBOWLER, request.oversPerBowler);
                        // Balls and balls per bowler are stored only for "The Hundred"; every
                        // other type stores 0 regardless of the field values.
                        cv.put(NorviRexContract.MatchMaster.C_BALLS, request.matchType.equalsIgnoreCase("The Hundred") ? balls : 0);
                        cv.put(NorviRexContract.MatchMaster.C_BALLSPERBOWLER, request.matchType.equalsIgnoreCase("The Hundred") ? ballsPerBowler : 0);
                        cv.put(NorviRexContract.MatchMaster.C_OVERS_PER_PAIR, overPerPair);
                        // The match type column takes the server's numeric "type", not the format
                        // name sent in the request.
                        cv.put(NorviRexContract.MatchMaster.C_TYPE, finalMatchType);
                        NorviRex.getApp().database.updateMatch(match.getPkMatchId(), cv);
                        // The match is reloaded after the update so the match passed to the next
                        // screen carries the new overs, ground and type.
                        match = NorviRex.getApp().database.getMatch(match.getPkMatchId());

                        if (json.optJSONObject("ground_details") != null) {
                            JSONObject groundDetails = json.optJSONObject("ground_details");
                            Ground newGround = new Ground(groundDetails);
                            newGround.setIsActive(1);
                            groundId = newGround.getPkGroundId();

                            NorviRex.getApp().database.insert(NorviRexContract.GroundMaster.TABLE, new ContentValues[]{newGround.getContentValue()});
                        }

                        Logger.d("finalBallType " + finalBallType);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // When the squad check passes, the progress dialog is handed over still
                    // showing, and removePlayingSquad owns hiding it.
                    if (playingSquadValidate()) {
                        removePlayingSquad(dialog);
                    } else {
                        Utils.hideProgress(dialog);
                        // Pending power play data is submitted first with redirection 2, which
                        // then leads to official selection or finishes.
                        if (!Utils.isEmptyString(powerPlayData)) {
                            setPowerPlayOfMatch(2);
                        } else {
                            if (isMatchOfficial) {
                                Intent intent = new Intent(StartMatchActivityNew.this, MatchOfficialSelectionActivity.class);
                                intent.putExtra("match_id", match.getPkMatchId());
                                intent.putExtra("extra_ground_id", match.getFkGroundId());
                                intent.putExtra("tournament_id", tournamentId);
                                // Request code 10 identifies the return from official selection.
                                startActivityForResult(intent, 10);
                                Utils.activityChangeAnimationSlide(StartMatchActivityNew.this, true);
                            } else if (isStartMatch) {
                                Logger.d("matchType " + matchType);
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
                                finish();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends powerPlayData for inning 1 of this match, then navigates according to
     * checkRedirection. 1 runs the first pending action among official selection, walkover,
     * abandon, camera and delay; 2 opens official selection or finishes; 3 also handles
     * save-for-later and continues to match settings or the toss. Any other value only hides the
     * dialog.
     */
    public final void setPowerPlayOfMatch(final int checkRedirection) {
        // powerPlayData must parse to a JSON object, because match_id and inning are added to it.
        JsonObject object = new Gson().fromJson(powerPlayData, JsonObject.class);
        object.addProperty("match_id", match.getPkMatchId());
        object.addProperty("inning", 1);

        final Dialog dialog = Utils.showProgress(this, true);

        ApiCallManager.enqueue("submitPowerPlayDetail", NorviRex.apiClient.submitPowerPlayDataNew(Utils.udid(this), NorviRex.getApp().getAccessToken(), object), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // The callback can arrive after the screen is closing; in that case nothing is
                // shown and no navigation happens.
                if (isFinishing()) {
                    return;
                }
                Utils.hideProgress(dialog);

                // An error is shown as a toast, but navigation still continues as though the
                // submit had succeeded.
                if (err != null) {
                    Logger.d("submitPowerPlayDetail err $err");
                    Utils.showToast(StartMatchActivityNew.this, err.getMessage(), 1, false);
                }
                Logger.d("submitPowerPlayDetail JSON $response!!.data");

                if (checkRedirection == 2) {
                    if (isMatchOfficial) {
                        Intent intent = new Intent(StartMatchActivityNew.this, MatchOfficialSelectionActivity.class);
                        intent.putExtra("match_id", match.getPkMatchId());
                        intent.putExtra("extra_ground_id", match.getFkGroundId());
                        intent.putExtra("tournament_id", tournamentId);
                        startActivityForResult(intent, 10);
                        Utils.activityChangeAnimationSlide(StartMatchActivityNew.this, true);
                    } else {
                        finish();
                    }
                } else if (checkRedirection == 1) {
                    if (isMatchOfficial) {
                        Intent intent = new Intent(StartMatchActivityNew.this, MatchOfficialSelectionActivity.class);
                        intent.putExtra("match_id", match.getPkMatchId());
                        intent.putExtra("extra_ground_id", match.getFkGroundId());
                        intent.putExtra("tournament_id", tournamentId);
                        startActivityForResult(intent, 10);
                        Utils.activityChangeAnimationSlide(StartMatchActivityNew.this, true);
                    } else if (isWalkOver) {
                        walkoverDialog();
                    } else if (isAbandon) {
                        abandonDialog();
                    } else if (isCamera) {
                        uploadManager = new PhotoOrVideoUploadManager(StartMatchActivityNew.this, match.getPkMatchId(), false);
                        selectImage();
                    } else if (isDelay) {
                        delayDialog();
                    } else {
                        finish();
                    }
                } else if (checkRedirection == 3) {
                    if (isMatchOfficial) {
                        Intent intent = new Intent(StartMatchActivityNew.this, MatchOfficialSelectionActivity.class);
                        intent.putExtra("match_id", match.getPkMatchId());
                        intent.putExtra("extra_ground_id", match.getFkGroundId());
                        intent.putExtra("tournament_id", tournamentId);
                        startActivityForResult(intent, 10);
                        Utils.activityChangeAnimationSlide(StartMatchActivityNew.this, true);
                    } else if (isSaveForLater) {
                        Utils.finishActivitySlide(StartMatchActivityNew.this);
                    } else if (isWalkOver) {
                        walkoverDialog();
                    } else if (isAbandon) {
                        abandonDialog();
                    } else if (isCamera) {
                        uploadManager = new PhotoOrVideoUploadManager(StartMatchActivityNew.this, match.getPkMatchId(), false);
                        selectImage();
                    } else if (matchType.equalsIgnoreCase("Pair Cricket")) {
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
                }
            }
        });
    }

    /**
     * Stores the current form values per tournament, keyed by a preference prefix plus "_" and the
     * tournament id, so the next match in the same tournament can start from them. For example,
     * tournament 42 writes its overs under TOUR_PREF_OVERS + "_42". Nothing is stored when
     * tournamentId is 0.
     */
    public final void saveTournamentData(String ballType) {
        if (tournamentId != 0) {
            // The raw field text is stored, not the parsed numbers, so an empty field is saved as
            // an empty string.
            PreferenceUtil.getInstance(StartMatchActivityNew.this, AppConstants.APP_PREF).putString(AppConstants.TOUR_PREF_OVERS + "_" + tournamentId, etOvers.getText().toString());
            PreferenceUtil.getInstance(StartMatchActivityNew.this, AppConstants.APP_PREF).putString(AppConstants.TOUR_PREF_BALLS + "_" + tournamentId, etBalls.getText().toString());
            PreferenceUtil.getInstance(StartMatchActivityNew.this, AppConstants.APP_PREF).putString(AppConstants.TOUR_PREF_CITY + "_" + tournamentId, edtCityTown.getText().toString());
            PreferenceUtil.getInstance(StartMatchActivityNew.this, AppConstants.APP_PREF).putString(AppConstants.TOUR_PREF_GROUND + "_" + tournamentId, edtGround.getText().toString());
            PreferenceUtil.getInstance(StartMatchActivityNew.this, AppConstants.APP_PREF).putString(AppConstants.TOUR_PREF_BALL_TYPE + "_" + tournamentId, ballType);
            PreferenceUtil.getInstance(StartMatchActivityNew.this, AppConstants.APP_PREF).putString("pref_match_type_" + tournamentId, matchType);
        }
    }


}
