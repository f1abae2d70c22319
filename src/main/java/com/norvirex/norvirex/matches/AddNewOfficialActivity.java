/*
 * Lets a user add a match official by name and by phone number or email, with an optional cropped
 * profile photo, and returns the created official to the screen that opened it. onCreate reads the
 * launch extras and sets up the phone field from the user's country record. The add button runs
 * validate() and then addOfficaialApiCall(). The create response goes straight to
 * changeActivity(), or first through uploadOfficialProfilePic() when a new official has a picked
 * photo. Photo picking runs from the chooser callbacks through ImageFileSelector into
 * ImageCropper, fed by this activity's result, permission and state hooks, and leaves its output
 * in imagePath.
 */
package com.norvirex.norvirex.matches;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.ActionBar;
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
import com.norvirex.norvirex.api.request.CreateMatchOfficialRequest;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.MatchOfficials;
import com.norvirex.imagefileselector.ImageCropper;
import com.norvirex.imagefileselector.ImageFileSelector;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.io.File;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnPhotoSelect so the photo chooser opened in selectImage() calls back into
 * onCameraClick() or onGalleryClick().
 */
public class AddNewOfficialActivity extends MultiLingualBaseActivity implements View.OnClickListener, OnPhotoSelect {

    @BindView(R.id.btnAdd)
    public Button btnAdd;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.etSearchName)
    EditText etName;
    @BindView(R.id.tvWeWillSendSms)
    TextView tvWeWillSendSms;
    @BindView(R.id.ilName)
    TextInputLayout ilName;
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.ilPhoneNumber)
    TextInputLayout ilPhoneNumber;
    /**
     * Official kind from the "official_type" extra; it picks the labels in setUITextChanges() and,
     * with position, the type that getType() sends.
     */
    public int type;
    /**
     * Slot from the "position" extra; it goes back unchanged in the result intent and feeds
     * getType().
     */
    public int position;
    /**
     * From "match_id"; the match removal in the duplicate dialog only runs when it is above 0.
     */
    public int matchId = 0;
    /**
     * Stays 0 unless the intent carries "tournament_id"; at 0 the tournament removal in the
     * duplicate dialog is skipped.
     */
    public int tournamentId = 0;
    /**
     * Echoed back to the caller in the result intent; removeMatchOfficial() does not use it and
     * takes the id from the response instead.
     */
    public int matchOfficialId = 0;
    /**
     * Ground whose local record supplies the city id for the create request.
     */
    public int groundId = 0;
    @BindView(R.id.imgVPlayerProfilePicture)
    CircleImageView imgVPlayerProfilePicture;
    @BindView(R.id.txt_why_phone)
    Button txt_why_phone;
    /**
     * Shows the user's country code; its displayed text is sent in the create request.
     */
    @BindView(R.id.tvCountryCodePicker)
    TextView tvCountryCodePicker;
    /**
     * Picks or shoots the raw image; its onSuccess callback hands the file to mImageCropper.
     */
    public ImageFileSelector mImageFileSelector;
    public ImageCropper mImageCropper;
    /**
     * Raw picked file, cleared as soon as the cropper reports back.
     */
    public File mCurrentSelectFile;
    /**
     * Path of the cropped image; a non-null value makes a new official's photo upload run. Every
     * tap on the photo clears it, so an abandoned pick leaves it null.
     */
    public String imagePath;

    /**
     * Marks this activity's own camera request apart from the codes the file selector uses, which
     * onRequestPermissionsResult forwards.
     */
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 1;
    /**
     * Phone length bounds, 10 and 10 unless the country record supplies others; validate() only
     * applies them when country is non-null.
     */
    public int maxLength = 10,minLength=10;
    /**
     * Country record for the user's country id; it stays null for guest users or when the database
     * has no record, which turns off the length checks and picks the phone-or-email error text.
     */
    public Country country;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        setContentView(R.layout.activity_add_new_official);
        // Binding must come after setContentView so the annotated views exist before
        // initPageControls() uses them.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initPageControls();
    }

    public final void initPageControls() {
        // The launching intent must carry an extras bundle; getInt returns 0 for any key left out.
        matchId = getIntent().getExtras().getInt("match_id");
        groundId = getIntent().getExtras().getInt("extra_ground_id");
        type = getIntent().getExtras().getInt("official_type");
        position = getIntent().getExtras().getInt("position");
        matchOfficialId = getIntent().getExtras().getInt("match_official_id");
        // Read only when present; otherwise tournamentId keeps its 0 default.
        if (getIntent().hasExtra("tournament_id")) {
            tournamentId = getIntent().getExtras().getInt("tournament_id");
        }
        // Prefills the name with the caller's "search" text.
        etName.setText(getIntent().getExtras().getString("search"));
         btnAdd.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        txt_why_phone.setOnClickListener(this);
        imgVPlayerProfilePicture.setOnClickListener(this);
        // One-slot filter array, used only in phone mode to cap input at maxLength characters.
        InputFilter[] fArray=new InputFilter[1];
        //For country code
        String countryCode="";
        int countryId=0;
        // Guest users skip this block, so the country code text, length bounds, input type, title
        // and field labels all keep their layout or field defaults.
        if (!NorviRex.getApp().isGuestUser()) {
            countryCode = NorviRex.getApp().getCurrentUser().getCountryCode();
            countryId=NorviRex.getApp().getCurrentUser().getCountryId();
            tvCountryCodePicker.setText(countryCode);

            // Min and max lengths come from the local database by the user's country id; for
            // example, a record with min 8 and max 10 lets validate() accept 8, 9 or 10
            // characters.
            country=NorviRex.database.getMobileMaxLengthBaseOnCountry(countryId);
            if(country!=null){
                maxLength=country.getMobileMaxLength();
                minLength=country.getMobileMinLength();
            }
            // An email login flag of 0 means phone only: the code picker shows and input is
            // numeric and capped. Any other flag value, or no record, takes the else branch with
            // email-capable text input and labels.
            if(country!=null&&country.getIsEmailLoginEnabled()==0){
                tvCountryCodePicker.setVisibility(View.VISIBLE);
                fArray[0] = new InputFilter.LengthFilter(maxLength);
                etPhoneNumber.setFilters(fArray);
                etPhoneNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                setUITextChanges(false);
            }else{
                tvCountryCodePicker.setVisibility(View.GONE);
                etPhoneNumber.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                setUITextChanges(true);
            }
        }
        //end of country code
        initPicker();

        // Done on the keyboard hides it and consumes the action; other actions return false so
        // default handling still runs.
        etPhoneNumber.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(AddNewOfficialActivity.this);
                    return true;
                }
                return false;
            }
        });

    }
    /**
     * Set text for UI based on Scoring Official type
     */
    public final void setUITextChanges(boolean emailAuthenticationEnabled){
        // Types 1, 2 and 3 get the umpire, scorer and commentator strings; every other value,
        // including 0 from a missing extra, gets the referee strings.
        if (this.type == 1) {
            ilName.setHint(getString(R.string.umpire_name));
            setTitle(getString(R.string.add_an_umpire));
            if (emailAuthenticationEnabled) {
                ilPhoneNumber.setHint(getString(R.string.umpire_number_or_email));
                tvWeWillSendSms.setText(getString(R.string.label_we_will_send_sms_umpire_email));

            }else {
                ilPhoneNumber.setHint(getString(R.string.umpire_number));
                tvWeWillSendSms.setText(getString(R.string.label_we_will_send_sms_umpire));
            }
        } else if (this.type == 2) {
            ilName.setHint(getString(R.string.scorer_name));
            setTitle(getString(R.string.add_a_scorer));
            if (emailAuthenticationEnabled) {
                ilPhoneNumber.setHint(getString(R.string.mobile_email_field));
                tvWeWillSendSms.setText(getString(R.string.label_we_will_send_sms_scorer_email));

            }else {
                ilPhoneNumber.setHint(getString(R.string.mobile_field));
                tvWeWillSendSms.setText(getString(R.string.label_we_will_send_sms_scorer));
            }
        } else if (this.type == 3) {
            ilName.setHint(getString(R.string.name_field));
            setTitle(getString(R.string.add_a_commentator));
            if (emailAuthenticationEnabled) {
                ilPhoneNumber.setHint(getString(R.string.mobile_email_field));
                tvWeWillSendSms.setText(getString(R.string.label_we_will_send_sms_other_email));

            }else {
                ilPhoneNumber.setHint(getString(R.string.mobile_field));
                tvWeWillSendSms.setText(getString(R.string.label_we_will_send_sms_other));
            }
        } else {
            ilName.setHint(getString(R.string.name_field));
            setTitle(getString(R.string.add_a_referee));
            if (emailAuthenticationEnabled) {
                ilPhoneNumber.setHint(getString(R.string.mobile_email_field));
                tvWeWillSendSms.setText(getString(R.string.label_we_will_send_sms_other_email));

            }else {
                ilPhoneNumber.setHint(getString(R.string.mobile_field));
                tvWeWillSendSms.setText(getString(R.string.label_we_will_send_sms_other));
            }
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Spans the Roboto Slab font over the whole title when an action bar exists; without one
        // it falls back to the platform title.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            SpannableString s = new SpannableString(title);
            s.setSpan(new TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            actionBar.setTitle(s);

            // Also hands the plain title text and the bar to Utils.findTextViewTitle.
            Utils.findTextViewTitle(s.toString(), getSupportActionBar(), this);

        } else super.setTitle(title);
    }


    public final void initPicker () {
        // Both helpers must exist before any result, permission or state hook forwards to them,
        // because those hooks call them without a null check.
        mImageFileSelector = new ImageFileSelector(this);
        mImageFileSelector.setCallback(new ImageFileSelector.Callback() {
            @Override
            public void onSuccess(String file) {
                // An empty path from the selector is shown as an error instead of being cropped.
                if (!TextUtils.isEmpty(file)) {
                    mCurrentSelectFile = new File(file);
                    Logger.e("mCurrentSelectFile ", "- " + mCurrentSelectFile);
                    // The crop is fixed at 800 by 800 with a 1:1 aspect and scaling, taken from
                    // the 1000 by 1000 image asked for in onGalleryClick() and takePicture().
                    mImageCropper.setOutPut(800, 800);
                    mImageCropper.setOutPutAspect(1, 1);
                    mImageCropper.setScale(true);
                    mImageCropper.cropImage(mCurrentSelectFile);
                } else {
                    CommonUtilsKt.showBottomErrorBar(AddNewOfficialActivity.this, "select image file error");
                }
            }

            @Override
            public void onError() {
                CommonUtilsKt.showBottomErrorBar(AddNewOfficialActivity.this, "select image file error");
            }
        });

        mImageCropper = new ImageCropper(this);
        mImageCropper.setCallback(new ImageCropper.ImageCropperCallback() {
            @Override
            public void onCropperCallback(ImageCropper.CropperResult result, File inputFile, File outputFile, Uri uri) {
                // The raw file is no longer needed once cropping ends, whatever the result.
                mCurrentSelectFile = null;
                if (result == ImageCropper.CropperResult.success) {
                    // Only a non-empty uri sets imagePath. A success without one shows the
                    // placeholder and leaves imagePath null, so no upload follows.
                    if (uri != null && !Utils.isEmptyString(uri.toString())) {
                        imagePath = uri.getPath();
                        Logger.e("imagePath", "= " + imagePath);
                        imgVPlayerProfilePicture.setVisibility(View.VISIBLE);
                        Utils.setImageFromUri(AddNewOfficialActivity.this, uri, imgVPlayerProfilePicture, true, true);
                    } else
                        imgVPlayerProfilePicture.setBackgroundResource(R.drawable.ic_placeholder_player);

                } else if (result == ImageCropper.CropperResult.error_illegal_input_file) {
                    // Only these two error results show a message; any other non-success result
                    // passes silently.
                    CommonUtilsKt.showBottomErrorBar(AddNewOfficialActivity.this, "input file error");
                }
                else if (result == ImageCropper.CropperResult.error_illegal_out_file) {
                    CommonUtilsKt.showBottomErrorBar(AddNewOfficialActivity.this, "output file error");
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes without setResult, so the caller gets RESULT_CANCELED unless a
        // result was set earlier.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAdd:
                // The request only goes out after validate() passes; on failure validate() has
                // already set the error text and focus.
                if (validate()) {
                    Utils.hideKeyboard(AddNewOfficialActivity.this, view);
                    addOfficaialApiCall();
                }
                break;
            case R.id.btnCancel:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.imgVPlayerProfilePicture:
                // Clearing first means imagePath only holds a value if this new pick completes the
                // crop.
                imagePath = null;
                selectImage();
                break;
            case R.id.txt_why_phone:
                showWhyPhoneAlert();
                break;
        }
    }

    public final void showWhyPhoneAlert() {
        // Dialog explaining why a number is needed, with one OK button and no click listener.
        Utils.showAlertNew(AddNewOfficialActivity.this, getString(R.string.why_number_title),
                getString(R.string.why_need_user_number), "", true, 4, getString(R.string.btn_ok), "", null, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to both helpers. The selector's pick or capture result starts
        // the crop, and the crop's own result comes back through this same hook.
        mImageFileSelector.onActivityResult(requestCode, resultCode, data);
        mImageCropper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Passes the bundle to both helpers so they can write and later read back their own state
        // across activity recreation.
        mImageFileSelector.onSaveInstanceState(outState);
        mImageCropper.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mImageFileSelector.onRestoreInstanceState(savedInstanceState);
        mImageCropper.onRestoreInstanceState(savedInstanceState);
    }

    public final boolean validate() {
        // Clears the old name error before checking again. The checks run in order and stop at the
        // first failure, which gets the error text and focus.
        ilName.setError("");

        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ilName.setError(getString(R.string.error_please_enter_name));
            etName.requestFocus();
            return false;
        } else if (!Utils.isNameValid(etName.getText().toString().trim())) {
            ilName.setError(getString(R.string.error_please_valid_name));
            etName.requestFocus();
            return false;
        }

        // Empty input is rejected first. The message asks for a phone number only when the country
        // is phone only; it asks for phone or email otherwise, including when country is null.
        if (TextUtils.isEmpty(etPhoneNumber.getText().toString().trim())) {
            if(country!=null&&country.getIsEmailLoginEnabled()==0){
                ilPhoneNumber.setError(getString(R.string.error_please_enter_phone_number));
            }else {
                ilPhoneNumber.setError(getString(R.string.error_please_enter_phone_number_email));
            }
            etPhoneNumber.requestFocus();
            return false;
        }
        else if(country!=null&&country.getIsEmailLoginEnabled()==0&& (etPhoneNumber.getText().toString().trim().length() > maxLength || etPhoneNumber.getText().toString().trim().length()< minLength)) {
            ilPhoneNumber.setError(getString(R.string.error_please_enter_phone_number));
            etPhoneNumber.requestFocus();
            return false;
        }
        else if(country!=null&&country.getIsEmailLoginEnabled()==1&& TextUtils.isDigitsOnly(etPhoneNumber.getText().toString().trim()) && (etPhoneNumber.getText().toString().trim().length() > maxLength || etPhoneNumber.getText().toString().trim().length()< minLength)) {
            ilPhoneNumber.setError(getString(R.string.error_please_enter_phone_number));
            etPhoneNumber.requestFocus();
            return false;
        }

        return true;
    }

    @Override
    public void onStop() {
        // When the activity stops, cancels the create and upload requests by the tags they were
        // enqueued under.
        ApiCallManager.cancelCall("upload_media");
        ApiCallManager.cancelCall("create_official");
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the code from requestCameraPermission() is handled here, and a grant needs exactly
        // one result equal to PERMISSION_GRANTED. Every other code goes to the file selector.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePicture();
            } else {
                CommonUtilsKt.showBottomErrorBar(AddNewOfficialActivity.this, "You need to grant camera permission to use camera");
            }
        } else {
            mImageFileSelector.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onCameraClick() {
        checkCameraPermission();
    }

    /**
     * Left empty: the multi-photo choice has no effect on this screen.
     */
    @Override
    public void onMultiPhotoClick() {
    }

    /**
     * Left empty: the video choice has no effect on this screen.
     */
    @Override
    public void onVideoClick() {
    }

    @Override
    public void onGalleryClick() {
        // Asks for a 1000 by 1000 image, which the cropper then cuts to 800 by 800.
        mImageFileSelector.setOutPutImageSize(1000, 1000);
        mImageFileSelector.selectImage(this);
    }

    public final void selectImage() {
        // Shows the photo chooser, with this activity as both the context and the OnPhotoSelect
        // receiver.
        Utils.selectImage(this, this, false, getString(R.string.title_select_photo));
    }

    public void takePicture() {
        mImageFileSelector.setOutPutImageSize(1000, 1000);
        mImageFileSelector.takePhoto(this);
    }

    public final void requestCameraPermission() {
        // The system permission request is only made when the dialog's action button is tapped;
        // the other button requests nothing, so the camera never opens.
        View.OnClickListener yesButton = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.btnAction) {
                    ActivityCompat.requestPermissions(AddNewOfficialActivity.this, new String[]{Manifest.permission.CAMERA},
                            CAMERA_PERMISSION_REQUEST_CODE);
                }
            }
        };

        Utils.showNewPermission(this, R.drawable.camera_graphic, getString(R.string.permission_title)
                , getString(R.string.camera_permission_msg), getString(R.string.im_ok), getString(R.string.not_now), yesButton, false);
    }

    /**
     * An already granted permission goes straight to takePicture(). Otherwise the explaining
     * dialog comes first and the camera opens from onRequestPermissionsResult().
     */
    public void checkCameraPermission() {
        // Camera permission has not been granted.
        if (ContextCompat.checkSelfPermission(AddNewOfficialActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        } else {
            takePicture();
        }
    }


    public final void addOfficaialApiCall() {
        // The city comes from the ground's local record; a result of 0 falls back to the current
        // user's city.
        int cityId = NorviRex.database.getCityIdFromGroundId(groundId);
        Logger.d("cityId " + cityId);
        if (cityId == 0) {
            cityId = NorviRex.getApp().getCurrentUser().getCityId();
        }
        // One field holds either a phone number or an email. An all-digit entry goes out as phone
        // with a null email. Anything else goes out as email with a null phone. The text is
        // trimmed here, as validate() checks the trimmed text.
        String phone=etPhoneNumber.getText().toString().trim(),email;
        if(TextUtils.isDigitsOnly(phone)){
            email=null;
        }else {
            email=phone;
            phone=null;
        }

        // The sent type comes from getType() and the country code is the picker's displayed text.
        // The name is sent as typed, untrimmed.
        CreateMatchOfficialRequest createMatchOfficialRequest = new CreateMatchOfficialRequest(matchId,
                tournamentId, getType(type, position),
                cityId, this.tvCountryCodePicker.getText().toString(),
                phone, etName.getText().toString(), NorviRex.getApp().getCurrentUser().getCountryId(),
                email);
        Logger.d("create_official request " + createMatchOfficialRequest.toString());
        // Every response branch hides this dialog first.
        Dialog progressDialog = Utils.showProgress(AddNewOfficialActivity.this, true);
        // Enqueued under "create_official", the tag that onStop() cancels; the device udid and the
        // access token go with the request.
        ApiCallManager.enqueue("create_official", NorviRex.apiClient.addMatchOfficial(Utils.udid(AddNewOfficialActivity.this),
                NorviRex.getApp().getAccessToken(), createMatchOfficialRequest), new CallbackAdapter() {

            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                Utils.hideProgress(progressDialog);

                // On error the server message is shown and the screen stays open for another try.
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBar(AddNewOfficialActivity.this, errorResponse.getMessage());
                } else {
                    JsonObject object = (JsonObject) baseResponse.getData();
                    Logger.d("JSON " + object);
                    try {
                        MatchOfficials officials = new MatchOfficials(new JSONObject(object.toString()));
                        // The upload only runs for a newly created official with a cropped image.
                        // An existing official goes to changeActivity() and so to the duplicate
                        // dialog, and the photo is not used.
                        if (imagePath != null && officials.getIsNewMatchOfficial() == 1) {
                            uploadOfficialProfilePic(officials);
                        } else {
                            changeActivity(officials);
                        }

                    } catch (JSONException e) {
                        // A parse failure is only logged; no result is set and the screen stays
                        // open.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public final void changeActivity(MatchOfficials officials) {
        // An isNewMatchOfficial of 1 closes the screen with RESULT_OK and the official, position
        // and matchOfficialId extras. Any other value asks the user first through
        // showMatchOfficialExists().
        if (officials.getIsNewMatchOfficial() == 1) {
            Intent intent = new Intent();
            intent.putExtra("selected_official", officials);
            intent.putExtra("position", position);
            intent.putExtra("match_official_id", matchOfficialId);
            setResult(Activity.RESULT_OK, intent);
            finish();
            Utils.activityChangeAnimationSlide(AddNewOfficialActivity.this, false);
        } else {
            showMatchOfficialExists(officials);
        }
    }

    public final void showMatchOfficialExists(MatchOfficials officials) {
        // The contact shown is the primary number when it is non-empty, otherwise the email; the
        // service type fills both the title and the message.
        String msg = getString(R.string.already_exists_official_msg,
                officials.getName(),
                !Utils.isEmptyString(officials.getPrimaryNumber()) ? officials.getPrimaryNumber() : officials.getEmail(),
                officials.getMatchServiceType());
        String title = getString(R.string.already_exists_official_title,
                officials.getMatchServiceType());

        View.OnClickListener yesButton = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accepting returns the same result that changeActivity() returns for a new
                // official.
                if (view.getId() == R.id.btnAction) {
                    Intent intent = new Intent();
                    intent.putExtra("selected_official", officials);
                    intent.putExtra("position", position);
                    intent.putExtra("match_official_id", matchOfficialId);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    Utils.activityChangeAnimationSlide(AddNewOfficialActivity.this, false);
                } else if (view.getId() == R.id.btnCancel) {
                    // Cancel asks the server to remove the returned official: from the match when
                    // matchId is above 0, and from the tournament when both ids are positive. The
                    // screen stays open either way.
                    if (matchId > 0) {
                        removeMatchOfficial(officials.getMatchOfficialId());
                    }
                    if (tournamentId > 0 && officials.getTournamentOfficialId() > 0) {
                        removeOfficialFromTournament(officials.getTournamentOfficialId());
                    }
                }
            }
        };

        // Style 3 dialog with two buttons; both route through yesButton and are told apart by view
        // id.
        Utils.showAlertNew(AddNewOfficialActivity.this, title, msg, "", true, 3,
                getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), yesButton, false);
    }

    /**
     * The parameter hides the field of the same name, so the id used here is the one from the
     * response. The outcome is only logged.
     */
    public final void removeMatchOfficial(int matchOfficialId) {
        Dialog progressDialog = Utils.showProgress(AddNewOfficialActivity.this, true);
        ApiCallManager.enqueue("remove_official", NorviRex.apiClient.removeMatchOfficial(
                Utils.udid(AddNewOfficialActivity.this),
                NorviRex.getApp().getAccessToken(), matchId, matchOfficialId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                Utils.hideProgress(progressDialog);
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                } else {
                    JsonObject object = (JsonObject) baseResponse.getData();
                    Logger.d("JSON REMOVE OFFICIAL " + object);
                }
            }
        });
    }

    /**
     * Tournament counterpart of removeMatchOfficial(); it also only logs the outcome.
     */
    public final void removeOfficialFromTournament(int tournamentOfficialId) {
        Dialog progressDialog = Utils.showProgress(AddNewOfficialActivity.this, true);
        ApiCallManager.enqueue("remove_official", NorviRex.apiClient.removeOfficialFromTournament(
                Utils.udid(AddNewOfficialActivity.this),
                NorviRex.getApp().getAccessToken(), tournamentOfficialId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                Utils.hideProgress(progressDialog);
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                } else {
                    JsonObject object = (JsonObject) baseResponse.getData();
                    Logger.d("JSON REMOVE OFFICIAL " + object);
                }
            }
        });
    }

    public final void uploadOfficialProfilePic(MatchOfficials officials) {
        // set media profile photo
        MultipartBody.Part body = ProgressRequestBody.createMultipartBodyPart(new File(imagePath), null);
        Dialog progressDialog = Utils.showProgress(AddNewOfficialActivity.this, true);
        // The access token is sent only for non-guest users. Apart from the udid and the file, the
        // official's service id is the only non-null argument.
        ApiCallManager.enqueue("upload_media", NorviRex.apiClient.uploadMedia(Utils.udid(AddNewOfficialActivity.this),
                !NorviRex.getApp().isGuestUser() ? NorviRex.getApp().getAccessToken() : null, null, null,
                null, null, null, Integer.valueOf(officials.getServiceId()), null,
                null, null, null, null, null, body), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                Utils.hideProgress(progressDialog);
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBar(AddNewOfficialActivity.this, errorResponse.getMessage());
                } else {
                    JsonObject object = (JsonObject) baseResponse.getData();
                    Logger.d("JSON " + object);
                    try {
                        JSONObject json = new JSONObject(object.toString());
                        // The upload response's "url" becomes the official's profile photo before
                        // the result goes back. A missing key throws JSONException, which is only
                        // logged, and the screen stays open.
                        officials.setProfilePhoto(json.getString("url"));
                        changeActivity(officials);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Traced: (1,1) and (1,2) give 1, (1,3) gives 4, (1,4) gives 5, and (4, any position) gives 6.
     * Every other pair returns officialType unchanged, so (1,5) gives 1 and (2,3) gives 2.
     */
    public final int getType(int officialType, int position) {
        if (officialType == 1 && (position == 1 || position == 2))
            return 1;
        else if (officialType == 1 && position == 3) {
            return 4;
        } else if (officialType == 1 && position == 4) {
            return 5;
        } else if (officialType == 4) {
            return 6;
        } else {
            return officialType;
        }
    }
}
