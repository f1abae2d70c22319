/*
 * Lets the user either find an existing team or create a new one with a name, a city and an
 * optional logo, then hands the chosen or created team back to the hosting activity or moves on to
 * squad selection. onCreateView binds the views, initCompo reads the intent extras and picks which
 * panel is visible, and initPicker wires the image selector and cropper. Tapping Add runs
 * validate, then addTeamApiCall, then uploadTeamProfilePick when a logo is pending, then a local
 * insert and changeActivity. Search, scan, profile and squad screens are started for results that
 * come back through onActivityResult keyed by request code, and the static selectedTeam carries
 * the chosen team into the final result.
 */
package com.norvirex.norvirex.matches;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.OnPhotoSelect;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.request.AddPlayerToTeamRequest;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamPlayerMapping;
import com.norvirex.norvirex.search.SearchActivity;
import com.norvirex.norvirex.tournament.SelectTournamentGalleryKt;
import com.norvirex.norvirex.user.BarcodeScannerActivityKt;
import com.norvirex.imagefileselector.ImageCropper;
import com.norvirex.imagefileselector.ImageFileSelector;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every button and the logo image route through the single onClick switch, and the OnPhotoSelect
 * callbacks feed the camera and gallery pickers; the host activity must implement
 * OnAddTeamFromSearchListener or onAttach throws.
 */
public class AddOrSearchTeamFragment extends Fragment implements View.OnClickListener, OnPhotoSelect {
    /**
     * Static, so it is shared by all instances; it is set in the 4, 15 and 1001 result branches
     * and put back as the "Selected Team" extra when request 12 returns.
     */
    public static Team selectedTeam;
    /**
     * File returned by the selector and handed to the cropper; it is cleared at the start of every
     * crop callback whatever the result.
     */
    public File mCurrentSelectFile;
    public ImageFileSelector mImageFileSelector;
    public ImageCropper mImageCropper;
    @BindView(R.id.laySearch)
    public LinearLayout laySearch;
    @BindView(R.id.etSearchName)
    EditText etSearchName;
    @BindView(R.id.atCityTown)
    AutoCompleteTextView acCityOrTown;
    @BindView(R.id.ilName)
    TextInputLayout ilName;
    @BindView(R.id.ilLocation)
    TextInputLayout ilLocation;
    @BindView(R.id.edtToolSearch)
    EditText etSearchTeamName;
    @BindView(R.id.rvTeamLogos)
    RecyclerView rvTeamLogos;
    @BindView(R.id.imgVTeamProfilePicture)
    CircleImageView imgVTeamProfilePicture;
    @BindView(R.id.tvCircleOverlayButton)
    TextView tvCircleOverlayButton;
    @BindView(R.id.layoutLocation)
    LinearLayout layoutLocation;

    @BindView(R.id.tvWeWillSearchTeam)
    TextView tvWeWillSearchTeam;
    @BindView(R.id.lnrOrPart)
    LinearLayout lnrOrPart;
    @BindView(R.id.tvNoteScanCode)
    TextView tvNoteScanCode;
    @BindView(R.id.btnScanCode)
    Button btnScanCode;
    @BindView(R.id.btnAdd)
    Button btnAdd;
    @BindView(R.id.btnAddNewTeam)
    Button btnAddNewTeam;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    /**
     * Starts from the current user's city or, for guests, the saved preference; an intent
     * "city_id" overrides it, and addTeamApiCall recomputes it from the typed city text, where 0
     * means the city was not found.
     */
    public int cityId = 0;
    /**
     * True when the intent extra "MainActivity" is true; it puts the fragment in create-only mode
     * and changes what changeActivity and the 1001 result do.
     */
    public boolean callerActivity;
    /**
     * Read from the intent and forwarded unchanged to the scanner and search screens.
     */
    public int teamId;
    public int tournamentId = 0;
    /**
     * When true, a selected or created team finishes the host activity with RESULT_OK instead of
     * opening squad selection.
     */
    public boolean isAddTeamsInTournament = false;
    /**
     * When true, a team picked through search or scan is returned to the host straight away, and
     * search is opened with "isSelectTeam".
     */
    public boolean isCuratedInsightsFlow = false;
    /**
     * Team created here or returned from the profile screen; addPlayersToTeam and updateList read
     * its id, so it must be set before a request 10 result arrives.
     */
    public Team mTeam;
    public OnAddTeamFromSearchListener mListener;
    /**
     * Local path of the logo to upload, set by the cropper callback or by the in-app gallery
     * result (request 3).
     */
    public String logoImagePath;
    /**
     * Starts true, so any non-empty logoImagePath is uploaded after the team is created.
     */
    public boolean isLogoUpdated = true;

