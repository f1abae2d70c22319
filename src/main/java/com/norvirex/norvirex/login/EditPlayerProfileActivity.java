/*
 * Lets the user edit an existing team player's name, their login contact (a phone number with
 * country code, or an email) and their profile photo, then saves the changes through the API and
 * the local database. onCreate binds the views, initCompo reads the player and team from the
 * launching intent and pre-fills the form, and initPicker wires the image selector to the cropper
 * so that a picked or captured photo is cropped to a square and its path is kept in imagePath.
 * Tapping done runs validate and then updatePlayerApiCall. On success that call stores the player
 * and its team mapping locally, then uploads the photo if one is pending, then sends a contact-us
 * message if the name changed, and ends in backIntent. Pending update and upload calls are
 * cancelled in onStop.
 */
package com.norvirex.norvirex.login;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.text.style.TypefaceSpan;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.OnPhotoSelect;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ContactUsRequest;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.request.UpdatePlayerRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamPlayerMapping;
import com.norvirex.norvirex.model.TeamPlayers;
import com.norvirex.imagefileselector.ImageCropper;
import com.norvirex.imagefileselector.ImageFileSelector;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

public class EditPlayerProfileActivity extends MultiLingualBaseActivity implements View.OnClickListener, OnPhotoSelect, AdapterView.OnItemSelectedListener {


