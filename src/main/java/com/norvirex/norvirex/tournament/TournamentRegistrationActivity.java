/*
 * Runs the screen for creating a tournament or editing an existing one. onCreate wires the form in
 * a fixed order: initData, initPicker, setAdapterForCityTown, bindWidgetEventHandler,
 * setLabelLanguage and checkIsEdit. The server's form options fill chip clouds and a spinner, and
 * a passed TournamentModel, when present, fills the fields and preselects the saved choices.
 * Shared fields such as cityId, selectedGrounds, tournamentType, the selected chip values, the
 * image paths and the flags isForLogo and isStartDate carry state from pickers, search screens and
 * callbacks to the save path. Saving runs validateFields, then createTournamentApi, then
 * checkLogoAndUpload, which chains uploadPhoto for the logo and then the cover, and finally
 * displayDialogForSuccess, which stores preferences, navigates on and finishes.
 */
package com.norvirex.norvirex.tournament;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.transition.TransitionManager;

import com.norvirex.android.chipcloud.ChipListener;
import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import com.norvirex.android.text.style.TypefaceSpan;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.DateTimePicker;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.InsightsFilter;
import com.norvirex.norvirex.MetaDataIntentJobService;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.OnPhotoSelect;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.databinding.ActivityTournamentRegistrationBinding;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.Ground;
import com.norvirex.norvirex.model.InsightVideos;
import com.norvirex.norvirex.model.TitleValueModel;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.model.TournamentSearchTag;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.search.CityGroundSearchActivityKt;
import com.norvirex.imagefileselector.ImageCropper;
import com.norvirex.imagefileselector.ImageFileSelector;
import com.norvirex.squarecamera.stickercamera.app.camera.CameraManager;
import com.google.android.material.chip.Chip;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.MultipartBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own click, photo source, date picker, checked-change and language filter callbacks.
 * onClick covers the date fields and the save and delete buttons, onDatePicked receives picked
 * dates, onCheckedChanged sets the inning count from the inning radio buttons, and onApplyFilter
 * restarts the screen in a new language.
 */
