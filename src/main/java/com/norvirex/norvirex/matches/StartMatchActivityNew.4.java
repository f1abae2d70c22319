package com.norvirex.norvirex.matches;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;
import androidx.core.app.ActivityOptionsCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.DateTimePicker;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.InsightsFilter;
import com.norvirex.norvirex.MetaDataIntentJobService;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Ground;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchFormatModel;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TitleValueModel;
import com.norvirex.norvirex.scorecard.MatchSettingsActivityKt;
import com.norvirex.norvirex.scorecard.PhotoOrVideoUploadManager;
import com.norvirex.norvirex.search.CityGroundSearchActivityKt;
import com.norvirex.norvirex.tournament.MapRoundsGroupsActivityKt;
import com.google.android.material.textfield.TextInputLayout;
import com.orhanobut.logger.Logger;
import java.util.ArrayList;
import java.util.Date;

/**
 * Match setup screen that collects date, overs, balls, match type, city and ground, and routes
 * walkover, abandon, delay and photo actions through a team admin check when no match exists yet.
 */
public class StartMatchActivityNew extends MultiLingualBaseActivity implements ProgressRequestBody.UploadCallbacks, DateTimePicker.DateTimePickerListener, ResumeLiveScore, CompoundButton.OnCheckedChangeListener, InsightsFilter {

    public ArrayList<Player> teamAPlayers = new ArrayList<>(), teamBPlayers = new ArrayList<>();
    public ArrayList<Ground> grounds = new ArrayList<>();
    public ArrayList<City> cities = new ArrayList<>();
    public int cityId;
    public int groundId;
    public DateTimePicker dateTimePicker;
    public ProgressDialog progressDialog = null;
    public Team teamA, teamB;

    @BindView(R.id.etDateOrTime)
    EditText etDateTime;

    @BindView(R.id.ilOvers)
    TextInputLayout ilOvers;

    @BindView(R.id.etOvers)
    EditText etOvers;

    @BindView(R.id.etOversLimit)
    EditText etOversLimit;

    @BindView(R.id.etBalls)
    EditText etBalls;

    @BindView(R.id.spinMatchFormat)
    Spinner spinMatchFormat;

    @BindView(R.id.chipCloudMatchType)
    ChipCloud chipCloudMatchType;

    @BindView(R.id.edtCityTown)
    EditText edtCityTown;

    @BindView(R.id.edtGround)
    EditText edtGround;

    public Match match;
    public StartIndividualMatchBroadcastReceiver startIndividualMatchBroadcastReceiver;
    public boolean isDeletable = false, isEnableWalkOver = false;
    public String matchType = "Limited Overs";

    public int tournamentId;
    public int roundId;
    public PhotoOrVideoUploadManager uploadManager;

    public boolean isWalkOver = false, isAbandon = false, isDelay = false, isCamera = false;
    public ArrayList<MatchFormatModel> matchFormat = new ArrayList<>();
    public int balls, ballsPerBowler;
    public ArrayList<TitleValueModel> matchTypes = new ArrayList<>();
    public String matchSettingsData;

