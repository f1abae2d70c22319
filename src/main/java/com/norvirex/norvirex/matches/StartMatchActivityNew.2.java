package com.norvirex.norvirex.matches;

import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.android.chipcloud.ChipListener;
import com.norvirex.android.flashbar.Flashbar;
import com.norvirex.android.util.DateTimePicker;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.InsightsFilter;
import com.norvirex.norvirex.MqttManager;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchFormatModel;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TitleValueModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form for choosing teams, match type, format, overs and pitch before starting, resuming, cloning
 * or scheduling a match.
 */
public class StartMatchActivityNew extends MultiLingualBaseActivity implements ProgressRequestBody.UploadCallbacks,
        DateTimePicker.DateTimePickerListener, ResumeLiveScore, CompoundButton.OnCheckedChangeListener, InsightsFilter {
    @BindView(R.id.tvInfoOfTheHundred)
    TextView tvInfoOfTheHundred;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.btnSaveForLater)
    Button btnSaveForLater;
    @BindView(R.id.tvNote)
    TextView tvNote;
    @BindView(R.id.chipCloudPitchType)
    ChipCloud chipCloudPitchType;
    @BindView(R.id.lnrPitchType)
    RelativeLayout lnrPitchType;
    @BindView(R.id.chipCloudMatchType)
    ChipCloud chipCloudMatchType;

    @BindView(R.id.lnrMatchType)
    RelativeLayout lnrMatchType;
    @BindView(R.id.spinMatchFormat)
    Spinner spinMatchFormat;

    @BindView(R.id.lnrMatchFormat)
    LinearLayout lnrMatchFormat;

    @BindView(R.id.rbTennis)
    RadioButton rbTennis;


    public ArrayList<MatchFormatModel> matchFormat = new ArrayList<>();
    public ArrayList<TitleValueModel> matchTypes = new ArrayList<>();
    public int matchId;
    public boolean isTournamentMatch;
    public MqttManager mqttManager;
    public String tournamentMatchType;
    public int tournamentId;
    public int roundId;


    public static long DELAY_TIME = 1000;

    public boolean isResumed = false;
    public boolean isClone = false;

    public Team teamA, teamB;
    public Match match;

    public ResumeLiveScoreManager resumeLiveScoreManager;

    /**
     * Default type until a match type chip is chosen. Deselecting the chip sets it to "".
     */
    public String matchType = "Limited Overs";
    /**
     * Total balls for The Hundred, 0 for every other type.
     */
    public int balls;
    public int ballsPerBowler;

    @BindView(R.id.layTeamA2)
    FrameLayout layTeamA2;
    @BindView(R.id.layOvers)
    LinearLayout layOvers;
    @BindView(R.id.ilBalls)
    TextInputLayout ilBalls;
    @BindView(R.id.etBalls)
    EditText etBalls;
    @BindView(R.id.ilOversPair)
    TextInputLayout ilOversPair;
    @BindView(R.id.etOvers)
    EditText etOvers;

    /**
     * Innings per side, 1 for overs or ball-based types and 2 for Unlimited Overs.
     */
    public int matchInning = 1;
    public String selectedPitchType;
    public ArrayList<TitleValueModel> pitchTypes = new ArrayList<>();
    public int homeTeamId;
    @BindView(R.id.layPowerPlay)
    LinearLayout layPowerPlay;

    public boolean isSchedule = false;

    public StartIndividualMatchBroadcastReceiver startIndividualMatchBroadcastReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        setContentView(R.layout.activity_start_match_coordinator_new);

        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        // The application context is passed so the shared instance does not hold this activity.
        mqttManager = MqttManager.Companion.getInstance(getApplicationContext());

        initPageControls();

        // Both flags default to false. Resume takes precedence over clone in the branch below.
        isResumed = getIntent().getBooleanExtra("resume_score", false);
        isClone = getIntent().getBooleanExtra("extra_is_clone", false);
        if (getIntent().hasExtra("extra_is_schedule")) {
            isSchedule = getIntent().getExtras().getBoolean("extra_is_schedule");
            // Schedule mode hides Next and styles Save for Later as the main button.
            if (isSchedule) {
                setTitle(getString(R.string.select_playing_teams));
                btnNext.setVisibility(View.GONE);
                btnSaveForLater.setBackgroundResource(R.drawable.ripple_btn_save);
                btnSaveForLater.setTextColor(ContextCompat.getColor(this, R.color.white));
            } else {
                setTitle(getString(R.string.select_playing_teams));
            }
        } else {
            setTitle(getString(R.string.select_playing_teams));
        }

        if (isResumed) {
            teamA = getIntent().getExtras().getParcelable("selected_team_a");
            teamB = getIntent().getExtras().getParcelable("selected_team_b");
            match = getIntent().getExtras().getParcelable("match");
            tournamentId = getIntent().getIntExtra("tournament_id", 0);
            roundId = getIntent().getIntExtra("tournament_round_id", 0);

            // DELAY_TIME is static, so this shorter value stays in effect for every later instance
            // in the same process, not only this resumed screen.
            DELAY_TIME = 400;
            setPlayerData();
            getMatchOfficials();
        } else if (isClone) {
            matchId = getIntent().getExtras().getInt("match_id", 0);
            isTournamentMatch = getIntent().getBooleanExtra("is_tournament_match", false);
            if (isTournamentMatch) {
                tournamentId = getIntent().getIntExtra("tournament_id", 0);
                roundId = getIntent().getIntExtra("tournament_round_id", 0);
            }
            getMatchData();
        } else {
            isTournamentMatch = getIntent().getBooleanExtra("is_tournament_match", false);
            if (isTournamentMatch) {
                tournamentId = getIntent().getIntExtra("tournament_id", 0);
                roundId = getIntent().getIntExtra("tournament_round_id", 0);
            }

            // Only a brand-new match highlights the team A slot. Resume and clone already carry
            // teams or fetch them.
            Utils.highlightViewScalAnimation(this, layTeamA2);
        }

        //Resume Live Score
        LayoutInflater inflater = getLayoutInflater();
        resumeLiveScoreManager = new ResumeLiveScoreManager(this, inflater, this);
        resumeLiveScoreManager.setCallIntent(true);
        setTitle(getString(R.string.select_playing_teams));

        if (!isClone) {
            // Resume passes true because match came from the extras. Clones skip this call here.
            getCreateMatchFormData(match != null);
        }

        Logger.d("click ::::: " + Utils.getCurrentDateTime());
        tvInfoOfTheHundred.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pair Cricket help opens in the in-app browser. Any other type opens The Hundred
                // page in the default browser.
                if (Utils.isPairCricket(matchType)) {
                    Utils.openInAppBrowser(StartMatchActivityNew.this, getString(R.string.pair_cricket_url));
                } else {
                    Utils.openDefaultAppBrowser(StartMatchActivityNew.this, getString(R.string.the_hundred_url));
                }
            }
        });

        chipCloudPitchType.setChipListener(new ChipListener() {
            @Override
            public void chipSelected(int index) {
                selectedPitchType = pitchTypes.get(index).getValue();
            }

            @Override
            public void chipDeselected(int index) {
                // An empty pitch type lets the Box Cricket default apply again on the next match
                // type selection.
                selectedPitchType = "";
            }

            @Override
            public void chipMaximumLimitExceed() {

            }
        });

        chipCloudMatchType.setChipListener(new ChipListener() {
            @Override
            public void chipSelected(int index) {
                // Every type shows the toss label except Pair Cricket, which overrides it further
                // down.
                btnNext.setText(R.string.btn_next_toss);
                matchType = matchTypes.get(index).getType();
                switch (matchType) {
                    case "Limited Overs":
                    case "Box Cricket":
                        tvInfoOfTheHundred.setVisibility(View.GONE);
                        ilOversPair.setVisibility(View.GONE);
                        ilBalls.setVisibility(View.GONE);
                        layOvers.setVisibility(View.VISIBLE);
                        // Power play is re-shown here because Pair Cricket hides it.
                        layPowerPlay.setVisibility(View.VISIBLE);
                        etOvers.requestFocus();
                        matchInning = 1;
                        // Zero balls and ballsPerBowler mark an overs-based match, clearing values
                        // left by The Hundred.
                        balls = 0;
                        ballsPerBowler = 0;
                        if (match != null) {
                            // An overs value of "-1" is shown as an empty field rather than the
                            // literal -1.
                            if (!match.getOvers().equalsIgnoreCase("-1")) {
                                etOvers.setText(match.getOvers());
                            } else {
                                etOvers.setText("");
                            }
                        } else {
                            // Without a match, only a stray "-1" is cleared, so overs the user
                            // already typed survive switching match types.
                            if (etOvers.getText().toString().equalsIgnoreCase("-1") ) {
                                etOvers.setText("");
                            }
                        }

                        // Box Cricket with no pitch chosen defaults to tennis ball and the astro
                        // turf chip. Picking a pitch first, or a previous choice, leaves it alone.
                        if(!Utils.isEmptyString(matchType) && matchType.equalsIgnoreCase("Box Cricket"))
                        {
                            if (Utils.isEmptyString(selectedPitchType))
                            {
                                rbTennis.setChecked(true);
                                chipCloudPitchType.setSelectedChip(getAstroTurfIndex());

                            }
                        }
                        break;
                    case "The Hundred":
                        tvInfoOfTheHundred.setText(Utils.getSpanTextSingleNormalUnderLine(getString(R.string.info_text_for_the_hundred), getString(R.string.click_here_normal), Color.parseColor("#14B493"), 1f));
                        tvInfoOfTheHundred.setVisibility(View.VISIBLE);
                        layOvers.setVisibility(View.GONE);
                        ilOversPair.setVisibility(View.GONE);
                        ilBalls.setVisibility(View.VISIBLE);
                        matchInning = 1;
                        // Only when this check passes and the text isn't "0" is the typed value
                        // used. Otherwise the field is reset to the standard 100 balls.
                        if (Utils.isEmpty(etBalls) && !etBalls.getText().toString().equalsIgnoreCase("0")) {
                            balls = Integer.parseInt(etBalls.getText().toString());
                        } else {
                            etBalls.setText("100");
                            balls = 100;
                        }
                        // The bowler limit stays fixed at 20 whatever ball count is entered.
                        ballsPerBowler = 20;
                        break;
                    case "Unlimited Overs":
                        tvInfoOfTheHundred.setVisibility(View.GONE);
                        layOvers.setVisibility(View.GONE);
                        ilOversPair.setVisibility(View.GONE);
                        ilBalls.setVisibility(View.GONE);
                        // Unlimited Overs is the only type with two innings per side, and it has
                        // no overs or ball count.
                        matchInning = 2;
                        balls = 0;
                        ballsPerBowler = 0;
                        break;
                    case "Pair Cricket":
                        tvInfoOfTheHundred.setText(Utils.getSpanTextSingleNormalUnderLine(getString(R.string.info_text_for_pair_cricket), getString(R.string.click_here_normal), Color.parseColor("#14B493"), 1f));
                        tvInfoOfTheHundred.setVisibility(View.VISIBLE);
                        layOvers.setVisibility(View.VISIBLE);
                        ilOversPair.setVisibility(View.VISIBLE);
                        ilBalls.setVisibility(View.GONE);
                        layPowerPlay.setVisibility(View.GONE);
                        matchInning = 1;
                        balls = 0;
                        ballsPerBowler = 0;
                        btnNext.setText(R.string.btn_next_setup);
                        if (match != null) {
                            if (!match.getOvers().equalsIgnoreCase("-1")) {
                                etOvers.setText(match.getOvers());
                            } else {
                                etOvers.setText("");
                            }
                        } else {
                            if (etOvers.getText().toString().equalsIgnoreCase("-1") ) {
                                etOvers.setText("");
                            }
                        }
                        break;
                }

                // Rebuild the options menu so it reflects the newly chosen match type.
                invalidateOptionsMenu();
                if (!Utils.isEmptyString(tournamentMatchType) && !tournamentMatchType.equalsIgnoreCase(matchType)) {
                    Flashbar.OnActionTapListener listener = new Flashbar.OnActionTapListener() {
                        @Override
                        public void onActionTapped(Flashbar flashbar) {
                            flashbar.dismiss();
                        }
                    };
                }
            }

            @Override
            public void chipDeselected(int index) {
                matchType = "";
            }

            @Override
            public void chipMaximumLimitExceed() {


            }
        });
        startIndividualMatchBroadcastReceiver = new StartIndividualMatchBroadcastReceiver();
        tvNote.setVisibility(View.GONE);
    }

    /**
     * Matches by the localized title, ignoring case. Returns -1 when no pitch type carries that
     * title, for example before the form data has loaded.
     */
    public final int getAstroTurfIndex() {
        Logger.d("pitchTypes.size() "+pitchTypes.size());
        for (int i = 0; i < pitchTypes.size(); i++) {
            Logger.d(" pitch "+pitchTypes.get(i).getTitle());
            if (pitchTypes.get(i).getTitle().equalsIgnoreCase(getString(R.string.pitch_type_stroturf))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Listens for local broadcasts with the "intent_filter_mqtt_data" action while the screen
        // is resumed.
        LocalBroadcastManager.getInstance(this).registerReceiver(startIndividualMatchBroadcastReceiver, new IntentFilter("intent_filter_mqtt_data"));
    }

    /**
     * Loads match formats, match types and pitch types for the form. On an error response this
     * only logs, and the lists and views stay as they were.
     */
    public void getCreateMatchFormData(final boolean isFromEdit) {
        ApiCallManager.enqueue("getCreateMatchFormData", NorviRex.apiClient.getCreateMatchFormData(Utils.udid(this), NorviRex.getApp().getAccessToken(), GlobalConstant.ASSOCIATION_ID, tournamentId, Utils.getAppGuideLanguage(this)), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {
                    Logger.d("getCreateMatchFormData err " + errorResponse);
                } else {
                    // Clearing first means an array missing from the response leaves that list
                    // empty instead of holding stale entries.
                    matchFormat.clear();
                    matchTypes.clear();
                    pitchTypes.clear();
                    try {
                        Gson gson = new Gson();
                        JSONObject response = baseResponse.getJsonObject();
                        Logger.d("getCreateMatchFormData response " + response.toString());
                        JSONArray matchFormatArray = response.optJSONArray("match_format");
                        JSONArray matchTypesArray = response.optJSONArray("match_types");
                        JSONArray pitchArray = response.optJSONArray("pitch_type");
                        if (!isFromEdit) {
                            // Only a new match takes the tournament's pitch type. An edited match
                            // keeps whatever selectedPitchType already holds.
                            selectedPitchType = response.optString("tournament_pitch_type");
                        }

                        if (matchFormatArray != null && matchFormatArray.length() > 0) {
                            Type listType = new TypeToken<ArrayList<MatchFormatModel>>() {
                            }.getType();
                            matchFormat = gson.fromJson(matchFormatArray.toString(), listType);
                            List<String> matchSubCategoryText = new ArrayList<>();
                            int selectedPos = 0;
                            for (int i = 0; i < matchFormat.size(); i++) {
                                matchSubCategoryText.add(matchFormat.get(i).getText());
                                // When isFromEdit is true, match is dereferenced here and below,
                                // so callers must pass true only when match is set.
                                if (isFromEdit && match.getFkMatchSubCategoryMasterID() == matchFormat.get(i).getId().intValue()) {
                                    selectedPos = i;
                                }
                            }

                            ArrayAdapter<String> styleAdapter = new ArrayAdapter<>(StartMatchActivityNew.this, R.layout.raw_spinner_item_chart, matchSubCategoryText);
                            styleAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
                            spinMatchFormat.setAdapter(styleAdapter);
                            // selectedPos stays 0, the first format, for new matches or when no
                            // format id matches.
                            spinMatchFormat.setSelection(selectedPos);
                            // When the server sends match formats, the format spinner replaces the
                            // match type chips. Otherwise the chips are shown.
                            lnrMatchFormat.setVisibility(View.VISIBLE);
                            lnrMatchType.setVisibility(View.GONE);
                        } else {
                            lnrMatchFormat.setVisibility(View.GONE);
                            lnrMatchType.setVisibility(View.VISIBLE);
                        }

                        // Pitch types and match types share this TypeToken because both arrays
                        // parse to TitleValueModel.
                        Type listType = new TypeToken<ArrayList<TitleValueModel>>() {
                        }.getType();
                        if (pitchArray != null && pitchArray.length() > 0) {
                            pitchTypes = gson.fromJson(pitchArray.toString(), listType);
                            chipCloudPitchType.addChips(pitchTypes);
                        }
                        // The pitch section is hidden when no pitch types arrived, so no empty
                        // chip cloud is shown.
                        lnrPitchType.setVisibility(pitchTypes == null || pitchTypes.size() == 0 ? View.GONE : View.VISIBLE);
                        // Pre-select a pitch chip only when editing or when the tournament
                        // supplies a pitch type. A plain new match starts with no pitch chosen.
                        if (pitchTypes.size() > 0 && (isFromEdit || !Utils.isEmptyString(response.optString("tournament_pitch_type")))) {
                            if (!Utils.isEmptyString(selectedPitchType)) {
                                chipCloudPitchType.setSelectedChip(getSelectedPitchTypeIndex(selectedPitchType));
                            }
                        }
                        if (matchTypesArray != null && matchTypesArray.length() > 0) {
                            matchTypes = gson.fromJson(matchTypesArray.toString(), listType);
                            chipCloudMatchType.addChipsMatchType(matchTypes);
                            if (isFromEdit) {
                                chipCloudMatchType.setSelectedChip(getSelectedMatchTypeIndex(match.getMatchType()));
                                // Takes matchType as it stands after the chip selection above.
                                // chipSelected later compares each new choice against this value.
                                tournamentMatchType = matchType;
                            } else {
                                getTournamentData();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // For a clone, keep only the home team id and then drop the match. Branches
                    // that test match != null, such as the overs pre-fill in chipSelected, then
                    // behave as for a new match.
                    if (isClone) {
                        if (match != null) {
                            homeTeamId = match.getFkHomeTeamId();
                        }
                        match = null;
                    }
                }
            }
        });
    }

    /**
     * Matches by value, ignoring case. Unlike getAstroTurfIndex, an unknown value falls back to 0,
     * the first chip.
     */
    public final int getSelectedPitchTypeIndex(String selectedPitchType) {
        for (int i = 0; i < pitchTypes.size(); i++) {
            if (pitchTypes.get(i).getValue().equalsIgnoreCase(selectedPitchType)) {
                return i;
            }
        }
        return 0;
    }

}
