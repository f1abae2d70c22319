/*
 * Shows the About tab of a tournament screen. setData takes the tournament JSON and fills several
 * parts: an HTML about card, an organizer card with a QR code, and key/value rows for tournament,
 * association, team and official details. When the JSON is null it shows the empty view instead.
 * The view binding exists only between onCreateView and onDestroyView, so setData, every add
 * method and the share methods must run inside that window. Sharing either passes a package name
 * to the host TournamentMatchesActivity, or captures a card as a bitmap framed with a logo and
 * website footer and opens a share sheet. An organizer can replace the organizer photo: the chosen
 * source arrives through OnPhotoSelect, the result passes through onActivityResult into
 * ImageFileSelector and then ImageCropper, and the cropped file is uploaded against the
 * organizer's service id.
 */
package com.norvirex.norvirex.tournament;

import static android.app.Activity.RESULT_OK;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.OnPhotoSelect;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.association.AssociationDetailActivity;
import com.norvirex.norvirex.databinding.FragmentAboutUsBinding;
import com.norvirex.norvirex.model.BookGroundModel;
import com.norvirex.norvirex.model.PromotionAdModel;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.model.TournamentOfficialsData;
import com.norvirex.norvirex.user.ViewQRActivityKt;
import com.norvirex.imagefileselector.ImageCropper;
import com.norvirex.imagefileselector.ImageFileSelector;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.glxn.qrgen.android.QRCode;

import okhttp3.MultipartBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the social share icons, the organizer row and the about-share
 * label, and as the OnPhotoSelect receiver for the photo chooser's camera or gallery choice.
 */
public class TournamentAboutUsFragment extends Fragment implements View.OnClickListener, OnPhotoSelect {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside that window and no
     * view-touching method may run then.
     */
    public FragmentAboutUsBinding binding;
    /**
     * Filled by setBanners from the premium_features array; it stays an empty list when that array
     * is absent.
     */
    public List<PromotionAdModel> testimonials;
    /**
     * packageValue is reset on every click and names the app to share to. linkText is built only
     * by the about-share click and, once set, is appended to every later share message.
     */
    public String packageValue, linkText;
    /**
     * Organizer profile parsed in setData. Its service id is the only identifier sent with the
     * photo upload, and the upload is skipped while this is null.
     */
    public BookGroundModel bookGroundModel;
    /**
     * Title for the empty view; it starts from a resource and is replaced at the start of each
     * setData call.
     */
    public String mesg;
    /**
     * Rebuilt from tournamentJson in addOrganizerData; setData reads it to decide whether the team
     * and official sections appear.
     */
    public TournamentModel tournamentModel;
    /**
     * JSON last passed to setData; banners, the share text, the share link and tournamentModel are
     * all read from it.
     */
    public JSONObject tournamentJson;
    /**
     * Path of the last cropped image, set by the cropper callback just before
     * uploadPlayerProfilePic reads it.
     */
    public String imagePath;
    /**
     * Picked file handed to the cropper; cleared as soon as the cropper reports any result.
     */
    public File mCurrentSelectFile;
    public ImageFileSelector mImageFileSelector;
    public ImageCropper mImageCropper;
    /**
     * Request code for the camera permission. onRequestPermissionsResult handles this code itself
     * and forwards every other code to the file selector.
     */
    public int REQUEST_CAMERA = 23;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentAboutUsBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        // Default empty-view title, used if emptyViewVisibility runs before setData supplies a
        // message.
        mesg = getResources().getString(R.string.about_blank_stat);

