/*
 * Collects a player's profile: full name, city, photo, playing skills, gender, optional email,
 * referral code, PIN and a WhatsApp opt-in, then saves it to the server and moves on. City
 * suggestions come from the local city table; when the table is empty, cities are fetched page by
 * page from the server or by the metadata sync job before the adapter is built. Saving runs as a
 * chain: validate, send the update request, merge the reply into the current user, upload any
 * stored photo, write the user row locally and show the PIN bottom sheet. Several steps share
 * state. cityId is cleared on typing and set by a suggestion pick or a name lookup. progressDialog
 * stays up across the chained calls. The profile image path in the camera preferences is written
 * by the avatar download and read by setProfileImage and the upload.
 */
package com.norvirex.norvirex.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.FilterQueryProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CircularButton;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.DownloadImage;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.MetaDataIntentJobService;
import com.norvirex.norvirex.OnPhotoSelect;
import com.norvirex.norvirex.PinActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.ApiConstant;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.request.UpdateProfileRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.tournament.AssociationMainActivity;
import com.norvirex.imagefileselector.ImageFileSelector;
import com.norvirex.squarecamera.stickercamera.app.camera.CameraManager;
import com.norvirex.squarecamera.stickercamera.app.camera.ui.PhotoProcessActivity;
import com.norvirex.squarecamera.stickercamera.app.model.PhotoItem;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.truecaller.android.sdk.ITrueCallback;
import com.truecaller.android.sdk.TrueError;
import com.truecaller.android.sdk.TrueProfile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The PIN entry field mPinHiddenEditText and the setPINListeners and setVisibility calls come from
 * PinActivity. The class listens to its own buttons through onClick and gets gallery choices
 * through OnPhotoSelect.
 */
public class ProfileActivity extends PinActivity implements View.OnClickListener, OnPhotoSelect {

