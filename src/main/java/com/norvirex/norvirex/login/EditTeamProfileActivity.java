/*
 * Edits an existing team passed in through the intent and sends the changes to the server, or
 * deletes the team. The form is filled from the team, the city field suggests names from the local
 * database, and a metadata sync runs first when no cities are stored yet. The captain can be
 * filled from a phone-number lookup or a picked contact. A new logo comes from the device, through
 * the selector and then the cropper, or from the in-app gallery. Update runs as a chain: update
 * the team, then upload the logo if it changed, then send a name-change contact request if the
 * name changed, and finally return the team as the result.
 */
package com.norvirex.norvirex.login;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.text.style.TypefaceSpan;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MetaDataIntentJobService;
import com.norvirex.norvirex.OnPhotoSelect;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScreenCaptureActivity;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ContactUsRequest;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.team.AddPlayerViaContactsActivityKt;
import com.norvirex.norvirex.tournament.SelectTournamentGalleryKt;
import com.norvirex.imagefileselector.ImageCropper;
import com.norvirex.imagefileselector.ImageFileSelector;
import com.deepakkumardk.kontactpickerlib.model.MyContacts;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks for the logo, update and delete views, and receives the photo-source callbacks
 * from the picker interface; the inner SyncReceiver rebuilds the city list after a metadata sync.
 */
public class EditTeamProfileActivity extends ScreenCaptureActivity implements View.OnClickListener, OnPhotoSelect {
    @BindView(R.id.etSearchName)
    EditText edtSearchName;
    @BindView(R.id.atCityTown)
    AutoCompleteTextView acCityOrTown;

    @BindView(R.id.etCaptainName)
    EditText etCaptainName;

    @BindView(R.id.ilLocation)
    TextInputLayout ilLocation;
    @BindView(R.id.tvAddTeamLogoText)
    TextView tvAddTeamLogoText;
    @BindView(R.id.cbAddMySelf)
    CheckBox cbAddMySelf;
    @BindView(R.id.cbLetCaptainAddPlayer)
    CheckBox cbLetCaptainAddPlayer;

    @BindView(R.id.imgVTeamProfilePicture)
    CircleImageView imgVTeamProfilePicture;
    @BindView(R.id.tvCircleOverlayButton)
    TextView tvCircleOverlayButton;


    @BindView(R.id.btnCancel)
    Button btnCancel;

    @BindView(R.id.btnAdd)
    Button btnDone;
    @BindView(R.id.tvCaptainCountryCode)
    TextView tvCaptainCountryCode;
    /**
     * Id of the chosen city, where 0 means not yet resolved. It is set when the team's city is
     * found in the list or a suggestion is picked, reset by any edit to the city text, and looked
     * up by name in updateTeamApiCall when still 0.
     */
    public int cityId;
    /**
     * Team read from the intent. It is changed in place after a successful update and handed back
     * by backIntent.
     */
    public Team mTeam;
    /**
     * Name as it was on opening. It is compared trimmed and case-insensitively with the edited
     * name to decide whether a new name is sent and whether the name-change request follows.
     */
    public String teamName;

    public ImageFileSelector mImageFileSelector;
    public ImageCropper mImageCropper;
    /**
     * File picked by the selector and waiting for the cropper; the crop callback clears it.
     */
    public File mCurrentSelectFile;

    /**
     * Local path of the new logo, from the cropper output or the in-app gallery result;
     * uploadTeamProfilePick reads it.
     */
    public String logoImagePath;

    /**
     * Side of the square logo the cropper produces, in pixels.
     */
    public static final int LOGO_IMAGE_SIZE = 800;
    /**
     * Request code that marks in-app gallery results, so onActivityResult keeps them away from the
     * selector and cropper.
     */
    public static final int ADD_LOGO_REQUEST_CODE = 3;