        binding.ivWhatsApp.setOnClickListener(this);
        binding.ivFacebook.setOnClickListener(this);
        binding.ivTwitter.setOnClickListener(this);
        binding.ivMore.setOnClickListener(this);
        binding.layOrganizerDetail.setOnClickListener(this);
        // The label is shown with a share icon in the end slot; relative drawables follow layout
        // direction, so the icon flips side in right-to-left locales.
        binding.tvAboutUsShare.setText(Utils.getLocaleString(getActivity(),R.string.more_informations));
        binding.tvAboutUsShare.setOnClickListener(this);
        binding.tvAboutUsShare.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                Utils.setVectorForPreLollipop(R.drawable.share_green_18,getActivity()), null);
        binding.imgOrganiserArrow.setVisibility(GONE);

        // The picker and cropper are created here, before onViewStateRestored runs, because that
        // method restores their saved state into these objects.
        initPicker();
        bindWidgetEventHandler();

        return root;
    }

    /**
     * To register widget click events
     */
    public final void bindWidgetEventHandler() {
        // Opens the FAQ page in the in-app browser, then logs analytics; the logging is wrapped so
        // a failure there never interrupts the click.
        binding.btnViewHelpVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.openInAppBrowser(requireActivity(), GlobalConstant.TOURNAMENT_FAQ_URL);
                try {
                    FirebaseHelper.getInstance(getActivity()).logEvent("tournament_about_help", "source", "view");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        binding.btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed. If no app handles it, the outer catch shows the
                    // device-not-supported error.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.contact_phone_number)));
                    callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(callIntent);
                    // Logging has its own try so a logging failure does not fall into the outer
                    // catch and show the dialer error.
                    try {
                        FirebaseHelper.getInstance(getActivity()).logEvent("tournament_about_help", "source", "call");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtilsKt.showBottomErrorBar(requireActivity(), getString(R.string.error_device_not_supported));
                }
            }
        });

        binding.btnWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shareText = getString(R.string.tournament_help_whatsapp_msg);
                // The help number comes from app preferences; when it is empty, the
                // scoring_help_number resource is used instead.
                String mobileNumber = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getString("key_pref_tournament_help_numner");

                Utils.startShareWhatsAppStatus(getActivity(), shareText,
                        Utils.isEmptyString(mobileNumber) ? getString(R.string.scoring_help_number) : mobileNumber);
                try {
                    FirebaseHelper.getInstance(getActivity()).logEvent("tournament_about_help", "source", "whatsapp");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        binding.tvEditTournament.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // requireActivity throws IllegalStateException if the fragment is detached; the
                // edit action and its "edit" analytics event run only when the host is
                // TournamentMatchesActivity.
                if (requireActivity() instanceof TournamentMatchesActivity) {
                    ((TournamentMatchesActivity) getActivity()).onEditTournament();
                    try {
                        FirebaseHelper.getInstance(getActivity()).logEvent("tournament_about_help", "source", "edit");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        binding.tvEditTeamInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same host guard and event as the tournament edit button, but it opens team
                // editing.
                if (requireActivity() instanceof TournamentMatchesActivity) {
                    ((TournamentMatchesActivity) getActivity()).onEditTeam();
                    try {
                        FirebaseHelper.getInstance(getActivity()).logEvent("tournament_about_help", "source", "edit");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        binding.tvEditOfficialInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same host guard and event again, this time for editing officials.
                if (requireActivity() instanceof TournamentMatchesActivity) {
                    ((TournamentMatchesActivity) getActivity()).onEditOfficials();
                    try {
                        FirebaseHelper.getInstance(getActivity()).logEvent("tournament_about_help", "source", "edit");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed view tree. Data fields such as tournamentJson and bookGroundModel
        // survive for the next view.
        binding = null;
    }

    /**
     * Wires the photo chain: the selector's success triggers a square crop, and the crop's success
     * shows the preview and starts the upload.
     */
    public final void initPicker() {
        mImageFileSelector = new ImageFileSelector(getActivity());
        mImageFileSelector.setCallback(new ImageFileSelector.Callback() {

            @Override
            public void onSuccess(String file) {
                // An empty path is treated like a selection error.
                if (!Utils.isEmptyString(file)) {
                    mCurrentSelectFile = new File(file);
                    Logger.e("mCurrentSelectFile - " + mCurrentSelectFile);
                    // Output is fixed at 800x800 with a 1:1 aspect and scaling enabled, so any
                    // source image becomes an 800-pixel square.
                    mImageCropper.setOutPut(800, 800);
                    mImageCropper.setOutPutAspect(1, 1);
                    mImageCropper.setScale(true);
                    mImageCropper.cropImage(mCurrentSelectFile);
                } else {
                    CommonUtilsKt.showBottomErrorBar(getActivity(), "select image file error");
                }
            }

            @Override
            public void onError() {
                CommonUtilsKt.showBottomErrorBar(getActivity(), "select image file error");
            }
        });

        mImageCropper = new ImageCropper(getActivity());
        mImageCropper.setCallback(new ImageCropper.ImageCropperCallback() {
            @Override
            public void onCropperCallback(ImageCropper.CropperResult result, File srcFile, File outFile, Uri outUri) {
                // Cleared before the result is checked, so both successful and failed crops forget
                // the source file.
                mCurrentSelectFile = null;
                if (result == ImageCropper.CropperResult.success) {
                    // A success that carries no usable uri ends quietly, with no preview and no
                    // upload.
                    if (outUri == null || Utils.isEmptyString(outUri.toString())) {
                        return;
                    }

                    imagePath = outUri.getPath();
                    Logger.e("imagePath= " + imagePath);
                    // The preview is set before the upload starts, so the new image shows even if
                    // the upload later fails.
                    Utils.setImageFromUri(getActivity(), outUri, binding.ivImage, true, true);
                    uploadPlayerProfilePic();
                } else if (result == ImageCropper.CropperResult.error_illegal_input_file) {
                    CommonUtilsKt.showBottomErrorBar(getActivity(), "input file error");
                } else if (result == ImageCropper.CropperResult.error_illegal_out_file) {
                    CommonUtilsKt.showBottomErrorBar(getActivity(), "output file error");
                }
            }
        });
    }

    /**
     * Fills the whole tab from the tournament JSON; isOrgnizer affects only the three edit
     * buttons. The team and official sections also need tournamentModel, which addOrganizerData
     * builds earlier in this same call when an organizer profile exists.
     */
    public void setData(JSONObject jsonObject, String noDataMesg, boolean isOrgnizer) {
        // Stored first so that the empty view shown for a null object uses this call's message.
        mesg = noDataMesg;
        tournamentJson = jsonObject;
        // A null object shows only the empty view; every other part of the tab is left as it was.
        if (jsonObject != null) {
            if (!Utils.isEmptyString(jsonObject.optString("about_us"))) {
                binding.tvAboutUs.getSettings().setBuiltInZoomControls(true);
                binding.tvAboutUs.getSettings().setDisplayZoomControls(false);
                binding.tvAboutUs.setScrollbarFadingEnabled(true);
                binding.tvAboutUs.setVerticalScrollBarEnabled(false);

                // The HTML is passed base64-encoded so characters such as '#' or '%' are not read
                // as URL syntax. getBytes uses the platform default charset, which is UTF-8 on
                // Android and matches the declared charset.
                String encodedHtml = Base64.encodeToString(jsonObject.optString("about_us").getBytes(), Base64.DEFAULT);
                binding.tvAboutUs.loadData(encodedHtml, "text/html; charset=UTF-8", "base64");
            } else {
                // An empty about text hides the whole about card instead of loading a blank page.
                binding.cardAbout.setVisibility(GONE);
            }

            // Everything below runs only under TournamentMatchesActivity; any other host gets just
            // the about card.
            if (getActivity() instanceof TournamentMatchesActivity) {
                binding.tvEditTournament.setVisibility(isOrgnizer ? View.VISIBLE : GONE);
                binding.tvEditTeamInfo.setVisibility(isOrgnizer ? View.VISIBLE : GONE);
                binding.tvEditOfficialInfo.setVisibility(isOrgnizer ? View.VISIBLE : GONE);
                // In this host the share card is shown and the contact-help card is hidden.
                binding.cardShare.setVisibility(View.VISIBLE);
                binding.cardContactHelp.setVisibility(View.GONE);

                setBanners();
                // The tournament, association, team and official containers are emptied first, so
                // calling setData again does not duplicate their rows.
                binding.layTournamentDetail.removeAllViews();
                binding.layAssociations.removeAllViews();
                binding.layTeamDetail.removeAllViews();
                binding.layOfficialDetail.removeAllViews();
                // The organizer card is hidden when the profile is missing, lacks
                // tournament_organizer_id, or has an empty id. optJSONObject returns null instead
                // of throwing, and the checks run in that order.
                if (jsonObject.optJSONObject("organizer_profile") == null ||
                        !jsonObject.optJSONObject("organizer_profile").has("tournament_organizer_id")
                        || Utils.isEmptyString(jsonObject.optJSONObject("organizer_profile").optString("tournament_organizer_id"))) {
                    binding.cardOrganizer.setVisibility(GONE);
                } else {
                    // A fresh model on every call, kept in a field because the photo upload needs
                    // its service id later.
                    bookGroundModel = new BookGroundModel();
                    bookGroundModel.setTournamentData(jsonObject.optJSONObject("organizer_profile"));
                    addOrganizerData(bookGroundModel);
                }

                // Each row is added only when its value is non-empty. Rows appear in this order:
                // name, date, grounds or locations, ball type, category.
                if (!Utils.isEmptyString(jsonObject.optString("name"))) {
                    addTournamentData(getString(R.string.name), jsonObject.optString("name"));
                }
                if (!Utils.isEmptyString(jsonObject.optString("from_date")) && !Utils.isEmptyString(jsonObject.optString("to_date"))) {
                    // Both dates are converted from the "yyyy-MM-dd'T'HH:mm:ss" pattern to "dd
                    // MMM, yyyy" and joined with " to "; the row needs both dates present.
                    StringBuilder tournamentDate = new StringBuilder(Utils.changeDateformate(jsonObject.optString("from_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy") + " to " + Utils.changeDateformate(jsonObject.optString("to_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));
                    addTournamentData(getString(R.string.date), tournamentDate.toString());
                }

                // city_name gates the location part. With a grounds array, a ground list is shown;
                // otherwise the comma-separated cities are put one per line, so "CityA,CityB"
                // becomes two lines.
                if (!Utils.isEmptyString(jsonObject.optString("city_name"))) {
                    JSONArray groundJSONArray = jsonObject.optJSONArray("grounds");
                    Map<String, String> cityList = new HashMap<>();
                    if (groundJSONArray != null && groundJSONArray.length() > 0) {
                        try {
                            String mCityName;
                            String mListKey;

                            for (int i = 0; i < groundJSONArray.length(); i++) {
                                // getJSONObject and getString throw JSONException on a missing
                                // key. The exception is caught below, so one malformed ground
                                // skips the whole grounds row.
                                JSONObject groundJsonObject = groundJSONArray.getJSONObject(i);
                                mCityName = groundJsonObject.getString("city_name");
                                // Groups ground names by city: grounds A and B in city X plus
                                // ground C in city Y give X -> "A, B" and Y -> "C". Iterating a
                                // HashMap gives the cities in no fixed order.
                                if (cityList.size() > 0 && cityList.containsKey(mCityName)) {
                                    mListKey = cityList.get(mCityName) + ", " + groundJsonObject.getString("ground_name");
                                    cityList.put(groundJsonObject.getString("city_name"), mListKey);
                                } else {
                                    cityList.put(mCityName, groundJsonObject.getString("ground_name"));
                                }
                            }

                            String citySet = "";
                            for (Map.Entry<String, String> entry : cityList.entrySet()) {
                                String cityName = entry.getKey();
                                String grounds = entry.getValue();
                                if (Utils.isEmptyString(citySet))
                                    citySet = cityName + " - " + grounds;
                                else
                                    citySet = citySet + "\n" + cityName + " - " + grounds;
                            }
                            // The row itself lists grounds straight from the array, one line per
                            // ground in array order.
                            addGroundListData(getString(R.string.grounds), groundJSONArray);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        addTournamentData(getString(R.string.locations), jsonObject.optString("city_name").replace(",", "\n"));
                    }
                }

                if (!Utils.isEmptyString(jsonObject.optString("ball_type"))) {
                    addTournamentData(getString(R.string.tab_ball_type), jsonObject.optString("ball_type"));
                }
                if (!Utils.isEmptyString(jsonObject.optString("category"))) {
                    addTournamentData(getString(R.string.tab_category), jsonObject.optString("category"));
                }

                if (!Utils.isEmptyString(jsonObject.optString("association_name"))) {
                    // The label is a literal rather than a resource; the association id is carried
                    // so the row can open that association.
                    addAssociationData("Association", jsonObject.optString("association_name"), jsonObject.optString("association_id"));
                }

                // Team rows need can-contact-for-teams equal to 1. total_teams must be non-empty,
                // numeric and above zero, so "16" is shown while "0" or "ten" is skipped.
                if (tournamentModel != null && tournamentModel.getCanContactForTeams() == 1) {
                    if (!Utils.isEmptyString(jsonObject.optString("total_teams")) && Utils.isStringNumber(jsonObject.optString("total_teams")) && Integer.parseInt(jsonObject.optString("total_teams")) > 0) {
                        addTeamData(getString(R.string.hint_total_teams), jsonObject.optString("total_teams"));
                    }
                    if (!Utils.isEmptyString(jsonObject.optString("winning_prize_about"))) {
                        // Asterisks are stripped from these resource labels before display.
                        addTeamData(getString(R.string.winning_prize).replace("*", ""), jsonObject.optString("winning_prize_about"));
                    }
                    if (!Utils.isEmptyString(jsonObject.optString("matches_played_on"))) {
                        addTeamData(getString(R.string.matches_played_on), jsonObject.optString("matches_played_on"));
                    }

                    if (!Utils.isEmptyString(jsonObject.optString("area_locality"))) {
                        addTeamData(getString(R.string.area_locality), jsonObject.optString("area_locality"));
                    }
                }
                // Official rows need can-contact-for-officials equal to 1 and at least one
                // official entry; size() is called on the list without a null check.
                if (tournamentModel != null && tournamentModel.getCanContactForOfficials() == 1
                        && tournamentModel.getTournamentOfficialsData().size() > 0) {
                    StringBuilder roles = new StringBuilder();
                    TournamentOfficialsData officialsData = null;
                    // Official types are joined with underscores turned into spaces, so "umpire"
                    // and "match_referee" give "umpire, match referee". After the loop
                    // officialsData holds the last entry, so the days and matches-per-day rows
                    // come from the last official only.
                    for (int i = 0; i < tournamentModel.getTournamentOfficialsData().size(); i++) {
                        officialsData = tournamentModel.getTournamentOfficialsData().get(i);
                        if (i > 0) {
                            roles.append(", ");
                        }
                        roles.append(officialsData.getOfficialType().replace("_", " "));
                    }
                    addOfficialData(getString(R.string.officials_needed), roles.toString());
                    addOfficialData(getString(R.string.for_how_many_days).replace("*", ""), officialsData.getTotalDays());
                    addOfficialData(getString(R.string.matches_per_day).replace("*", ""), officialsData.getMatchesPerDay());
                }
            }
        } else {
            emptyViewVisibility(true);
        }
    }


    /**
     * Parses premium_features into testimonials with Gson, then hides the banner container
     * whatever the list holds.
     */
    public final void setBanners() {
        testimonials = new ArrayList<>();
        Gson gson = new Gson();
        // An anonymous TypeToken subclass keeps the generic list type at runtime, which a plain
        // class literal cannot carry.
        Type typePartnerModel = new TypeToken<ArrayList<PromotionAdModel>>() {
        }.getType();
        JSONArray jsonArray = tournamentJson.optJSONArray("premium_features");
        if (jsonArray != null) {
            testimonials = gson.fromJson((jsonArray).toString(), typePartnerModel);
        }
        if (testimonials != null && testimonials.size() > 0) {
        }

        binding.lnrBanners.setVisibility(GONE);
    }


    /**
     * Shows or hides the shared empty layout. When shown, it uses the about image, mesg as the
     * title and no detail line.
     */
    public final void emptyViewVisibility(boolean isVisible) {
        if (!isVisible) {
            binding.viewEmpty.getRoot().setVisibility(GONE);
        } else {
            binding.viewEmpty.getRoot().setVisibility(View.VISIBLE);
            binding.viewEmpty.ivImage.setImageResource(R.drawable.about);
            binding.viewEmpty.tvTitle.setText(mesg);
            binding.viewEmpty.tvDetail.setVisibility(GONE);
        }
    }


    @Override
    public void onClick(View v) {
        // Reset so the package from an earlier click never carries into the More option.
        packageValue = "";

        switch (v.getId()) {
            case R.id.ivFacebook:
                packageValue = "com.facebook.katana";

                if (getActivity() instanceof TournamentMatchesActivity)
                    ((TournamentMatchesActivity) getActivity()).shareTournamentDetails(packageValue);
                break;

            case R.id.ivMore:

                // More passes packageValue as it was reset above, with no app package chosen.
                if (getActivity() instanceof TournamentMatchesActivity)
                    ((TournamentMatchesActivity) getActivity()).shareTournamentDetails(packageValue);
                break;

            case R.id.ivTwitter:

                packageValue = "com.twitter.android";
                if (getActivity() instanceof TournamentMatchesActivity)
                    ((TournamentMatchesActivity) getActivity()).shareTournamentDetails(packageValue);
                break;

            case R.id.ivWhatsApp:
                // Prefers the consumer WhatsApp package when installed and otherwise passes the
                // business package name.
                if (Utils.appInstalledOrNot("com.whatsapp", getActivity())) {
                    packageValue = "com.whatsapp";
                } else {
                    packageValue = "com.whatsapp.w4b";
                }
                if (getActivity() instanceof TournamentMatchesActivity)
                    ((TournamentMatchesActivity) getActivity()).shareTournamentDetails(packageValue);
                break;
            case R.id.layOrganizerDetail:
                if (bookGroundModel != null) {
                    bookGroundModel.getServiceId();
                }
                break;

            case R.id.tvAboutUsShare:
                // Builds the link from the tournament id and name, with spaces turned into
                // hyphens: id 42 and name "City Cup" give a path ending "42/City-Cup". optInt
                // yields 0 when the id is missing.
                if (tournamentJson != null) {
                    linkText = "https://cricket-site.example/tournament/" + tournamentJson.optInt("tournament_id") + "/" + tournamentJson.optString("name");
                    linkText = linkText.replace(" ", "-");
                    packageValue = "com.twitter.android";
                    // The share label is hidden before capture so it is not drawn into the image;
                    // shareBitmap shows it again afterwards.
                    setShareViewVisibility(false);
                    shareView(binding.cardAbout);
                }

                break;
        }
    }

    /**
     * Single entry point for card sharing, used for both the about card and the QR card.
     */
    public final void shareView(View view) {
        shareBitmap(view);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Logger.d("requestCode " + requestCode);
        // Exactly one result is expected, because only the CAMERA permission is requested with
        // this code.
        if (requestCode == REQUEST_CAMERA) {
            if (grantResults.length == 1
                    && grantResults[0] == PermissionChecker.PERMISSION_GRANTED) {
                takePicture();
            } else {
                CommonUtilsKt.showBottomErrorBar(getActivity(), "You need to grant camera permission to use camera");
            }
        } else {
            mImageFileSelector.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public final void shareBitmap(View view) {
        try {
            // The view must already be laid out. createBitmap throws IllegalArgumentException for
            // zero width or height; the catch below then only logs and restores the share label.
            final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            // Draws the view's current on-screen state, including any children hidden at that
            // moment, into the bitmap.
            view.draw(canvas);

            // Adds the logo header and website footer; on any failure this is null.
            final Bitmap logo = getLogoBitmap(bitmap);
            String shareMessage = "";
            // linkText persists across shares, so once the about card has been shared, later QR
            // shares also append the link.
            if (!Utils.isEmptyString(linkText)) {
                shareMessage = getString(R.string.share_tournament_msg, tournamentJson.optString("name")) + " " +
                        getString(R.string.deep_link_common, linkText);
            } else {
                shareMessage = getString(R.string.share_tournament_msg, tournamentJson.optString("name"));
            }
            //open share bottom sheet
            ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(logo);

            Bundle bundle = new Bundle();
            bundle.putString("extra_share_type", "image/*");
            bundle.putString("dialog_title", "Share via");
            bundle.putString("extra_share_text", shareMessage);
            bundle.putBoolean("extra_is_share", true);
            bundle.putString("extra_share_content_type", "Player Min Profile share");
            bundle.putString("extra_share_content_name", tournamentJson.optString("name"));
            shareBottomSheetFragment.setArguments(bundle);
            // Showing the sheet needs the host activity; the label is restored right after it
            // opens.
            shareBottomSheetFragment.show(getActivity().getSupportFragmentManager(), shareBottomSheetFragment.getTag());
            setShareViewVisibility(true);
        } catch (Exception e) {
            e.printStackTrace();
            setShareViewVisibility(true);
        }
    }

    /**
     * Toggles only the about-share label that the capture must exclude.
     */
    public final void setShareViewVisibility(Boolean shareVisibility) {
        binding.tvAboutUsShare.setVisibility(shareVisibility ? View.VISIBLE : GONE);
    }

    /**
     * Stacks three layers on the background color. Total height is original + logo + 80, the
     * footer height. The logo is centered at y=10, the card starts at logo height + 10, and the
     * footer starts at logo height + card height + 30. For a 100-pixel logo and a 600-pixel card,
     * the canvas is 780 tall, the logo spans 10 to 110, the card spans 110 to 710, and the footer
     * starts at 730.
     */
    public final Bitmap getLogoBitmap(Bitmap originalBitmap) {
        try {
            int deviceWidth = 0;
            Bitmap mLogoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);
            deviceWidth = originalBitmap.getWidth();
            int footerHeight = 80;

            Bitmap mWebLinkBitmap = Bitmap.createBitmap(deviceWidth, footerHeight, Bitmap.Config.ARGB_8888);
            Canvas bmpCanvas = new Canvas(mWebLinkBitmap);
            // The font path comes from a string resource; a missing asset throws, and the catch
            // returns null.
            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_sourcesans_pro_regular));
            Paint textPaint = new Paint();
            textPaint.setColor(ContextCompat.getColor(getActivity(), R.color.black_text));
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTypeface(typeface);
            textPaint.setTextSize(40);

            bmpCanvas.drawColor(ContextCompat.getColor(getActivity(), R.color.background_color));
            // Website text size is 40, centered horizontally with its baseline at y=30 inside the
            // 80-pixel footer.
            bmpCanvas.drawText(getString(R.string.website_link), bmpCanvas.getWidth() / 2, 30, textPaint);

            Bitmap mergedImages = Bitmap.createBitmap(deviceWidth,
                    originalBitmap.getHeight() + mLogoBitmap.getHeight() + mWebLinkBitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(mergedImages);
            canvas.drawColor(ContextCompat.getColor(getActivity(), R.color.background_color));
            canvas.drawBitmap(mLogoBitmap, deviceWidth / 2 - mLogoBitmap.getWidth() / 2, 10, null);
            canvas.drawBitmap(originalBitmap, 0f, mLogoBitmap.getHeight() + 10, null);
            canvas.drawBitmap(mWebLinkBitmap, 0f, mLogoBitmap.getHeight() + originalBitmap.getHeight() + 30, null);
            return mergedImages;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fills the organizer card. When hosted by TournamentMatchesActivity, it also builds
     * tournamentModel, the QR code and, for organizers, the photo-change controls.
     */
    public final void addOrganizerData(BookGroundModel bookGroundModel) {
        binding.cardOrganizer.setVisibility(View.VISIBLE);
        binding.tvOrganizerName.setText(bookGroundModel.getName());
        // Html.fromHtml renders any markup in the city and in the organised-count resource text.
        binding.tvOrganizerLocation.setText(Html.fromHtml(bookGroundModel.getCityName()));

        // An empty count shows "-" after the label.
        if (Utils.isEmptyString(bookGroundModel.getMatchCount())) {
            binding.tvOrganizerTournamentCount.setText(Html.fromHtml(getString(R.string.html_tournament_organised) + "-"));
        } else {
            binding.tvOrganizerTournamentCount.setText(Html.fromHtml(getString(R.string.html_tournament_organised) + bookGroundModel.getMatchCount()));
        }

        // The rating line appears only with at least one review, for example "4.5/5" and "12
        // Reviews".
        if (bookGroundModel.getTotalRating() > 0) {
            binding.lnrRating.setVisibility(VISIBLE);
            binding.tvRatings.setText(bookGroundModel.getRating() + "/5");
            binding.tvTotalRatings.setText(bookGroundModel.getTotalRating() + " Reviews");
        } else {
            binding.lnrRating.setVisibility(View.GONE);
        }

        if (Utils.isEmptyString(bookGroundModel.getProfilePhoto())) {
            binding.ivImage.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            Utils.setImageFromUrl(getActivity(), bookGroundModel.getProfilePhoto(), binding.ivImage, true, true,
                    -1, false, null, "s", "tournament_organizer/");
        }


        if (getActivity() instanceof TournamentMatchesActivity) {
            // setData reads this model right after this call to decide the team and official
            // sections.
            tournamentModel = new TournamentModel(tournamentJson);
            // Only organizers get the photo overlay. Both controls open the chooser, whose choice
            // returns through onCameraClick or onGalleryClick.
            if (((TournamentMatchesActivity) getActivity()).isOrganizer) {
                binding.ivAddOvelay.setVisibility(View.VISIBLE);
                binding.tvCircleOverlayButton.setVisibility(View.VISIBLE);

                binding.tvCircleOverlayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utils.selectImage(getActivity(), TournamentAboutUsFragment.this, false,getString(R.string.title_select_photo));
                    }
                });

                binding.ivAddOvelay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utils.selectImage(getActivity(), TournamentAboutUsFragment.this, false,getString(R.string.title_select_photo));
                    }
                });
            }

            binding.cardQrCode.setVisibility(View.VISIBLE);
            // The QR encodes the URL built from type, id and name, drawn as a 350dp square
            // converted to pixels.
            String qrContent = Utils.getQrCodeUrl("tournament", tournamentModel.getTournamentId(), tournamentModel.getName());
            Bitmap qrCodeBitmap = QRCode.from(qrContent)
                    .withSize(Utils.convertDp2Pixels(getActivity(), 350), Utils.convertDp2Pixels(getActivity(), 350)).bitmap();

            if (qrCodeBitmap != null) {
                binding.ivQrCode.setImageBitmap(qrCodeBitmap);
            }

            // Tapping the QR image triggers the full-screen button, so both open the same screen.
            binding.ivQrCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    binding.ivFullScreen.callOnClick();
                }
            });

            binding.ivFullScreen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the scan type and the tournament model to the full-screen QR screen
                    // and zooms in.
                    Intent fullScreenQrIntent = new Intent(getActivity(), ViewQRActivityKt.class);
                    fullScreenQrIntent.putExtra("barcodeScanType","tournament");
                    fullScreenQrIntent.putExtra("extra_tournament_data", tournamentModel);
                    startActivity(fullScreenQrIntent);
                    getActivity().overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out);
                }
            });

            binding.ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares the QR card through the same capture-and-frame pipeline as the about
                    // card.
                    shareView(binding.cardQrCode);
                }
            });
        }
    }

    /**
     * Appends a key/value row to the tournament card and makes the card visible. An invisible
     * divider goes before every row except the first, so three rows give row, divider, row,
     * divider, row with spacing but no line.
     */
    public final void addTournamentData(String key, String value) {
        binding.cardTournament.setVisibility(View.VISIBLE);
        // Rows are inflated with a null parent, so the layout_* attributes on the rows' root
        // elements are ignored.
        View viewDivider = getActivity().getLayoutInflater().inflate(R.layout.raw_divider, null);

        View v = getActivity().getLayoutInflater().inflate(R.layout.raw_tournament_about, null);
        com.norvirex.android.view.TextView mTvTitle = v.findViewById(R.id.tvTitle);
        com.norvirex.android.view.TextView mTvValue = v.findViewById(R.id.tvValue);

        mTvTitle.setText(key);
        mTvValue.setText(value);

        if (binding.layTournamentDetail.getChildCount() > 0) {
            viewDivider.setVisibility(View.INVISIBLE);
            binding.layTournamentDetail.addView(viewDivider);
        }
        binding.layTournamentDetail.addView(v);
    }

    /**
     * Same row pattern as addTournamentData, written into the team container and revealing the
     * team card.
     */
    public final void addTeamData(String key, String value) {
        binding.cardTeamInfo.setVisibility(View.VISIBLE);
        View viewDivider = getActivity().getLayoutInflater().inflate(R.layout.raw_divider, null);
        View v = getActivity().getLayoutInflater().inflate(R.layout.raw_tournament_about, null);
        com.norvirex.android.view.TextView mTvTitle = v.findViewById(R.id.tvTitle);
        com.norvirex.android.view.TextView mTvValue = v.findViewById(R.id.tvValue);

        mTvTitle.setText(key);
        mTvValue.setText(value);

        if (binding.layTeamDetail.getChildCount() > 0) {
            viewDivider.setVisibility(View.INVISIBLE);
            binding.layTeamDetail.addView(viewDivider);
        }
        binding.layTeamDetail.addView(v);
    }

    /**
     * Same row pattern again, for the officials container and card.
     */
    public final void addOfficialData(String key, String value) {
        binding.cardOfficialInfo.setVisibility(View.VISIBLE);
        View viewDivider = getActivity().getLayoutInflater().inflate(R.layout.raw_divider, null);
        View v = getActivity().getLayoutInflater().inflate(R.layout.raw_tournament_about, null);
        com.norvirex.android.view.TextView mTvTitle = v.findViewById(R.id.tvTitle);
        com.norvirex.android.view.TextView mTvValue = v.findViewById(R.id.tvValue);

        mTvTitle.setText(key);
        mTvValue.setText(value);

        if (binding.layOfficialDetail.getChildCount() > 0) {
            viewDivider.setVisibility(View.INVISIBLE);
            binding.layOfficialDetail.addView(viewDivider);
        }
        binding.layOfficialDetail.addView(v);
    }

    /**
     * Adds a header row with its value hidden, then one ground row per array entry; no dividers
     * are placed between the grounds.
     */
    public final void addGroundListData(String key, JSONArray groundList) {
        binding.cardTournament.setVisibility(View.VISIBLE);
        View viewDivider = getActivity().getLayoutInflater().inflate(R.layout.raw_divider, null);
        View v = getActivity().getLayoutInflater().inflate(R.layout.raw_tournament_about, null);
        com.norvirex.android.view.TextView mTvTitle = v.findViewById(R.id.tvTitle);
        com.norvirex.android.view.TextView mTvValue = v.findViewById(R.id.tvValue);

        mTvTitle.setText(key);
        mTvValue.setVisibility(View.GONE);

        if (binding.layTournamentDetail.getChildCount() > 0) {
            viewDivider.setVisibility(View.INVISIBLE);
            binding.layTournamentDetail.addView(viewDivider);
        }
        binding.layTournamentDetail.addView(v);

        for (int count = 0; count < groundList.length(); count++) {
            JSONObject groundJsonObject = groundList.optJSONObject(count);

            View view = getActivity().getLayoutInflater().inflate(R.layout.raw_tournament_ground, null);
            com.norvirex.android.view.TextView textView = view.findViewById(R.id.tvGround);

            // Each ground line reads "ground, city" from that entry.
            textView.setText(groundJsonObject.optString("ground_name") + ", " + groundJsonObject.optString("city_name"));

            binding.layTournamentDetail.addView(view);
        }
    }

    /**
     * Association rows use the accent color and open the association detail screen for the given
     * id. The divider here stays visible and is added only from the second row on.
     */
    public final void addAssociationData(String key, String value, String associationId) {
        binding.cardAssociation.setVisibility(View.VISIBLE);
        View viewDivider = getActivity().getLayoutInflater().inflate(R.layout.raw_divider, null);
        View v = getActivity().getLayoutInflater().inflate(R.layout.raw_tournament_about, null);
        com.norvirex.android.view.TextView mTvTitle = v.findViewById(R.id.tvTitle);
        com.norvirex.android.view.TextView mTvValue = v.findViewById(R.id.tvValue);

        mTvTitle.setText(key);
        mTvValue.setText(value);

        mTvValue.setTextColor(CommonUtilsKt.resolveColorAttr(requireContext(), R.attr.colorAccent));
        mTvValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AssociationDetailActivity.class);
                intent.putExtra("association_id", associationId);
                startActivity(intent);
            }
        });
        if (binding.layAssociations.getChildCount() > 0) {
            binding.layAssociations.addView(viewDivider);
        }
        binding.layAssociations.addView(v);
    }


    /**
     * To upload the cropped photo for the organizer profile
     */
    public final void uploadPlayerProfilePic() {

        // Needs the organizer model from setData for its service id; without it nothing is
        // uploaded and nothing is shown to the user.
        if (bookGroundModel == null) {
            Logger.d("model null");
            return;
        }

        // imagePath was set by the cropper callback immediately before this call.
        File uploadFile = new File(imagePath);

        final MultipartBody.Part fileToUpload = ProgressRequestBody.createMultipartBodyPart(uploadFile, null);
        // A progress dialog blocks the screen until the response arrives.
        final Dialog progressDialog = Utils.showProgress(getActivity(), true);
        // Guest users send no access token. Apart from the device id and file, the service id is
        // the only field filled in.
        ApiCallManager.enqueue("upload_media", NorviRex.apiClient.uploadMedia(Utils.udid(getActivity()),
                NorviRex.getApp().isGuestUser() ? null : NorviRex.getApp().getAccessToken(),
                null, null, null, null, null, null, null,
                null, null, null, null, bookGroundModel.getServiceId(), fileToUpload), new CallbackAdapter() {

            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // The dialog is hidden before either outcome is handled, so it never stays open
                // after a response.
                Utils.hideProgress(progressDialog);
                if (err != null) {
                    Logger.d("err " + err);
                    CommonUtilsKt.showBottomErrorBar(getActivity(), err.getMessage());
                    return;
                }
                // On success the data is only logged; the preview already shown stays as the
                // visible result.
                JsonObject data = (JsonObject) response.getData();
                Logger.d("JSON " + data);
                try {
                    new JSONObject(data.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onCameraClick() {
        checkCameraPermission();
    }

    @Override
    public void onGalleryClick() {
        // Both sources ask the selector for 1000x1000 output, which the cropper then reduces to
        // the 800-pixel square.
        mImageFileSelector.setOutPutImageSize(1000, 1000);
        mImageFileSelector.selectImage(this);
    }

    public void takePicture() {
        mImageFileSelector.setOutPutImageSize(1000, 1000);
        mImageFileSelector.takePhoto(this);
    }

    /**
     * Shows an explanatory dialog first. Only its action button triggers the system request, whose
     * result returns to onRequestPermissionsResult with REQUEST_CAMERA.
     */
    public final void requestCameraPermission() {

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btnAction) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA},
                            REQUEST_CAMERA);
                }
            }
        };


        Utils.showNewPermission(getActivity(), R.drawable.camera_graphic, getString(R.string.permission_title),
                getString(R.string.camera_permission_msg), getString(R.string.im_ok), getString(R.string.not_now),
                onClickListener, false);

    }

    /**
     * Takes the picture directly when the permission is already granted; otherwise the explanation
     * dialog starts the request flow.
     */
    public void checkCameraPermission() {
        int permission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        } else {
            takePicture();
        }
    }

    @Override
    public void onMultiPhotoClick() {

    }

    @Override
    public void onVideoClick() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are forwarded, so cancelled picks reach neither helper. Every
        // accepted result goes to both the selector and the cropper.
        if (resultCode == RESULT_OK) {
            mImageFileSelector.onActivityResult(requestCode, resultCode, data);
            mImageCropper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the selector and cropper keep their pending state if the fragment is recreated in
        // the middle of a pick or crop.
        mImageFileSelector.onSaveInstanceState(outState);
        mImageCropper.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // This runs after onCreateView, so the helpers created by initPicker already exist to
        // receive the restored state.
        mImageFileSelector.onRestoreInstanceState(savedInstanceState);
        mImageCropper.onRestoreInstanceState(savedInstanceState);
    }

}
