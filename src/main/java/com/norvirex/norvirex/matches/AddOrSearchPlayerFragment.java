/*
 * Lets the user either search for an existing player (or a scorer, when the launching intent's
 * "isAddScorer" extra is true) or fill in a new one with a name, a phone number and a cropped
 * profile photo. Tapping or focusing the search field opens SearchActivity with request code 4,
 * and the scan button opens the barcode scanner with code 5; a result with code 15 is read as a
 * picked contact. onActivityResult routes these results: a selected player finishes the host
 * activity with that result, a contact fills the name and phone fields, and an "add new" result
 * goes to AddPlayerActivity.addPlayerFromSearch. Any other result code goes to the image selector
 * and cropper, whose callbacks set imagePath and show the picture.
 */
package com.norvirex.norvirex.matches;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.OnPhotoSelect;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.search.SearchActivity;
import com.norvirex.norvirex.user.BarcodeScannerActivityKt;
import com.norvirex.imagefileselector.ImageCropper;
import com.norvirex.imagefileselector.ImageFileSelector;
import com.google.android.material.textfield.TextInputLayout;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;

public class AddOrSearchPlayerFragment extends Fragment implements View.OnClickListener, ProgressRequestBody.UploadCallbacks, OnPhotoSelect, View.OnFocusChangeListener {
    @BindView(R.id.edtToolSearch)
    EditText etSearchPlayerName;
    @BindView(R.id.layoutAddNewplayer)
    LinearLayout layoutAddNewplayer;
    @BindView(R.id.layoutSearch)
    LinearLayout layoutSearch;
    @BindView(R.id.tvNoteScanCode)
    TextView tvNoteScanCode;
    @BindView(R.id.tvWeWillSearchTeam)
    TextView tvWeWillSearchTeam;
    @BindView(R.id.imgVPlayerProfilePicture)
    CircleImageView imgVPlayerProfilePicture;
    @BindView(R.id.etSearchName)
    EditText etName;

    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.tvCountryCodePicker)
    TextView tvCountryCodePicker;
    @BindView(R.id.lnrOrPart)
    LinearLayout lnrOrPart;
    @BindView(R.id.tvWeWillSendSms)
    TextView tvWeWillSendSms;
    @BindView(R.id.btnScanCode)
    Button btnScanCode;
    @BindView(R.id.ilName)
    TextInputLayout ilName;
    @BindView(R.id.txt_why_phone)
    Button txt_why_phone;
    @BindView(R.id.ilPhoneNumber)
    TextInputLayout ilPhoneNumber;

    public ArrayList<Player> mSelectedPlayers = new ArrayList<>();
    /**
     * Set to true when the view is created and to false once a player comes back from search or
     * scan.
     */
    public boolean searchMode;
    public int cityId;
    public Team team;
    /**
     * Both limits default to 10 and are replaced by the current country's limits in onViewCreated;
     * maxLength becomes the phone field's length filter.
     */
    public int maxLength = 10;
    public int minLength = 10;
    /**
     * Holds the file returned by the selector only until the cropper reports back, which resets it
     * to null.
     */
    public File mCurrentSelectFile;
    public ImageFileSelector mImageFileSelector;
    public ImageCropper mImageCropper;
    /**
     * Path of the last cropped image; reset to null each time the user taps the picture to choose
     * another one.
     */
    public String imagePath;
    public boolean isAddScorer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound right after inflation, so every @BindView field is usable from
        // onViewCreated on.
        View view = inflater.inflate(R.layout.fragment_add_or_search_player, container, false);
        ButterKnife.bind(this, view);
        searchMode = true;
        return view;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Starts with the add-new form hidden, so only the search section is visible.
        layoutAddNewplayer.setVisibility(View.GONE);
        txt_why_phone.setOnClickListener(this);
        imgVPlayerProfilePicture.setOnClickListener(this);
        btnScanCode.setOnClickListener(this);
        // The search field is not focusable, so a tap reaches onClick instead of opening the
        // keyboard for typing here.
        etSearchPlayerName.setFocusable(false);
        btnScanCode.setCompoundDrawablesRelativeWithIntrinsicBounds(Utils.setVectorForPreLollipop(R.drawable.ic_qr_code_red_18, getActivity()), null, null, null);
        etSearchPlayerName.setOnClickListener(this);
        etSearchPlayerName.setOnFocusChangeListener(this);
        // These defaults apply only when no user is signed in; the country id also selects the
        // phone length limits below.
        String countryCode = "+91";
        int countryId = 1;
        if (NorviRex.getApp().getCurrentUser() != null) {
            countryCode = NorviRex.getApp().getCurrentUser().getCountryCode();
            countryId = NorviRex.getApp().getCurrentUser().getCountryId();
        }
        tvCountryCodePicker.setText(countryCode);
        // getExtras() must be non-null here, so the launching intent has to carry at least one
        // extra.
        isAddScorer = getActivity().getIntent().getExtras().getBoolean("isAddScorer", false);
        if (!isAddScorer) {
            tvNoteScanCode.setText(Utils.getLocaleString(getActivity(), R.string.note_scan_code, "player"));
            // In player mode the "team_name" parcelable is required, because team.getName() is
            // used for the title just below.
            team = getActivity().getIntent().getParcelableExtra("team_name");
            etSearchPlayerName.setHint(Utils.getLocaleString(getActivity(), R.string.search_by_player_name));
            tvWeWillSearchTeam.setText(Utils.getLocaleString(getActivity(), R.string.label_we_will_search_the_player));
            String title = getString(R.string.add_player_to_squad, team.getName());
            getActivity().setTitle(title);
        } else {
            tvNoteScanCode.setText(Utils.getLocaleString(getActivity(), R.string.note_scan_code, getString(R.string.scorer_title)));
            cityId = getActivity().getIntent().getIntExtra("city_id", 0);
            ilName.setHint(getString(R.string.scorer_name));
            etSearchPlayerName.setHint(Utils.getLocaleString(getActivity(), R.string.search_by_scorer_name));
            tvWeWillSearchTeam.setText(Utils.getLocaleString(getActivity(), R.string.label_we_will_search_the_scorer));
            tvWeWillSendSms.setText(getString(R.string.sms_msg));

            getActivity().setTitle(Utils.getLocaleString(getActivity(), R.string.add_scorer_title));
            btnScanCode.setText(Utils.getLocaleString(getActivity(), R.string.scan_a_code));
        }
        // The search-team label is hidden in both modes, after its text has been set.
        tvWeWillSearchTeam.setVisibility(View.GONE);
        InputFilter[] filters = new InputFilter[1];

        // For example, if the country row gives a maximum of 12, the filter stops input at 12
        // characters; with no row found the limit stays 10.
        Country country = NorviRex.database.getMobileMaxLengthBaseOnCountry(countryId);
        if (country != null) {
            maxLength = country.getMobileMaxLength();
            minLength = country.getMobileMinLength();
        }
        filters[0] = new InputFilter.LengthFilter(maxLength);
        etPhoneNumber.setFilters(filters);

        // The selector and cropper must exist before any image is picked or any result is
        // forwarded to them.
        initPicker();

        etPhoneNumber.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the Done action hides the keyboard and consumes the event; other actions
                // return false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(getActivity());
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * Creates the file selector and the cropper and chains them: a file the selector returns is
     * cropped to an 800 by 800 square with scaling, and the cropper's callback shows the result.
     * The selector callback uses mImageCropper, which is assigned later in this same method,
     * before any selection can complete.
     */
    public final void initPicker() {
        mImageFileSelector = new ImageFileSelector(getActivity());
        mImageFileSelector.setCallback(new ImageFileSelector.Callback() {
            @Override
            public void onSuccess(String file) {

                // An empty path is reported to the user as a selection error, and nothing is
                // cropped.
                if (!TextUtils.isEmpty(file)) {
                    mCurrentSelectFile = new File(file);
                    Logger.e("mCurrentSelectFile ", "- " + mCurrentSelectFile);
                    mImageCropper.setOutPut(800, 800);
                    mImageCropper.setOutPutAspect(1, 1);
                    mImageCropper.setScale(true);
                    mImageCropper.cropImage(mCurrentSelectFile);

                } else
                    CommonUtilsKt.showBottomErrorBar(getActivity(), "select image file error");
            }

            @Override
            public void onError() {
                CommonUtilsKt.showBottomErrorBar(getActivity(), "select image file error");
            }
        });

        mImageCropper = new ImageCropper(this);
        mImageCropper.setCallback(new ImageCropper.ImageCropperCallback() {
            @Override
            public void onCropperCallback(ImageCropper.CropperResult result, File sourceFile, File outFile, Uri outUri) {
                // The source file reference is dropped whatever the crop outcome.
                mCurrentSelectFile = null;

                if (result == ImageCropper.CropperResult.success) {

                    // A successful crop without a usable URI falls back to the placeholder
                    // background instead of an image.
                    if (outUri != null && !Utils.isEmptyString(outUri.toString())) {
                        imagePath = outUri.getPath();
                        Logger.e("imagePath", "= " + imagePath);
                        imgVPlayerProfilePicture.setVisibility(View.VISIBLE);
                        Utils.setImageFromUri(getActivity(), outUri, imgVPlayerProfilePicture, true, true);
                    } else {
                        imgVPlayerProfilePicture.setBackgroundResource(R.drawable.ic_placeholder_player);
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
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Shows an explanation dialog with only an OK button; the empty second label passes no
     * negative button text, and OK just dismisses.
     */
    public final void showWhyPhoneAlert() {
        DialogInterface.OnClickListener dialogButtonClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == Dialog.BUTTON_POSITIVE) {
                    dialog.dismiss();
                }
            }
        };
        Utils.showAlert(getActivity(), "Why phone number?", getString(R.string.why_need_user_number), "OK", "", dialogButtonClick, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored entirely, including image picks.
        if (resultCode == Activity.RESULT_OK) {
            // Scanner result: the search UI is reset, and if a player came back, the same intent
            // is returned to the caller with "from_search" set to true before the host activity
            // finishes.
            if (requestCode == 5) { // get value from scanned QR code
                if (data.hasExtra("Selected Player")) {
                    Player player = data.getExtras().getParcelable("Selected Player");
                    etSearchPlayerName.setText("");
                    etSearchPlayerName.setFocusable(false);
                    layoutSearch.setVisibility(View.VISIBLE);
                    layoutAddNewplayer.setVisibility(View.GONE);
                    searchMode = false;
                    if (player != null) {
                        data.putExtra("from_search", true);
                        getActivity().setResult(Activity.RESULT_OK, data);
                        getActivity().finish();
                    }
                }
            } else if (requestCode == 15) {
                // The contact URI is queried for number, display name and id, and only the first
                // row is used.
                Uri contactData = data.getData();
                Logger.d("Uri " + contactData);
                String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts._ID};
                Cursor c = getActivity().getContentResolver().query(contactData, projection, null, null, null);
                if (c != null && c.getCount() > 0) {
                    c.moveToFirst();
                    // Spaces, dashes and brackets are removed before the country code is taken
                    // off; for example, "(012) 345-6789" becomes "0123456789".
                    String no = c.getString(c.getColumnIndex(projection[0])).trim().replace(" ", "").replace("-", "").replace("(", "").replace(")", "");
                    no = Utils.getMobileNumberByRemovingCountryCode(no);
                    String name = c.getString(c.getColumnIndex(projection[1])).trim();
                    Logger.d("contactId " + c.getString(c.getColumnIndex(projection[2])));
                    onAddFromContacts(name, no);
                }
                // The cursor is closed whether or not it returned rows.
                if (c != null) {
                    c.close();
                }
            } else if (requestCode == 4 && data.hasExtra("Selected Player")) { // get value from SearchActivity
                Player player = data.getExtras().getParcelable("Selected Player");
                etSearchPlayerName.setText("");
                etSearchPlayerName.setFocusable(false);
                layoutSearch.setVisibility(View.VISIBLE);
                layoutAddNewplayer.setVisibility(View.GONE);
                searchMode = false;
                if (player != null) {
                    data.putExtra("from_search", true);
                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().finish();
                }
            } else if (requestCode == 4) { // get value from SearchActivity for add player
                onAddNewItemClick(data);
            } else {
                Logger.e("call ", "on ac");
                if (mImageFileSelector != null) {
                    mImageFileSelector.onActivityResult(requestCode, resultCode, data);
                    mImageCropper.onActivityResult(requestCode, resultCode, data);
                } else {
                    initPicker();
                }

            }
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The selector and cropper save their state into the same bundle and read it back in
        // onViewStateRestored.
        if (mImageFileSelector != null) {
            mImageFileSelector.onSaveInstanceState(outState);
            mImageCropper.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // If the fragment was recreated without a selector, one is built here so later results and
        // permissions have a target.
        if (mImageFileSelector != null) {
            mImageFileSelector.onRestoreInstanceState(savedInstanceState);
        } else {
            initPicker();
        }
        if (mImageCropper != null) {
            mImageCropper.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 23 comes from requestCameraPermission; the camera opens only when exactly one
        // result was returned and it is granted. All other codes go to the selector.
        if (requestCode == 23) {
            if (grantResults.length == 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePicture();
            } else {
                CommonUtilsKt.showBottomErrorBar(getActivity(), "You need to grant camera permission to use camera");
            }
        } else {
            mImageFileSelector.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onStop() {
        // Cancels the call registered under the "upload_media" tag whenever the fragment stops.
        ApiCallManager.cancelCall("upload_media");
        super.onStop();
    }

    /**
     * Called when the user adds a new item from the search screen.
     * Hands the search result over to the hosting activity.
     */
    public void onAddNewItemClick(Intent data) {
        if (!isAdded() && getActivity() == null) {
            return;
        }
        // Focus is cleared and the field made unfocusable so the focus listener does not open
        // SearchActivity again; the host activity must be an AddPlayerActivity for the cast below.
        if (etSearchPlayerName.hasFocus()) {
            etSearchPlayerName.clearFocus();
        }
        etSearchPlayerName.setFocusable(false);
        ((AddPlayerActivity) getActivity()).addPlayerFromSearch(data);
    }

    /**
     * Add new player from contacts
     *
     * @param name  player's name
     * @param phone player's phone no
     */
    public void onAddFromContacts(String name, String phone) {
        // The name is set only when it is non-empty, with the cursor placed after its trimmed
        // length.
        if (!Utils.isEmptyString(name)) {
            etName.setText(name.trim());
            if (!Utils.isEmptyString(etName.getText().toString())) {
                etName.setSelection(etName.getText().toString().trim().length());
            }
        }
        // The phone number is set even when empty; the keyboard is hidden and then shown on the
        // name field, and hiding the search section leaves only the form visible.
        etName.requestFocus();

        etPhoneNumber.setText(phone);
        Utils.hideKeyboard(getActivity(), etName);
        Utils.showKeyboard(getActivity(), etName);
        Logger.d("name " + etName.getText());
        Logger.d("number " + etPhoneNumber.getText());
        layoutSearch.setVisibility(View.GONE);
    }


    @Override
    public void onCameraClick() {
        checkCameraPermission();
    }

    @Override
    public void onGalleryClick() {
        // Gallery picks ask for a 1000 by 1000 output, the same size as takePicture; the result
        // arrives through onActivityResult.
        mImageFileSelector.setOutPutImageSize(1000, 1000);
        mImageFileSelector.selectImage(this);
    }

    @Override
    public void onVideoClick() {
        // do nothing
    }

    @Override
    public void onMultiPhotoClick() {
        //  do nothing
    }

    @Override
    public void onProgressUpdate(int percentage) {
    }

    /**
     * Passes this fragment, whose onCameraClick and onGalleryClick start the camera or gallery
     * path for the chosen option.
     */
    public final void selectImage() {

        Utils.selectImage(getActivity(), this, false, getString(R.string.title_select_photo));
    }

    public void takePicture() {
        mImageFileSelector.setOutPutImageSize(1000, 1000);
        mImageFileSelector.takePhoto(this);
    }

    /**
     * Shows a custom permission dialog; only its btnAction button requests the camera permission
     * with code 23, and the other button does nothing here.
     */
    public final void requestCameraPermission() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btnAction) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 23);
                }
            }
        };

        Utils.showNewPermission(getActivity(), R.drawable.camera_graphic, getString(R.string.permission_title), getString(R.string.camera_permission_msg), getString(R.string.im_ok), getString(R.string.not_now), onClickListener, false);
    }

    public void checkCameraPermission() {
        // If the camera permission is already granted, the camera opens without the dialog.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            requestCameraPermission();
        } else {
            takePicture();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgVPlayerProfilePicture:
                // Clears the previous image path before a new photo is chosen.
                imagePath = null;
                selectImage();
                break;

            case R.id.btnScanCode:
                Intent intent = new Intent(getActivity(), BarcodeScannerActivityKt.class);
                intent.putExtra("barcodeScanType", "addPlayer");
                // Passes the team on to the scanner when the host intent has one; this also
                // refreshes the team field.
                if (getActivity().getIntent() != null && getActivity().getIntent().hasExtra("team_name")) {
                    team = getActivity().getIntent().getParcelableExtra("team_name");
                    intent.putExtra("team_name", team);
                }
                // Code 5 is matched in onActivityResult.
                startActivityForResult(intent, 5);
                getActivity().overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out);
                break;

            case R.id.edtToolSearch:
                // Opens the player search with an add-new option and the scorer flag, using the
                // search field as a shared element so it animates into the next screen.
                Intent searchIntent = new Intent(getActivity(), SearchActivity.class);
                searchIntent.putExtra("extra_search_type", "player");
                searchIntent.putExtra("hasAddOption", true);
                searchIntent.putExtra("isAddScorer", isAddScorer);
                etSearchPlayerName.setTransitionName(getString(R.string.activity_text_trans));
                Pair<View, String> p2 = Pair.create((View) etSearchPlayerName, etSearchPlayerName.getTransitionName());
                ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), p2);
                startActivityForResult(searchIntent, 4, optionsCompat.toBundle());
                break;
            case R.id.txt_why_phone:
                showWhyPhoneAlert();
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Repeats the click path when the search field gains focus; any exception while building
        // the transition is printed, and the search screen is not opened.
        if (v.getId() == R.id.edtToolSearch) {
            if (hasFocus) {
                Intent searchIntent = new Intent(getActivity(), SearchActivity.class);
                searchIntent.putExtra("extra_search_type", "player");
                searchIntent.putExtra("hasAddOption", true);
                searchIntent.putExtra("isAddScorer", isAddScorer);
                try {
                    etSearchPlayerName.setTransitionName(getString(R.string.activity_text_trans));
                    Pair<View, String> p2 = Pair.create((View) etSearchPlayerName, etSearchPlayerName.getTransitionName());
                    ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), p2);
                    startActivityForResult(searchIntent, 4, optionsCompat.toBundle());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