    @BindView(R.id.ivPickFromContact)
    ImageView ivPickFromContact;
    /**
     * Non-null only while registered for the metadata sync broadcast; onPause unregisters it and
     * clears it.
     */
    public SyncReceiver receiver;
    @BindView(R.id.etCaptainPhoneNumber)
    EditText etCaptainPhoneNumber;
    public String countryCode;
    public int countryId;
    public Country country;
    /**
     * Phone length limits, set only when the country has email login disabled. While both stay 0,
     * the length check in validateCaptainNumber passes only for an empty trimmed number.
     */
    public int maxLength;
    public int minLength;
    @BindView(R.id.ilCaptainName)
    TextInputLayout ilCaptainName;
    @BindView(R.id.ilName)
    TextInputLayout ilName;
    /**
     * Team name before the latest successful update, used in the name-change message.
     */
    public String teamNameOld;
    /**
     * Loading dialog shown during the metadata sync; onResume uses its showing state to know a
     * sync is still awaited.
     */
    public ProgressDialog progressDialog;
    /**
     * Starts true, but initCompo sets it false once the existing logo is shown. It becomes true
     * again only after a successful crop or a gallery result that carries the image path key, so
     * an unchanged logo is never uploaded.
     */
    public boolean isLogoUpdated = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        setContentView(R.layout.fragment_add_team);
        setTitle(getString(R.string.edit_team_profile));
        getSupportActionBar().setElevation(0);
        // Views must be bound before initCompo, which reads and configures them.
        ButterKnife.bind(this);
        initCompo();

    }

    /**
     * Reuses the add-team layout for editing: the add-myself box and logo hint are hidden, the add
     * button becomes update, and the cancel button becomes delete.
     */
    public final void initCompo() {

        cbAddMySelf.setVisibility(View.GONE);
        tvAddTeamLogoText.setVisibility(View.INVISIBLE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvCircleOverlayButton.setText(getString(R.string.btn_edit));
        btnDone.setText(getString(R.string.title_update));
        btnCancel.setVisibility(View.VISIBLE);
        btnCancel.setText(getString(R.string.delete));

        imgVTeamProfilePicture.setOnClickListener(this);
        btnDone.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // The extra named "team_name" holds the whole Team parcelable, and every later step reads
        // it.
        mTeam = getIntent().getParcelableExtra("team_name");
        teamName = mTeam.getName();

        // Without a signed-in user, the code and id fall back to fixed defaults; the country code
        // is also shown beside the captain number and sent with it.
        countryCode = NorviRex.getApp().getCurrentUser() != null ? NorviRex.getApp().getCurrentUser().getCountryCode() : "+91";
        countryId = NorviRex.getApp().getCurrentUser() != null ? NorviRex.getApp().getCurrentUser().getCountryId() : 1;


        Logger.d("countryId " + countryId);
        Logger.d("countryCode " + countryCode);
        // The country may not be found, and then no phone filter or length limits are applied.
        country = NorviRex.database.getCountryFromId(countryId);
        Logger.d("country " + (country != null ? country.getPk_CountryId() : null));

        InputFilter[] filters = new InputFilter[1];
        // Phone limits and a numeric keyboard apply only to countries with email login disabled.
        if (country != null && country.getIsEmailLoginEnabled() == 0) {
            maxLength = country.getMobileMaxLength();
            minLength = country.getMobileMinLength();
            filters[0] = new InputFilter.LengthFilter(maxLength);
            etCaptainPhoneNumber.setFilters(filters);
            etCaptainPhoneNumber.setInputType(InputType.TYPE_CLASS_NUMBER);

            // This is the only place the captain-permission checkbox is made visible, and only for
            // the country whose id is 1.
            if (country.getPk_CountryId() == 1) {
                cbLetCaptainAddPlayer.setVisibility(View.VISIBLE);
            }
        }

        edtSearchName.setText(teamName);
        edtSearchName.setSelection(teamName.length());

        etCaptainName.setText(mTeam.getCaptainName());
        etCaptainPhoneNumber.setText(mTeam.getCaptainNumber());
        tvCaptainCountryCode.setText(countryCode);
        cbLetCaptainAddPlayer.setChecked(mTeam.getCanCaptainAddPlayer() == 1);

        // The adapter is built before the city text watcher is added, so setting the team's city
        // here does not reset cityId to 0.
        setAdapterForCityTown();
        acCityOrTown.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Edited text no longer matches the chosen city; it is resolved again on update.
                cityId = 0;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Shows the team's current logo from its URL when it has one.
        if (!Utils.isEmptyString(mTeam.getTeamLogoUrl())) {
            Utils.setImageFromUrl(this, mTeam.getTeamLogoUrl(), imgVTeamProfilePicture, true, true, -1, false, null, "m", "team_logo/");
        }
        // Marks the logo as unchanged after loading the existing one, so updating without a new
        // image skips the upload.
        isLogoUpdated = false;
        initPicker();
        // Opens the contact list in selection mode; the result arrives in selectFromContact.
        ivPickFromContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(EditTeamProfileActivity.this, AddPlayerViaContactsActivityKt.class);
                i.putExtra("extra_select_contact", true);
                selectFromContact.launch(i);
            }
        });


        // Pressing next on the phone keyboard looks up the captain. Returning false keeps the
        // default next action, and moving focus to the name field can start a second lookup
        // through its focus listener.
        etCaptainPhoneNumber.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    findPlayer(etCaptainPhoneNumber.getText().toString());
                }

                return false;
            }
        });


        etCaptainPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the same validity and length rule as validateCaptainNumber. A valid number
                // makes the captain name required, and the hint says so; otherwise the name is
                // shown as optional.
                if (Utils.isValidMobileNumber(etCaptainPhoneNumber.getText().toString()) && etCaptainPhoneNumber.getText().toString().trim().length() <= maxLength && etCaptainPhoneNumber.getText().toString().trim().length() >= minLength) {
                    ilCaptainName.setHint(getString(R.string.hint_team_captain_name));
                }else {
                    ilCaptainName.setHint(getString(R.string.hint_team_captain_name_optional));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etCaptainName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Each time the captain name gains focus, a lookup runs with whatever number is
                // typed.
                if (hasFocus) {
                    findPlayer(etCaptainPhoneNumber.getText().toString());
                }
            }
        });

    }

    /**
     * Looks up a player by the current country code and the given number. On success the player's
     * name replaces the captain name; on an error, or when no player object comes back, the name
     * is left as it is. In every case focus moves to the name field.
     */
    public final void findPlayer(String playerMob) {

        ApiCallManager.enqueue("getPlayerProfileByMobile", NorviRex.apiClient.getPlayerProfileByMobileOrEmail(Utils.udid(EditTeamProfileActivity.this), NorviRex.getApp().getAccessToken(), countryCode, playerMob), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse headerResponse) {
                if (err != null) {
                    Logger.d("err " + err);
                    etCaptainName.requestFocus();
                    return;
                }
                try {
                    JSONObject jsonResponse = headerResponse.getJsonObject();
                    if (jsonResponse != null) {
                        // Builds a Player from the response object and copies only its name into
                        // the form.
                        Player player = new Player(jsonResponse, true);
                        etCaptainName.setText(player.getName());
                    }

                    etCaptainName.requestFocus();
                    // Puts the cursor after the filled-in name.
                    etCaptainName.setSelection(etCaptainName.length());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Chains two helpers. The selector returns a picked or photographed file path, and that file
     * is passed straight to the cropper. The crop result then sets the logo path and the preview.
     * The selector callback uses mImageCropper, which is created below, before any pick can
     * finish.
     */
    public final void initPicker() {
        mImageFileSelector = new ImageFileSelector(this);
        mImageFileSelector.setCallback(new ImageFileSelector.Callback() {
            @Override
            public void onSuccess(String file) {
                if (!TextUtils.isEmpty(file)) {
                    mCurrentSelectFile = new File(file);
                    Logger.e("mCurrentSelectFile ", "- " + mCurrentSelectFile);
                    // Requests a square 800 by 800 crop with scaling, whatever the selector's 1000
                    // by 1000 output size was.
                    mImageCropper.setOutPut(LOGO_IMAGE_SIZE, LOGO_IMAGE_SIZE);
                    mImageCropper.setOutPutAspect(1, 1);
                    mImageCropper.setScale(true);
                    mImageCropper.cropImage(mCurrentSelectFile);
                } else {
                    CommonUtilsKt.showBottomErrorBar(EditTeamProfileActivity.this, "select image file error");
                }
            }

            @Override
            public void onError() {
                CommonUtilsKt.showBottomErrorBar(EditTeamProfileActivity.this, "select image file error");
            }
        });


        mImageCropper = new ImageCropper(this);
        mImageCropper.setCallback(new ImageCropper.ImageCropperCallback() {
            @Override
            public void onCropperCallback(ImageCropper.CropperResult result, File inputFile, File outputFile, Uri outputUri) {
                // The pending file is no longer needed once the cropper reports any result.
                mCurrentSelectFile = null;
                if (result == ImageCropper.CropperResult.success) {
                    // An empty output URI counts as success with no image, so a placeholder is
                    // shown and the logo stays unchanged.
                    if (outputUri == null || Utils.isEmptyString(outputUri.toString())) {
                        imgVTeamProfilePicture.setBackgroundResource(R.drawable.ic_placeholder_player);
                    } else {
                        // Only a non-empty cropped output records a new logo and marks it for
                        // upload.
                        logoImagePath = outputUri.getPath();
                        isLogoUpdated = true;
                        Logger.e("imagePath", "= " + logoImagePath);
                        imgVTeamProfilePicture.setVisibility(View.VISIBLE);
                        Utils.setImageFromUri(EditTeamProfileActivity.this, outputUri, imgVTeamProfilePicture, true, true);
                    }
                } else if (result == ImageCropper.CropperResult.error_illegal_input_file) {
                    CommonUtilsKt.showBottomErrorBar(EditTeamProfileActivity.this, "input file error");
                } else if (result == ImageCropper.CropperResult.error_illegal_out_file) {
                    CommonUtilsKt.showBottomErrorBar(EditTeamProfileActivity.this, "output file error");
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow behaves like back: the keyboard is hidden and the team, changed or not, is
        // returned as the result.
        if (item.getItemId() == android.R.id.home) {
            Utils.hideSoftKeyboard(this);
            backIntent();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Always returns RESULT_OK with the current team under "team_name", even when nothing was
     * saved, then closes the screen.
     */
    public final void backIntent() {
        Intent intent = new Intent();
        intent.putExtra("team_name", mTeam);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Sets the action bar title with the Roboto Slab font span across the whole text, falling back
     * to the plain window title when there is no action bar.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            s.setSpan(new TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
            Utils.findTextViewTitle(s.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAdd:
                // Update starts only when every form check passes; validate shows the error and
                // focuses the field.
                if (!validate()) {
                    return;
                }
                updateTeamApiCall();
                break;
            case R.id.imgVTeamProfilePicture:
                selectImage(getString(R.string.add_team_logo));
                break;
            // The button relabelled as delete asks for confirmation first.
            case R.id.btnCancel:

                View.OnClickListener btnClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the dialog's action button deletes; other buttons in the dialog do
                        // nothing here.
                        if (view.getId() == R.id.btnAction) {
                            deleteTeam();
                        }
                    }
                };

                Utils.showAlertNew(EditTeamProfileActivity.this, getString(R.string.delete_team), getString(R.string.delete_team_msg), "", true, 1, getString(R.string.btn_delete), getString(R.string.btn_cancel), btnClickListener, false);

                break;
        }
    }

    /**
     * Deletes the team on the server behind a progress dialog. An error keeps the screen open with
     * a message. On success the server's message is shown, and the screen then closes with
     * RESULT_OK and the "is_app_update_available" extra set to true. It still closes when the
     * response cannot be parsed, because the intent is built after the catch.
     */
    public final void deleteTeam() {
        Dialog dialog = Utils.showProgress(EditTeamProfileActivity.this, true);
        ApiCallManager.enqueue("delete_team", NorviRex.apiClient.deleteTeam(Utils.udid(EditTeamProfileActivity.this), NorviRex.getApp().getAccessToken(), mTeam.getPk_teamID()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse headerResponse) {
                if (err != null) {

                    Utils.hideProgress(dialog);
                    Logger.d("err " + err);
                    CommonUtilsKt.showBottomErrorBar(EditTeamProfileActivity.this, err.getMessage());
                    return;
                }

                Utils.hideProgress(dialog);
                try {
                    JSONObject jsonResponse = headerResponse.getJsonObject();
                    Logger.d("jsonObject " + jsonResponse.toString());

                    CommonUtilsKt.showBottomSuccessBar(EditTeamProfileActivity.this, "", jsonResponse.optString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent();
                intent.putExtra("is_app_update_available", true);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }


    @Override
    public void onCameraClick() {
        checkCameraPermission();
    }

    @Override
    public void onGalleryClick() {
        // The selector gets a 1000 by 1000 size, and the cropper later reduces the result to the
        // logo size.
        mImageFileSelector.setOutPutImageSize(1000, 1000);
        mImageFileSelector.selectImage(this);
    }

    @Override
    public void onMultiPhotoClick() {

    }

    @Override
    public void onVideoClick() {

    }

    /**
     * Shows the logo-source dialog with two rows: the device row opens the file selector, and the
     * gallery row opens the in-app logo gallery for teams. Each row dismisses the dialog before
     * starting its picker.
     */
    public void selectImage(String title) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_select_image);
        TextView txtTitle = dialog.findViewById(R.id.txt_title);

        TextView tvColorName = dialog.findViewById(R.id.tvCamera);
        ImageView imgPhoto = dialog.findViewById(R.id.imgPhoto);
        imgPhoto.setImageResource(R.drawable.upload_icon);
        TextView tvOurGallery = dialog.findViewById(R.id.tvGallery);
        tvColorName.setText(getString(R.string.upload_from_your_device));
        tvOurGallery.setText(getString(R.string.select_from_our_gallery));
        txtTitle.setText(title);
        RelativeLayout rlCamera = dialog.findViewById(R.id.rel_camera);
        LinearLayout layVideo = dialog.findViewById(R.id.layVideo);
        // The "device" row picks a file from the device gallery
        rlCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onGalleryClick();
            }
        });

        RelativeLayout rlGallery = dialog.findViewById(R.id.rel_gallery);
        rlGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent i = new Intent(EditTeamProfileActivity.this, SelectTournamentGalleryKt.class);
                i.putExtra("galleryType", "logo");
                i.putExtra("galleryFor", "team");
                // The result comes back in onActivityResult under ADD_LOGO_REQUEST_CODE with the
                // chosen image path.
                startActivityForResult(i, ADD_LOGO_REQUEST_CODE);
            }
        });
        dialog.show();
    }

    /**
     * Photos go through the same selector callback, so they are cropped like gallery picks.
     */
    public void takePicture() {
        mImageFileSelector.setOutPutImageSize(1000, 1000);
        mImageFileSelector.takePhoto(this);
    }

    /**
     * Shows an explanation dialog first, and asks the system for the camera permission only when
     * its action button is pressed. Request code 23 is matched in onRequestPermissionsResult.
     */
    public final void requestCameraPermission() {
        View.OnClickListener btnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.btnAction) {
                    ActivityCompat.requestPermissions(EditTeamProfileActivity.this, new String[]{Manifest.permission.CAMERA}, 23);
                }
            }
        };

        Utils.showNewPermission(this, R.drawable.camera_graphic, getString(R.string.permission_title), getString(R.string.camera_permission_msg), getString(R.string.im_ok), getString(R.string.not_now), btnClickListener, false);
    }

    public void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(EditTeamProfileActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        } else {
            takePicture();
        }
    }

    /**
     * Checks the fields in screen order and stops at the first failure: the name must be present
     * and valid, the city text must be present, and a captain name is needed only when the captain
     * number is valid. Whether the city text matches a known city is checked later, in
     * updateTeamApiCall.
     */
    public final boolean validate() {
        if (TextUtils.isEmpty(edtSearchName.getText().toString().trim())) {
            ilName.setError(getString(R.string.error_please_enter_name));
            edtSearchName.requestFocus();
            return false;
        }

        if (!Utils.isNameValid(edtSearchName.getText().toString().trim())) {
            ilName.setError(getString(R.string.error_please_valid_name));
            edtSearchName.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(acCityOrTown.getText().toString().trim())) {
            ilLocation.setError(getString(R.string.error_please_enter_location));
            acCityOrTown.requestFocus();
            return false;
        }

        // A valid captain number requires a captain name
        if (validateCaptainNumber()) {
            if (TextUtils.isEmpty(etCaptainName.getText().toString().trim())) {
                ilCaptainName.setError(getString(R.string.err_team_captain_name_msg));
                etCaptainName.requestFocus();

                return false;
            }
        }
        return true;
    }

    /**
     * True when the number passes the shared validity check and its trimmed length is within the
     * country limits. For example, with limits of 10 and 10, a five-digit number fails the length
     * check.
     */
    public final boolean validateCaptainNumber(){

        if (Utils.isValidMobileNumber(etCaptainPhoneNumber.getText().toString()) && etCaptainPhoneNumber.getText().toString().trim().length() <= maxLength && etCaptainPhoneNumber.getText().toString().trim().length() >= minLength) {
            return  true;
        }
        return false;
    }


    /**
     * Fills the city suggestions from the local database and selects the team's current city. With
     * no stored cities it starts a metadata sync, shows a loading dialog and returns; the receiver
     * calls this method again once the sync broadcast arrives.
     */
    public final void setAdapterForCityTown() {
        Logger.e("getFk_cityID", "= " + mTeam.getFk_cityID());
        final ArrayList<City> cities = NorviRex.getApp().database.getCities();
        if (cities.size() == 0) {
            // No cities stored yet: force a metadata sync and rebuild the adapter once it finishes
            PreferenceUtil mPreference = PreferenceUtil.getInstance(this, AppConstants.APP_PREF);
            // Sets the stored sync time to 0 before enqueuing the metadata job.
            mPreference.putLong("sync_date_time", 0L);
            Intent intent = new Intent(this, MetaDataIntentJobService.class);
            MetaDataIntentJobService.enqueueWork(this, intent);
            progressDialog = Utils.showProgress(this, getString(R.string.loadin_meta_data), false);
            // Registered at most once while it is held. onPause unregisters it and sets it to
            // null, and onResume registers it again while the loading dialog is showing.
            if (receiver == null) {
                receiver = new SyncReceiver();
                LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("intent_action_metadata_sync"));
            }
            return;
        }

        String[] cityList = new String[cities.size()];

        // Suggestion names keep the database order. The team's city is matched by id, so its name
        // also sets cityId.
        for (int i = 0; i < cities.size(); i++) {
            cityList[i] = cities.get(i).getCityName();
            if (cities.get(i).getPkCityId() == mTeam.getFk_cityID()) {
                // Setting the text first lets the watcher clear cityId, and the next line then
                // sets the matched id. Swapping these lines would leave cityId at 0.
                acCityOrTown.setText(cities.get(i).getCityName());
                cityId = cities.get(i).getPkCityId();
                acCityOrTown.setSelection(cities.get(i).getCityName().length());
            }
        }


        final ArrayAdapter<String> adapter;
        adapter = new ArrayAdapter<String>(this, R.layout.raw_autocomplete_city_item, cityList);

        // Suggestions appear after two typed characters.
        acCityOrTown.setThreshold(2);

        acCityOrTown.setAdapter(adapter);
        acCityOrTown.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                // Maps the picked name back to an id by case-insensitive name. With duplicate
                // names, the last matching city wins.
                for (City value : cities) {
                    if (adapter.getItem(position).equalsIgnoreCase(value.getCityName())) {
                        cityId = value.getPkCityId();
                    }

                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only while the sync dialog is still showing: the receiver dropped in onPause is
        // registered again. If cities arrived while paused, the broadcast was missed, so onReceive
        // is called directly. Passing a null intent works because onReceive never reads it.
        if (progressDialog != null && progressDialog.isShowing() && receiver == null) {
            receiver = new SyncReceiver();
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("intent_action_metadata_sync"));
            if (NorviRex.getApp().database.getCities().size() > 0) {
                receiver.onReceive(this, null);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering and clearing the receiver lets onResume know it must register it again.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than OK are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode != ADD_LOGO_REQUEST_CODE) {
                // Every other request code goes to both the selector and the cropper, since either
                // may have launched it.
                mImageFileSelector.onActivityResult(requestCode, resultCode, data);
                mImageCropper.onActivityResult(requestCode, resultCode, data);
            } else {
                // Only a gallery result that carries the path key marks the logo for upload; the
                // path is then shown from the local file.
                if (data.hasExtra(AppConstants.KEY_PROFILE_IMAGE_PATH)){
                    isLogoUpdated = true;
                }
                logoImagePath = data.getExtras().getString(AppConstants.KEY_PROFILE_IMAGE_PATH);
                Utils.setImageFromUrl(this, "", imgVTeamProfilePicture, true, true, -1, true, new File(logoImagePath), "", "");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 23 comes from requestCameraPermission, and a single granted result starts
        // the camera. All other permission results belong to the selector.
        if (requestCode == 23) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePicture();
            } else {
                CommonUtilsKt.showBottomErrorBar(EditTeamProfileActivity.this, "You need to grant camera permission to use camera");
            }
        } else {
            mImageFileSelector.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The selector and cropper keep their own pending state, so they save it and restore it
        // with the activity.
        mImageFileSelector.onSaveInstanceState(outState);
        mImageCropper.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mImageFileSelector.onRestoreInstanceState(savedInstanceState);
        mImageCropper.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Resolves the city, builds the update body and sends it behind a progress dialog. When cityId
     * is 0, the city text must match a stored city exactly, or an error is shown and nothing is
     * sent. The name is sent only when it differs from the original after trimming and ignoring
     * case; for example, "Tigers" and " tigers " count as unchanged. The captain-can-add flag is
     * always sent as 1 or 0.
     */
    public final void updateTeamApiCall() {
        if (cityId == 0) {
            cityId = NorviRex.getApp().database.getCityIdFromCity(acCityOrTown.getText().toString());
            if (cityId == 0) {
                CommonUtilsKt.showBottomErrorBar(EditTeamProfileActivity.this, getString(R.string.city_no_available));
                return;
            }
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("team_id", mTeam.getPk_teamID());
        jsonObject.addProperty("city_id", cityId);
        if (!teamName.trim().equalsIgnoreCase(edtSearchName.getText().toString().trim())) {
            jsonObject.addProperty("name", edtSearchName.getText().toString().trim());
        }

        if (!Utils.isEmptyString(etCaptainName.getText().toString().trim())) {
            jsonObject.addProperty("captain_name", etCaptainName.getText().toString().trim());
        }

        // The captain mobile and country code are added under the same condition as the captain
        // name.
        if (!Utils.isEmptyString(etCaptainName.getText().toString().trim())) {
            jsonObject.addProperty("captain_mobile", etCaptainPhoneNumber.getText().toString().trim());
            jsonObject.addProperty("captain_country_code", tvCaptainCountryCode.getText().toString());
        }

        jsonObject.addProperty("captain_can_add_players", (cbLetCaptainAddPlayer.isChecked() ? 1 : 0));

        final Dialog dialog = Utils.showProgress(EditTeamProfileActivity.this, true);
        ApiCallManager.enqueue("update_team", NorviRex.apiClient.updateTeam(Utils.udid(EditTeamProfileActivity.this), NorviRex.getApp().getAccessToken(), jsonObject), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse headerResponse) {
                // The progress dialog is hidden before either outcome is handled.
                Utils.hideProgress(dialog);

                if (err != null) {
                    Logger.d("err " + err);
                    CommonUtilsKt.showBottomErrorBar(EditTeamProfileActivity.this, err.getMessage());
                    return;
                }

                JsonObject result = (JsonObject) headerResponse.getData();
                Logger.d("updateTeamApiCall " + result);
                try {
                    JSONObject jsonResponse = new JSONObject(result.toString());
                    // The old name is kept for the name-change message before the local team is
                    // overwritten.
                    teamNameOld = mTeam.getName();
                    mTeam.setName(edtSearchName.getText().toString().trim());
                    mTeam.setCityName(acCityOrTown.getText().toString().trim());
                    mTeam.setFk_cityID(cityId);

                    // A new logo hands the rest of the chain to uploadTeamProfilePick, which saves
                    // the team locally after the upload. Without one, the team is saved here and
                    // the chain goes on at once.
                    if (!TextUtils.isEmpty(logoImagePath) && isLogoUpdated == true) {
                        uploadTeamProfilePick();
                    } else {
                        CommonUtilsKt.showBottomSuccessBar(EditTeamProfileActivity.this, "", "Team Successfully updated.");
                        // Stores the updated team in the local team table, including the new name,
                        // city and city id.
                        NorviRex.getApp().database.insert(NorviRexContract.TeamMaster.TABLE, new ContentValues[]{mTeam.getContentValue()});

                        // A changed name first sends the name-change request, which closes the
                        // screen only when that request succeeds.
                        if (!teamName.trim().equalsIgnoreCase(edtSearchName.getText().toString().trim())) {
                            contactUsRequest();
                        } else {
                            backIntent();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends a contact-us request with the current user's name, mobile and country code, a message
     * built from the old and new team names, and the type "CHANGE_TEAM_NAME". On success the
     * screen returns the team; on an error it stays open with a message.
     */
    public final void callContactUsApi() {
        String msg = getString(R.string.change_team_name, teamNameOld, mTeam.getName());

        final Dialog dialog = Utils.showProgress(EditTeamProfileActivity.this, true);
        ContactUsRequest contactUsRequest = new ContactUsRequest(NorviRex.getApp().getCurrentUser().getName(), NorviRex.getApp().getCurrentUser().getMobile(), msg, "CHANGE_TEAM_NAME", NorviRex.getApp().getCurrentUser().getCountryCode());
        ApiCallManager.enqueue("contact_us", NorviRex.apiClient.contactUs(Utils.udid(EditTeamProfileActivity.this), contactUsRequest), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse headerResponse) {
                Utils.hideProgress(dialog);
                if (err != null) {
                    Logger.d("writeContactApi err " + err);
                    CommonUtilsKt.showBottomErrorBar(EditTeamProfileActivity.this, err.getMessage());
                    return;
                }
                backIntent();
            }
        });
    }

    public final void contactUsRequest() {
        callContactUsApi();
    }

    /**
     * Uploads the file at logoImagePath as a multipart part for this team, sending no access token
     * for a guest user. On success the returned "url" becomes the team's logo URL, the team is
     * saved locally, and the name-change step or the return follows as in updateTeamApiCall. When
     * the response cannot be parsed, the screen still returns, without saving locally.
     */
    public final void uploadTeamProfilePick() {
        File compressedImageFile = new File(logoImagePath);
        MultipartBody.Part fileToUpload = ProgressRequestBody.createMultipartBodyPart(compressedImageFile, null);
        final Dialog dialog = Utils.showProgress(EditTeamProfileActivity.this, true);
        ApiCallManager.enqueue("upload_media", NorviRex.apiClient.uploadMedia(Utils.udid(EditTeamProfileActivity.this), NorviRex.getApp().isGuestUser() ? null : NorviRex.getApp().getAccessToken(), null, mTeam.getPk_teamID(), null, null, null, null, null, null, null, null, null, null, fileToUpload), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                Utils.hideProgress(dialog);

                if (err != null) {
                    Logger.d("err " + err);
                    CommonUtilsKt.showBottomErrorBar(EditTeamProfileActivity.this, err.getMessage());
                    return;
                }
                JsonObject result = (JsonObject) response.getData();
                Logger.d("JSON " + result);
                try {
                    JSONObject jsonResponse = new JSONObject(result.toString());
                    mTeam.setTeamLogoUrl(jsonResponse.optString("url"));
                    Utils.showToast(EditTeamProfileActivity.this, "Team Successfully updated.", 2, false);
                    NorviRex.getApp().database.insert(NorviRexContract.TeamMaster.TABLE, new ContentValues[]{mTeam.getContentValue()});

                    if (!teamName.trim().equalsIgnoreCase(edtSearchName.getText().toString().trim())) {
                        contactUsRequest();
                    } else {
                        backIntent();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    backIntent();
                }
            }
        });
    }

    // Fills the captain fields from a picked contact, stripping the country code from the number
    public ActivityResultLauncher<Intent> selectFromContact = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // Only an OK result with a "Selected Contact" extra fills the fields. Every occurrence
            // of the shown country code is removed from the number; for example, with "+44" shown,
            // "+441234567890" becomes "1234567890".
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null && data.hasExtra("Selected Contact")) {
                    Bundle bundle = data.getExtras();

                    MyContacts myContacts = (MyContacts) bundle.get("Selected Contact");
                    etCaptainName.setText(myContacts.getContactName());
                    etCaptainPhoneNumber.setText(myContacts.getContactNumber().replace(tvCaptainCountryCode.getText().toString(), ""));
                }
            }
        }
    });

    /**
     * Listens for the metadata sync broadcast. Its private constructor means only the activity
     * creates it.
     */
    public class SyncReceiver extends BroadcastReceiver {

        private SyncReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A closing screen must not rebuild its views.
            if (EditTeamProfileActivity.this.isFinishing()) {
                return;
            }

            if (progressDialog != null)
                progressDialog.dismiss();

            // Rebuilding retries the city list. If the sync stored no cities, this starts another
            // sync and dialog, but the receiver is not registered twice because it is still held.
            setAdapterForCityTown();
        }
    }

    @Override
    public void onStop() {
        // The upload and contact calls are dropped as soon as the screen is stopped; the delete
        // and player-lookup calls are not cancelled here.
        ApiCallManager.cancelCall("upload_media");
        ApiCallManager.cancelCall("contact_us");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The update goes on while the screen is only stopped, and is dropped once it is closed.
        ApiCallManager.cancelCall("update_team");
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        // backIntent sets the result and finishes before the default back handling runs.
        Utils.hideSoftKeyboard(this);
        backIntent();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