    @Override

    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; ButterKnife must bind before initCompo because initCompo
        // reads the bound views straight away.
        View v = inflater.inflate(R.layout.fragment_add_or_search_team, container, false);
        ButterKnife.bind(this, v);

        initCompo();
        initPicker();
        // The Done action on the city field only hides the keyboard and consumes the event; other
        // actions return false so the default handling still runs.
        acCityOrTown.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(getActivity());
                    return true;
                }
                return false;
            }
        });
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host is cast here so that search results carrying a "search" string can be
            // passed on through mListener.
            mListener = (OnAddTeamFromSearchListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    getActivity().toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Builds the selector and the cropper and their callbacks; it must run before onGalleryClick
     * or takePicture, which use mImageFileSelector directly.
     */
    public final void initPicker() {
        mImageFileSelector = new ImageFileSelector(getActivity());
        mImageFileSelector.setCallback(new ImageFileSelector.Callback() {
            @Override
            public void onSuccess(String file) {
                // The callback can arrive after the fragment is detached, so the activity is
                // checked before cropping or showing an error.
                if (!TextUtils.isEmpty(file) && getActivity() != null) {
                    mCurrentSelectFile = new File(file);
                    Logger.e("mCurrentSelectFile ", "- " + mCurrentSelectFile);

                    // The picked image is cropped to a square 800 by 800 output, and the result
                    // returns through onCropperCallback below.
                    mImageCropper.setOutPut(800, 800);
                    mImageCropper.setOutPutAspect(1, 1);
                    mImageCropper.setScale(true);
                    mImageCropper.cropImage(mCurrentSelectFile);
                } else {
                    if (getActivity() != null) {
                        CommonUtilsKt.showBottomErrorBar(getActivity(),
                                "select image file error");

                    }
                }
            }

            @Override
            public void onError() {
                if (getActivity() != null) {
                    CommonUtilsKt.showBottomErrorBar(getActivity(),
                            "select image file error");

                }
            }
        });

        // The cropper is built with this fragment, so its activity results come back here and are
        // forwarded in the default branch of onActivityResult.
        mImageCropper = new ImageCropper(this);
        mImageCropper.setCallback(new ImageCropper.ImageCropperCallback() {
            /**
             * Cropper callback
             *
             * @param result     crop result
             * @param inputFile  input file
             * @param outputFile output file
             * @param bitmap     uri of the cropped image
             */
            @Override
            public void onCropperCallback(ImageCropper.CropperResult result, File inputFile, File outputFile, Uri bitmap) {
                mCurrentSelectFile = null;
                if (result == ImageCropper.CropperResult.success) {
                    // On success the Uri path becomes logoImagePath, which addTeamApiCall later
                    // uploads, and the preview and overlay text switch to edit mode.
                    if (bitmap != null && !Utils.isEmptyString(bitmap.toString())) {
                        logoImagePath = bitmap.getPath();
                        isLogoUpdated = true;
                        Logger.e("logoImagePath", "= " + logoImagePath);
                        imgVTeamProfilePicture.setVisibility(View.VISIBLE);
                        tvCircleOverlayButton.setText(getString(R.string.btn_edit));
                        Utils.setImageFromUri(getActivity(), bitmap, imgVTeamProfilePicture, true, true);
                    } else {
                        // A success with no usable Uri only shows the placeholder and leaves
                        // logoImagePath unchanged.
                        imgVTeamProfilePicture.setBackgroundResource(R.drawable.ic_placeholder_player);
                    }

                } else if (result == ImageCropper.CropperResult.error_illegal_input_file) {
                    CommonUtilsKt.showBottomErrorBar(getActivity(), "input file error");
                } else if (result == ImageCropper.CropperResult.error_illegal_out_file) {
                    CommonUtilsKt.showBottomErrorBar(getActivity(), "output file error");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sets the localized labels, reads the intent extras that configure this screen, chooses
     * between the create and search layouts and settles the initial city.
     */
    public void initCompo() {
        tvWeWillSearchTeam.setText(Utils.getLocaleString(getActivity(), R.string.label_we_will_search_the_team));
        tvNoteScanCode.setText(Utils.getLocaleString(getActivity(), R.string.note_scan_code, getString(R.string.team_title)));
        btnScanCode.setText(Utils.getLocaleString(getActivity(), R.string.scan_a_code));

        layoutLocation.setVisibility(View.GONE);
        btnAdd.setVisibility(View.GONE);

        tvWeWillSearchTeam.setVisibility(View.GONE);

        // Each extra is read only when present, so the field defaults stay in place otherwise.
        if (getActivity().getIntent().hasExtra("teamId")) {
            teamId = getActivity().getIntent().getExtras().getInt("teamId");
        }
        // An explicit "tournament_id" wins; otherwise a MyMatchTeamSelection host supplies its own
        // tournamentId, and any other host leaves it at 0.
        if (getActivity().getIntent().hasExtra("tournament_id")) {
            tournamentId = getActivity().getIntent().getExtras().getInt("tournament_id");
        } else if (getActivity() instanceof MyMatchTeamSelection) {
            tournamentId = ((MyMatchTeamSelection) getActivity()).tournamentId;
        }

        if (getActivity().getIntent().hasExtra("is_tournament_match")) {
            isAddTeamsInTournament = getActivity().getIntent().getExtras().getBoolean("is_tournament_match");
        }

        if (getActivity().getIntent().hasExtra("isCuratedInsightsFlow")) {
            isCuratedInsightsFlow = getActivity().getIntent().getBooleanExtra("isCuratedInsightsFlow", false);
        }

        imgVTeamProfilePicture.setOnClickListener(this);
        callerActivity = getActivity().getIntent().getBooleanExtra("MainActivity", false);
        // Create-only mode shows the city field and the Add button and hides search; Cancel keeps
        // whatever visibility the layout gives it.
        if (callerActivity) {
            getActivity().setTitle(getString(R.string.create_your_team));
            layoutLocation.setVisibility(View.VISIBLE);
            laySearch.setVisibility(View.GONE);
            btnAdd.setVisibility(View.VISIBLE);


        } else {
            laySearch.setVisibility(View.VISIBLE);
            // The search field is not focusable, so a tap fires onClick and opens SearchActivity
            // instead of letting the user type here.
            etSearchTeamName.setFocusable(false);
            layoutLocation.setVisibility(View.GONE);
            btnAdd.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
        }
        btnAdd.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnAddNewTeam.setOnClickListener(this);
        btnScanCode.setOnClickListener(this);

        btnScanCode.setCompoundDrawablesRelativeWithIntrinsicBounds(Utils
                .setVectorForPreLollipop(R.drawable.ic_qr_code_green_18, getActivity()), null, null, null);
        etSearchTeamName.setOnClickListener(this);

        // Signed-in users default to their profile city, and guests to the city saved in
        // preferences.
        if (!NorviRex.getApp().isGuestUser()) {
            cityId = NorviRex.getApp().getCurrentUser().getCityId();
        } else {
            PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF);
            cityId = preferenceUtil.getInteger("pref_city_id");
        }

        // An explicit "city_id" overrides both defaults and fills the city field with its name.
        if (getActivity().getIntent().hasExtra("city_id")) {
            cityId = getActivity().getIntent().getExtras().getInt("city_id");
            setTournamentCity();
        }
    }

    /**
     * Looks the city name up by cityId in the local database and fills the field only when a
     * non-empty name comes back.
     */
    public final void setTournamentCity() {
        String city = NorviRex.getApp().database.getCityFromId(cityId);
        if (!Utils.isEmptyString(city)) {
            acCityOrTown.setText(city);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Creates the team on the server; the typed city text is mapped back to an id first, and a
     * name with no database match gives 0, which shows an error and sends nothing.
     */
    public final void addTeamApiCall() {
        cityId = NorviRex.getApp().database.getCityIdFromCity(acCityOrTown.getText().toString());
        if (cityId == 0) {
            String msg = getString(R.string.city_no_available);
            CommonUtilsKt.showBottomErrorBar(getActivity(), msg);
            return;
        }
        // Body carries the trimmed team name, the city id and the tournament id, which is 0
        // outside a tournament.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("name", etSearchName.getText().toString().trim());
        jsonObject.addProperty("city_id", cityId);
        jsonObject.addProperty("tournament_id", tournamentId);

        // The progress dialog is shown before the call and hidden in the callback; the call is
        // tagged "add_team" so onStop can cancel it.
        Dialog dialog = Utils.showProgress(getActivity(), true);
        ApiCallManager.enqueue("add_team", NorviRex.apiClient.addTeam(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), jsonObject), new CallbackAdapter() {
            @Override
            public void onApiResponse(@Nullable ErrorResponse err, @Nullable BaseResponse baseResponse) {
                // Returns before touching the dialog or views when the fragment is no longer
                // attached.
                if (!isAdded()) {
                    return;
                }
                Utils.hideProgress(dialog);
                if (err != null) {
                    Logger.d("err " + err);
                    CommonUtilsKt.showBottomErrorBar(getActivity(), err.getMessage());
                    return;
                }

                Logger.d("SearchActivity", "response: " + baseResponse);

                // The response data is re-parsed as org.json so the Team constructor can read it,
                // and the team is marked as created by the current user.
                JsonObject data = (JsonObject) baseResponse.getData();
                Logger.d("JSON " + data);
                try {
                    JSONObject json = new JSONObject(data.toString());
                    Team team = new Team(json);
                    team.setFk_createdBy(NorviRex.getApp().getCurrentUser().getUserId());
                    // With a pending logo, saving and navigation wait until the upload finishes;
                    // without one, the team is saved locally and navigation follows at once.
                    if (!TextUtils.isEmpty(logoImagePath) && isLogoUpdated) {
                        uploadTeamProfilePick(team);
                    } else {
                        NorviRex.getApp().database.insert(NorviRexContract.TeamMaster.TABLE, team.getContentValue());
                        if (getActivity() != null) {
                            changeActivity(team);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Uploads logoImagePath for the new team, stores the returned url on it, saves it locally and
     * then navigates on through changeActivity.
     */
    public final void uploadTeamProfilePick(Team team) {
        MultipartBody.Part part = ProgressRequestBody.createMultipartBodyPart(new File(logoImagePath), null);
        Dialog dialog = Utils.showProgress(getActivity(), true);
        // Guests send a null token; the team id goes in the fourth argument and the file part
        // comes last.
        ApiCallManager.enqueue("upload_media", NorviRex.apiClient.uploadMedia(Utils.udid(getActivity()),
                !NorviRex.getApp().isGuestUser() ? NorviRex.getApp().getAccessToken() : null, null,
                team.getPk_teamID(), null, null, null, null, null, null, null,
                null, null, null, part), new CallbackAdapter() {
            @Override
            public void onApiResponse(@Nullable ErrorResponse err, @Nullable BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                if (err != null) {
                    Logger.d("err " + err);
                    CommonUtilsKt.showBottomErrorBar(getActivity(), err.getMessage());
                    return;
                }

                JsonObject data = (JsonObject) baseResponse.getData();
                Logger.d("JSON " + data);
                try {
                    JSONObject json = new JSONObject(data.toString());
                    // A missing "url" key gives an empty string, and the team is still saved and
                    // navigation still runs.
                    team.setTeamLogoUrl(json.optString("url"));
                    NorviRex.getApp().database.insert(NorviRexContract.TeamMaster.TABLE, team.getContentValue());
                    if (getActivity() != null) {
                        changeActivity(team);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Decides where the created team goes next, and does nothing when the fragment is no longer
     * attached.
     */
    public final void changeActivity(Team team) {
        if (isAdded()) {
            // In tournament mode the host finishes with RESULT_OK and an empty intent, and the
            // team is only in the local database.
            if (isAddTeamsInTournament) {
                Intent intent = new Intent();
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            } else {
                if (callerActivity) {
                    // Create-only mode stores the team in mTeam so that the request 10 result can
                    // add players to it, then opens its profile and pops this screen.
                    Intent playingSquad = new Intent(getActivity(), TeamProfileActivity.class);
                    clearData();
                    mTeam = team;
                    playingSquad.putExtra("team_name", team);
                    playingSquad.putExtra("new_team_added", true);
                    playingSquad.putExtra("player_ids", "");
                    startActivityForResult(playingSquad, 10);
                    getActivity().onBackPressed();
                } else {
                    // In search mode the profile opens with request 1001, passing along the host's
                    // "FromStartMatch" flag, and its result leads on to squad selection.
                    Intent playingSquad = new Intent(getActivity(), TeamProfileActivity.class);
                    playingSquad.putExtra("FromStartMatch", getActivity().getIntent().getBooleanExtra("FromStartMatch", false));
                    clearData();
                    playingSquad.putExtra("team_name", team);
                    startActivityForResult(playingSquad, 1001);
                }
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Activity a = getActivity();
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Result from SearchActivity: either a single chosen "Selected Team" or a "search"
                // string, which goes to the host through mListener.
                case 4:
                    if (resultCode == Activity.RESULT_OK) {
                        if (data != null && data.hasExtra("Selected Team")) {
                            if (isAddTeamsInTournament && getActivity() != null) {
                                a.setResult(Activity.RESULT_OK, data);
                                a.finish();
                            } else if (isCuratedInsightsFlow && getActivity() != null) {
                                a.setResult(Activity.RESULT_OK, data);
                                a.finish();
                            } else {

                                // Outside the tournament and curated flows, the chosen team goes
                                // on to PlayingSquadActivityNew with request 12, whose result
                                // finishes the host.
                                Intent playingSquad = new Intent(a, PlayingSquadActivityNew.class);
                                selectedTeam = (Team) data.getExtras().getParcelable("Selected Team");
                                playingSquad.putExtra("selected_team_name", selectedTeam);
                                playingSquad.putExtra("tournament_id", tournamentId);
                                playingSquad.putExtra("from_search", true);
                                startActivityForResult(playingSquad, 12);
                                try {
                                    FirebaseHelper.getInstance(getActivity()).logEvent("selected_team_for_start_match", "source", "searchTeam");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        } else if (data != null && data.hasExtra("search")) {
                            mListener.onAddTeamFromSearch(data.getExtras().getString("search"));
                        }
                    }


                    break;

                // Result from the barcode scanner, where "Selected Team" holds a list and only its
                // first team is used.
                case 15:
                    if (data != null && data.hasExtra("Selected Team")) {
                        if (isAddTeamsInTournament && getActivity() != null) {
                            a.setResult(Activity.RESULT_OK, data);
                            a.finish();
                        } else if (isCuratedInsightsFlow) {
                            // take the first team from the selected team list
                            ArrayList<Team> selectedTeamArrayList = data.getExtras()
                                    .getParcelableArrayList("Selected Team");
                            if (selectedTeamArrayList != null && selectedTeamArrayList.size() > 0) {
                                selectedTeam = selectedTeamArrayList.get(0);
                                // The list extra is replaced by the single team so the host gets
                                // the same extra shape as from a search.
                                data.putExtra("Selected Team", selectedTeam);
                                a.setResult(Activity.RESULT_OK, data);
                                a.finish();
                            }
                        } else {

                            // take the first team from the selected team list
                            ArrayList<Team> selectedTeamArrayList = data.getExtras()
                                    .getParcelableArrayList("Selected Team");
                            // An empty or missing list, or a null first element, ends handling
                            // without any navigation.
                            if (selectedTeamArrayList != null && selectedTeamArrayList.size() > 0) {
                                selectedTeam = selectedTeamArrayList.get(0);
                                if (selectedTeam == null) {
                                    return;
                                }
                                Intent playingSquad = new Intent(a, PlayingSquadActivityNew.class);
                                playingSquad.putExtra("selected_team_name", selectedTeam);
                                playingSquad.putExtra("tournament_id", tournamentId);
                                playingSquad.putExtra("from_search", true);
                                startActivityForResult(playingSquad, 12);
                                Utils.activityChangeAnimationSlide(getActivity(), true);
                            }
                        }
                    }
                    break;

                // Result from the team profile opened in changeActivity: in search mode the
                // returned "team_name" goes to squad selection, and in create-only mode the host
                // finishes.
                case 1001:
                    if (!callerActivity) {
                        Bundle b = data.getExtras();
                        if (b != null) {
                            mTeam = b.getParcelable("team_name");
                        }
                        // When the bundle has no team, the mTeam from earlier is used, and a null
                        // team stops here.
                        selectedTeam = mTeam;
                        if (selectedTeam == null) {
                            return;
                        }
                        Intent playingSquad = new Intent(a, PlayingSquadActivityNew.class);
                        playingSquad.putExtra("selected_team_name", selectedTeam);
                        playingSquad.putExtra("tournament_id", tournamentId);
                        startActivityForResult(playingSquad, 12);
                    } else {
                        getActivity().finish();
                    }
                    break;

                // Result from the profile opened with request 10: this screen is popped, and any
                // returned "player_list" is sent to the server for mTeam.
                case 10:
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                    if (data != null && data.hasExtra("player_list")) {
                        List<Player> players = data.getParcelableArrayListExtra("player_list");
                        addPlayersToTeam((ArrayList<Player>) players);
                    }
                    break;

                // Squad selection finished, so the team picked earlier is attached and the host
                // returns RESULT_OK with it.
                case 12:
                    data.putExtra("Selected Team", selectedTeam);
                    a.setResult(Activity.RESULT_OK, data);
                    a.finish();
                    break;

                // Result from the in-app logo gallery, which supplies a local image path that
                // replaces any cropped logo and is uploaded later.
                case 3:
                    if (data.hasExtra(AppConstants.KEY_PROFILE_IMAGE_PATH)) {
                        isLogoUpdated = true;
                        // The path is read only when the extra is present.
                        logoImagePath = data.getExtras().getString(AppConstants.KEY_PROFILE_IMAGE_PATH);
                        tvCircleOverlayButton.setText(getString(R.string.btn_edit));
                        // No url is passed, so the preview loads from the local file.
                        Utils.setImageFromUrl(getActivity(), "", imgVTeamProfilePicture, true, true, -1, true, new File(logoImagePath), "", "");
                    }
                    break;
                // Any other request code belongs to the image selector or the cropper, and both
                // get the chance to handle it.
                default:
                    if (mImageFileSelector != null) {
                        mImageFileSelector.onActivityResult(requestCode, resultCode, data);
                    }
                    if (mImageCropper != null) {
                        mImageCropper.onActivityResult(requestCode, resultCode, data);
                    }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mImageFileSelector != null) {
            mImageFileSelector.onSaveInstanceState(outState);
        }
        if (mImageCropper != null) {
            mImageCropper.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (mImageFileSelector != null) {
            mImageFileSelector.onRestoreInstanceState(savedInstanceState);
        }
        if (mImageCropper != null) {
            mImageCropper.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 23 is the code used in requestCameraPermission; a single granted result goes on to the
        // camera, and anything else shows a message.
        if (requestCode == 23) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePicture();
            } else {
                CommonUtilsKt.showBottomErrorBar(getActivity(), "You need to grant camera permission to use camera");
            }
        } else {
            // Other codes are the selector's own permission requests.
            if (mImageFileSelector != null) {
                mImageFileSelector.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onStop() {
        // Every call is cancelled by its tag when the fragment stops, so their callbacks do not
        // run against a stopped screen.
        ApiCallManager.cancelCall("add_player_to_team");
        ApiCallManager.cancelCall("add_team");
        ApiCallManager.cancelCall("upload_media");
        ApiCallManager.cancelCall("get-tournaments-by-scorer");
        ApiCallManager.cancelCall("check_user_create_match");
        super.onStop();
    }

    /**
     * To add players in the team
     *
     * @param playersList list of player to add
     */
    public final void addPlayersToTeam(final ArrayList<Player> playersList) {
        // Builds the id array in list order; mTeam must already hold the created team, because its
        // id goes into the request as a string.
        JsonArray playerIds = new JsonArray();
        for (int i = 0; i < playersList.size(); i++) {
            playerIds.add(playersList.get(i).getPkPlayerId());
        }
        Logger.d("PLAYER IDS " + playerIds);
        AddPlayerToTeamRequest request = new AddPlayerToTeamRequest(playerIds, String.valueOf(mTeam.getPk_teamID()));
        ApiCallManager.enqueue("add_player_to_team", NorviRex.apiClient.addPlayerToTeam(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), request), new CallbackAdapter() {
            @Override
            public void onApiResponse(@Nullable ErrorResponse err, @Nullable BaseResponse baseResponse) {
                if (err != null) {
                    Logger.d("err " + err);
                    CommonUtilsKt.showBottomErrorBar(getActivity(), err.getMessage());
                    return;
                }

                JsonObject data = (JsonObject) baseResponse.getData();
                Logger.d("JSON " + data);
                try {
                    JSONObject json = new JSONObject(data.toString());
                    CommonUtilsKt.showBottomSuccessBar(getActivity(), "", json.optString("message"));

                    // Either array may be missing from the response and is then treated as empty,
                    // which keeps every player in the first pass.
                    JSONArray notAddedPlayers = json.optJSONArray("not_added_players");
                    JSONArray alreadyAddedPlayers = json.optJSONArray("already_added_players");
                    if (notAddedPlayers == null) {
                        notAddedPlayers = new JSONArray();
                    }
                    if (alreadyAddedPlayers == null) {
                        alreadyAddedPlayers = new JSONArray();
                    }
                    boolean isPresent = false;

                    // Keeps the sent players the server did not reject, then adds back rejected
                    // ones it reports as already on the team. Example: sent 5, 7 and 9, with
                    // not_added [7] and already_added [7]: the first pass keeps 5 and 9, the
                    // second adds 7, giving 5, 9, 7.
                    ArrayList<Player> finalList = new ArrayList<>();
                    // keep the players that are not in the not added list
                    for (int i = 0; i < playersList.size(); i++) {
                        isPresent = false;
                        for (int j = 0; j < notAddedPlayers.length(); j++) {
                            if (notAddedPlayers.optInt(j) == playersList.get(i).getPkPlayerId()) {
                                isPresent = true;
                                break;
                            }
                        }
                        if (!isPresent) {
                            finalList.add(playersList.get(i));
                        }
                    }

                    // keep the players that are in the already added list
                    if (alreadyAddedPlayers.length() > 0) {
                        for (int i = 0; i < playersList.size(); i++) {
                            isPresent = false;
                            for (int j = 0; j < alreadyAddedPlayers.length(); j++) {
                                if (alreadyAddedPlayers.optInt(j) == playersList.get(i).getPkPlayerId()) {
                                    isPresent = true;
                                    break;
                                }
                            }
                            // The contains check stops a player kept in the first pass from being
                            // added twice.
                            if (isPresent && !finalList.contains(playersList.get(i))) {
                                finalList.add(playersList.get(i));
                            }
                        }

                    }

                    updateList(finalList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * To add players in mapping table
     *
     * @param playersList list of player to add
     */
    public final void updateList(ArrayList<Player> playersList) {
        // Writes one mapping row per player for mTeam in a single bulk insert; isUser is 1 only
        // for the row whose player id equals the current user's id.
        ContentValues[] cv = new ContentValues[playersList.size()];
        int isUser = 0;
        for (int i = 0; i < playersList.size(); i++) {
            if (NorviRex.getApp().getCurrentUser().getUserId() == playersList.get(i).getPkPlayerId()) {
                isUser = 1;
            } else {
                isUser = 0;
            }
            TeamPlayerMapping mapping = new TeamPlayerMapping(mTeam.getPk_teamID(), playersList.get(i).getPkPlayerId(), isUser, playersList.get(i).getPlayerSkill());
            cv[i] = mapping.getContentValue();
        }

        NorviRex.getApp().database.insert(NorviRexContract.TeamPlayerMapping.TABLE, cv);
    }

    /**
     * Empties the city, search and name fields before the next screen opens, so this screen is
     * blank if the user comes back.
     */
    public void clearData() {
        acCityOrTown.setText("");
        etSearchTeamName.setText("");
        etSearchName.setText("");
    }

    /**
     * Checks the fields in order: name present, then name valid, then city present. The first
     * failure sets its error, focuses that field and returns false.
     */
    public final boolean validate() {
        if (TextUtils.isEmpty(etSearchName.getText().toString().trim())) {
            ilName.setError(getString(R.string.error_please_enter_name));
            etSearchName.requestFocus();
            return false;
        } else if (!Utils.isNameValid(etSearchName.getText().toString().trim())) {
            ilName.setError(getString(R.string.error_please_valid_name));
            etSearchName.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(acCityOrTown.getText().toString().trim())) {
            ilLocation.setError(getString(R.string.error_please_enter_location));
            acCityOrTown.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void onCameraClick() {
        // Goes straight to the camera when the permission is held, and otherwise shows the
        // explanation prompt first.
        checkCameraPermission();


    }

    @Override
    public void onGalleryClick() {
        // The selector produces at most 1000 by 1000, and its onSuccess then crops that down to
        // 800 by 800.
        mImageFileSelector.setOutPutImageSize(1000, 1000);
        mImageFileSelector.selectImage(this);


    }

    @Override
    public void onVideoClick() {

    }

    @Override
    public void onMultiPhotoClick() {

    }

    /**
     * Shows the logo source dialog: the first row opens the device picker through onGalleryClick,
     * and the second opens the in-app logo gallery for teams with request 3.
     */
    public void selectImage(final String title) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_select_image);

        TextView txtTitle = dialog.findViewById(R.id.txt_title);
        TextView tvCamera = dialog.findViewById(R.id.tvCamera);
        ImageView imgPhoto = dialog.findViewById(R.id.imgPhoto);
        imgPhoto.setImageResource(R.drawable.upload_icon);
        TextView tvGallery = dialog.findViewById(R.id.tvGallery);

        tvCamera.setText(getString(R.string.upload_from_your_device));
        tvGallery.setText(getString(R.string.select_from_our_gallery));

        txtTitle.setText(title);
        RelativeLayout relCamera = dialog.findViewById(R.id.rel_camera);
        LinearLayout layVideo = dialog.findViewById(R.id.layVideo);
        RelativeLayout relLibrary = dialog.findViewById(R.id.rel_gallery);

        relCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onGalleryClick();
            }
        });

        relLibrary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent photoIntent = new Intent(getActivity(), SelectTournamentGalleryKt.class);
                photoIntent.putExtra("galleryType", "logo");
                photoIntent.putExtra("galleryFor", "team");
                startActivityForResult(photoIntent, 3);
            }
        });

        dialog.show();
    }

    public void takePicture() {
        // Same output size as the gallery path, and the photo goes through the same crop callback.
        mImageFileSelector.setOutPutImageSize(1000, 1000);
        mImageFileSelector.takePhoto(this);
    }

    /**
     * Shows the permission prompt; confirming it requests the
     * {@link android.Manifest.permission#CAMERA} permission.
     */
    public final void requestCameraPermission() {
        // Only the prompt's action button asks for the permission, and its answer arrives in
        // onRequestPermissionsResult with code 23.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btnAction) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 23);
                }
            }
        };
        Utils.showNewPermission(getActivity(),
                R.drawable.camera_graphic,
                getString(R.string.permission_title),
                getString(R.string.camera_permission_msg),
                getString(R.string.im_ok),
                getString(R.string.not_now), onClickListener, false);
    }

    /**
     * Camera entry point: it takes the picture at once when permission is held, and otherwise
     * shows the permission prompt.
     */
    public void checkCameraPermission() {
        // Check if the Camera permission has been granted
        int permissionCheck = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            // Camera permission is available

            takePicture();
        } else {
            // Camera permission is missing and must be requested at runtime.

            requestCameraPermission();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Switches to the create form: search is hidden, Add, Cancel and the city field are
            // shown, and the search text is cleared.
            case R.id.btnAddNewTeam:
                laySearch.setVisibility(View.GONE);
                btnCancel.setVisibility(View.VISIBLE);
                btnAdd.setVisibility(View.VISIBLE);
                etSearchTeamName.setText("");
                layoutLocation.setVisibility(View.VISIBLE);
                break;

            // Reverses the create form back to the search layout.
            case R.id.btnCancel:
                laySearch.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.GONE);
                btnAdd.setVisibility(View.GONE);
                etSearchTeamName.setText("");
                layoutLocation.setVisibility(View.GONE);
                break;

            case R.id.btnAdd:
                // Nothing is sent unless validation passes, and a MyMatchTeamSelection host is
                // flagged that a team is being added before the call starts.
                if (!validate()) {
                    return;
                }
                Logger.d(callerActivity);
                if (getActivity() instanceof MyMatchTeamSelection) {
                    ((MyMatchTeamSelection) getActivity()).isTeamAdded = true;
                }
                addTeamApiCall();
                break;

            // Scanner results come back as request 15 with a list of teams.
            case R.id.btnScanCode:
                Intent in2 = new Intent(getActivity(), BarcodeScannerActivityKt.class);
                in2.putExtra("barcodeScanType", "addTeam");
                in2.putExtra("teamId", teamId);
                startActivityForResult(in2, 15);
                getActivity().overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out);
                break;

            case R.id.edtToolSearch:
                // Search only opens in search mode; create-only mode ignores taps on the field.
                if (!callerActivity) {
                    Intent intent = new Intent(getActivity(), SearchActivity.class);
                    intent.putExtra("teamId", teamId);
                    intent.putExtra("tournament_id", tournamentId);
                    intent.putExtra("extra_search_type", "team");
                    intent.putExtra("hasAddOption", false);
                    intent.putExtra("is_tournament_match", isAddTeamsInTournament);
                    if (isCuratedInsightsFlow) {
                        intent.putExtra("isSelectTeam", true);
                    }
                    // In a tournament that is not in add-teams mode, the teams the host reports
                    // are passed on as "extra_team_ids".
                    if (getActivity() instanceof TeamSelectionActivity
                            && !isAddTeamsInTournament
                            && tournamentId > 0) {
                        intent.putIntegerArrayListExtra("extra_team_ids", ((TeamSelectionActivity) getActivity()).getTournamentTeams());
                    }
                    if (getActivity() != null && getActivity().getIntent().hasExtra("association_id")) {
                        intent.putExtra("association_id", getActivity().getIntent().getIntExtra("association_id", GlobalConstant.ASSOCIATION_ID));
                    }
                    // The search field is shared with the search screen as a scene transition
                    // element; results return as request 4.
                    etSearchTeamName.setTransitionName(getString(R.string.activity_text_trans));
                    Pair<View, String> pair1 = Pair.create((View) etSearchTeamName, etSearchTeamName.getTransitionName());
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), pair1);
                    startActivityForResult(intent, 4, options.toBundle());

                    try {
                        FirebaseHelper.getInstance(getActivity()).logEvent("select_team_for_start_match", "source", "searchTeam");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;


            case R.id.imgVTeamProfilePicture:
                selectImage(getString(R.string.add_team_logo));
                break;
        }
    }

    /**
     * Implemented by the host activity, which receives the free-text search from a search result
     * so it can go on to create a team with it.
     */
    public interface OnAddTeamFromSearchListener {
        void onAddTeamFromSearch(String s);
    }

}