    @BindView(R.id.imgVPlayerProfilePicture)
    CircleImageView imgVPlayerProfilePicture;
    @BindView(R.id.edt_playerName)
    EditText edtPlayerName;
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.rel_team)
    RelativeLayout rel_team;
    @BindView(R.id.rel_player)
    LinearLayout rel_player;
    /**
     * Team read from the "team_name" intent extra; its id keys the team-player mapping row written
     * after a successful update.
     */
    public Team mTeam;
    /**
     * Player read from the "Selected Player" intent extra. Its primary login type, 0 for phone and
     * anything else for email, decides which contact field is shown, validated and compared in
     * updatePlayerApiCall.
     */
    public TeamPlayers player;
    @BindView(R.id.btnAdd)
    Button btnDone;
    @BindView(R.id.input_playerName)
    TextInputLayout ilName;
    @BindView(R.id.ilPhoneNumber)
    TextInputLayout ilPhoneNumber;
    @BindView(R.id.ilEmail)
    TextInputLayout ilEmail;


    public ImageFileSelector mImageFileSelector;
    /**
     * Holds the picked image only until the cropper callback runs, which sets it back to null
     * whatever the crop result.
     */
    public File mCurrentSelectFile;
    /**
     * A countryId of "0" means no country is known; initCompo then replaces it with the current
     * user's country id, or "1" when there is no current user.
     */
    public String countryCode = "", countryId = "0";
    /**
     * Parallel arrays filled in the same order as countries, so one index names the same country
     * in all three.
     */
    public String[] countryCodeArray, countryNameArray;
    public ImageCropper mImageCropper;
    public ArrayList<Country> countries;
    /**
     * Name of the player before the edit, captured in the update success callback and compared
     * with the edited name to decide whether a name-change message must be sent.
     */
    public String playerNameOld;
    /**
     * imagePath is the path of the cropped photo waiting to be uploaded; null means there is no
     * new photo. phoneNo is the player's original mobile, compared with the field to detect a
     * contact change.
     */
    public String imagePath, phoneNo = "";

    /**
     * Both default to 10 and are replaced by the selected country's limits in phone mode; the
     * input filter enforces the maximum and validate enforces both.
     */
    public int maxLength = 10, minLength = 10;
    @BindView(R.id.spCountryPicker)
    AppCompatSpinner spCountryPicker;

    @BindView(R.id.tvCountryCode)
    TextView tvCountryCode;
    @BindView(R.id.ivCountryCode)
    ImageView ivCountryCode;
    @BindView(R.id.tvWeWillSendSms)
    TextView tvWeWillSendSms;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is applied before setContentView so the inflated layout uses it, and
        // ButterKnife must bind before initCompo and initPicker touch any view.
        setCustomTheme();
        setContentView(R.layout.edit_activity);
        setTitle(getString(R.string.edit_player_profile));
        ButterKnife.bind(this);
        initCompo();
        initPicker();

    }

    public final void initCompo() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The shared layout has a player section and a team section; only the player section is
        // used here.
        rel_player.setVisibility(View.VISIBLE);
        rel_team.setVisibility(View.GONE);
        imgVPlayerProfilePicture.setOnClickListener(this);
        btnDone.setOnClickListener(this);
        mTeam = getIntent().getParcelableExtra("team_name");
        player = getIntent().getParcelableExtra("Selected Player");
        edtPlayerName.setHint(getString(R.string.search_by_player_name));
        if (player != null) {
            edtPlayerName.setText(player.getName());
            // The selection call is guarded, so a failure such as a null name only prints a stack
            // trace and the form still loads.
            try {
                edtPlayerName.setSelection(player.getName().length());
            } catch (Exception e) {
                e.printStackTrace();

            }
            // The player's country and mobile seed the form state; phoneNo keeps the original
            // value for change detection later.
            countryCode = player.getCountryCod();
            countryId = player.getCountryId();
            phoneNo = player.getMobile();
            tvCountryCode.setText(player.getCountryCod());

            // Phone mode shows the mobile field. Email mode swaps the SMS hint text, hides the
            // phone row and country code views, and shows the pre-filled email field.
            if (player.getPrimaryLoginType() == 0) {
                etPhoneNumber.setText(phoneNo);
                if (!Utils.isEmptyString(phoneNo)) {
                    etPhoneNumber.setSelection(etPhoneNumber.getText().toString().trim().length());
                }
            } else {
                tvWeWillSendSms.setText(R.string.inform_user_while_add_player_email);
                ilPhoneNumber.setVisibility(View.GONE);
                tvCountryCode.setVisibility(View.GONE);
                ivCountryCode.setVisibility(View.GONE);
                ilEmail.setVisibility(View.VISIBLE);
                etEmail.setText(player.getEmail());
                if (!Utils.isEmptyString(player.getEmail())) {
                    etEmail.setSelection(etEmail.getText().toString().trim().length());
                }
            }

            if (!Utils.isEmptyString(player.getProfilePhoto())) {
                Utils.setImageFromUrl(this, player.getProfilePhoto(), imgVPlayerProfilePicture, true,
                        true, -1, false, null, "m", "user_profile/");
            }
        }
        // Fallback when the player has no country code: use the logged-in user's code, or "+91"
        // when nobody is logged in.
        if (Utils.isEmptyString(countryCode)) {

            countryCode = NorviRex.getApp().getCurrentUser() != null ? NorviRex.getApp().getCurrentUser().getCountryCode() : "+91";

        }
        // countryId must hold a numeric string here, because it is parsed both here and in the
        // loop and the length lookup below.
        if (Integer.parseInt(countryId) == 0) {
            countryId = NorviRex.getApp().getCurrentUser() != null ? "" + NorviRex.getApp().getCurrentUser().getCountryId() : "1";
        }

        NorviRex.getApp();
        // Builds the name and code arrays and remembers the index whose country id matches
        // countryId, keeping 0 when none matches. For example, with countryId "3" and countries
        // with ids 1, 2 and 3, defaultCountryCode ends as 2.
        countries = NorviRex.database.getCountries();
        countryCodeArray = new String[countries.size()];
        countryNameArray = new String[countries.size()];
        int i = 0, defaultCountryCode = 0;
        for (Country countryObj : countries) {
            countryCodeArray[i] = countryObj.getCountryCode();
            countryNameArray[i] = countryObj.getCountryName();

            if (countryObj.getPk_CountryId() == Integer.parseInt(countryId)) {
                defaultCountryCode = i;
            }
            i++;
        }
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(this, countryNameArray);

        // The spinner is hidden and its selection listener methods are empty, so selecting an
        // entry never changes countryCode or countryId; the code shown comes from tvCountryCode.
        spCountryPicker.setVisibility(View.GONE);
        spCountryPicker.setAdapter(spinnerAdapter);
        spCountryPicker.setOnItemSelectedListener(this);
        spCountryPicker.setSelection(defaultCountryCode);

        // Overwrites the code set earlier from the player, so a fallback code chosen above is the
        // one displayed and later sent.
        tvCountryCode.setText(countryCode);

        // Only phone mode loads per-country length limits; if no country row is found, the 10/10
        // defaults stay. For example, a row with maximum 9 and minimum 8 caps typing at 9
        // characters, and validate rejects a 7-digit number.
        if (player.getPrimaryLoginType() == 0) {

            InputFilter[] FilterArray = new InputFilter[1];

            NorviRex.getApp();
            Country countryObj = NorviRex.database.getMobileMaxLengthBaseOnCountry(Integer.parseInt(countryId));
            if (countryObj != null) {
                maxLength = countryObj.getMobileMaxLength();
                minLength = countryObj.getMobileMinLength();
            }
            FilterArray[0] = new InputFilter.LengthFilter(maxLength);
            etPhoneNumber.setFilters(FilterArray);
        }
    }

    public final void initPicker() {
        mImageFileSelector = new ImageFileSelector(this);
        // A successfully selected file is handed straight to the cropper, which produces an
        // 800x800 image with a 1:1 aspect ratio; an empty path or a selector error only shows a
        // bottom error bar.
        mImageFileSelector.setCallback(new ImageFileSelector.Callback() {
            @Override
            public void onSuccess(String file) {
                if (!Utils.isEmptyString(file)) {
                    mCurrentSelectFile = new File(file);
                    Logger.e("mCurrentSelectFile ", "- " + mCurrentSelectFile);
                    mImageCropper.setOutPut(800, 800);
                    mImageCropper.setOutPutAspect(1, 1);

                    mImageCropper.setScale(true);
                    mImageCropper.cropImage(mCurrentSelectFile);
                } else {
                    CommonUtilsKt.showBottomErrorBar(EditPlayerProfileActivity.this, "select image file error");
                }

            }

            @Override
            public void onError() {
                CommonUtilsKt.showBottomErrorBar(EditPlayerProfileActivity.this, "select image file error");
            }
        });


        // The cropper is created after the selector's callback is set, but that callback only runs
        // after a later activity result, so the cropper exists by then.
        mImageCropper = new ImageCropper(this);
        mImageCropper.setCallback(new ImageCropper.ImageCropperCallback() {
            @Override
            public void onCropperCallback(ImageCropper.CropperResult result, File inputFile, File outputFile, Uri outputUri) {
                mCurrentSelectFile = null;
                if (result == ImageCropper.CropperResult.success) {
                    // A successful crop with a usable URI records its path as the photo to upload
                    // and previews it. Without a URI the placeholder is shown and imagePath keeps
                    // its previous value, which is null after a tap on the picture.
                    if (outputUri != null && !Utils.isEmptyString(outputUri.toString())) {
                        imagePath = outputUri.getPath();
                        Logger.e("imagePath", "= " + imagePath);
                        imgVPlayerProfilePicture.setVisibility(View.VISIBLE);

                        Utils.setImageFromUri(EditPlayerProfileActivity.this, outputUri,
                                imgVPlayerProfilePicture, true, true);

                    } else {
                        imgVPlayerProfilePicture.setBackgroundResource(R.drawable.ic_placeholder_player);
                    }
                } else if (result == ImageCropper.CropperResult.error_illegal_input_file) {
                    CommonUtilsKt.showBottomErrorBar(EditPlayerProfileActivity.this, "input file error");
                } else if (result == ImageCropper.CropperResult.error_illegal_out_file) {
                    CommonUtilsKt.showBottomErrorBar(EditPlayerProfileActivity.this, "output file error");
                }
            }
        });
    }

    @Override
    public void onMultiPhotoClick() {

    }

    @Override
    public void onCameraClick() {
        checkCameraPermission();

    }

    @Override
    public void onVideoClick() {

    }

    /**
     * The selector is asked for at most 1000x1000, and the crop step then reduces the result to
     * 800x800.
     */
    @Override
    public void onGalleryClick() {
        mImageFileSelector.setOutPutImageSize(1000, 1000);
        mImageFileSelector.selectImage(this);


    }

    public final void selectImage() {

        // Shows the photo source chooser with this activity as the OnPhotoSelect receiver, so the
        // user's choice comes back through onCameraClick or onGalleryClick.
        Utils.selectImage(this, this, false, getString(R.string.title_select_photo));
    }


    public void takePicture() {
        mImageFileSelector.setOutPutImageSize(1000, 1000);
        mImageFileSelector.takePhoto(this);
    }

    /**
     * Shows the app's own permission explanation first; only its action button triggers the system
     * camera request with code 23, which onRequestPermissionsResult matches.
     */
    public final void requestCameraPermission() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                final int id = view.getId();

                if (id == R.id.btnAction) {

                    ActivityCompat.requestPermissions(EditPlayerProfileActivity.this, new String[]{Manifest.permission.CAMERA}, 23);
                }
            }
        };
        Utils.showNewPermission(EditPlayerProfileActivity.this, R.drawable.camera_graphic, getString(R.string.permission_title), getString(R.string.camera_permission_msg), getString(R.string.im_ok), getString(R.string.not_now), onClickListener, false);
    }


    public void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(EditPlayerProfileActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();

        } else {
            takePicture();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // Up navigation closes the screen without a result; the super call still runs and its
        // value is returned.
        if (i == android.R.id.home) {
            Utils.hideSoftKeyboard(EditPlayerProfileActivity.this);
            finish();

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns RESULT_OK with the same TeamPlayers object read in initCompo, under the same
     * "Selected Player" key it came in with.
     */
    public final void backIntent() {
        Intent intent = new Intent();
        intent.putExtra("Selected Player", player);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            Spannable text = new SpannableString(title);
            // The Roboto Slab typeface span covers the whole title; without an action bar the
            // plain title goes to the default handler.
            text.setSpan(new TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(text);
            Utils.findTextViewTitle(text.toString(), getSupportActionBar(), EditPlayerProfileActivity.this);

        } else {
            super.setTitle(title);
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        switch (id) {
            case R.id.btnAdd:

                // The update request is sent only when every check in validate passes.
                boolean isValid = validate();
                if (!isValid) {
                    return;
                }
                // API Call
                updatePlayerApiCall();
                break;

            case R.id.imgVPlayerProfilePicture:
                // Clearing imagePath before opening the chooser means a cancelled or failed pick
                // leaves no stale photo to upload.
                imagePath = null;
                selectImage();
                break;

        }
    }

    /**
     * Checks run in order and stop at the first failure, which puts the error on that field's
     * layout and focuses it. In phone mode the number must pass the format check and then have a
     * trimmed length within minLength..maxLength, so with limits 10/10 the entry "98765" fails. In
     * email mode only the email is checked.
     */
    public final boolean validate() {
        if (TextUtils.isEmpty(edtPlayerName.getText().toString().trim())) {

            ilName.setError(getString(R.string.error_please_enter_name));
            edtPlayerName.requestFocus();
            return false;
        }

        if (!Utils.isNameValid(edtPlayerName.getText().toString().trim())) {

            ilName.setError(getString(R.string.error_please_valid_name));
            edtPlayerName.requestFocus();
            return false;
        }


        if (player.getPrimaryLoginType() == 0) {

            if (!Utils.isValidMobileNumber(etPhoneNumber.getText().toString())) {
                ilPhoneNumber.setError(getString(R.string.error_please_enter_phone_number));
                etPhoneNumber.requestFocus();
                return false;
            }

            if (etPhoneNumber.getText().toString().trim().length() > maxLength
                    || etPhoneNumber.getText().toString().trim().length() < minLength) {
                ilPhoneNumber.setError(getString(R.string.error_please_enter_phone_number));
                etPhoneNumber.requestFocus();
                return false;
            }
        } else {
            if (!Utils.isEmailValid(etEmail.getText().toString())) {
                ilEmail.setError(getString(R.string.error_please_enter_email_address));
                etEmail.requestFocus();
                return false;
            }
        }

        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are forwarded, and each result goes to both the selector and the
        // cropper.
        if (resultCode == RESULT_OK) {
            mImageFileSelector.onActivityResult(requestCode, resultCode, data);
            mImageCropper.onActivityResult(requestCode, resultCode, data);

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both helpers save and restore their own state so a pick or crop in progress survives the
        // activity being recreated.
        mImageFileSelector.onSaveInstanceState(outState);
        mImageCropper.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mImageFileSelector.onRestoreInstanceState(savedInstanceState);
        mImageCropper.onRestoreInstanceState(savedInstanceState);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 23 is this screen's own camera request and needs exactly one granted result; any
        // other request code belongs to the image selector.
        if (requestCode == 23) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePicture();
            } else {

                CommonUtilsKt.showBottomErrorBar(EditPlayerProfileActivity.this, "You need to grant camera permission to use camera");
            }
        } else {
            mImageFileSelector.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onStop() {
        // Cancels pending requests under the tags that updatePlayerApiCall and
        // uploadPlayerProfilePic enqueue with.
        ApiCallManager.cancelCall("update_player");
        ApiCallManager.cancelCall("upload_media");
        super.onStop();
    }

    public final void updatePlayerApiCall() {
        // The short request carries only the trimmed name and the player id. The full request adds
        // the displayed country code, countryId, phone and email. For example, in phone mode with
        // phoneNo "9876543210" and the field unchanged, only the name and id are sent, even if the
        // name was edited.
        UpdatePlayerRequest updatePlayerRequest;
        // An unchanged login contact only sends the new name
        if ((player.getPrimaryLoginType() == 0 && phoneNo.equalsIgnoreCase(etPhoneNumber.getText().toString()))
                || (player.getPrimaryLoginType() == 1 && player.getEmail().equalsIgnoreCase(etEmail.getText().toString()))) {

            updatePlayerRequest = new UpdatePlayerRequest(edtPlayerName.getText().toString().trim(), String.valueOf(player.getPlayerId()));
        } else {
            updatePlayerRequest = new UpdatePlayerRequest(tvCountryCode.getText().toString(), countryId, etPhoneNumber.getText().toString(), edtPlayerName.getText().toString().trim(), String.valueOf(player.getPlayerId()), etEmail.getText().toString());
        }

        // The dialog is hidden at the start of the callback, so it closes on both error and
        // success.
        final Dialog progressDialog = Utils.showProgress(EditPlayerProfileActivity.this, true);
        ApiCallManager.enqueue("update_player", NorviRex.apiClient.updatePlayer(Utils.udid(EditPlayerProfileActivity.this), NorviRex.getApp().getAccessToken(), updatePlayerRequest),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {


                        Utils.hideProgress(progressDialog);
                        if (err != null) {
                            Logger.d("err " + err);
                            CommonUtilsKt.showBottomErrorBar(EditPlayerProfileActivity.this, err.getMessage());
                        } else {
                            // The response data is parsed into a new Player, which is inserted
                            // into the user table before any further step.
                            JsonObject jsonObject = (JsonObject) baseResponse.getData();
                            Logger.d("JSON " + jsonObject);


                            try {
                                JSONObject json = new JSONObject(jsonObject.toString());
                                // Taken from the pre-edit player object, so it still holds the old
                                // name when compared with the field later.
                                playerNameOld = player.getName();
                                Player newPlayer = new Player(json, true);
                                NorviRex.getApp();
                                NorviRex.database.insert(NorviRexContract.UserMaster.TABLE, new ContentValues[]{newPlayer.getContentValue()});


                                // The mapping flag is 1 only when the edited player is the
                                // logged-in user.
                                int pushTeamMapping = 0;
                                if (NorviRex.getApp().getCurrentUser().getUserId() == newPlayer.getPkPlayerId()) {
                                    pushTeamMapping = 1;
                                }


                                TeamPlayerMapping teamPlayerMapping = new TeamPlayerMapping(mTeam.getPk_teamID(), newPlayer.getPkPlayerId(), pushTeamMapping, newPlayer.getPlayerSkill());
                                NorviRex.getApp();
                                NorviRex.database.insert(NorviRexContract.TeamPlayerMapping.TABLE, new ContentValues[]{teamPlayerMapping.getContentValue()});


                                // The remaining steps are chained: a pending photo upload runs
                                // first and itself handles the name-change message; otherwise the
                                // message or backIntent follows directly. A JSON parse failure
                                // only prints a stack trace and leaves the screen open.
                                if (imagePath != null) {
                                    uploadPlayerProfilePic(newPlayer);
                                } else {
                                    Utils.showToast(EditPlayerProfileActivity.this, "Player profile successfully updated.", 2, false);
                                    if (!playerNameOld.trim().equalsIgnoreCase(edtPlayerName.getText().toString().trim())) {
                                        contactUsRequest(newPlayer);
                                    } else {
                                        backIntent();
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
    }

    public final void uploadPlayerProfilePic(final Player players) {

        // The multipart part is built from the cropped file. The access token is sent only for
        // non-guest users, and every optional media field is null, so the upload is tied only to
        // the player id.
        MultipartBody.Part requestBody = ProgressRequestBody.createMultipartBodyPart(new File(imagePath), null);
        final Dialog progressDialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("upload_media", NorviRex.apiClient.uploadMedia(Utils.udid(EditPlayerProfileActivity.this), !NorviRex.getApp().isGuestUser() ? NorviRex.getApp().getAccessToken() : null, players.getPkPlayerId(), null, null, null, null, null, null, null, null, null, null, null, requestBody),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(final ErrorResponse err, final BaseResponse baseResponse) {

                        Utils.hideProgress(progressDialog);
                        if (err != null) {
                            Logger.d("err " + err);
                            CommonUtilsKt.showBottomErrorBar(EditPlayerProfileActivity.this, err.getMessage());
                            return;

                        }
                        JsonObject jsonObject = (JsonObject) baseResponse.getData();
                        Logger.d("JSON " + jsonObject);

                        try {
                            JSONObject json = new JSONObject(jsonObject.toString());
                            // The returned "url" becomes the player's photo, and the stored row
                            // whose primary key equals the player id is updated with it.
                            players.setPhoto(json.optString("url"));
                            NorviRex.getApp();
                            NorviRex.database.update(NorviRexContract.UserMaster.TABLE, players.getContentValue(), NorviRexContract.UserMaster.C_PK_USERID + "=='" + players.getPkPlayerId() + "'", null);

                            Utils.showToast(EditPlayerProfileActivity.this, "Player profile successfully updated.", 2, false);
                            // Same ending as the no-photo branch of the update: a changed name,
                            // compared trimmed and case-insensitively, sends a contact-us message
                            // first, otherwise the screen closes with its result.
                            if (!playerNameOld.trim().equalsIgnoreCase(edtPlayerName.getText().toString().trim())) {
                                contactUsRequest(players);
                            } else {
                                backIntent();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    public final void contactUsRequest(Player player) {
        callContactUsApi(player);
    }

    /**
     * The message is formatted from the old name, the new name and the new player's mobile, and is
     * sent as type CHANGE_PLAYER_NAME with the logged-in user's name, mobile and country code.
     * Only a successful response closes the screen; an error keeps it open and shows the message.
     */
    public final void callContactUsApi(Player newPlayer) {
        String message = getString(R.string.change_player_name, playerNameOld, newPlayer.getName(), newPlayer.getMobile());
        final Dialog progressDialog = Utils.showProgress(EditPlayerProfileActivity.this, true);
        ContactUsRequest requestObj = new ContactUsRequest(NorviRex.getApp().getCurrentUser().getName(), NorviRex.getApp().getCurrentUser().getMobile(), message, "CHANGE_PLAYER_NAME", NorviRex.getApp().getCurrentUser().getCountryCode());
        ApiCallManager.enqueue("contact_us", NorviRex.apiClient.contactUs(Utils.udid(EditPlayerProfileActivity.this), requestObj),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                        Utils.hideProgress(progressDialog);
                        if (err != null) {
                            Logger.d("writeContactApi err " + err);
                            CommonUtilsKt.showBottomErrorBar(EditPlayerProfileActivity.this, err.getMessage());
                            return;
                        }

                        backIntent();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before the default back handling finishes the activity without a
        // result.
        Utils.hideSoftKeyboard(EditPlayerProfileActivity.this);
        super.onBackPressed();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