    public final void initPageControls() {

        dateTimePicker = new DateTimePicker(this);

        spinMatchFormat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                // Selects the chip whose id equals the chosen format's match type id; with no
                // match the chip selection stays unchanged.
                for (int i = 0; i < matchTypes.size(); i++) {
                    if (matchFormat.get(position).getMatchTypeId().intValue() == matchTypes.get(i).getId()) {
                        chipCloudMatchType.setSelectedChip(i);
                        break;
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // TYPE_NULL keeps the keyboard from editing the field, so the date changes only through
        // the picker.
        etDateTime.setInputType(InputType.TYPE_NULL);
        String currentDate = Utils.getCurrentDateTimeCurrentTimeZone();
        etDateTime.setText(currentDate);


        etOvers.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                float over;
                String o = etOvers.getText().toString().trim();
                // Only non-empty, all-digit text updates the per-bowler limit; any other text
                // clears it, and "0" leaves the current limit as it is.
                if (o.length() > 0 && TextUtils.isDigitsOnly(o)) {
                    if (Integer.parseInt(o) > 0) {
                        // Matches over 12 overs allow a fifth of the overs per bowler, shorter
                        // ones a quarter, rounded to the nearest whole over. For example, 20 overs
                        // gives 4 and 13 overs gives 2.6, so 3; 10 overs gives 2.5, so 3.
                        if (Integer.parseInt(o) > 12) {
                            over = Float.parseFloat(o) / 5f;
                        } else {
                            over = Float.parseFloat(o) / 4f;
                        }
                        Logger.d("over cota " + over);
                        etOversLimit.setText(String.valueOf(Math.round(over)));

                    }
                } else {
                    etOversLimit.setText("");

                }


            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });


        etBalls.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                String o = etBalls.getText().toString().trim();
                // Non-digit or empty text leaves the previous balls and ballsPerBowler values in
                // place.
                if (o.length() > 0 && TextUtils.isDigitsOnly(o)) {
                    balls = Integer.parseInt(o);
                    // Each bowler may bowl a fifth of the balls, rounded. For example, 100 balls
                    // gives 20 and 12 balls gives 2.4, so 2.
                    ballsPerBowler = Math.round(Float.parseFloat(o) / 5f);
                }


            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        etOvers.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                String o = etOvers.getText().toString().trim();
                // The overs error is cleared only when focus leaves the field with some text in
                // it.
                if (!hasFocus) {
                    if (o.length() > 0) {
                        final TextInputLayout inputLayoutOvers = findViewById(R.id.ilOvers);
                        inputLayoutOvers.setErrorEnabled(false);
                        inputLayoutOvers.setError(null);
                    }
                }
            }

        });


        etDateTime.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Utils.hideKeyboard(StartMatchActivityNew.this, v);
                    // This pattern must match the text shown in the field, which is the date and
                    // time patterns passed to the picker joined by a space.
                    Date date = Utils.getDateFromString(etDateTime.getText().toString(), "EE, MMM dd yyyy hh:mm a");
                    dateTimePicker.showDateTimePicker(StartMatchActivityNew.this, "EE, MMM dd yyyy", "hh:mm a", new Date().getTime(), 0L, date.getTime());

                }
            }
        });

        // Loads cities and syncs grounds 2 seconds after setup, on the main thread; whatever
        // cityId holds at that moment is what gets synced.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setAdapterForCityTown();

                long lastDatetime = PreferenceUtil.getInstance(StartMatchActivityNew.this, AppConstants.APP_PREF).getLong("sync_ground_date_time", 0);
                syncGroundData(null, null, lastDatetime, cityId);

            }
        }, 2000);

        edtCityTown.setTransitionName("search");
        edtCityTown.setOnClickListener(v -> startCitySearchActivity(true, edtCityTown));

        edtCityTown.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                startCitySearchActivity(true, edtCityTown);
            }
        });

        edtGround.setTransitionName("searchGround");
        edtGround.setOnClickListener(v -> {

            // A city typed without being picked from search has no id yet, so it is looked up by
            // name. Ground search needs a positive city id.
            if (cityId == 0 && !Utils.isEmptyString(edtCityTown.getText().toString())) {
                cityId = NorviRex.getApp().getDatabase().getCityIdFromCity(edtCityTown.getText().toString());
            }

            if (cityId > 0) {
                startCitySearchActivity(false, edtGround);
            } else {
                CommonUtilsKt.showBottomErrorBar(StartMatchActivityNew.this, "", getString(R.string.error_valid_city));
            }
        });

        edtGround.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {

                // Same city resolution as the click path, since focus can reach the ground field
                // without a click.
                if (cityId == 0 && !Utils.isEmptyString(edtCityTown.getText().toString())) {
                    cityId = NorviRex.getApp().getDatabase().getCityIdFromCity(edtCityTown.getText().toString());
                }

                if (cityId > 0) {
                    startCitySearchActivity(false, edtGround);
                } else {
                    CommonUtilsKt.showBottomErrorBar(StartMatchActivityNew.this, "", getString(R.string.error_valid_city));
                }
            }
        });

        // Starts each setup with empty player lists for both teams.
        teamAPlayers = new ArrayList<>();
        teamBPlayers = new ArrayList<>();

    }

    public SyncReceiver receiver;

    public final void startCitySearchActivity(boolean isCitySearch, EditText view) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, view.getTransitionName());
        Intent intent = new Intent(this, CityGroundSearchActivityKt.class);
        // Ground search needs the city and tournament ids; city search needs neither.
        intent.putExtra("extra_is_city_search", isCitySearch);
        if (!isCitySearch) {
            intent.putExtra("city_id", cityId);
            intent.putExtra("tournament_id", tournamentId);
        }
        // Request code 8 means a city result and 9 means a ground result, and the result handling
        // must use the same codes.
        startActivityForResult(intent, isCitySearch ? 8 : 9, options.toBundle());
    }

    public final void setAdapterForCityTown() {
        cities = NorviRex.getApp().database.getCities();
        // With no cities stored locally, the stored sync time is reset to 0 and the metadata job
        // is queued. The screen then waits for the sync broadcast behind a non-cancelable progress
        // dialog.
        if (cities.size() == 0) {
            PreferenceUtil.getInstance(StartMatchActivityNew.this, AppConstants.APP_PREF).putLong("sync_date_time", 0L);
            //get Cities from server
            Intent intent = new Intent(StartMatchActivityNew.this, MetaDataIntentJobService.class);
            MetaDataIntentJobService.enqueueWork(this, intent);

            progressDialog = Utils.showProgress(StartMatchActivityNew.this, getString(R.string.loadin_meta_data), false);
            // Registers only once; onPause unregisters it and sets it to null, so a later call can
            // register it again.
            if (receiver == null) {
                receiver = new SyncReceiver();
                LocalBroadcastManager.getInstance(this)
                        .registerReceiver((receiver),
                                new IntentFilter("intent_action_metadata_sync"));
            }

        } else {
            String[] citiesName = new String[cities.size()];
            for (int i = 0; i < cities.size(); i++) {
                citiesName[i] = cities.get(i).getCityName();
            }

            ArrayAdapter adapter = new ArrayAdapter(StartMatchActivityNew.this, R.layout.raw_autocomplete_city_item, citiesName);
            // Any edit to the city text drops the chosen ground, because grounds belong to a city.
            edtCityTown.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // Clearing the list, the text and the id together keeps an old ground from
                    // going out with a new city.
                    grounds.clear();
                    edtGround.setText("");
                    groundId = 0;
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }
            });
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // The sync receiver is set to null after unregistering so setAdapterForCityTown can
        // register a new one.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
            receiver = null;
        }

        if (startIndividualMatchBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(startIndividualMatchBroadcastReceiver);
        }
    }

    /**
     * Does nothing when cityId is 0. Otherwise it finds the ground id whose name matches the
     * field, ignoring case, or fills an empty field from a known ground id.
     */
    public final void setAdapterForGround(int cityId) {
        if (cityId != 0) {
            grounds = NorviRex.getApp().database.getGrounds(cityId);
            String[] groundsName = new String[grounds.size()];
            for (int i = 0; i < grounds.size(); i++) {
                groundsName[i] = grounds.get(i).getGroundName();
                if (edtGround.getText().toString().trim().equalsIgnoreCase(grounds.get(i).getGroundName())) {
                    groundId = grounds.get(i).getPkGroundId();
                }
            }
            if (Utils.isEmptyString(edtGround.getText().toString()) && groundId > 0) {
                edtGround.setText(NorviRex.getApp().database.getGroundFromId(groundId));
            }
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_start_match, menu);

        MenuItem overFlow = menu.findItem(R.id.action_overflow);

        MenuItem videoHelp = menu.findItem(R.id.action_video_help);
        videoHelp.setVisible(false);
        
        // Deletable matches show the overflow menu, show round assignment only inside a
        // tournament, and hide settings for pair cricket.
        if (isDeletable) {
            overFlow.setVisible(true);
            MenuItem roundAsigne = menu.findItem(R.id.action_add_rounds);
            if (tournamentId > 0)
                roundAsigne.setVisible(true);

            MenuItem settings = menu.findItem(R.id.navMatchSettings);
            settings.setVisible(!Utils.isPairCricket(matchType));
        } else if (isEnableWalkOver) {
            overFlow.setVisible(true);
            MenuItem action_delete = menu.findItem(R.id.action_delete);
            action_delete.setVisible(false);
            MenuItem settings = menu.findItem(R.id.navMatchSettings);
            settings.setVisible(!Utils.isPairCricket(matchType));
        }

        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPress();
                break;

            case R.id.action_delete:
                View.OnClickListener deleteMatchPositiveListener = new View.OnClickListener() {
                    public void onClick(View v) {
                        if (v.getId() == R.id.btnAction) {
                            deleteMatch();
                        }
                    }
                };
                Utils.showAlertNew(this, getString(R.string.delete_match_title), getString(R.string.alert_msg_confirmed_delete_match), "", Boolean.valueOf(true), 1, getString(R.string.btn_delete), getString(R.string.btn_cancel), deleteMatchPositiveListener, false);
                break;
            // With no saved match the form must validate first. The flag records which action was
            // asked for before the team admin check runs.
            case R.id.action_walkover:
                if (match != null) {
                    walkoverDialog();
                } else {

                    Utils.hideKeyboard(StartMatchActivityNew.this, edtGround);
                    if (validateForSave()) {
                        isWalkOver = true;
                        checkTeamAdmin(teamA.getPk_teamID(), teamB.getPk_teamID(), tournamentId, true);
                    }
                }
                break;
            case R.id.action_abandon:
                if (match != null) {
                    abandonDialog();
                } else {
                    if (validateForSave()) {
                        isAbandon = true;
                        checkTeamAdmin(teamA.getPk_teamID(), teamB.getPk_teamID(), tournamentId, true);
                    }
                }
                break;
            case R.id.action_delay:
                if (match != null) {
                    delayDialog();
                } else {
                    if (validateForSave()) {
                        isDelay = true;
                        checkTeamAdmin(teamA.getPk_teamID(), teamB.getPk_teamID(), tournamentId, true);
                    }
                }
                break;

            case R.id.action_add_rounds:
                Intent roundIntent = new Intent(this, MapRoundsGroupsActivityKt.class);
                roundIntent.putExtra("tournament_id", tournamentId);
                roundIntent.putExtra("matchId", match.getPkMatchId());
                roundIntent.putExtra("tournament_round_id", roundId);
                startActivityForResult(roundIntent, 6);
                break;

            case R.id.action_take_photo: {
                // An existing match can take photos straight away; a new one goes through
                // validation and the admin check first, with isCamera set.
                if (match != null) {
                    uploadManager = new PhotoOrVideoUploadManager(StartMatchActivityNew.this, match.getPkMatchId(), false);
                    selectImage();
                } else {
                    if (validateForSave()) {
                        isCamera = true;
                        checkTeamAdmin(teamA.getPk_teamID(), teamB.getPk_teamID(), tournamentId, true);
                    }
                }
            }
            break;

            case R.id.navMatchSettings: {
                // An existing match opens settings by id. A new match passes -1 for the id and the
                // overs plus the current settings data, and expects the edited data back under
                // request code 11.
                if (match != null) {
                    Intent matchSetting = new Intent(StartMatchActivityNew.this, MatchSettingsActivityKt.class);
                    matchSetting.putExtra("match_id", match.getPkMatchId());
                    matchSetting.putExtra("match_overs", match.getOvers());
                    startActivity(matchSetting);
                } else {
                    Intent intent = new Intent(StartMatchActivityNew.this, MatchSettingsActivityKt.class);
                    intent.putExtra("match_id", -1);
                    intent.putExtra("match_overs", -1);
                    intent.putExtra("extra_match_settings_data", matchSettingsData);
                    startActivityForResult(intent, 11);
                }
                Utils.activityChangeAnimationSlide(this, true);
            }
            break;

            case R.id.action_video_help: {
                try {
                    Intent intent = new Intent(StartMatchActivityNew.this, VideoYouTubePlayerActivity.class);
                    // Falls back to the built-in video id when help videos have not been loaded.
                    intent.putExtra("extra_video_id", (NorviRex.getApp().getHelpVideos() != null ? NorviRex.getApp().getHelpVideos().getStartMatchVideo() : getString(R.string.help_video_start_match)));
                    startActivity(intent);
                } catch (ActivityNotFoundException ae) {
                    ae.printStackTrace();
                }

            }
            break;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Opens the photo picker through the upload manager
     */
    public void selectImage() {
        // Clears the pending camera request. Creating the manager here needs match to be set.
        isCamera = false;
        if (uploadManager != null) {
            uploadManager.selectImage();
        } else {
            uploadManager = new PhotoOrVideoUploadManager(StartMatchActivityNew.this, match.getPkMatchId(), false);
            uploadManager.selectImage();
        }
    }

    public class SyncReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Skips dialog and adapter work once the activity is finishing.
            if (!StartMatchActivityNew.this.isFinishing()) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                setAdapterForCityTown();
            }
        }
    }

    public void onBackPress() {
        Utils.finishActivitySlide(StartMatchActivityNew.this);
    }

    @Override
    public void onBackPressed() {
        onBackPress();
    }
}