public class TournamentRegistrationActivity extends MultiLingualBaseActivity implements View.OnClickListener, OnPhotoSelect,
        DateTimePicker.DateTimePickerListener, CompoundButton.OnCheckedChangeListener, InsightsFilter {
    public ActivityTournamentRegistrationBinding binding;
    public ImageCropper mImageCropper;
    public ImageFileSelector mImageFileSelector;
    /**
     * Set by the file selector callback to the chosen file before cropping and set back to null as
     * soon as the cropper reports back, whatever the crop result.
     */
    public File mCurrentSelectFile;
    public Dialog dialog;
    public SimpleDateFormat dateFormatter;
    public ProgressDialog progressDialog;
    /**
     * Created and registered only when the local city table is empty and a metadata sync has to
     * run. It stays registered until onDestroy, so a sync that ends while the screen is paused
     * still rebuilds the city and ground listeners.
     */
    public SyncReceiver receiver;
    /**
     * Scratch value used while grounds JSON is built. It holds one ground's id at a time and is
     * put back to 0 after each positive id, so it carries no meaning between calls.
     */
    public int groundId;
    public boolean cameraGranted = false;
    /**
     * Local path of the cropped or gallery cover image. When non-empty it makes the request send
     * has_banner as true and lets checkLogoAndUpload queue a cover upload.
     */
    public String covorImagePath;
    /**
     * Local path of the cropped or gallery logo image. When non-empty it makes the request send
     * has_logo as true, and the logo is uploaded before the cover.
     */
    public String logoImagePath;
    /**
     * Chooses which image slot a pick updates. Each image click listener sets it before
     * selectImage, and the cropper callback, the crop shape and the gallery result (request code
     * 3) all read it, so it must be set before the picker opens.
     */
    public boolean isForLogo = false;
    /**
     * Tells onDatePicked which field the picked date belongs to. setStartDate sets it to true and
     * setEndDate to false just before showing the picker.
     */
    public boolean isStartDate = true;
    /**
     * Server text for the "need more teams" checkbox, read from contact_team_flow_text. When
     * non-empty it replaces the checkbox label and is also passed on to the team details screen
     * after a new tournament is created.
     */
    public String contactTeamFlowEnable;
    public String contactOfficialFlowEnable;
    /**
     * Flags that decide whether the teams and officials checkboxes are shown and whether a newly
     * created tournament goes on to the team or official details screen.
     * getCreateTournamentFormData sets both to false each time it loads.
     */
    public boolean isContactTeamFlowEnable;
    public boolean isContactOfficialFlowEnable;
    /**
     * Number of innings sent as tournament_inning, either 1 or 2. It is set by the match type
     * chip, by the inning radio buttons and by the edit model, and the last of these to run wins.
     */
    public int tournamentInning = 1;
    /**
     * Stays -1 until getAssociationDetail (create mode) or the edit model sets it. It is sent as
     * association_year_id.
     */
    public int associationYearId = -1;
    /**
     * Server value of the chosen category chip. An empty string means none is chosen, and
     * validateFields then rejects the form. It is sent upper-cased.
     */
    public String selectedCatagory;
    /**
     * Server value of the chosen pitch type chip. While it is empty, choosing Box Cricket picks a
     * tennis ball and the Astroturf pitch by default.
     */
    public String selectedPitchType;
    /**
     * Winning prize and matches-on values start as empty strings rather than null, so the
     * isEmptyString checks before reselecting chips pass without a null case.
     */
    public String selectedWinningPrize="";
    public String selectedMatchedOn="";
    public ArrayList<TournamentSearchTag> tagList= new ArrayList<>();
    public ArrayList<String> tagStringList= new ArrayList<>();
    /**
     * Non-null only in edit mode, where it comes from the intent. After every ground sync the
     * selected grounds are rebuilt from its ground list.
     */
    public TournamentModel tournamentModel;
    /**
     * Holds the showcase on screen, if any, so that it can be hidden before a new one is built and
     * by hideShowCase.
     */
    public ShowcaseViewBuilder showcaseViewBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order below matters. The binding must exist before any view is touched. initData
        // fills the organizer fields from the user, and checkIsEdit later overwrites them with
        // intent extras. setLabelLanguage sets the save button to "next" before checkIsEdit
        // changes it to the update label in edit mode. setAdapterForCityTown installs the city
        // text watcher before checkIsEdit writes the city name, and it writes the name before it
        // loads the grounds, so the watcher does not wipe them.
        super.onCreate(savedInstanceState);
        setCustomTheme();
        binding = ActivityTournamentRegistrationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ActionBar supportActionBar = getSupportActionBar();
        // Throws a NullPointerException at once if the theme gives the activity no action bar,
        // instead of failing later at the home-as-up call.
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        initData();
        initPicker();
        setAdapterForCityTown();
        bindWidgetEventHandler();
        setLabelLanguage();
        checkIsEdit();
    }

    /**
     * Bounds on the organizer phone number's length. Both default to 10 digits and are replaced by
     * the user's country limits in initData when that country is found in the local database.
     */
    public int maxLength = 10;
    public int minLength = 10;
    /**
     * True only when the intent carries is_tournament_edit. It switches the title, the buttons,
     * the request fields and the navigation after saving.
     */
    public boolean isUpdateTournament = false;
    public ArrayList<Ground> grounds = new ArrayList<>();
    public ArrayList<String> listOfGroundsAndCities = new ArrayList<>();
    /**
     * 0 means the city is not yet known. createTournamentApi then tries to match the city text by
     * name and refuses to submit if it still has no id.
     */
    public int cityId;
    /**
     * Lower bound for the end date picker. onDatePicked updates it when a start date is chosen,
     * and edit mode sets it from the model.
     */
    public Date startdate = new Date();
    public Date endDate = new Date();
    public ArrayList<City> cities = new ArrayList<>();
    public ArrayList<TitleValueModel> categories = new ArrayList<>();
    public ArrayList<TitleValueModel> pitchTypes = new ArrayList<>();
    public ArrayList<TitleValueModel> matchCategories = new ArrayList<>();
    public ArrayList<TitleValueModel> matchTypes = new ArrayList<>();
    public ArrayList<TitleValueModel> winningPrices = new ArrayList<>();
    public ArrayList<TitleValueModel> matchesOn = new ArrayList<>();
    /**
     * 0 while a tournament is being created. After a save the server response overwrites it, and
     * the images, preferences and next screens use that id.
     */
    public int tournamentId = 0;
    /**
     * Parsed from the string extra association_id when it is present, otherwise -1. It is sent as
     * association_id.
     */
    public int associationId = -1;
    public ArrayList<InsightVideos> setMedia = new ArrayList<>();
    public Handler handler = new Handler();
    /**
     * True by default so that any image picked for a new tournament is uploaded. Edit mode sets
     * both to false so that existing images are uploaded again only after the user picks a new
     * one.
     */
    public boolean isLogoUpdated = true;
    public boolean isCoverUpdated = true;
    /**
     * The grounds chosen for the tournament. It drives the ground chips, the grounds JSON, the Box
     * Cricket check and the ground rule in validateFields. The ground search result replaces the
     * whole list.
     */
    public ArrayList<Ground> selectedGrounds = new ArrayList<>();

    /**
     * Opens the shared city and ground search screen with a shared-element transition keyed on the
     * view's transition name. For a ground search it also passes the current city id and the
     * current ground selection so the search can filter and preselect. onActivityResult handles
     * the result under request code 8 or 9.
     */
    public final void startCitySearchActivity(boolean isCitySearch, View view) {
        ActivityOptionsCompat options = ActivityOptionsCompat.
                makeSceneTransitionAnimation(this, view, view.getTransitionName());

        Intent intent = new Intent(this, CityGroundSearchActivityKt.class);
        intent.putExtra("extra_is_city_search", isCitySearch);
        intent.putExtra("is_tournament_match", true);

        if (!isCitySearch) {
            intent.putExtra("city_id", cityId);
            intent.putExtra("extraGroundList", selectedGrounds);
        }
        // 8: city search, 9: ground search
        int requestCode = isCitySearch ? 8 : 9;
        // Any exception from the launch is caught and dropped, so the form stays as it was.
        try {
            startActivityForResult(intent, requestCode, options.toBundle());
        } catch (Exception e) {
        }
    }

    /**
     * Match type string from the chip cloud, such as "Box Cricket". An empty string or null means
     * none is chosen, which validateFields rejects. It is also sent as tournament_type and saved
     * under pref_match_type_<id>.
     */
    public String tournamentType;

    public final void initData() {
        // The pattern must match the "yyyy-MM-dd" format the date picker returns, because
        // onDatePicked parses picked dates with this formatter.
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd");

        binding.tvStartDate.setOnClickListener(this);
        binding.tvEndDate.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.btnDelete.setOnClickListener(this);

        // Setting TYPE_NULL keeps the soft keyboard from opening on the date fields, so dates can
        // only come from the picker.
        binding.tvStartDate.setInputType(InputType.TYPE_NULL);
        binding.tvEndDate.setInputType(InputType.TYPE_NULL);

        binding.edtAboutTournament.setPadding(10, 8, 10, 10);
        binding.edtAboutTournament.setPlaceholder(getString(R.string.about_the_tournament));
        binding.edtAboutTournament.setEditorHeight(100);
        // The about field cannot be typed into here. Text is written in TextEditorActivity, opened
        // by openEditor, and comes back under request code 5.
        binding.edtAboutTournament.setInputEnabled(false);

        // Guests see only a login prompt. The form and the save button are hidden, so none of the
        // save path can run.
        if(NorviRex.getApp().isGuestUser()) {
            binding.layoutGuestUser.getRoot().setVisibility(View.VISIBLE);
            binding.tournamentScrollView.setVisibility(View.GONE);
            binding.btnSave.setVisibility(View.GONE);
            binding.layoutGuestUser.loginMsg.setText(getString(R.string.please_login_to_create_tournament));
            binding.layoutGuestUser.btnLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(TournamentRegistrationActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            // Prefills the organizer from the signed-in user. Edit mode later replaces these
            // values with the organizer extras from the intent.
            User user = NorviRex.getApp().getCurrentUser();
            binding.etOrganizerName.setText(user.getName());
            binding.etOrganizerNumber.setText(user.getMobile());
            binding.etOrganizerEmail.setText(user.getEmail());
            InputFilter[] filterArray = new InputFilter[1];

            // Reads the phone length limits for the user's country. When no row is found the 10
            // and 10 defaults stay, and the home/away checkbox keeps its layout visibility. When a
            // row is found the checkbox is hidden for country id 1 and shown for any other.
            Country country = NorviRex.getApp().database.getMobileMaxLengthBaseOnCountry(user.getCountryId());
            if (country != null) {
                maxLength = country.getMobileMaxLength();
                minLength = country.getMobileMinLength();
                binding.cbHomeAwayFormat.setVisibility(country.getPk_CountryId() ==1 ? View.GONE : View.VISIBLE);
            }

            // The length filter stops typing at maxLength, and validateFields also enforces
            // minLength. With a minimum of 8 and a maximum of 10, "12345678" passes and "1234567"
            // is rejected.
            filterArray[0] = new InputFilter.LengthFilter(maxLength);
            binding.etOrganizerNumber.setFilters(filterArray);

            binding.layoutGuestUser.getRoot().setVisibility(View.GONE);
            binding.tournamentScrollView.setVisibility(View.VISIBLE);
            binding.btnSave.setVisibility(View.VISIBLE);
        }
    }

    public final void bindWidgetEventHandler() {
        // Any decoration change on the read-only editor opens the full text editor, which is how
        // the about text gets edited.
        binding.edtAboutTournament.setOnDecorationChangeListener((text, types) -> {
            Logger.e("onStateChangeListener ");
            openEditor();
        });

        // Focus and click both open the picker. This listener covers reaching the field by
        // keyboard navigation, and it hides the keyboard first so the dialog is not drawn under
        // it.
        binding.tvStartDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Utils.hideKeyboard(TournamentRegistrationActivity.this, v);
                    setStartDate(binding.tvStartDate);
                }
            }
        });
        binding.tvEndDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Utils.hideKeyboard(TournamentRegistrationActivity.this, v);
                    setEndDate(binding.tvEndDate);
                }
            }
        });

        // The logo icon sets isForLogo to true, while the three cover views below set it to false.
        // The picker, the cropper and the gallery result all read this flag later to choose the
        // crop shape and which path to fill.
        binding.imgCircleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isForLogo = true;
                selectImage(getString(R.string.add_tournament_banner));
            }
        });
        binding.llCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isForLogo = false;
                selectImage(getString(R.string.add_tournament_banner));
            }
        });
        binding.imgVProfilePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isForLogo = false;
                selectImage(getString(R.string.add_tournament_banner));
            }
        });
        binding.layGalleryIconCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isForLogo = false;
                selectImage(getString(R.string.add_tournament_banner));
            }
        });

        // The chip index maps into matchTypes, which the form data response fills. The last batter
        // checkbox is hidden on every selection and shown again only for Box Cricket.
        binding.chipCloudTournamentType.setChipListener(new ChipListener() {
            @Override
            public void chipSelected(int i) {
                binding.cbLastBatter.setVisibility(View.GONE);
                tournamentType = matchTypes.get(i).getType();

                switch (tournamentType) {
                    // Unlimited Overs gets two innings. Limited Overs, The Hundred and Pair
                    // Cricket get one, and the last batter option is unchecked for them. Any other
                    // type string leaves the inning count as it was.
                    case "Unlimited Overs":
                        tournamentInning = 2;
                        binding.cbLastBatter.setChecked(false);
                        break;
                    case "Limited Overs":
                    case "The Hundred":
                    case "Pair Cricket":
                        tournamentInning = 1;
                        binding.cbLastBatter.setChecked(false);
                        break;
                    // Box Cricket gets one inning. When no pitch type is chosen yet it defaults to
                    // a tennis ball and the Astroturf chip. getAstroTurfIndex returns -1 when no
                    // pitch title matches.
                    case "Box Cricket":
                        tournamentInning = 1;
                        if(Utils.isEmptyString(selectedPitchType)) {
                            binding.rbTennis.setChecked(true);
                            binding.chipCloudPitchType.setSelectedChip(getAstroTurfIndex());
                        }
                        binding.cbLastBatter.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void chipDeselected(int i) {
                // Deselecting empties the type so validateFields blocks saving, and it hides and
                // unchecks the last batter rule so that it is not sent as 1 for a type that has no
                // such rule.
                tournamentType = "";
                binding.cbLastBatter.setVisibility(View.GONE);
                binding.cbLastBatter.setChecked(false);
            }

            @Override
            public void chipMaximumLimitExceed() {

            }
        });

        // The team details link is shown only when the box is checked in edit mode, because only
        // an existing tournament has an id for that screen. Every change is logged to analytics,
        // and any logging exception is printed, not raised.
        binding.cbMoreTeams.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked && isUpdateTournament) {
                    binding.tvTeamDetails.setVisibility(View.VISIBLE);
                } else {
                    binding.tvTeamDetails.setVisibility(View.GONE);
                }

                try {
                    FirebaseHelper.getInstance(TournamentRegistrationActivity.this).logEvent("need_teams_checkbox", "source",
                            "Tournament Edit Screen");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Same rule as the teams box: the officials details link is shown only for a checked box
        // on an existing tournament, and each change is logged.
        binding.cbMoreOfficials.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked && isUpdateTournament) {
                    binding.tvOfficialDetails.setVisibility(View.VISIBLE);
                } else {
                    binding.tvOfficialDetails.setVisibility(View.GONE);
                }

                try {
                    FirebaseHelper.getInstance(TournamentRegistrationActivity.this).logEvent("need_officials_checkbox", "source",
                            "Tournament Edit Screen");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Chip listeners map the chip index into the list that the form data response filled, and
        // they keep the value, not the title. Deselecting stores an empty string.
        binding.chipCloudTournamentCategory.setChipListener(new ChipListener() {
            @Override
            public void chipSelected(int i) {
                selectedCatagory = categories.get(i).getValue();
            }

            @Override
            public void chipDeselected(int i) {
                selectedCatagory = "";
            }

            @Override
            public void chipMaximumLimitExceed() {

            }
        });

        binding.chipCloudPitchType.setChipListener(new ChipListener() {
            @Override
            public void chipSelected(int i) {
                selectedPitchType = pitchTypes.get(i).getValue();
            }

            @Override
            public void chipDeselected(int i) {
                selectedPitchType = "";
            }

            @Override
            public void chipMaximumLimitExceed() {

            }
        });
        binding.chipCloudWinningPrice.setChipListener(new ChipListener() {
            @Override
            public void chipSelected(int i) {
                selectedWinningPrize = winningPrices.get(i).getValue();
            }

            @Override
            public void chipDeselected(int i) {
                selectedWinningPrize = "";
            }

            @Override
            public void chipMaximumLimitExceed() {

            }
        });

        binding.chipCloudMatchesOn.setChipListener(new ChipListener() {
            @Override
            public void chipSelected(int i) {
                selectedMatchedOn = matchesOn.get(i).getValue();
            }

            @Override
            public void chipDeselected(int i) {
                selectedMatchedOn = "";
            }

            @Override
            public void chipMaximumLimitExceed() {

            }
        });

        // Chooses Box Cricket automatically for a new tournament whose name hints at it, and only
        // while no type is chosen. For example, "City Indoor Cup" becomes "city indoor cup", which
        // contains "indoor", so the Box Cricket chip is selected. In edit mode, or after a type is
        // picked, typing changes nothing.
        binding.etTournamentName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(Utils.isEmptyString(tournamentType) && !isUpdateTournament &&
                        checkNameContainsBoxCategory(binding.etTournamentName.getText().toString().toLowerCase())) {
                    binding.chipCloudTournamentType.setSelectedChip(getSelectedMatchTypeIndex("Box Cricket"));
                    tournamentType = "Box Cricket";
                }
            }
        });

        // Opens the team requirements screen for an existing tournament. The start date is sent as
        // midnight local time converted to the UTC "yyyy-MM-dd'T'HH:mm:ssZ" format, like the
        // registration request. The result comes back through teamDetailUpdate.
        binding.tvTeamDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TournamentRegistrationActivity.this, TournamentMoreTeamDetailsActivityKt.class);
                intent.putExtra("tournament_id", tournamentId);
                intent.putExtra("extra_tournament_name", binding.etTournamentName.getText().toString());
                intent.putExtra("extra_tournament_type", tournamentType);
                intent.putExtra("extra_tournament", tournamentModel);
                intent.putExtra("extra_init_date", Utils.getUTCTimeZoneDate(binding.tvStartDate.getText().toString()
                                + " 00:00:00", "yyyy-MM-dd HH:mm:ss",
                        "yyyy-MM-dd'T'HH:mm:ssZ"));
                intent.putExtra(AppConstants.TOUR_PREF_BALL_TYPE, getBallType());
                intent.putExtra("is_tournament_edit", isUpdateTournament);
                intent.putExtra("extra_is_looking_for_more_teams", binding.cbMoreTeams.isChecked());
                intent.putExtra("extra_is_looking_for_more_officials", binding.cbMoreOfficials.isChecked());
                intent.putExtra("extra_org_number", binding.etOrganizerNumber.getText().toString());
                teamDetailUpdate.launch(intent);

                try {
                    FirebaseHelper.getInstance(TournamentRegistrationActivity.this).logEvent("edit_teams_required_details", "source",
                            "Tournament Edit Screen");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Same launch for the officials screen, which also gets the matches-on value chosen for
        // the tournament.
        binding.tvOfficialDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TournamentRegistrationActivity.this, TournamentMoreOfficialsDetailsActivityKt.class);
                intent.putExtra("tournament_id", tournamentId);
                intent.putExtra("extra_tournament_name", binding.etTournamentName.getText().toString());
                intent.putExtra("extra_tournament_type", tournamentType);
                intent.putExtra("extra_tournament", tournamentModel);
                intent.putExtra("extra_init_date", Utils.getUTCTimeZoneDate(binding.tvStartDate.getText().toString()
                                + " 00:00:00", "yyyy-MM-dd HH:mm:ss",
                        "yyyy-MM-dd'T'HH:mm:ssZ"));
                intent.putExtra(AppConstants.TOUR_PREF_BALL_TYPE, getBallType());
                intent.putExtra("is_tournament_edit", isUpdateTournament);
                intent.putExtra("extra_is_looking_for_more_teams", binding.cbMoreTeams.isChecked());
                intent.putExtra("extra_org_number", binding.etOrganizerNumber.getText().toString());
                intent.putExtra("extra_is_looking_for_more_officials", binding.cbMoreOfficials.isChecked());
                intent.putExtra("extra_matches_player_on", selectedMatchedOn);
                teamDetailUpdate.launch(intent);

                try {
                    FirebaseHelper.getInstance(TournamentRegistrationActivity.this).logEvent("edit_officials_required_details",
                            "source", "Tournament Edit Screen");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Registered in a field initializer because an activity result launcher must be registered
     * before the activity reaches the started state, and field initializers run when the activity
     * is constructed.
     */
    public ActivityResultLauncher<Intent> teamDetailUpdate = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    result.getResultCode();
                }
            });

    /**
     * Finds the pitch chip whose title equals the localized Astroturf label, ignoring case. It
     * returns -1 when nothing matches, including before the form data has filled pitchTypes.
     */
    public final int getAstroTurfIndex() {
        Logger.d("pitchTypes.size() "+ pitchTypes.size());
        for (int i = 0; i < pitchTypes.size(); i++) {
            Logger.d(" pitch "+ pitchTypes.get(i).getTitle());
            if(pitchTypes.get(i).getTitle().equalsIgnoreCase(getString(R.string.pitch_type_stroturf))){
                return i;
            }
        }

        return -1;
    }

    /**
     * Loads the form options from the server: categories, pitch types, match types and match
     * categories, plus two contact flow texts. isEdit tells the response to reselect the saved
     * values from the selected fields and tournamentModel, so checkIsEdit sets those fields before
     * calling this. On an error the response is only logged and the chips stay as they were.
     */
    public void getCreateTournamentFormData(boolean isEdit) {
        ApiCallManager.enqueue("getCreateTournamentFormData",
                NorviRex.apiClient.getCreateTournamentFormData(Utils.udid(this),
                        NorviRex.getApp().getAccessToken(), GlobalConstant.ASSOCIATION_ID,
                        Utils.getAppGuideLanguage(this)),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse error, BaseResponse response) {
                        if (error != null) {
                            Logger.d("getCreateTournamentFormData err " + error);
                            return;
                        }
                        categories.clear();
                        pitchTypes.clear();
                        matchTypes.clear();
                        matchCategories.clear();
                        try {
                            Gson gson = new Gson();
                            JSONObject jsonObject = response.getJsonObject();
                            Logger.d("getCreateTournamentFormData response " + jsonObject.toString());
                            JSONArray categoryArray = jsonObject.optJSONArray("tournament_category");
                            JSONArray pitchTypeArray = jsonObject.optJSONArray("pitch_type");
                            JSONArray matchTypeArray = jsonObject.optJSONArray("match_types");
                            JSONArray matchCategoryArray = jsonObject.optJSONArray("match_category");
                            // Both flags are reset to false here. The checkbox visibility follows
                            // the flags, and the about section is shown when both are false.
                            isContactTeamFlowEnable = false;
                            isContactOfficialFlowEnable = false;
                            contactTeamFlowEnable = jsonObject.optString("contact_team_flow_text");
                            contactOfficialFlowEnable = jsonObject.optString("contact_official_flow_text");
                            if (!contactTeamFlowEnable.isEmpty()) {
                                binding.cbMoreTeams.setText(contactTeamFlowEnable);
                            }
                            if (!contactOfficialFlowEnable.isEmpty()) {
                                binding.cbMoreOfficials.setText(contactOfficialFlowEnable);
                            }
                            binding.cbMoreTeams.setVisibility(isContactTeamFlowEnable ? View.VISIBLE : View.GONE);
                            binding.cbMoreOfficials.setVisibility(isContactOfficialFlowEnable ? View.VISIBLE : View.GONE);

                            if (!isContactTeamFlowEnable && !isContactOfficialFlowEnable) {
                                binding.lnrAboutUs.setVisibility(View.VISIBLE);
                            }

                            // One type token serves all four lists because each JSON array has the
                            // TitleValueModel shape.
                            Type categoriesType = new TypeToken<ArrayList<TitleValueModel>>() {
                            }.getType();

                            // A missing or empty array leaves the cleared list empty and adds no
                            // chips. Later index lookups on an empty list return 0.
                            if (categoryArray != null && categoryArray.length() > 0) {
                                categories = gson.fromJson(categoryArray.toString(), categoriesType);
                                binding.chipCloudTournamentCategory.addChips(categories);
                            }

                            if (pitchTypeArray != null && pitchTypeArray.length() > 0) {
                                pitchTypes = gson.fromJson(pitchTypeArray.toString(), categoriesType);
                                binding.chipCloudPitchType.addChips(pitchTypes);
                            }
                            // The winning prize and matches-on options are built on the client
                            // with the same title and value, so the saved value is also the label
                            // shown.
                            winningPrices.add(new TitleValueModel("CASH", "CASH"));
                            winningPrices.add(new TitleValueModel("TROPHIES", "TROPHIES"));
                            winningPrices.add(new TitleValueModel("BOTH", "BOTH"));
                            binding.chipCloudWinningPrice.addChips(winningPrices);

                            // Reselection happens only after addChips, so that a chip exists at
                            // the index. The index helpers fall back to 0 when a saved value does
                            // not match.
                            if(isEdit && winningPrices.size() > 0 && !Utils.isEmptyString(selectedWinningPrize))
                                binding.chipCloudWinningPrice.setSelectedChip(getSelectedWinningPrizeIndex(selectedWinningPrize));

                            matchesOn.add(new TitleValueModel("WEEKENDS", "WEEKENDS"));
                            matchesOn.add(new TitleValueModel("WEEKDAYS", "WEEKDAYS"));
                            matchesOn.add(new TitleValueModel("ALL DAYS", "ALL DAYS"));
                            binding.chipCloudMatchesOn.addChips(matchesOn);
                            if(isEdit && matchesOn.size() > 0 && !Utils.isEmptyString(selectedMatchedOn))
                                binding.chipCloudMatchesOn.setSelectedChip(getSelectedMatchesOnIndex(selectedMatchedOn));

                            // The match category spinner is shown only when the server sends
                            // categories. In edit mode the entry whose id equals the model's match
                            // category id is selected, and otherwise the first one is.
                            if (matchCategoryArray != null && matchCategoryArray.length() > 0) {
                                binding.lnrMatchCategory.setVisibility(View.VISIBLE);
                                matchCategories = gson.fromJson(matchCategoryArray.toString(), categoriesType);

                                List<String> list = new ArrayList<>();
                                int categoryIndex = 0;
                                for (int i = 0; i < matchCategories.size(); i++) {
                                    list.add(matchCategories.get(i).getText());

                                    if (isEdit) {
                                        if (tournamentModel.getMatchCategoryId() == matchCategories.get(i).getId()) {
                                            categoryIndex = i;
                                        }
                                    }
                                }
                                ArrayAdapter<String> dataAdapterOver = new ArrayAdapter<String>(TournamentRegistrationActivity.this,
                                        R.layout.raw_spinner_item_chart, list);
                                dataAdapterOver.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);

                                binding.spinMatchCategory.setAdapter(dataAdapterOver);
                                binding.spinMatchCategory.setSelection(categoryIndex);
                            }else{
                                binding.lnrMatchCategory.setVisibility(View.GONE);
                            }

                            // The saved category and pitch type are reselected after their chips
                            // exist. Selecting a pitch chip fires its listener, which writes
                            // selectedPitchType again.
                            if(isEdit && categories.size() > 0 && !Utils.isEmptyString(selectedCatagory)) {
                                binding.chipCloudTournamentCategory.setSelectedChip(getSelectedCategoryIndex(selectedCatagory));
                            }

                            if(isEdit && pitchTypes.size() > 0 && !Utils.isEmptyString(selectedPitchType))
                                binding.chipCloudPitchType.setSelectedChip(getSelectedPitchTypeIndex(selectedPitchType));

                            // Match type chips are added last, and in edit mode the saved type is
                            // selected. An inning count of 1 from the model stays 1 and any other
                            // value becomes 2, and that value is set before the chip listener runs
                            // and may override it.
                            if (matchTypeArray != null && matchTypeArray.length() > 0) {
                                matchTypes = gson.fromJson(matchTypeArray.toString(), categoriesType);
                                binding.chipCloudTournamentType.addChipsMatchType(matchTypes);

                                if(isEdit) {
                                    if(tournamentModel != null) {
                                        if (tournamentModel.getTournamentInning() == 1) {
                                            tournamentInning = 1;
                                            binding.chipCloudTournamentType.setSelectedChip(getSelectedMatchTypeIndex(tournamentModel.getTournamentType()));
                                        } else {
                                            tournamentInning = 2;
                                            binding.chipCloudTournamentType.setSelectedChip(getSelectedMatchTypeIndex(tournamentModel.getTournamentType()));
                                        }
                                    }
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Lookup helpers return the first index whose entry matches the argument ignoring case, or 0
     * when nothing matches or the list is empty. This one compares the type field, while the
     * helpers below compare the value. For example, with [Limited Overs, Box Cricket] and "box
     * cricket" the result is 1, and with "Test" it is 0.
     */
    public final int getSelectedMatchTypeIndex(String matchType) {
        int pos = 0;

        for (int i = 0; i < matchTypes.size(); i++) {
            if(matchTypes.get(i).getType().equalsIgnoreCase(matchType)) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    public final int getSelectedCategoryIndex(String category) {
        int pos = 0;

        for (int i = 0; i < categories.size(); i++) {
            if(categories.get(i).getValue().equalsIgnoreCase(category)) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    public final int getSelectedWinningPrizeIndex(String prize) {
        int pos = 0;

        for (int i = 0; i < winningPrices.size(); i++) {
            if(winningPrices.get(i).getValue().equalsIgnoreCase(prize)) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    public final int getSelectedMatchesOnIndex(String matchesOnValue) {
        int pos = 0;

        for (int i = 0; i < matchesOn.size(); i++) {
            if(matchesOn.get(i).getValue().equalsIgnoreCase(matchesOnValue)) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    public final int getSelectedPitchTypeIndex(String pitchType) {
        int pos = 0;

        for (int i = 0; i < pitchTypes.size(); i++) {
            if(pitchTypes.get(i).getValue().equalsIgnoreCase(pitchType)) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    /**
     * Used only in create mode. It shows a progress dialog, reads association_year_id (optInt
     * gives 0 when the key is absent) and then loads the form options with isEdit false. On an
     * error it returns before the form options are requested.
     */
    public void getAssociationDetail() {
        dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("get_association_detail",
                NorviRex.apiClient.getAssociationDetail(Utils.udid(this),
                        NorviRex.getApp().getAccessToken(), String.valueOf(GlobalConstant.ASSOCIATION_ID)),
                new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse response) {
                Utils.hideProgress(dialog);
                if (error != null) {
                    Logger.d("err " + error);
                    return;
                }
                try {
                    JSONObject jsonObject = response.getJsonObject();
                    Logger.d("getAssociationDetail " + jsonObject);
                    if (jsonObject != null) {
                        associationYearId = jsonObject.optInt("association_year_id");
                    }
                    getCreateTournamentFormData(false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens the rich text editor with the current HTML under request code 5. onActivityResult
     * writes the returned HTML back into the field.
     */
    public final void openEditor() {
        Intent intent = new Intent(this, TextEditorActivity.class);
        intent.putExtra("extra_editor_text", binding.edtAboutTournament.getHtml());
        intent.putExtra("activity_title", getString(R.string.describe_your_tournament));
        startActivityForResult(intent, 5);
        Utils.activityChangeAnimationSlide(this, true);
    }

    /**
     * Acts only on the button being checked. When one radio is unchecked as the other is checked,
     * that unchecking does not change the inning count.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.rbOneInning:
                    tournamentInning = 1;
                    break;
                case R.id.rbTwoInning:
                    tournamentInning = 2;
                    break;
            }
        }
    }

    /**
     * Decides between create and edit mode from the intent. The association id extra is read as a
     * string and parsed, so a value that is not a number throws a NumberFormatException.
     */
    public final void checkIsEdit() {
        if (getIntent().hasExtra("association_id")) {
            associationId = Integer.parseInt(getIntent().getExtras().getString("association_id", "-1"));
        }
        // Edit mode shows the about section, the update title and the delete button, and fills
        // every field from the parcelled TournamentModel stored under the is_tournament_edit key.
        if (getIntent().hasExtra("is_tournament_edit")) {
            isUpdateTournament = true;
            binding.lnrAboutUs.setVisibility(View.VISIBLE);

            setTitle(getString(R.string.tournament_registration_update));
            binding.btnSave.setText(getString(R.string.title_update));
            binding.btnDelete.setVisibility(View.VISIBLE);

            // Cleared so that the existing server images are not uploaded again. Picking a new
            // logo or cover sets the matching flag back to true.
            isLogoUpdated = false;
            isCoverUpdated = false;
            TournamentModel tournamentModel = getIntent().getExtras().getParcelable("is_tournament_edit");
            this.tournamentModel = tournamentModel;
            associationYearId = tournamentModel.getAssociationYearId();
            tournamentId = tournamentModel.getTournamentId();
            Logger.d("T Type "+ tournamentModel.getTournamentType() + " T Inning "+ tournamentModel.getTournamentInning());
            selectedCatagory = tournamentModel.getCategory();
            selectedPitchType = tournamentModel.getPitchType();
            selectedWinningPrize = tournamentModel.getWinningPrize();
            selectedMatchedOn = tournamentModel.getMatchesOn();
            // Called after the selected values are copied from the model, because the async
            // response reads them to preselect the chips.
            getCreateTournamentFormData(true);

            binding.imgVProfilePicture.setVisibility(View.VISIBLE);
            Utils.setImageFromUrl(this, tournamentModel.getCoverPhoto(), binding.imgVProfilePicture, true,
                    true, -1,
                    false, null, "l", "tournament_cover/");

            binding.llCover.setVisibility(View.GONE);
            binding.layGalleryIconCover.setVisibility(View.VISIBLE);

            Utils.setImageFromUrl(this, tournamentModel.getLogo(), binding.imgCircleIcon, false, false, -1, false,
                    null, "s", "tournament_logo/");

            binding.etTournamentName.setText(tournamentModel.getName());
            binding.edtCityTown.setText(tournamentModel.getCityName());
            // The city id may be a comma-separated list, and the last entry is used. For example,
            // "12, 45" gives 45. Null or blank gives 0, which createTournamentApi then resolves
            // from the city name.
            String tId = tournamentModel.getCityId();
            if (tId != null && !tId.trim().isEmpty()) {
                if (tId.contains(",")) {
                    String[] strArray = tId.split(",");
                    cityId = Integer.parseInt(strArray[strArray.length - 1].trim());
                } else {
                    cityId = Integer.parseInt(tId.trim());
                }
            } else {
                cityId = 0;
            }

            // The server dates are in "yyyy-MM-dd'T'HH:mm:ss" and are shown as "yyyy-MM-dd", the
            // same format the picker writes and the save path reads.
            binding.tvStartDate.setText(Utils.changeDateformate(tournamentModel.getFromDate(), "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"));
            binding.tvEndDate.setText(Utils.changeDateformate(tournamentModel.getToDate(), "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"));
            binding.edtAboutTournament.setHtml(tournamentModel.getAbout());
            startdate = Utils.getDateFromString(tournamentModel.getFromDate(), "yyyy-MM-dd'T'HH:mm:ss");
            endDate = Utils.getDateFromString(tournamentModel.getToDate(), "yyyy-MM-dd'T'HH:mm:ss");

            Logger.d("Grounds Array>> " + tournamentModel.getGrounds());

            // Ground chips are built now from whatever the local ground table holds. The ground
            // sync started below builds them again after it stores fresh ground rows.
            getGrounds(tournamentModel.getGrounds());
            addSelectedGroundChip();

            binding.etOrganizerNumber.setText(getIntent().getExtras().getString("extra_org_number"));
            binding.etOrganizerEmail.setText(getIntent().getExtras().getString("extra_org_email"));
            binding.etOrganizerName.setText(getIntent().getExtras().getString("extra_org_name"));
            binding.cbContact.setChecked(getIntent().getExtras().getBoolean("extra_can_contact"));
            binding.cbMoreTeams.setChecked(tournamentModel.getCanContactForTeams() == 1);
            binding.cbMoreOfficials.setChecked(tournamentModel.getCanContactForOfficials() == 1);
            binding.etArea.setText(tournamentModel.getArea());
            binding.etTeamCount.setText(tournamentModel.getTotalTeam() + "");

            if (tournamentModel.getBallType().equalsIgnoreCase("TENNIS")) {
                binding.rbTennis.setChecked(true);
            } else if (tournamentModel.getBallType().equalsIgnoreCase("LEATHER")) {
                binding.rbLeather.setChecked(true);
            } else {
                binding.rbOther.setChecked(true);
            }

            // Starts a ground sync for the tournament's city, passing the last stored sync time as
            // the server time.
            syncGroundData(null, null, PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                    .getLong("sync_ground_date_time", 0), cityId);

            // When the caller asks for a date change, scrolls to the category section after a 1200
            // ms delay, which gives the layout and the form data time to appear first.
            if (getIntent().hasExtra("is_tournament_date_change")) {
                if (getIntent().getExtras().getBoolean("is_tournament_date_change", false)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            focusOnView(binding.tvCategory);
                        }
                    }, 1200);
                }
            }

            binding.cbHomeAwayFormat.setChecked(tournamentModel.getIsEnableHomeAway()==1);
            binding.cbLastBatter.setChecked(tournamentModel.getIsEnableLastBatterBatting()==1);

        } else {
            // Create mode starts from the association details, which then load the form options.
            getAssociationDetail();
        }

        // With no city yet and a signed-in user, uses the user's own city and syncs its grounds.
        // In edit mode this runs only when the model's city name is empty.
        if (binding.edtCityTown.getText().toString().isEmpty() && !NorviRex.getApp().isGuestUser()) {
            cityId = NorviRex.getApp().getCurrentUser().getCityId();
            binding.edtCityTown.setText(NorviRex.getApp().database.getCityFromId(cityId));
            syncGroundData(null, null, PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                    .getLong("sync_ground_date_time", 0), cityId);
        }
    }

    /**
     * Rebuilds selectedGrounds from the tournament's ground JSON by looking up each ground_name in
     * the local ground table. A name not found is left out of the selection but stays in the
     * returned text. The returned names are joined with ", " and end in a comma: ["A","B"] gives
     * "A, B,". An empty array gives "," and null gives "".
     */
    public final String getGrounds(JSONArray groundJsonArray) {
        String groundsName = "";
        if (groundJsonArray != null) {
            Logger.d("Grounds Array " + tournamentModel.getGrounds());
            selectedGrounds.clear();
            if (groundJsonArray.length() >= 1) {
                try {
                    JSONObject object = groundJsonArray.getJSONObject(0);
                    groundsName = object.optString("ground_name");

                    Ground ground = NorviRex.getApp().getDatabase().getGroundFromName(groundsName);
                    if (ground != null) {
                        selectedGrounds.add(ground);
                    }

                    for (int i = 1; i < groundJsonArray.length(); i++) {
                        JSONObject json = groundJsonArray.getJSONObject(i);
                        String ground_name = json.optString("ground_name");
                        Ground g = NorviRex.getApp().getDatabase().getGroundFromName(ground_name);
                        if (g != null) {
                            selectedGrounds.add(g);
                        }

                        groundsName = groundsName + ", " + ground_name;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            groundsName = groundsName + ",";
            return groundsName;
        }
        return "";
    }

    /**
     * Sets up the city and ground pickers from the local city table. When the table is empty it
     * resets the metadata sync time to 0 to force a full sync, queues the sync job, shows a
     * progress dialog, registers the receiver once and returns without attaching listeners.
     * SyncReceiver calls this method again when the sync ends.
     */
    public final void setAdapterForCityTown() {
        cities = NorviRex.getApp().database.getCities();
        if (cities.size() == 0) {
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putLong("sync_date_time", 0L);
            MetaDataIntentJobService.enqueueWork(this, new Intent(this, MetaDataIntentJobService.class));
            progressDialog = Utils.showProgress(this, getString(R.string.loadin_meta_data), false);

            // The receiver is unregistered in onDestroy, so a sync that finishes while the screen
            // is paused still attaches the city and ground listeners.
            if (receiver == null) {
                receiver = new SyncReceiver();
                LocalBroadcastManager.getInstance(this).registerReceiver(
                        receiver, new IntentFilter("intent_action_metadata_sync"));
            }
            return;
        }

        String[] cityListStrings = new String[cities.size()];
        for (int i = 0; i < cities.size(); i++) {
            cityListStrings[i] = cities.get(i).getCityName();
        }

        ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(this, R.layout.raw_autocomplete_city_item, cityListStrings);
        // The watcher also fires on programmatic setText. Any change to the city text wipes the
        // ground chips and the selection, since grounds belong to a city.
        binding.edtCityTown.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.chipGroupGround.removeAllViews();
                selectedGrounds.clear();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.edtCityTown.setTransitionName("search");
        // Focus and click both open the city search, so the field is never typed into directly.
        binding.edtCityTown.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    startCitySearchActivity(true, binding.edtCityTown);
                }
            }
        });

        binding.edtCityTown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCitySearchActivity(true, binding.edtCityTown);
            }
        });

        binding.lnrGrounds.setTransitionName("searchGround");
        // Ground search needs a city id resolved from the current city text in the local table. A
        // result of 0 or less shows the invalid city error and does not open the search.
        binding.lnrGrounds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cityId = NorviRex.getApp().database.getCityIdFromCity(binding.edtCityTown.getText().toString());
                if (cityId > 0) {
                    startCitySearchActivity(false, binding.lnrGrounds);
                } else {
                    CommonUtilsKt.showBottomErrorBar(TournamentRegistrationActivity.this, "", getString(R.string.error_valid_city));
                }
            }
        });
    }

    /**
     * Unregisters the sync receiver and clears the field, so a later broadcast cannot reach a
     * destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * Applies the Roboto Slab typeface span to the whole title when an action bar exists, and
     * otherwise falls back to the platform title.
     */
    @Override
    public void setTitle(CharSequence title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            SpannableString s = new SpannableString(title);
            s.setSpan(new TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)),
                    0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
            Utils.findTextViewTitle(s.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }
    }

    /**
     * Chains the two image tools. The file selector hands a path to the cropper, and the cropper's
     * result updates the logo or cover slot. Both must exist before onSaveInstanceState,
     * onRestoreInstanceState or onActivityResult use them, which is why onCreate calls this early.
     */
    public final void initPicker() {
        mImageFileSelector = new ImageFileSelector(this);
        mImageFileSelector.setCallback(new ImageFileSelector.Callback() {
            @Override
            public void onSuccess(String file) {
                if (!TextUtils.isEmpty(file)) {
                    mCurrentSelectFile = new File(file);
                    Logger.e("mCurrentSelectFile - " + mCurrentSelectFile);
                    // Every crop is 800 by 800 at a 1:1 ratio. The logo gets a circular crop and
                    // the cover a rectangular one, chosen by isForLogo.
                    mImageCropper.setOutPut(800, 800);
                    mImageCropper.setOutPutAspect(1, 1);
                    mImageCropper.setScale(true);
                    if (!isForLogo)
                        mImageCropper.cropImageRact(mCurrentSelectFile);
                    else
                        mImageCropper.cropImageCircle(mCurrentSelectFile);
                } else {
                    CommonUtilsKt.showBottomErrorBar(TournamentRegistrationActivity.this, "select image file error");
                }
            }

            @Override
            public void onError() {
                CommonUtilsKt.showBottomErrorBar(TournamentRegistrationActivity.this, getString(R.string.error_select_file));
            }
        });

        mImageCropper = new ImageCropper(this);
        mImageCropper.setCallback(new ImageCropper.ImageCropperCallback() {
            @Override
            public void onCropperCallback(ImageCropper.CropperResult result, File outfile, File tempFile, Uri uri) {
                mCurrentSelectFile = null;

                // On success with a usable uri, stores the local path, marks that slot for upload
                // and shows a preview. A cover pick also swaps the empty cover placeholder for the
                // gallery icon.
                if (result == ImageCropper.CropperResult.success) {
                    if (uri != null && !Utils.isEmptyString(uri.toString())) {
                        Logger.e("imagePath", "= " + logoImagePath);

                        if (isForLogo) {
                            isLogoUpdated = true;
                            logoImagePath = uri.getPath();
                            binding.imgCircleIcon.setVisibility(View.VISIBLE);
                            Utils.setImageFromUri(TournamentRegistrationActivity.this, uri, binding.imgCircleIcon, true, true);
                        } else {
                            isCoverUpdated = true;
                            covorImagePath = uri.getPath();
                            binding.imgVProfilePicture.setVisibility(View.VISIBLE);
                            Utils.setImageFromUri(TournamentRegistrationActivity.this, uri, binding.imgVProfilePicture, true, true);
                            binding.llCover.setVisibility(View.GONE);
                            binding.layGalleryIconCover.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A successful crop that gives no uri puts the player placeholder on the
                        // cover view, and no path is stored.
                        binding.imgVProfilePicture.setBackgroundResource(R.drawable.ic_placeholder_player);
                    }
                } else if (result == ImageCropper.CropperResult.error_illegal_input_file) {
                    CommonUtilsKt.showBottomErrorBar(TournamentRegistrationActivity.this, "input file error");

                } else if (result == ImageCropper.CropperResult.error_illegal_out_file) {
                    CommonUtilsKt.showBottomErrorBar(TournamentRegistrationActivity.this, "output file error");

                }
            }
        });
    }

    /**
     * Opens the square camera. It is called only after onRequestPermissionsResult finds the camera
     * permission granted.
     */
    public final void launch() {
        CameraManager.getInst().openCamera(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvStartDate:
                setStartDate(binding.tvStartDate);
                break;
            case R.id.tvEndDate:
                setEndDate(binding.tvEndDate);
                break;
            // Saving goes through validateFields first, so the request is built only from a form
            // that passed every check.
            case R.id.btnSave:
                if (validateFields()) {
                    checkUserHasAssociationAccess();
                }
                break;
            case R.id.btnDelete:
                getDeleteTournamentReasons();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the image source dialog. The row with the camera id is labelled as uploading from the
     * device and opens the file selector. The gallery row opens the in-app gallery under request
     * code 3, asking for a logo or a banner according to isForLogo.
     */
    public void selectImage(String title) {
        final Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_select_image);

        TextView txtTitle = dialog.findViewById(R.id.txt_title);
        TextView txtCamera = dialog.findViewById(R.id.tvCamera);
        ImageView imgPhoto = dialog.findViewById(R.id.imgPhoto);
        imgPhoto.setImageResource(R.drawable.upload_icon);
        TextView txtGallery = dialog.findViewById(R.id.tvGallery);

        txtCamera.setText(getString(R.string.upload_from_your_device));
        txtGallery.setText(getString(R.string.select_from_our_gallery));

        txtTitle.setText(title);

        RelativeLayout rel_camera = dialog.findViewById(R.id.rel_camera);
        LinearLayout layVideo = dialog.findViewById(R.id.layVideo);
        rel_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onGalleryClick();
            }
        });

        RelativeLayout rel_gallery = dialog.findViewById(R.id.rel_gallery);
        rel_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(TournamentRegistrationActivity.this, SelectTournamentGalleryKt.class);
                if (isForLogo) {
                    intent.putExtra("galleryType", "logo");
                } else {
                    intent.putExtra("galleryType", "banner");

                }
                intent.putExtra("galleryFor", "tournament");
                startActivityForResult(intent, 3);
            }
        });
        dialog.show();
    }


    /**
     * Both modes go straight to createTournamentApi. The mode only changes what that method sends.
     */
    public final void checkUserHasAssociationAccess() {
        if (isUpdateTournament) {
            createTournamentApi();
        } else {
            createTournamentApi();
        }
    }

    /**
     * Builds and posts the create or update request. When cityId is still 0 it matches the city
     * text against the loaded cities by name, ignoring case. If no city matches it shows an error
     * and returns before any progress dialog or request.
     */
    public final void createTournamentApi() {

        if (cityId == 0) {
            for (City city : cities) {
                if (binding.edtCityTown.getText().toString().trim().equalsIgnoreCase(city.getCityName())) {
                    cityId = city.getPkCityId();
                    break;
                }
            }
        }
        if (cityId == 0) {
            CommonUtilsKt.showBottomErrorBar(this,"", getString(R.string.city_no_available));
            return;
        }

        // The organiser analytics event and user property are sent only for new tournaments, and
        // any exception from them is printed.
        if(!isUpdateTournament) {
            try {
                FirebaseHelper.getInstance(this).logEvent("next_tournament_button");
                FirebaseHelper.getInstance(this).setUserProperty("Stakeholder_Type", "Organiser");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Each ground becomes {"city_id":..} plus "ground_id" when its id is positive, or else the
        // trimmed "ground_name" when the name is non-empty. For example, a ground with id 0 named
        // " Park " in city 5 gives {"city_id":5,"ground_name":"Park"}.
        JsonArray groundsJson = new JsonArray();
        ArrayList<String> selectedGroundName = new ArrayList<>();
        for (int i = 0; i < selectedGrounds.size(); i++) {
            JsonObject object = new JsonObject();
            object.addProperty("city_id", cityId);
            groundId = selectedGrounds.get(i).getPkGroundId();
            if (groundId > 0) {
                object.addProperty("ground_id", groundId);
                groundId = 0;
            } else {
                if (!Utils.isEmptyString(selectedGrounds.get(i).getGroundName())) {
                    object.addProperty("ground_name", selectedGrounds.get(i).getGroundName().trim());
                }
            }

            selectedGroundName.add(selectedGrounds.get(i).getGroundName().toLowerCase());
            groundsJson.add(object);
        }
        String ballType = getBallType();

        // The start is midnight and the end is 23:59:59 on the local day, so the whole end day is
        // included. Both are then converted to UTC in "yyyy-MM-dd'T'HH:mm:ssZ".
        String finalstartDate = Utils.getUTCTimeZoneDate(binding.tvStartDate.getText().toString() + " 00:00:00",
                "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ssZ");
        String finalEndData = Utils.getUTCTimeZoneDate(binding.tvEndDate.getText().toString() + " 23:59:59",
                "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ssZ");

        Logger.d("Date", "Start : " + finalstartDate);
        Logger.d("Date", "End : " + finalEndData);

        User cUser = NorviRex.getApp().getCurrentUser();

        // Nothing is sent, and no progress dialog is shown, when there is no current user.
        if (cUser != null) {
            if (isUpdateTournament) {
                progressDialog = Utils.showProgress(this, getString(R.string.updating_tournament), false);
            } else {
                progressDialog = Utils.showProgress(this, getString(R.string.creating_tournament), false);
            }
            JsonObject jsonParams = new JsonObject();
            // tournament_id is 0 for a new tournament, and the server answers with the new id.
            jsonParams.addProperty("tournament_id", tournamentId);
            jsonParams.addProperty("association_id", associationId);
            jsonParams.addProperty("association_year_id", associationYearId);
            jsonParams.addProperty("tournament_inning", tournamentInning);
            jsonParams.addProperty("tournament_name", binding.etTournamentName.getText().toString());
            jsonParams.addProperty("organizer_name", binding.etOrganizerName.getText().toString());
            jsonParams.addProperty("organizer_country_code", cUser.getCountryCode());
            jsonParams.addProperty("organizer_contact_number", binding.etOrganizerNumber.getText().toString());
            jsonParams.addProperty("organizer_email", binding.etOrganizerEmail.getText().toString());

            jsonParams.addProperty("ball_type", ballType);
            jsonParams.addProperty("about_us", binding.edtAboutTournament.getHtml());
            jsonParams.addProperty("from_date", finalstartDate);
            jsonParams.addProperty("to_date", finalEndData);
            jsonParams.addProperty("is_active", 1);
            jsonParams.addProperty("can_contact", binding.cbContact.isChecked() ? 1 : 0);
            // validateFields has already rejected an empty category, so the value is non-empty
            // when it is upper-cased here.
            jsonParams.addProperty("category", selectedCatagory.toUpperCase());
            // The has_logo and has_banner values depend only on whether a local path exists, not
            // on the updated flags.
            jsonParams.addProperty("has_logo", TextUtils.isEmpty(logoImagePath) ? false : true);
            jsonParams.addProperty("has_banner", TextUtils.isEmpty(covorImagePath) ? false : true);
            jsonParams.addProperty("lang", Utils.getAppGuideLanguage(this));
            jsonParams.addProperty("tournament_type", tournamentType);
            jsonParams.addProperty("pitch_type", selectedPitchType);
            // The spinner position indexes matchCategories, and -1 is sent when no item is
            // selected.
            jsonParams.addProperty("match_category",binding.spinMatchCategory.getSelectedItemPosition() >-1 ? matchCategories.get(binding.spinMatchCategory.getSelectedItemPosition()).getId() :  -1);
            jsonParams.addProperty("is_enable_home_away",binding.cbHomeAwayFormat.isChecked() ? 1 : 0);
            jsonParams.addProperty("is_enable_last_batter_batting_rule",binding.cbLastBatter.isChecked() ? 1 : 0);
            jsonParams.addProperty("can_contact_for_teams", binding.cbMoreTeams.isChecked() ? 1 : 0);
            jsonParams.addProperty("can_contact_for_officials", binding.cbMoreOfficials.isChecked() ? 1 : 0);
            // In edit mode, unchecking "more teams" sends the team requirement fields as empty
            // strings, and unchecking "more officials" sends null officials data and a zero
            // same-budget flag.
            if (isUpdateTournament) {
                if (!binding.cbMoreTeams.isChecked()) {
                    jsonParams.addProperty("area_locality", "");
                    jsonParams.addProperty("total_teams", "");
                    jsonParams.addProperty("winning_prize", "");
                    jsonParams.addProperty("matches_played_on", "");
                }
                if (!binding.cbMoreOfficials.isChecked()) {
                    jsonParams.addProperty("tournament_id", tournamentId);
                    jsonParams.add("officials_data", null);
                    jsonParams.addProperty("is_officials_having_same_budget", 0);
                }
            }

            jsonParams.add("grounds", groundsJson);

            Logger.d("tournamentRegistration Request" + jsonParams);
            ApiCallManager.enqueue("tournamentRegistration",
                    NorviRex.apiClient.tournamentRegistration(Utils.udid(this), cUser.getAccessToken(), jsonParams),
                    new CallbackAdapter() {
                @Override
                public void onApiResponse(ErrorResponse error, BaseResponse response) {
                    // On failure it hides the progress dialog and shows the server message. On
                    // success it takes the returned tournament_id and moves on to the image
                    // uploads. A JSONException is rethrown unchecked.
                    if (error != null) {
                        Utils.hideProgress(progressDialog);
                        CommonUtilsKt.showBottomErrorBar(TournamentRegistrationActivity.this, "", error.getMessage());
                        return;
                    }
                    try {
                        JSONObject jsonObject = response.getJsonObject();
                        tournamentId = jsonObject.optInt("tournament_id");
                        Logger.d("tournamentRegistration Response" + jsonObject.toString());
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    checkLogoAndUpload(tournamentId);
                }
            });
        }
    }

    /**
     * Matches "box", "turf" or "indoor" anywhere in the text. The match is case-sensitive, so
     * callers lower-case the name first.
     */
    public final boolean checkNameContainsBoxCategory(String tournamentName) {
        if ((tournamentName.contains("box") || tournamentName.contains("turf") || tournamentName.contains("indoor"))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True when any ground name contains one of the same three words. The caller lower-cases the
     * names, and an empty list gives false.
     */
    public final boolean checkNameContainsBoxCategory(ArrayList<String> groundName) {
        for(String ground : groundName) {
            if ((ground.contains("box") || ground.contains("turf") || ground.contains("indoor"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the ball radio group: TENNIS if checked, otherwise LEATHER if checked, and OTHER for
     * anything else, including no selection.
     */
    public final String getBallType() {
        if (binding.rbTennis.isChecked()) {
            return "TENNIS";
        } else if (binding.rbLeather.isChecked()) {
            return "LEATHER";
        } else {
            return "OTHER";
        }
    }

    /**
     * Picks the next step after a save. With no local image it goes straight to success. Otherwise
     * it uploads the logo first when it is pending, and uploadPhoto chains the cover after it.
     * When only the cover is pending it uploads the cover.
     */
    public final void checkLogoAndUpload(int tournamentId) {
        if (TextUtils.isEmpty(logoImagePath) && TextUtils.isEmpty(covorImagePath)) {
            displayDialogForSuccess(tournamentId);
        } else if (!TextUtils.isEmpty(logoImagePath) && isLogoUpdated) {
            Logger.d("Inside Logo Path" + logoImagePath);
            uploadPhoto(tournamentId, logoImagePath, "logo");
        } else if (!TextUtils.isEmpty(covorImagePath) && isCoverUpdated) {
            Logger.d("Inside Cover Path" + covorImagePath);
            uploadPhoto(tournamentId, covorImagePath, "cover");

        }
    }

    /**
     * Finishes the save. It stores the per-tournament preferences. In edit mode it just returns
     * RESULT_OK. For a new tournament it opens the team details screen, or else the official
     * details screen, each only when its flow flag and checkbox are both set, and otherwise the
     * tournament matches screen on the team tab. It then hides the progress dialog and finishes
     * with a slide animation.
     */
    public final void displayDialogForSuccess(int tournamentId) {
        saveTournamentData();
        if (isUpdateTournament) {
            setResult(RESULT_OK);
        } else {
            if(isContactTeamFlowEnable && binding.cbMoreTeams.isChecked()) {
                Intent intent = new Intent(this, TournamentMoreTeamDetailsActivityKt.class);
                intent.putExtra("tournament_id", tournamentId);
                intent.putExtra("extra_tournament_name", binding.etTournamentName.getText().toString());
                intent.putExtra("extra_tournament_type", tournamentType);
                intent.putExtra("extra_init_date", Utils.getUTCTimeZoneDate(binding.tvStartDate.getText().toString()
                                + " 00:00:00", "yyyy-MM-dd HH:mm:ss",
                        "yyyy-MM-dd'T'HH:mm:ssZ"));
                intent.putExtra(AppConstants.TOUR_PREF_BALL_TYPE, getBallType());
                intent.putExtra("extra_is_looking_for_more_teams", binding.cbMoreTeams.isChecked());
                intent.putExtra("extra_is_looking_for_more_officials", binding.cbMoreOfficials.isChecked());
                intent.putExtra("extra_contact_team_text", contactTeamFlowEnable);
                intent.putExtra("extra_contact_official_text", contactOfficialFlowEnable);
                intent.putExtra("extra_org_number", binding.etOrganizerNumber.getText().toString());
                startActivity(intent);
            } else if (isContactOfficialFlowEnable && binding.cbMoreOfficials.isChecked()) {
                Intent intent = new Intent(this, TournamentMoreOfficialsDetailsActivityKt.class);
                intent.putExtra("tournament_id", tournamentId);
                intent.putExtra("extra_tournament_name", binding.etTournamentName.getText().toString());
                intent.putExtra("extra_tournament_type", tournamentType);
                intent.putExtra("extra_init_date", Utils.getUTCTimeZoneDate(binding.tvStartDate.getText().toString()
                                + " 00:00:00", "yyyy-MM-dd HH:mm:ss",
                        "yyyy-MM-dd'T'HH:mm:ssZ"));
                intent.putExtra(AppConstants.TOUR_PREF_BALL_TYPE, getBallType());
                intent.putExtra("extra_is_looking_for_more_teams", binding.cbMoreTeams.isChecked());
                intent.putExtra("extra_is_looking_for_more_officials", binding.cbMoreOfficials.isChecked());
                intent.putExtra("extra_org_number", binding.etOrganizerNumber.getText().toString());
                intent.putExtra("extra_matches_player_on", selectedMatchedOn);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, TournamentMatchesActivity.class);
                intent.putExtra("tournamentId", tournamentId);
                intent.putExtra("extra_selected_tab_name", "team");
                intent.putExtra("extra_show_menu", false);
                startActivity(intent);
            }

            setResult(RESULT_OK);
        }
        Utils.hideProgress(progressDialog);
        finish();
        Utils.activityChangeAnimationSlide(this, true);
    }

    /**
     * Stores the city text, the ball type, the first selected ground's name and the match type
     * under keys ending in "_" plus the tournament id, so later screens can read them for this
     * tournament. It does nothing while the id is 0.
     */
    public final void saveTournamentData() {
        if (tournamentId != 0) {
           PreferenceUtil.getInstance(this,AppConstants.APP_PREF).putString(AppConstants.TOUR_PREF_CITY + "_" + tournamentId, binding.edtCityTown.getText().toString());

            if (binding.rbTennis.isChecked()) {
                PreferenceUtil.getInstance(this,AppConstants.APP_PREF).putString(AppConstants.TOUR_PREF_BALL_TYPE + "_" + tournamentId, "TENNIS");
            } else if (binding.rbLeather.isChecked()) {
                PreferenceUtil.getInstance(this,AppConstants.APP_PREF).putString(AppConstants.TOUR_PREF_BALL_TYPE + "_" + tournamentId, "LEATHER");
            } else {
                PreferenceUtil.getInstance(this,AppConstants.APP_PREF).putString(AppConstants.TOUR_PREF_BALL_TYPE + "_" + tournamentId, "OTHER");
            }

            if (selectedGrounds.size() > 0) {
                PreferenceUtil.getInstance(this,AppConstants.APP_PREF).putString(AppConstants.TOUR_PREF_GROUND + "_" + tournamentId, selectedGrounds.get(0).getGroundName());
            }

            PreferenceUtil.getInstance(this,AppConstants.APP_PREF).putString("pref_match_type_" + tournamentId, tournamentType);
        }
    }

    /**
     * Posted to the scroll view so it runs after the pending layout pass, when the target's bottom
     * is known, and then scrolls that bottom to the top of the view.
     */
    public final void focusOnView(final View editView) {
        binding.tournamentScrollView.post(new Runnable() {
            @Override
            public void run() {
                binding.tournamentScrollView.scrollTo(0, editView.getBottom());
            }
        });
    }

    /**
     * Uploads one image as multipart form data, with the media type "logo" or "cover" against the
     * tournament id. Whether it succeeds or fails, a finished logo upload moves on to the cover
     * when a new cover path exists, and otherwise to the success step. A failure hides the
     * progress dialog and shows the message, but saving still completes.
     */
    public final void uploadPhoto(int tournamentId, String imagePath, String type) {
        Logger.d("Profile pic file path: %s", imagePath);
        MultipartBody.Part body = ProgressRequestBody.createMultipartBodyPart(new File(imagePath), null);
        MultipartBody.Part mediaType = ProgressRequestBody.createMultipartBodyPartString(type);

        ApiCallManager.enqueue("upload_media",
                NorviRex.apiClient.uploadMedia(Utils.udid(this), NorviRex.getApp().getAccessToken(),
                        null, null, null, tournamentId, mediaType, null, null,
                        null, null, null, null, null, body),
                new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse response) {
                if (error != null) {
                    Utils.hideProgress(progressDialog);
                    CommonUtilsKt.showBottomErrorBar(TournamentRegistrationActivity.this, "", error.getMessage());
                    if (type.equalsIgnoreCase("logo")) {
                        if (!TextUtils.isEmpty(covorImagePath) && isCoverUpdated) {
                            Logger.d("Inside Cover Path" + covorImagePath);
                            uploadPhoto(tournamentId, covorImagePath, "cover");
                        } else {
                            displayDialogForSuccess(tournamentId);
                        }
                    } else {
                        displayDialogForSuccess(tournamentId);
                    }

                    return;
                }

                if (type.equalsIgnoreCase("logo")) {
                    if (!TextUtils.isEmpty(covorImagePath) && isCoverUpdated) {
                        Logger.d("Inside Cover Path" + covorImagePath);
                        uploadPhoto(tournamentId, covorImagePath, "cover");
                    } else {
                        displayDialogForSuccess(tournamentId);
                    }
                } else {
                    displayDialogForSuccess(tournamentId);
                }
            }
        });
    }

    /**
     * Clears the old errors, then checks the fields in screen order and stops at the first
     * failure, which shows an error bar and usually focuses and scrolls to the field. The phone
     * number must be between minLength and maxLength after trimming: with both at 10, "98765"
     * fails. The dates must both be set, with the end not before the start, and the category and
     * match type must be chosen.
     */
    public final boolean validateFields() {
        binding.ilTournamentname.setError(null);
        binding.ilCity.setError(null);
        binding.ilGround.setError(null);
        binding.ilOrgName.setError(null);
        binding.ilOrgNumber.setError(null);

        if (binding.etTournamentName.getText().toString().trim().isEmpty()) {
            binding.ilTournamentname.setError(getString(R.string.error_valid_tournament));
            binding.etTournamentName.requestFocus();
            focusOnView(binding.etTournamentName);
            CommonUtilsKt.showBottomErrorBar(TournamentRegistrationActivity.this, "", getString(R.string.error_valid_tournament));
            return false;
        } else if (!Utils.isNameValid(binding.etTournamentName.getText().toString().trim())) {
            binding.ilTournamentname.setError(getString(R.string.error_please_valid_name));
            binding.etTournamentName.requestFocus();
            focusOnView(binding.etTournamentName);
            CommonUtilsKt.showBottomErrorBar(TournamentRegistrationActivity.this, "", getString(R.string.error_please_valid_name));
            return false;
        } else if (binding.edtCityTown.getText().toString().trim().isEmpty()) {
            binding.ilCity.setError(getString(R.string.error_valid_city));
            binding.edtCityTown.requestFocus();
            CommonUtilsKt.showBottomErrorBar(TournamentRegistrationActivity.this, "", getString(R.string.error_valid_city));
            return false;
        } else if (selectedGrounds == null || selectedGrounds.size() == 0) {
            CommonUtilsKt.showBottomErrorBar(TournamentRegistrationActivity.this, "", getString(R.string.error_valid_ground));
            focusOnView(binding.lnrGrounds);
            return false;
        } else if (binding.etOrganizerName.getText().toString().trim().isEmpty()) {
            binding.ilOrgName.setError(getString(R.string.error_valid_org_name));
            binding.etOrganizerName.requestFocus();
            focusOnView(binding.etOrganizerName);
            CommonUtilsKt.showBottomErrorBar(TournamentRegistrationActivity.this, "",
                    getString(R.string.error_valid_org_name));
            return false;
        } else if (!Utils.isNameValid(binding.etOrganizerName.getText().toString().trim())) {
            binding.ilOrgName.setError(getString(R.string.error_please_valid_name));
            binding.etOrganizerName.requestFocus();
            CommonUtilsKt.showBottomErrorBar(TournamentRegistrationActivity.this, "",
                    getString(R.string.error_please_valid_name));
            focusOnView(binding.etOrganizerName);
            return false;
        } else if (binding.etOrganizerNumber.getText().toString().trim().length() > maxLength
                || binding.etOrganizerNumber.getText().toString().trim().length() < minLength) {
            binding.ilOrgNumber.setError(getString(R.string.error_valid_org_number));
            CommonUtilsKt.showBottomErrorBar(TournamentRegistrationActivity.this, "",
                    getString(R.string.error_valid_org_number));
            focusOnView(binding.etOrganizerName);
            binding.etOrganizerNumber.requestFocus();
            return false;
        } else if (Utils.isEmpty(binding.etOrganizerEmail) && !Utils.isEmailValid(binding.etOrganizerEmail.getText().toString())) {
            binding.ilOrgEmail.setError(getString(R.string.error_please_enter_valid_email));
            CommonUtilsKt.showBottomErrorBar(TournamentRegistrationActivity.this, "",
                    getString(R.string.error_please_enter_valid_email));
            focusOnView(binding.etOrganizerName);
            binding.etOrganizerEmail.requestFocus();
            return false;
        } else if (Utils.isEmptyString(binding.tvStartDate.getText().toString())
                || Utils.isEmptyString(binding.tvEndDate.getText().toString())) {
            CommonUtilsKt.showBottomErrorBar(TournamentRegistrationActivity.this, "", getString(R.string.error_tournament_date_select_validation));
            return false;
        } else if (Utils.endDateGreater(binding.tvStartDate.getText().toString(), binding.tvEndDate.getText().toString())) {
            CommonUtilsKt.showBottomErrorBar(TournamentRegistrationActivity.this, "", getString(R.string.error_tournament_end_date_validation));
            return false;
        } else if (Utils.isEmptyString(selectedCatagory)) {
            CommonUtilsKt.showBottomErrorBar(TournamentRegistrationActivity.this, "", getString(R.string.error_tournament_category));
            return false;
        } else if (Utils.isEmptyString(tournamentType)) {
            CommonUtilsKt.showBottomErrorBar(TournamentRegistrationActivity.this, "", getString(R.string.please_select_match_type));
            return false;
        } else {
            // On success the error slots of the five input layouts are disabled, which also
            // removes the space they take.
            binding.ilTournamentname.setErrorEnabled(false);
            binding.ilCity.setErrorEnabled(false);
            binding.ilGround.setErrorEnabled(false);
            binding.ilOrgName.setErrorEnabled(false);
            binding.ilOrgNumber.setErrorEnabled(false);
            return true;
        }
    }

    /**
     * Receives the metadata sync broadcast. Unless the activity is finishing, it dismisses the
     * loading dialog and runs setAdapterForCityTown again. Because the receiver field is already
     * set, that call does not register a second receiver, and an empty table starts another sync.
     */
    public class SyncReceiver extends BroadcastReceiver {
        private SyncReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!TournamentRegistrationActivity.this.isFinishing()) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                setAdapterForCityTown();

            }
        }
    }

    /**
     * The file selector and the cropper save and restore their own pending state, so a pick or
     * crop in progress survives the activity being recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Cancelled searches, gallery picks and editor
        // sessions leave the form unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // city search
                case 8:
                    // Takes the chosen City from the result, sets the id and name, which through
                    // the text watcher clears the old grounds, and syncs that city's grounds.
                    if (data.getExtras() != null) {
                        City city = data.getExtras().getParcelable("city_id");
                        cityId = city.getPkCityId();
                        binding.edtCityTown.setText(city.getCityName());
                        syncGroundData(null, null, PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                                .getLong("sync_ground_date_time", 0), cityId);
                    }
                    break;
                // ground search
                case 9:
                    if (data.getExtras() != null) {
                        // The returned list replaces the whole selection, and the chips are
                        // rebuilt from it.
                        selectedGrounds = data.getExtras().getParcelableArrayList("extraGroundList");
                        addSelectedGroundChip();

                        ArrayList<String> selectedGrounName = new ArrayList<>();
                        for (int i = 0; i < selectedGrounds.size(); i++) {
                            JsonObject object = new JsonObject();
                            object.addProperty("city_id", cityId);
                            groundId = selectedGrounds.get(i).getPkGroundId();
                            if (groundId > 0) {
                                object.addProperty("ground_id", groundId);
                                groundId = 0;
                            } else {
                                if (!Utils.isEmptyString(selectedGrounds.get(i).getGroundName())) {
                                    object.addProperty("ground_name", selectedGrounds.get(i).getGroundName().trim());
                                }
                            }

                            selectedGrounName.add(selectedGrounds.get(i).getGroundName().toLowerCase());
                        }

                        // For a new tournament with no type chosen, a ground name containing box,
                        // turf or indoor selects Box Cricket. For example, "Turf Arena" becomes
                        // "turf arena", which matches.
                        if(Utils.isEmptyString(tournamentType) && !isUpdateTournament && checkNameContainsBoxCategory(selectedGrounName)) {
                            binding.chipCloudTournamentType.setSelectedChip(getSelectedMatchTypeIndex("Box Cricket"));
                            tournamentType = "Box Cricket";
                        }
                    }
                    break;
                // tournament gallery
                case 3:
                    // The gallery returns a local file path under KEY_PROFILE_IMAGE_PATH.
                    // isForLogo decides which slot gets it, and that slot is marked for upload.
                    if (data.hasExtra(AppConstants.KEY_PROFILE_IMAGE_PATH)) {
                        if (isForLogo) {
                            isLogoUpdated = true;
                            logoImagePath = data.getExtras().getString(AppConstants.KEY_PROFILE_IMAGE_PATH);
                            binding.imgCircleIcon.setVisibility(View.VISIBLE);
                            Utils.setImageFromUrl(TournamentRegistrationActivity.this, "", binding.imgCircleIcon, true,
                                    true, -1,
                                    true, new File(logoImagePath), "", "");
                        } else {
                            isCoverUpdated = true;
                            covorImagePath = data.getExtras().getString(AppConstants.KEY_PROFILE_IMAGE_PATH);
                            binding.imgVProfilePicture.setVisibility(View.VISIBLE);
                            Utils.setImageFromUrl(TournamentRegistrationActivity.this, "", binding.imgVProfilePicture,
                                    true, true, -1,
                                    true, new File(covorImagePath), "", "");
                            binding.llCover.setVisibility(View.GONE);
                            binding.layGalleryIconCover.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                // text editor
                case 5:
                    // Replaces the about HTML only when the editor returned the text extra.
                    if (data.hasExtra("extra_editor_text"))
                        binding.edtAboutTournament.setHtml(data.getExtras().getString("extra_editor_text", ""));

                    break;

                // Any other request code is passed to the file selector and the cropper, which
                // handle their own request codes.
                default:
                    mImageFileSelector.onActivityResult(requestCode, resultCode, data);
                    mImageCropper.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Rebuilds every ground chip from selectedGrounds. Each chip's tag holds the ground id, and
     * its close icon removes both the list entry and the chip, with an animated layout change.
     */
    public final void addSelectedGroundChip(){
        Typeface typeface = Typeface.createFromAsset(getAssets(), getString(R.string.font_sourcesans_pro_semibold));
        binding.chipGroupGround.removeAllViews();
        if(selectedGrounds !=null && selectedGrounds.size()>0){
            for (int i = 0; i < selectedGrounds.size(); i++) {

                Chip groundChip = new Chip(this);
                groundChip.setText(selectedGrounds.get(i).getGroundName());
                groundChip.setClickable(true);
                groundChip.setCheckable(false);
                groundChip.setChipBackgroundColor(ColorStateList.valueOf(CommonUtilsKt.resolveColorAttr(this, R.attr.colorAccent)));
                groundChip.setTextColor(ContextCompat.getColor(this, R.color.white));
                groundChip.setTypeface(typeface);
                groundChip.setTextSize((float) 14.0);
                groundChip.setCloseIconTint(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_60_opacity)));
                groundChip.setCloseIconVisible(true);

                groundChip.setTag(selectedGrounds.get(i).getPkGroundId());
                groundChip.setOnCloseIconClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TransitionManager.beginDelayedTransition(binding.chipGroupGround);

                        // Removal goes through the id in the tag, so when several grounds share an
                        // id the first one in the list is removed.
                        removeGroundWithId(groundChip.getTag());

                        binding.chipGroupGround.removeView(groundChip);
                    }
                });

                binding.chipGroupGround.addView(groundChip);
            }
        }
    }

    /**
     * Removes the first ground whose id equals the tag, which is unboxed to an int. Any exception
     * is caught and leaves the list as it was.
     */
    public final void removeGroundWithId(Object tag){
        try {
            for (int i = 0; i < selectedGrounds.size(); i++) {
                if ((int)tag == selectedGrounds.get(i).getPkGroundId()) {
                    selectedGrounds.remove(i);
                    break;
                }
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // camera permission request
            case 1:
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        if (permissions[i].equals(Manifest.permission.CAMERA)
                                && (grantResults[i] == PackageManager.PERMISSION_GRANTED)) {
                            Logger.e("msg", "CAMERA granted");
                            cameraGranted = true;
                        }
                    }
                }
                if (cameraGranted) {
                    launch();
                }
                break;
            default:
                // Other permission results go to the framework and then to the file selector,
                // which handles its own storage requests.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                mImageFileSelector.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }


    public void setStartDate(EditText editStartDate) {
        // Switches to English before the picker opens so that it shows and formats "yyyy-MM-dd" in
        // ASCII digits. onDatePicked switches back to the app's language.
        changeLocale(Locale.ENGLISH);
        isStartDate = true;
        Date oldStart = Utils.getDateFromString(editStartDate.getText().toString(), "yyyy-MM-dd");

        DateTimePicker dateTimePicker = new DateTimePicker(this);
        // The earliest date allowed is today, and the picker opens on the date already in the
        // field.
        dateTimePicker.showDatePicker(this, "yyyy-MM-dd", new Date().getTime(), 0, oldStart.getTime());
    }

    public void setEndDate(EditText editEndDate) {
        changeLocale(Locale.ENGLISH);
        isStartDate = false;

        Date oldEndDate = Utils.getDateFromString(editEndDate.getText().toString(), "yyyy-MM-dd");

        DateTimePicker dateTimePicker = new DateTimePicker(this);
        // The earliest end date allowed is the current start date, so an end before the start can
        // only come from a start changed afterwards, which validateFields catches.
        dateTimePicker.showDatePicker(this, "yyyy-MM-dd", startdate.getTime(), 0, oldEndDate.getTime());
    }

    @Override
    public void onCameraClick() {

    }

    /**
     * Asks the file selector for an image of at most 1000 by 1000. Its callback then sends the
     * file to the 800 by 800 cropper.
     */
    @Override
    public void onGalleryClick() {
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
     * Inflates the shared menu but hides both the language and the help video items, so only the
     * home button acts.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_hindi, menu);
        MenuItem item = menu.findItem(R.id.action_multilang);
        MenuItem item1 = menu.findItem(R.id.action_video_help);
        item.setVisible(false);
        item1.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_multilang:
                Utils.openMultiLanguagePopup(this);
                return true;
            case R.id.action_video_help:
                try {
                    Intent i = new Intent(this, VideoYouTubePlayerActivity.class);
                    // Uses the app's help video id when help videos are loaded, and otherwise a
                    // fixed id from the string resources.
                    i.putExtra("extra_video_id", NorviRex.getApp().getHelpVideos() != null ? NorviRex.getApp().getHelpVideos().getRegisterTournamentVideo() : getString(R.string.help_video_register_tournament));
                    startActivity(i);
                } catch (ActivityNotFoundException ane) {
                    ane.printStackTrace();
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets every label through getLocaleString so that the labels follow the app language, then
     * refreshes the options menu.
     */
    public final void setLabelLanguage() {
        setTitle(Utils.getLocaleString(this, R.string.tournament_registration_title_white_label));
        binding.tvAddBanner.setText(Utils.getLocaleString(this, R.string.add_tournament_banner));
        binding.tvAddLogo.setText(Utils.getLocaleString(this, R.string.add_logo));
        binding.tlStartDate.setHint(Utils.getLocaleString(this, R.string.start_date));
        binding.tlEndDate.setHint(Utils.getLocaleString(this, R.string.end_date));
        binding.ilTournamentname.setHint(Utils.getLocaleString(this, R.string.tournament_name));
        binding.ilCity.setHint(Utils.getLocaleString(this, R.string.tournament_city));
        binding.ilGround.setHint(Utils.getLocaleString(this, R.string.hint_ground));
        binding.tvGroundLabel.setText(Utils.getLocaleString(this, R.string.hint_ground));
        binding.ilOrgName.setHint(Utils.getLocaleString(this, R.string.tournament_organizer_name));
        binding.ilOrgNumber.setHint(Utils.getLocaleString(this, R.string.tournament_organizer_number));
        binding.cbContact.setText(Utils.getLocaleString(this, R.string.tournament_contact_organizer_team_registration));
        binding.rbTennis.setText(Utils.getLocaleString(this, R.string.tennis_small));
        binding.rbLeather.setText(Utils.getLocaleString(this, R.string.leather_small));
        binding.rbOther.setText(Utils.getLocaleString(this, R.string.other_ball_small));
        binding.edtAboutTournament.setPlaceholder(Utils.getLocaleString(this, R.string.about_the_tournament));
        binding.btnSave.setText(Utils.getLocaleString(this, R.string.next));
        binding.btnDelete.setText(Utils.getLocaleString(this, R.string.delete));

        invalidateOptionsMenu();
    }

    @Override
    public void onDateTimePicked(String date) {

    }

    @Override
    public void onDatePicked(String finalDate) {
        // Restores the app's own locale after the English picker. A start pick fills the start
        // field and startdate, and then sets the flag to false. An end pick fills the end field
        // and endDate. A parse failure is printed and keeps the old date.
        changeLocale(new Locale(Utils.getAppGuideLanguage(this)));
        if (isStartDate) {
            isStartDate = false;
            binding.tvStartDate.setText(finalDate);

            try {
                startdate = dateFormatter.parse(finalDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            binding.tvEndDate.setText(finalDate);
            try {
                endDate = dateFormatter.parse(finalDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onTimePicked(String time) {

    }

    @Override
    public void onBackPressed() {
        // Finishes with the slide-out animation rather than the default back behaviour.
        Utils.finishActivitySlide(this);
    }

    /**
     * Downloads the grounds for a city page by page into the local ground table. It shows a
     * loading dialog only when no progress dialog exists. Each page with a next page calls this
     * again with that page's cursor and datetime. The last page hides the dialog and stores the
     * server time as the new sync time. In edit mode the selected grounds and chips are then
     * rebuilt from the model, and the same rebuild runs after an error.
     */
    public final void syncGroundData(final Long mCurrentNextPage, Long datetime, final Long serverDateTime, final int cityId) {
        if (progressDialog == null && !isFinishing()) {
            try {
                progressDialog = Utils.showProgress(this, getString(R.string.loadin_ground_data), false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ApiCallManager.enqueue("get_metadata",
                NorviRex.apiClient.getGround(Utils.udid(this), cityId, mCurrentNextPage, datetime,
                        null, 5000),
                new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse response) {
                if (error != null) {
                    Utils.hideProgress(progressDialog);
                    Logger.d(error.getMessage());
                    if(tournamentModel !=null){
                        getGrounds(tournamentModel.getGrounds());
                        addSelectedGroundChip();
                    }
                    return;
                }

                Logger.d("Citiesresponse: " + response);
                try {
                    JSONArray cArray = response.getJsonArray();

                    if (cArray != null && cArray.length() > 0) {
                        // Each ground object becomes one row, and the whole page goes into the
                        // ground table in a single bulk insert.
                        ContentValues[] contentValues = new ContentValues[cArray.length()];
                        for (int i = 0; i < cArray.length(); i++) {
                            Ground ground = new Ground(cArray.getJSONObject(i));
                            contentValues[i] = ground.getContentValue();
                        }

                        NorviRex.getApp().database.insert(NorviRexContract.GroundMaster.TABLE, contentValues);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (response.hasPage() && response.getPage().hasNextPage()) {
                    syncGroundData(response.getPage().getNextPage(), response.getPage().getDatetime(), serverDateTime, cityId);
                } else {
                    Utils.hideProgress(progressDialog);
                    if (response.hasPage()) {
                        PreferenceUtil.getInstance(TournamentRegistrationActivity.this, AppConstants.APP_PREF)
                                .putLong("sync_ground_date_time", response.getPage().getServerdatetime());
                    }
                    if(tournamentModel !=null){
                        getGrounds(tournamentModel.getGrounds());
                        addSelectedGroundChip();
                    }
                }
            }
        });
    }

    /**
     * Loads the delete reasons. Each reason becomes an unchecked filter entry with value as its id
     * and title as its name. The delete bottom sheet, set up for this tournament with the server's
     * header title and description, opens only when at least one reason came back.
     */
    public final void getDeleteTournamentReasons() {
        Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("getDeleteTournamentReasons",
                NorviRex.apiClient.getDeleteTournamentReasons(Utils.udid(this),
                        NorviRex.getApp().getAccessToken(), Utils.getAppGuideLanguage(this)),
                new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse response) {
                Utils.hideProgress(dialog);
                if (error != null) {
                    Logger.d("getDeleteTournamentReasons err " + error);
                    CommonUtilsKt.showBottomErrorBar(TournamentRegistrationActivity.this, error.getMessage());
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.getData().toString());
                    Logger.d("getDeleteTournamentReasons " + jsonObject);
                    JSONArray reasons = jsonObject.optJSONArray("reasons");
                    ArrayList<FilterModel> reasonList = new ArrayList<>();
                    if (reasons != null && reasons.length() > 0) {
                        for (int i = 0; i < reasons.length(); i++) {
                            FilterModel model = new FilterModel();
                            model.setId(reasons.optJSONObject(i).optString("value"));
                            model.setName(reasons.optJSONObject(i).optString("title"));
                            model.setCheck(false);

                            reasonList.add(model);
                        }
                    }

                    if(reasonList.size() > 0) {
                        DeleteReasonBottomSheetFragmentKt alertBottomSheetFragment = DeleteReasonBottomSheetFragmentKt.Companion.newInstance();
                        alertBottomSheetFragment.setTitle(jsonObject.optString("header_title"));
                        alertBottomSheetFragment.setDescription(jsonObject.optString("header_description"));
                        alertBottomSheetFragment.setContentType("tournament");
                        alertBottomSheetFragment.setTournamentId(tournamentId);
                        alertBottomSheetFragment.setListData(reasonList);
                        alertBottomSheetFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                        alertBottomSheetFragment.setCancelable(true);
                        alertBottomSheetFragment.show(getSupportFragmentManager(), "fragment_alert");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sets the locale and the matching layout direction on the current resource configuration,
     * then makes that locale the JVM default so that date formatting follows it.
     */
    public void changeLocale(Locale locale) {
        Configuration config = getResources().getConfiguration();
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        createConfigurationContext(config);
        Locale.setDefault(getResources().getConfiguration().locale);
    }

    /**
     * Stores the chosen language and restarts this screen with its original intent and no
     * transition, so every label loads in the new language.
     */
    @Override
    public void onApplyFilter(Integer status, String dateType) {
        Utils.setMultiLang(this, status);
        startActivity(getIntent());
        finish();
        overridePendingTransition(0, 0);
    }


    /**
     * The language help is shown only while its preference flag is false. A 100 ms delay lets the
     * target view lay out first.
     */
    public void displayHelpForSetings(View view) {
        // The language help is shown only once
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_key_lang_changes_settings_help", false)) {
            return;
        }

        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showHelpForSetings(view);
                }
            }, 100L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showHelpForSetings(View view) {
        // The flag is set before the null check, so the help is marked as seen even when there is
        // no view to show it on.
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("pref_key_lang_changes_settings_help", true);

        if (view == null) return;

        ShowcaseListener listener = new ShowcaseListener() {


            // Tapping the language option switches the guide language and shows the help again in
            // that language. Tapping the target view just closes it.
            @Override
            public void onViewClick(int id, View clickedView) {
                if (id == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(TournamentRegistrationActivity.this);
                    hideShowCase();
                    showHelpForSetings(view);
                } else if (id == view.getId()) {
                    hideShowCase();
                }
            }
        };

        // Any showcase already on screen is hidden first, so only one is shown at a time.
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder.hide();
        }

        showcaseViewBuilder = new ShowcaseViewBuilder(this, view);

        // 1: circle shape
        showcaseViewBuilder.setShowcaseShape(1);

        showcaseViewBuilder.setTitle(Utils.getLocaleString(this, R.string.change_language));
        showcaseViewBuilder.setDescription(Utils.getLocaleString(this, R.string.lang_help_detail));
        showcaseViewBuilder.setLanguage(Utils.getLocaleString(this, R.string.guide_language));
        showcaseViewBuilder.addClickListenerOnView(R.id.tvShowCaseLanguage, listener);
        showcaseViewBuilder.setHideOnTargetClick(view.getId(), listener);
        showcaseViewBuilder.setShowcaseMargin(Utils.convertDp2Pixels(this, -4));
        showcaseViewBuilder.show();
    }

    /**
     * Hides the current showcase, if any. The builder reference is kept.
     */
    public void hideShowCase() {
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder.hide();
        }
    }
}