    /**
     * Filled with the size of the default display each time initPageControl runs.
     */
    public Point mSize;
    @BindView(R.id.etFullName)
    EditText etFullName;
    @BindView(R.id.atCityTown)
    AutoCompleteTextView acCityOrTown;
    @BindView(R.id.imgVProfilePicture)
    CircleImageView imgVProfilePicture;
    public ImageFileSelector mImageFileSelector;
    @BindView(R.id.txtAddPhoto)
    TextView txtAddPhoto;
    @BindView(R.id.tvLookLikeStar)
    TextView txtLoolLikeStar;
    @BindView(R.id.imgBowling)
    CircularButton imgBowling;
    @BindView(R.id.tvBowling)
    public TextView tvBowling;
    @BindView(R.id.imgBatting)
    CircularButton imgBatting;
    @BindView(R.id.tvBatting)
    public TextView tvBatting;
    @BindView(R.id.imgAllRounder)
    CircularButton imgAllRounder;
    @BindView(R.id.tvAllRounder)
    public TextView tvAllRounder;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.radioMale)
    RadioButton radioMale;
    @BindView(R.id.radioFemale)
    RadioButton radioFemale;
    @BindView(R.id.radioNotToSay)
    RadioButton radioNotToSay;
    @BindView(R.id.ilFullname)
    com.google.android.material.textfield.TextInputLayout ilayoutfullname;
    @BindView(R.id.edtMobile)
    EditText edtMobile;
    @BindView(R.id.ilPhoneNumber)
    TextInputLayout ilPhoneNumber;
    @BindView(R.id.tvShowPin)
    TextView tvShowPin;
    /**
     * Set from the path the file chooser returns, just before that path is sent on for photo
     * processing.
     */
    public File mCurrentSelectFile;
    /**
     * Only the shown code ever sets this to true. Once camera permission has been seen as granted,
     * later picture taps open the camera straight away.
     */
    public boolean cameraGranted = false;
    public boolean storageGranted = false;
    /**
     * Boxed flags start at false rather than null, so the unboxing in onClick and getSkills is
     * valid before any tap. Each flag flips independently, so any combination of skills can be
     * sent.
     */
    public Boolean battingSelected = false;
    public Boolean bowlingSelected = false;
    public Boolean allRounderSelected = false;
    /**
     * Read from intent extras in initPageControl only when a phone_no extra is present, and null
     * otherwise.
     */
    public String phoneNo, countryCode, email;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.etReferralCode)
    EditText etPromoCode;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.imgBlurBackground)
    ImageView imgBlurBackground;
    /**
     * Defaults to true when the launching intent carries no new_user extra.
     */
    public boolean newUser;
    @BindView(R.id.tvEmailInfoText)
    TextView tvEmailInfoText;
    @BindView(R.id.layRaferralCode)
    LinearLayout layRaferralCode;
    @BindView(R.id.ilEmail)
    TextInputLayout ilEmail;
    @BindView(R.id.cbWhatsappUpdate)
    CheckBox cbWhatsappUpdate;
    @BindView(R.id.ilLocation)
    TextInputLayout ilLocation;
    @BindView(R.id.tvApplyNow)
    TextView tvApplyNow;
    @BindView(R.id.ivClearReferralCode)
    ImageView imgReferralCode;
    @BindView(R.id.lnrApplyCode)
    LinearLayout lnrApplyCode;
    /**
     * Comes either from the app's stored TrueProfile in initPageControl or from sdkCallback. It is
     * used to prefill the name and city fields and to download an avatar.
     */
    public TrueProfile trueProfile;
    public DownloadImage download;
    public ProgressDialog progressDialog;
    /**
     * Stays -1 until onCreate reads the selected country from preferences. Every city query and
     * the server city fetch are scoped by it.
     */
    public int countryId = -1;
    public Boolean isCampaignStart = false;
    /**
     * Exists only while the screen waits for the metadata sync job to refill an empty city table.
     */
    public SyncReceiver receiver;
    /**
     * 0 means no confirmed city. Editing the field resets it, picking a suggestion sets it to that
     * row's _id, and updateUserProfile falls back to a lookup by name when it is still 0.
     */
    public int cityId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseHelper.getInstance(this);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        layoutNoInternet.setVisibility(View.GONE);
        // Marks the profile flow as in progress; gotoDashboard clears the flag once the profile is
        // saved.
        PreferenceUtil.getInstance(ProfileActivity.this, AppConstants.APP_PREF).putBoolean("profile_flow_started", true);

        // When offline, the no-internet layout is shown with a click handler that does nothing, so
        // the rest of onCreate still runs and builds the screen.
        if (!Utils.isNetworkAvailable(ProfileActivity.this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.layoutProfile, new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
        acCityOrTown.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {
                // Done on the keyboard only hides it and consumes the event; it does not pick or
                // validate a city.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(ProfileActivity.this);
                    return true;
                }

                return false;
            }
        });
        acCityOrTown.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit drops a previously picked city id, so text changed after a pick is
                // resolved again by name when saving instead of keeping a stale id.
                cityId = 0;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        txtAddPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards to the picture's click listener, which initPageControl attaches during
                // onResume, so both views take the same permission-then-camera path.
                imgVProfilePicture.callOnClick();
            }
        });
        imgReferralCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPromoCode.setText("");
            }
        });


        newUser = getIntent().getBooleanExtra("new_user", true);
        countryId = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("pref_country_id");
        // This cursor is opened only to test whether the country has any cities and is closed at
        // once; setAdapterForCityTown opens its own cursor for the adapter.
        Cursor citiesCursor = NorviRex.getApp().database.getCitiesCursorOfCountry(countryId);
        boolean noCities = citiesCursor == null || citiesCursor.getCount() == 0;
        if (citiesCursor != null) {
            citiesCursor.close();
        }
        // An empty table starts a server fetch from the first page (null page and date). Otherwise
        // the suggestion adapter is built straight away from local data.
        if (noCities) {
            syncCitiesData(Utils.udid(this), null, null);
        } else {
            setAdapterForCityTown();
        }
        init();
        initPicker();
        setPINListeners();
        // Starts with the PIN hidden; the tvShowPin handler switches between hidden and shown by
        // comparing its label with the show_pin string.
        setVisibility(false);

        // An analytics failure is only printed, so it cannot stop the screen from being set up.
        try {
            FirebaseHelper.getInstance(this).logEvent("profile_complete_screen");
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvApplyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Apply now replaces the referral prompt with the row where the code is typed and
                // cleared.
                layRaferralCode.setVisibility(View.GONE);
                lnrApplyCode.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Used twice: as a fallback when the city table is still empty after the server fetch, and
     * once the profile is saved in gotoDashboard.
     */
    public final void startSyncServiceJob() {
        MetaDataIntentJobService.enqueueWork(this, new Intent(ProfileActivity.this, MetaDataIntentJobService.class));
    }

    public final void syncCitiesData(String udid, final Long page, final Long date) {
        // The dialog is created only on the first call, while progressDialog is null. Recursive
        // calls for later pages reuse it, so one dialog covers the whole paged fetch. Errors while
        // showing it are ignored.
        if (progressDialog == null && !isFinishing()) {
            try {
                progressDialog = Utils.showProgress(this, getString(R.string.loadin_country_data), false);
            } catch (Exception e) {

            }
        }
        ApiCallManager.enqueue("get_metadata", NorviRex.apiClient.getCities(udid, countryId, page, date, 1000), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // On an error the dialog is hidden and paging stops; cities inserted from earlier
                // pages stay in the table and no adapter is built.
                if (errorResponse != null) {
                    Utils.hideProgress(progressDialog);
                    Logger.d(errorResponse.getMessage());
                    CommonUtilsKt.showBottomErrorBar(ProfileActivity.this, errorResponse.getMessage());
                    return;
                }

                Logger.d("Cities", "response: " + baseResponse);
                try {
                    // Each JSON object becomes a City and then a ContentValues row, and the whole
                    // page is inserted as one batch.
                    JSONArray citiesArray = baseResponse.getJsonArray();
                    if (citiesArray != null) {
                        if (citiesArray.length() > 0) {
                            ContentValues[] citiesCV = new ContentValues[citiesArray.length()];

                            for (int i = 0; i < citiesArray.length(); i++) {
                                City city = new City(citiesArray.getJSONObject(i));
                                citiesCV[i] = city.getContentValue();
                            }

                            NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, citiesCV);
                        }
                    }
                } catch (JSONException e) {
                    // A malformed page is only printed; the paging check below still runs, so
                    // later pages are still requested.
                    e.printStackTrace();
                }

                // When the server reports another page, the method calls itself with that page
                // number and the server's datetime, and the dialog stays up. For example, three
                // pages lead to three requests, and only the third hides the dialog and builds the
                // adapter.
                if (baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                    syncCitiesData(udid, baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime());
                } else {
                    Utils.hideProgress(progressDialog);
                    setAdapterForCityTown();
                }
            }
        });
    }

    /**
     * Requires trueProfile to be set. With firstName A and lastName B the name becomes "A B". With
     * an empty last name it becomes "A " with a trailing space. An empty first name clears the
     * field whatever the last name is. The city text is copied as is, and that edit also resets
     * cityId through the TextWatcher.
     */
    public final void setUserProfileData() {


        etFullName.setText(Utils.isEmptyString(trueProfile.firstName) ? "" : trueProfile.firstName + " " + (Utils.isEmptyString(trueProfile.lastName) ? "" : trueProfile
                .lastName));
        acCityOrTown.setText(trueProfile.city);

    }

    public final void initPicker() {


        // Must run before onSaveInstanceState, onRestoreInstanceState, onGalleryClick or
        // onRequestPermissionsResult, since all of them use this selector.
        mImageFileSelector = new ImageFileSelector(ProfileActivity.this);

        mImageFileSelector.setCallback(new ImageFileSelector.Callback() {
            @Override
            public void onSuccess(String file) {
                Logger.d("path " + file);

                // A non-empty path is kept as the current file and passed to CameraManager as a
                // PhotoItem stamped with the current time. An empty path is reported the same way
                // as a chooser error.
                if (!Utils.isEmptyString(file)) {
                    mCurrentSelectFile = new File(file);
                    Logger.e("mCurrentSelectFile ", "- " + mCurrentSelectFile);
                    CameraManager.getInst().processPhotoItem(ProfileActivity.this, new PhotoItem(file, System.currentTimeMillis()));
                } else {
                    CommonUtilsKt.showBottomErrorBar(ProfileActivity.this, getString(R.string.error_select_file));
                }
            }

            @Override
            public void onError() {
                CommonUtilsKt.showBottomErrorBar(ProfileActivity.this, getString(R.string.error_select_file));
            }

        });
    }


    /**
     * The output size is set before each selection. The chosen image comes back through
     * onActivityResult, which passes unknown request codes to the selector, and from there into
     * the callback set in initPickerer.
     */
    @Override
    public void onGalleryClick() {
        mImageFileSelector.setOutPutImageSize(1000, 1000);
        mImageFileSelector.selectImage(ProfileActivity.this, false);
    }

    /**
     * The remaining OnPhotoSelect actions do nothing on this screen.
     */
    @Override
    public void onCameraClick() {

    }

    @Override
    public void onVideoClick() {

    }

    @Override
    public void onMultiPhotoClick() {

    }

    @Override
    public void onSaveInstanceState(Bundle outstate) {
        super.onSaveInstanceState(outstate);

        // Passes the selector's own state through recreation, so a pick that is still pending in
        // another app can finish after the activity is rebuilt.
        mImageFileSelector.onSaveInstanceState(outstate);

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mImageFileSelector.onRestoreInstanceState(savedInstanceState);
    }


    /**
     * Runs in every onResume and at the start of every onActivityResult, so it must be safe to
     * repeat. Fields filled from extras are disabled, the name is filled only when empty, and
     * listeners are simply set again.
     */
    public final void initPageControl() {
        if (getIntent().hasExtra("phone_no")) {
            phoneNo = getIntent().getStringExtra("phone_no");
            email = getIntent().getStringExtra("extra_email_address");
            countryCode = getIntent().getStringExtra("country_code");
            edtMobile.setText(phoneNo);
            edtMobile.setFocusable(false);
            edtMobile.setEnabled(false);
        }

        // The campaign flag is also saved to preferences so it outlives this screen; gotoDashboard
        // sets the saved value back to false.
        if (getIntent().hasExtra("is_campaign_start")) {
            isCampaignStart = getIntent().getBooleanExtra("is_campaign_start", false);
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("pref_is_campaign_start", isCampaignStart);

            if (isCampaignStart) {
                layRaferralCode.setVisibility(View.VISIBLE);
            } else {
                layRaferralCode.setVisibility(View.GONE);
            }
        }

        Display display = getWindowManager().getDefaultDisplay();
        mSize = new Point();
        display.getSize(mSize);

        // Tapping the picture checks camera permission first; the camera opens either at once or
        // after the permission result arrives.
        imgVProfilePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d("button clicked");

                requestForCameraPermission();
            }
        });

        imgBatting.setOnClickListener(this);
        imgBowling.setOnClickListener(this);
        imgAllRounder.setOnClickListener(this);
        tvShowPin.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        // Guests get no prefilled name. Signed-in users get their stored name only when the field
        // is still empty, so text the user typed survives later onResume calls.
        if (!NorviRex.getApp().isGuestUser()) {
            if (Utils.isEmptyString(etFullName.getText().toString())) {
                etFullName.setText(NorviRex.getApp().getCurrentUser().getName());
            }
        }


        // While the app still holds a TrueProfile, each run refills the name and city and may
        // start an avatar download. updateUserProfile clears that profile after a successful save,
        // which stops the refills.
        if (NorviRex.getApp().getTrueProfile() != null) {
            trueProfile = NorviRex.getApp().getTrueProfile();
            setUserProfileData();
            saveImage();
        }
        // An email passed in by the caller is shown locked, and its info text is hidden.
        if (!Utils.isEmptyString(email)) {
            etEmail.setText(email);
            etEmail.setEnabled(false);
            tvEmailInfoText.setVisibility(View.GONE);
        }
    }

    /**
     * When the country has no cities, the method resets the stored sync time to 0 and starts the
     * metadata job. It swaps the current dialog for a metadata loading one and waits for the
     * intent_action_metadata_sync broadcast, whose SyncReceiver calls this method again. Any
     * earlier receiver is unregistered first, so at most one is registered at a time.
     */
    public final void setAdapterForCityTown() {
        Cursor citiesCursor = NorviRex.getApp().database.getCitiesCursorOfCountry(countryId);
        if (citiesCursor == null || citiesCursor.getCount() == 0) {
            if (citiesCursor != null) {
                citiesCursor.close();
            }
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putLong("sync_date_time", 0l);
            startSyncServiceJob();
            Utils.hideProgress(progressDialog);
            progressDialog = Utils.showProgress(this, getString(R.string.loadin_meta_data), false);
            if (receiver != null) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
            }
            receiver = new SyncReceiver();
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("intent_action_metadata_sync"));
        } else {
            // Suggestions appear only once at least two characters are typed.
            acCityOrTown.setThreshold(2);
            final Cursor adapterCursor = citiesCursor;
            String[] from = {"cityName"};
            int[] to = {android.R.id.text1};

            // The adapter keeps this cursor open while it uses it, which is why it is not closed
            // in this branch.
            final SimpleCursorAdapter adapter = new SimpleCursorAdapter(ProfileActivity.this, android.R.layout.simple_list_item_1, adapterCursor, from, to);
            // Makes a picked row put its cityName column into the text field.
            adapter.setCursorToStringConverter(new SimpleCursorAdapter.CursorToStringConverter() {
                public CharSequence convertToString(android.database.Cursor cur) {
                    return cur.getString(cur.getColumnIndexOrThrow(NorviRexContract.CityMaster.C_CITYNAME));
                }
            });

            // Each filter pass runs a keyword query limited to the same countryId, and the adapter
            // shows the returned cursor in place of its current one.
            adapter.setFilterQueryProvider(new FilterQueryProvider() {
                public Cursor runQuery(CharSequence str) {
                    Logger.d("Query has ----" + str);
                    return NorviRex.getApp().database.getCitiesCursorByKeyword(str.toString(), countryId);
                }
            });

            acCityOrTown.setAdapter(adapter);
            // AutoCompleteTextView writes the picked name into the field before calling this
            // listener. The TextWatcher's reset to 0 therefore happens first, and the id read from
            // the row's _id column is what remains.
            acCityOrTown.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Utils.hideSoftKeyboard(ProfileActivity.this);
                    Cursor cur = (Cursor) adapter.getItem(position);
                    if (cur != null) {
                        cur.moveToPosition(position);
                        cityId = cur.getInt(cur.getColumnIndex("_id"));
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters the receiver in case the screen closes while still waiting for a metadata
        // sync.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
    }

    @Override
    public void onClick(View v) {
        // Each skill button flips its flag independently. Selected shows a blue shadow and label,
        // unselected a black one, and the button fill stays white in both states.
        switch (v.getId()) {
            case R.id.btnSave:
                Utils.hideKeyboard(this, v);
                updateUserProfile();
                break;
            case R.id.imgBatting:
                if (battingSelected) {
                    imgBatting.setButtonColor(Color.WHITE);
                    imgBatting.setShadowColor(Color.BLACK);
                    tvBatting.setTextColor(Color.BLACK);
                    battingSelected = false;

                } else {
                    imgBatting.setButtonColor(Color.WHITE);
                    imgBatting.setShadowColor(Color.BLUE);
                    tvBatting.setTextColor(Color.BLUE);
                    battingSelected = true;
                }
                break;
            case R.id.imgBowling:
                if (bowlingSelected) {
                    imgBowling.setButtonColor(Color.WHITE);
                    imgBowling.setShadowColor(Color.BLACK);
                    tvBowling.setTextColor(Color.BLACK);
                    bowlingSelected = false;
                } else {
                    imgBowling.setButtonColor(Color.WHITE);
                    imgBowling.setShadowColor(Color.BLUE);
                    tvBowling.setTextColor(Color.BLUE);
                    bowlingSelected = true;
                }
                break;
            case R.id.imgAllRounder:
                if (allRounderSelected) {
                    imgAllRounder.setButtonColor(Color.WHITE);
                    imgAllRounder.setShadowColor(Color.BLACK);
                    tvAllRounder.setTextColor(Color.BLACK);
                    allRounderSelected = false;

                } else {
                    imgAllRounder.setButtonColor(Color.WHITE);
                    imgAllRounder.setShadowColor(Color.BLUE);
                    tvAllRounder.setTextColor(Color.BLUE);
                    allRounderSelected = true;
                }
                break;
            case R.id.tvShowPin:
                // The PIN state is tracked by the label text itself, compared without case against
                // show_pin.
                if (tvShowPin.getText().toString().equalsIgnoreCase(getString(R.string.show_pin))) {
                    setVisibility(true);
                    tvShowPin.setText(getString(R.string.hide_pin));
                } else {
                    setVisibility(false);
                    tvShowPin.setText(getString(R.string.show_pin));
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Home only finishes this screen; the event is still passed to the superclass
                // afterwards.
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void updateUserProfile() {
        // Validation covers name, email and city text; a failure marks the field and returns
        // before any request is sent.
        if (!validateFullName()) {
            return;
        }
        // If no suggestion was picked, the typed text is looked up by name. A result that is still
        // 0 stops the save with the city-not-available message.
        if (cityId == 0) {
            cityId = NorviRex.getApp().database.getCityIdFromCity(acCityOrTown.getText().toString());
            if (cityId == 0) {
                CommonUtilsKt.showBottomErrorBar(this, getString(R.string.city_no_available));
                return;
            }
        }


        FirebaseHelper.getInstance(this).setUserProperty("City", acCityOrTown.getText().toString());


        final User user = NorviRex.getApp().getCurrentUser();
        // With no current user the method does nothing further and shows no message.
        if (user != null) {
            // 0 is male, 1 female and 2 prefer-not-to-say; when no radio is checked the value
            // stays 0.
            int gender = 0;
            if (radioMale.isChecked()) {
                gender = 0;
            } else if (radioFemale.isChecked()) {
                gender = 1;
            } else if (radioNotToSay.isChecked()) {
                gender = 2;
            }
            // This dialog stays up through the update call. It is hidden either on an update error
            // or inside uploadProfilePictureAndGotoDashboard.
            progressDialog = Utils.showProgress(ProfileActivity.this, getString(R.string.updating_profile), false);
            // cityId is sent as text, so 57 becomes "57". Skills come from getSkills, the PIN from
            // the hidden PIN field, and the WhatsApp checkbox as 1 or 0.
            UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest(user.getUserId(), etFullName.getText().toString().trim(),
                    cityId + "", getSkills(), gender, etEmail.getText().toString(), etPromoCode.getText().toString()
                    , mPinHiddenEditText.getText().toString(), cbWhatsappUpdate.isChecked() ? 1 : 0);


            ApiCallManager.enqueue("update_profile", NorviRex.apiClient.updateUserProfile(Utils.udid(ProfileActivity.this),
                    user.getAccessToken(), updateProfileRequest), new CallbackAdapter() {
                @Override
                public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                    if (errorResponse != null) {
                        Utils.hideProgress(progressDialog);
                        CommonUtilsKt.showBottomErrorBar(ProfileActivity.this, errorResponse.getMessage());
                    } else {
                        try {
                            FirebaseHelper.getInstance(ProfileActivity.this).logEvent("sign_up");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The current user is fetched again and only the fields in the reply
                        // (name, player_skill, city id) are copied onto it. The email is taken
                        // from the field when it is not empty.
                        User user = NorviRex.getApp().getCurrentUser();
                        Logger.d("update profile response" + baseResponse.getData().toString());
                        PreferenceUtil.getInstance(ProfileActivity.this, AppConstants.APP_PREF).putBoolean("key_is_first_time_user", true);

                        JsonObject jsonObject = (JsonObject) baseResponse.getData();

                        if (jsonObject.has("name")) {
                            user.setName(jsonObject.get("name").getAsString());
                        }
                        if (jsonObject.has("player_skill")) {
                            user.setPlayerSkill(jsonObject.get("player_skill").getAsString());
                        }
                        if (jsonObject.has(ApiConstant.UpdateUserProfile.CITY_ID)) {
                            user.setCityId(jsonObject.get(ApiConstant.UpdateUserProfile.CITY_ID).getAsInt());
                        }
                        if (!Utils.isEmptyString(etEmail.getText().toString())) {
                            user.setEmail(etEmail.getText().toString());
                        }
                        // Re-logging with the merged JSON stores the updated user. Clearing the
                        // TrueProfile stops initPageControl from refilling the fields on later
                        // resumes.
                        NorviRex.getApp().loginUser(user.toJson());
                        NorviRex.getApp().clearTrueProfile();

                        // The chain continues with the dialog still showing.
                        uploadProfilePictureAndGotoDashboard();
                    }
                }
            });
        }
    }


    @Override
    public void onStop() {
        // Cancels the calls enqueued under the same tags used for the upload and the profile
        // update when the screen stops.
        ApiCallManager.cancelCall("upload_media");
        ApiCallManager.cancelCall("update_profile");

        super.onStop();
    }

    public final void uploadProfilePictureAndGotoDashboard() {

        // The image path is saved in the camera preferences by the avatar download handler; an
        // empty value means there is no photo to upload.
        String filePath = PreferenceUtil.getInstance(this, AppConstants.CAMERA_PREF).getString(AppConstants.KEY_PROFILE_IMAGE_PATH);
        Logger.d("Profile pic file path: %s" + filePath);

        final User user = NorviRex.getApp().getCurrentUser();

        // The photo check comes before the user check, so with no photo the flow goes straight on
        // to the dashboard step.
        if (filePath.trim().length() == 0) {
            Utils.hideProgress(progressDialog);
            gotoDashboard();
            return;
        }

        if (user == null) {
            Utils.hideProgress(progressDialog);
            return;
        }

        // The upload callback only logs progress; it does not update the dialog.
        MultipartBody.Part media = ProgressRequestBody.createMultipartBodyPart(new File(filePath), new ProgressRequestBody.UploadCallbacks() {
            @Override
            public void onProgressUpdate(int percentage) {
                Logger.i("Upload progress: %d" + percentage);
            }
        });

        // Only the access token, user id and media part are filled in; every other field of the
        // upload call is null.
        ApiCallManager.enqueue("upload_media", NorviRex.apiClient.uploadMedia(Utils.udid(this), user.getAccessToken(), user.getUserId(), null, null, null, null, null, null, null, null, null, null, null, media), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The dialog is hidden on both outcomes. After an upload error the user stays on
                // this screen even though the profile update itself has already succeeded.
                Utils.hideProgress(progressDialog);

                if (errorResponse != null) {
                    CommonUtilsKt.showBottomErrorBar(ProfileActivity.this, errorResponse.getMessage());
                } else {
                    NorviRex.getApp().clearTrueProfile();
                    Logger.d("Upload response: %s" + baseResponse);
                    // The server's URL becomes the user's photo. The stored local path is then
                    // emptied, so the same file is not sent again and setProfileImage falls back
                    // to the default picture.
                    JsonObject data = (JsonObject) baseResponse.getData();
                    String filePath = data.get("url").getAsString();
                    user.setProfilePhoto(filePath);
                    // reset file path
                    PreferenceUtil.getInstance(ProfileActivity.this, AppConstants.CAMERA_PREF).putString(AppConstants.KEY_PROFILE_IMAGE_PATH, "");
                    gotoDashboard();
                }
            }
        });
    }

    /**
     * Starts the metadata sync job and writes the current user into the local user table. It then
     * adds the user's id to the comma-separated my_player_ids list and clears the flow flags, and
     * finally shows the PIN sheet; moving to the next screen is left to startHomeScreen.
     */
    public final void gotoDashboard() {
        startSyncServiceJob();

        User user = NorviRex.getApp().getCurrentUser();
        NorviRex.getApp().database.insert(NorviRexContract.UserMaster.TABLE, new ContentValues[]{user.getContentValue()});

        String myPlayerIds = PreferenceUtil.getInstance(ProfileActivity.this, AppConstants.APP_PREF).getString("my_player_ids");
        // The list is split into whole tokens, so id 4 is not matched inside "40". For "12,40" and
        // id 7 the result is "12,40,7"; for an empty list it is "7"; an id already present leaves
        // the list unchanged.
        if (!Arrays.asList(myPlayerIds.split(",")).contains(String.valueOf(user.getUserId()))) {
            String allowPlayerIds = "";

            if (myPlayerIds.equalsIgnoreCase(""))
                allowPlayerIds = String.valueOf(user.getUserId());
            else
                allowPlayerIds = myPlayerIds + "," + String.valueOf(user.getUserId());
            PreferenceUtil.getInstance(ProfileActivity.this, AppConstants.APP_PREF).putString("my_player_ids", allowPlayerIds);
        }

        PreferenceUtil.getInstance(ProfileActivity.this, AppConstants.APP_PREF).putBoolean("profile_flow_started", false);

        //remove tag for offer/campaign
        PreferenceUtil.getInstance(ProfileActivity.this, AppConstants.APP_PREF).putBoolean("pref_is_campaign_start", false);

        // The sheet cannot be dismissed, so the user has to deal with the PIN before leaving.
        SetResetPinBottomSheetFragmentKt fragment = SetResetPinBottomSheetFragmentKt.Companion.newInstance();
        fragment.setCancelable(false);
        fragment.show(getSupportFragmentManager(), getString(R.string.verify));
    }

    public void startHomeScreen() {
        Intent dashboardIntent = new Intent(ProfileActivity.this, AssociationMainActivity.class);
        // Clearing the task means Back from the main screen cannot return to profile setup; the
        // chosen cityId is passed along.
        dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        dashboardIntent.putExtra("cityId", cityId);
        startActivity(dashboardIntent);
        finish();
    }

    /**
     * Checks stop at the first failure, which sets that field's error and focus. The name must be
     * non-empty and contain a space, so "A B" passes and "A" fails, and it must also pass
     * Utils.isNameValid. The email may be empty but must be valid if given, and the city text must
     * not be blank.
     */
    public final boolean validateFullName() {
        if (etFullName.getText().toString().trim().isEmpty()) {
            ilayoutfullname.setError(getString(R.string.hint_full_name));
            etFullName.requestFocus();
            return false;
        } else {
            ilayoutfullname.setErrorEnabled(false);
        }
        if (!etFullName.getText().toString().trim().contains(" ")) {
            ilayoutfullname.setError(getString(R.string.hint_full_name));
            etFullName.requestFocus();
            return false;
        } else {
            ilayoutfullname.setErrorEnabled(false);
        }
        if (!Utils.isNameValid(etFullName.getText().toString().trim())) {
            ilayoutfullname.setError(getString(R.string.error_please_valid_name));
            etFullName.requestFocus();
            return false;
        } else {
            ilayoutfullname.setErrorEnabled(false);
        }
        if (!Utils.isEmptyString(etEmail.getText().toString()) && !Utils.isEmailValid(etEmail.getText().toString())) {
            ilEmail.setError(getString(R.string.error_please_enter_valid_email));
            etEmail.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(acCityOrTown.getText().toString().trim())) {
            ilLocation.setError(getString(R.string.error_please_enter_location));
            acCityOrTown.requestFocus();
            return false;
        }

        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Fields and listeners are rebuilt before the result is handled, because this can run
        // after the activity was recreated behind another app.
        initPageControl();
        // A cancelled or failed result resets the picture to the placeholder and returns before
        // the superclass sees the result.
        if (resultCode != RESULT_OK) {
            imgVProfilePicture.setImageResource(R.drawable.ic_placeholder_player);
            return;
        } else if (resultCode == RESULT_OK) {
            // A picked image goes to photo processing by its URI path, and a crop result opens
            // PhotoProcessActivity. Any other code belongs to the file selector and reaches
            // initPicker's callback.
            if (requestCode == AppConstants.REQUEST_PICK) {
                CameraManager.getInst().processPhotoItem(this, new PhotoItem(intent.getData().getPath(), System.currentTimeMillis()));
            } else if (requestCode == AppConstants.REQUEST_CROP) {
                Intent intent1 = new Intent(this, PhotoProcessActivity.class);
                intent1.setData(intent.getData());
                startActivity(intent1);
            } else {
                mImageFileSelector.onActivityResult(requestCode, resultCode, intent);
            }
        }

        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Opens the camera at once when permission is already held; otherwise the camera is opened
     * from onRequestPermissionsResult after the user answers.
     */
    public final void requestForCameraPermission() {
        if (checkAndRequestPermissions(1)) {
            launch();
        }
    }

    /**
     * Only constant 1 checks the camera. For any other value the list stays empty and the method
     * returns true without asking for anything. When a request is made, constant is also used as
     * its request code.
     */
    public final boolean checkAndRequestPermissions(int constant) {
        int permissionCAMERA = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        List<String> listPermissionsNeeded = new ArrayList<String>();

        if (1 == constant) {
            if (permissionCAMERA != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.CAMERA);
            } else {
                cameraGranted = true;
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), constant);
            return false;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        initPageControl();
        setProfileImage();
    }

    public final void setProfileImage() {
        String mCurrentPhotoPath = PreferenceUtil.getInstance(ProfileActivity.this, AppConstants.CAMERA_PREF).getString(AppConstants.KEY_PROFILE_IMAGE_PATH);
        if (mCurrentPhotoPath.equalsIgnoreCase("")) {
            imgVProfilePicture.setImageResource(R.drawable.user);
        } else {
            imgVProfilePicture.setImageBitmap(BitmapFactory.decodeFile(mCurrentPhotoPath));
            txtLoolLikeStar.setText(getString(R.string.label_look_like_star_finish_profile));
            txtLoolLikeStar.setGravity(Gravity.CENTER);
            txtAddPhoto.setText(getString(R.string.change));
        }
    }

    public final void launch() {
        CameraManager.getInst().openCamera(this);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        switch (requestCode) {
            case 1:

                // Scans the results by position and marks the camera granted if any CAMERA entry
                // was granted.
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        if (permissions[i].equals(Manifest.permission.CAMERA) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            Logger.e("msg" + "CAMERA granted");
                            cameraGranted = true;

                        }

                    }
                }
                // The camera also opens here when cameraGranted was already true from an earlier
                // grant, even if this answer denied it.
                if (cameraGranted) {
                    launch();
                }

                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }

        // Every permission result, including request code 1, is also passed to the file selector
        // so its own requests can finish.
        mImageFileSelector.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * On success the shared profile replaces the field and fills in the name and city. A failure
     * is only logged, and a required verification is ignored.
     */
    public final ITrueCallback sdkCallback = new ITrueCallback() {

        @Override
        public void onSuccessProfileShared(@NonNull final TrueProfile trueProfile) {
            Logger.d("Verified Successfully firstName: " + trueProfile.signature);
            Logger.d("Verified Successfully email: " + trueProfile.email);
            Logger.d("Verified Successfully lastName: " + trueProfile.lastName);
            Logger.d("Verified Successfully phoneNumber: " + trueProfile.phoneNumber);
            Logger.d("Verified Successfully companyName: " + trueProfile.companyName);
            Logger.d("Verified Successfully city: " + trueProfile.city);
            Logger.d("Verified Successfully verificationMode: " + trueProfile.signature);
            Logger.d("Verified Successfully payload: " + trueProfile.payload);
            Logger.d("Verified Successfully countryCode: " + trueProfile.countryCode);
            Logger.d("Verified Successfully avatarUrl: " + trueProfile.avatarUrl);
            Logger.d("Verified Successfully url: " + trueProfile.url);

            ProfileActivity.this.trueProfile = trueProfile;

            setUserProfileData();

        }

        @Override
        public void onFailureProfileShared(@NonNull final TrueError trueError) {
            Logger.d("onFailureProfileShared: " + trueError.getErrorType());
        }

        @Override
        public void onVerificationRequired(@Nullable final TrueError trueError) {
        }
    };

    /**
     * A download starts only when no image path is stored and the TrueProfile has an avatar URL.
     * In that case the method returns early, and the handler shows the image once the file is
     * saved. Otherwise the stored image or the default is shown now.
     */
    public void saveImage() {
        if (Utils.isEmptyString(PreferenceUtil.getInstance(this, AppConstants.CAMERA_PREF).getString(AppConstants.KEY_PROFILE_IMAGE_PATH))) {

            if (trueProfile != null && !Utils.isEmptyString(trueProfile.avatarUrl)) {
                download = new DownloadImage(this, handler);
                download.execute(trueProfile.avatarUrl);
                return;
            }
        }
        setProfileImage();
    }

    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only a message with what equal to 0 is acted on. It saves the downloader's output
            // path as the profile image path and then redraws the picture.
            if (msg.what == 0) {

                if (download != null) {
                    PreferenceUtil.getInstance(ProfileActivity.this, AppConstants.CAMERA_PREF).putString(AppConstants.KEY_PROFILE_IMAGE_PATH,
                            download.fileOutPath);
                    setProfileImage();
                }
            }

        }
    };

    /**
     * When the metadata sync broadcast arrives, the receiver closes the loading dialog and builds
     * the adapter again. If the table is still empty, setAdapterForCityTown shows a new dialog,
     * starts another sync and registers a fresh receiver.
     */
    public class SyncReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            progressDialog.dismiss();
            setAdapterForCityTown();
        }
    }

    /**
     * Builds the comma-separated skills code from the three toggles. All three give
     * "BAT,BOWL,ALL", batting and bowling give "BAT,BOWL", and none gives an empty string.
     */
    public final String getSkills() {
        StringBuilder sbSkills = new StringBuilder();

        if (battingSelected) {
            sbSkills.append("BAT");
            sbSkills.append(",");
        }
        if (bowlingSelected) {
            sbSkills.append("BOWL");
            sbSkills.append(",");
        }
        if (allRounderSelected) {
            sbSkills.append("ALL");
        }

        String strSkills = sbSkills.toString();
        // Bat or bowl without all-rounder leaves a trailing comma, for example "BAT," becomes
        // "BAT".
        if (strSkills.endsWith(",")) {
            strSkills = strSkills.substring(0, strSkills.length() - 1);
        }
        return strSkills;
    }
}
