/*
 * Gives typed, final references to the views of the tournament registration layout, so callers
 * don't repeat id lookups. A caller can use either inflate method, both of which end in bind, or
 * hand an already inflated root straight to bind. bind searches under the root for each required
 * id in a fixed sequence and stops at the first one that is absent. When all of them are present,
 * it passes them by position to the constructor, which only stores them. Nothing in the class
 * keeps state beyond those references, and getRoot returns the same root object that bind
 * received.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.RichEditor;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and is set only by the constructor, so a binding always points at the views
 * of the one inflation it was built from. Each inflate or bind call creates a new, separate
 * binding object, and no existing instance is reused or updated.
 */
public final class ActivityTournamentRegistrationBinding {
    /**
     * Holds the exact object passed to bind, cast to LinearLayout. A layout whose top element is
     * some other class therefore fails in bind with ClassCastException, even when every child id
     * is present.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnDelete;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final CheckBox cbContact;

    @NonNull
    public final CheckBox cbHomeAwayFormat;

    @NonNull
    public final CheckBox cbLastBatter;

    @NonNull
    public final CheckBox cbMoreOfficials;

    @NonNull
    public final CheckBox cbMoreTeams;

    @NonNull
    public final ChipCloud chipCloudMatchesOn;

    @NonNull
    public final ChipCloud chipCloudPitchType;

    @NonNull
    public final ChipCloud chipCloudTournamentCategory;

    @NonNull
    public final ChipCloud chipCloudTournamentType;

    @NonNull
    public final ChipCloud chipCloudWinningPrice;

    /**
     * Typed as the Material ChipGroup, not as ChipCloud like the chip fields above it, so a view
     * of the other class under this id would fail the cast in bind.
     */
    @NonNull
    public final ChipGroup chipGroupGround;

    @NonNull
    public final RichEditor edtAboutTournament;

    @NonNull
    public final EditText edtCityTown;

    @NonNull
    public final EditText edtGround;

    @NonNull
    public final EditText etArea;

    @NonNull
    public final EditText etOrganizerEmail;

    @NonNull
    public final EditText etOrganizerName;

    @NonNull
    public final EditText etOrganizerNumber;

    @NonNull
    public final EditText etTeamCount;

    @NonNull
    public final EditText etTournamentName;

    @NonNull
    public final TextInputLayout ilArea;

    @NonNull
    public final TextInputLayout ilCity;

    @NonNull
    public final TextInputLayout ilGround;

    @NonNull
    public final TextInputLayout ilOrgEmail;

    @NonNull
    public final TextInputLayout ilOrgName;

    @NonNull
    public final TextInputLayout ilOrgNumber;

    @NonNull
    public final TextInputLayout ilTeamCount;

    @NonNull
    public final TextInputLayout ilTournamentname;

    @NonNull
    public final CircleImageView imgCircleIcon;

    @NonNull
    public final AppCompatImageView imgVProfileEmpty;

    @NonNull
    public final AppCompatImageView imgVProfilePicture;

    @NonNull
    public final RelativeLayout layGalleryIcon;

    @NonNull
    public final RelativeLayout layGalleryIconCover;

    /**
     * Holds a nested binding, not a View. It is built by RawGuestUserBinding.bind from the view
     * found under the layoutGuestUser id, so that section's children are reached through this
     * object's own fields.
     */
    @NonNull
    public final RawGuestUserBinding layoutGuestUser;

    @NonNull
    public final LinearLayout llCover;

    @NonNull
    public final LinearLayout lnrAboutUs;

    @NonNull
    public final LinearLayout lnrGrounds;

    @NonNull
    public final LinearLayout lnrMatchCategory;

    @NonNull
    public final LinearLayout lnrMoreInformation;

    @NonNull
    public final RadioButton rbLeather;

    @NonNull
    public final RadioButton rbOneInning;

    @NonNull
    public final RadioButton rbOther;

    @NonNull
    public final RadioButton rbTennis;

    @NonNull
    public final RadioButton rbTwoInning;

    @NonNull
    public final RelativeLayout rlLogo;

    @NonNull
    public final Spinner spinMatchCategory;

    @NonNull
    public final TextInputLayout tlEndDate;

    @NonNull
    public final TextInputLayout tlStartDate;

    /**
     * Looked up like every other child, so this scroll container must sit below rootView. It
     * cannot be rootView itself, and rootView must also be the LinearLayout cast in bind.
     */
    @NonNull
    public final NestedScrollView tournamentScrollView;

    @NonNull
    public final TextView tvAddBanner;

    @NonNull
    public final TextView tvAddLogo;

    @NonNull
    public final TextView tvCategory;

    /**
     * Typed EditText, not TextView, so the element under this id must be of that EditText class or
     * the assignment in bind throws. tvStartDate is typed the same way.
     */
    @NonNull
    public final EditText tvEndDate;

    @NonNull
    public final TextView tvGroundLabel;

    @NonNull
    public final TextView tvOfficialDetails;

    @NonNull
    public final TextView tvPitchType;

    @NonNull
    public final TextView tvSelectBallType;

    @NonNull
    public final EditText tvStartDate;

    @NonNull
    public final TextView tvTeamDetails;

    /**
     * Stores each argument as given and checks neither null nor type; it relies on bind having
     * found every view. Many parameters share a type, such as the EditText and TextInputLayout
     * groups, so swapping two of them still compiles but wires fields to the wrong views. The call
     * in bind must therefore follow this exact parameter order.
     */
    public ActivityTournamentRegistrationBinding(@NonNull LinearLayout rootView,
        @NonNull Button btnDelete, @NonNull Button btnSave, @NonNull CheckBox cbContact,
        @NonNull CheckBox cbHomeAwayFormat, @NonNull CheckBox cbLastBatter,
        @NonNull CheckBox cbMoreOfficials, @NonNull CheckBox cbMoreTeams,
        @NonNull ChipCloud chipCloudMatchesOn, @NonNull ChipCloud chipCloudPitchType,
        @NonNull ChipCloud chipCloudTournamentCategory, @NonNull ChipCloud chipCloudTournamentType,
        @NonNull ChipCloud chipCloudWinningPrice, @NonNull ChipGroup chipGroupGround,
        @NonNull RichEditor edtAboutTournament, @NonNull EditText edtCityTown,
        @NonNull EditText edtGround, @NonNull EditText etArea, @NonNull EditText etOrganizerEmail,
        @NonNull EditText etOrganizerName, @NonNull EditText etOrganizerNumber,
        @NonNull EditText etTeamCount, @NonNull EditText etTournamentName, @NonNull TextInputLayout ilArea,
        @NonNull TextInputLayout ilCity, @NonNull TextInputLayout ilGround,
        @NonNull TextInputLayout ilOrgEmail, @NonNull TextInputLayout ilOrgName,
        @NonNull TextInputLayout ilOrgNumber, @NonNull TextInputLayout ilTeamCount,
        @NonNull TextInputLayout ilTournamentname, @NonNull CircleImageView imgCircleIcon,
        @NonNull AppCompatImageView imgVProfileEmpty, @NonNull AppCompatImageView imgVProfilePicture,
        @NonNull RelativeLayout layGalleryIcon, @NonNull RelativeLayout layGalleryIconCover,
        @NonNull RawGuestUserBinding layoutGuestUser, @NonNull LinearLayout llCover,
        @NonNull LinearLayout lnrAboutUs, @NonNull LinearLayout lnrGrounds,
        @NonNull LinearLayout lnrMatchCategory, @NonNull LinearLayout lnrMoreInformation,
        @NonNull RadioButton rbLeather, @NonNull RadioButton rbOneInning, @NonNull RadioButton rbOther,
        @NonNull RadioButton rbTennis, @NonNull RadioButton rbTwoInning,
        @NonNull RelativeLayout rlLogo, @NonNull Spinner spinMatchCategory,
        @NonNull TextInputLayout tlEndDate, @NonNull TextInputLayout tlStartDate,
        @NonNull NestedScrollView tournamentScrollView, @NonNull TextView tvAddBanner,
        @NonNull TextView tvAddLogo, @NonNull TextView tvCategory, @NonNull EditText tvEndDate,
        @NonNull TextView tvGroundLabel, @NonNull TextView tvOfficialDetails,
        @NonNull TextView tvPitchType, @NonNull TextView tvSelectBallType,
        @NonNull EditText tvStartDate, @NonNull TextView tvTeamDetails) {
        // Only assignments happen here. No view is changed or given a listener, so building a
        // binding has no visible effect on the screen.
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnSave = btnSave;
        this.cbContact = cbContact;
        this.cbHomeAwayFormat = cbHomeAwayFormat;
        this.cbLastBatter = cbLastBatter;
        this.cbMoreOfficials = cbMoreOfficials;
        this.cbMoreTeams = cbMoreTeams;
        this.chipCloudMatchesOn = chipCloudMatchesOn;
        this.chipCloudPitchType = chipCloudPitchType;
        this.chipCloudTournamentCategory = chipCloudTournamentCategory;
        this.chipCloudTournamentType = chipCloudTournamentType;
        this.chipCloudWinningPrice = chipCloudWinningPrice;
        this.chipGroupGround = chipGroupGround;
        this.edtAboutTournament = edtAboutTournament;
        this.edtCityTown = edtCityTown;
        this.edtGround = edtGround;
        this.etArea = etArea;
        this.etOrganizerEmail = etOrganizerEmail;
        this.etOrganizerName = etOrganizerName;
        this.etOrganizerNumber = etOrganizerNumber;
        this.etTeamCount = etTeamCount;
        this.etTournamentName = etTournamentName;
        this.ilArea = ilArea;
        this.ilCity = ilCity;
        this.ilGround = ilGround;
        this.ilOrgEmail = ilOrgEmail;
        this.ilOrgName = ilOrgName;
        this.ilOrgNumber = ilOrgNumber;
        this.ilTeamCount = ilTeamCount;
        this.ilTournamentname = ilTournamentname;
        this.imgCircleIcon = imgCircleIcon;
        this.imgVProfileEmpty = imgVProfileEmpty;
        this.imgVProfilePicture = imgVProfilePicture;
        this.layGalleryIcon = layGalleryIcon;
        this.layGalleryIconCover = layGalleryIconCover;
        this.layoutGuestUser = layoutGuestUser;
        this.llCover = llCover;
        this.lnrAboutUs = lnrAboutUs;
        this.lnrGrounds = lnrGrounds;
        this.lnrMatchCategory = lnrMatchCategory;
        this.lnrMoreInformation = lnrMoreInformation;
        this.rbLeather = rbLeather;
        this.rbOneInning = rbOneInning;
        this.rbOther = rbOther;
        this.rbTennis = rbTennis;
        this.rbTwoInning = rbTwoInning;
        this.rlLogo = rlLogo;
        this.spinMatchCategory = spinMatchCategory;
        this.tlEndDate = tlEndDate;
        this.tlStartDate = tlStartDate;
        this.tournamentScrollView = tournamentScrollView;
        this.tvAddBanner = tvAddBanner;
        this.tvAddLogo = tvAddLogo;
        this.tvCategory = tvCategory;
        this.tvEndDate = tvEndDate;
        this.tvGroundLabel = tvGroundLabel;
        this.tvOfficialDetails = tvOfficialDetails;
        this.tvPitchType = tvPitchType;
        this.tvSelectBallType = tvSelectBallType;
        this.tvStartDate = tvStartDate;
        this.tvTeamDetails = tvTeamDetails;
    }

    @NonNull
    public LinearLayout getRoot() {
        // Returns the same object bind received, not a copy, so changes made through it show on
        // the inflated screen. Its @NonNull holds because bind only reaches the constructor after
        // casting a non-null root.
        return rootView;
    }

    /**
     * Inflates with no container. With a null parent the inflater cannot derive layout params for
     * the root, so the root's own width and height attributes don't take effect until the view is
     * added to a container.
     */
    @NonNull
    public static ActivityTournamentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing false here is required. A true flag with a null parent would reach
        // parent.addView in the overload below and throw NullPointerException.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent may be null only when attachToParent is false, since only the attach
     * branch dereferences it. A non-null parent is still useful when not attaching, because the
     * inflater uses it to build fitting layout params.
     */
    @NonNull
    public static ActivityTournamentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. With attaching it would return the parent
        // instead of the layout's own root, and bind needs that root to search its children and to
        // cast it to LinearLayout.
        View root = inflater.inflate(R.layout.activity_tournament_registration, parent, false);
        // Attaching is done by hand after inflation. For example, inflate(inflater, container,
        // true) adds the new root as the last child of container, and the returned binding still
        // points at the new root, not at container.
        if (attachToParent) {
            parent.addView(root);
        }
        // All inflate paths end here, and this runs after any addView above. If a required id is
        // missing, the exception comes from bind while the new root is already a child of parent.
        return bind(root);
    }

    @NonNull
    public static ActivityTournamentRegistrationBinding bind(@NonNull View rootView) {
        // Every required child is looked up in order; the first one missing ends in an exception naming its id.
        int id;
        // A labeled block used as a forward jump. Any failed lookup breaks to the code after the
        // block, and the success path returns from inside it, so the code after the block runs
        // only on failure.
        missingId: {
            // id is assigned before each lookup so that, after a break, it still holds the failing
            // id. If btnSave is absent, for example, the checks stop with id equal to
            // R.id.btnSave, and the exception message names that resource.
            id = R.id.btnDelete;
            // findChildViewById infers its return type from the variable. A view that has this id
            // but an incompatible class therefore throws ClassCastException at this assignment,
            // instead of taking the missing-id path.
            Button btnDelete = ViewBindings.findChildViewById(rootView, id);
            // Only absence is checked: null means no view with this id was found under rootView.
            // Every later variable is declared only after its own check passes.
            if (btnDelete == null) {
                break missingId;
            }

            // Lookups run in the alphabetical order of the field names, and that is also the order
            // in which a failure is reported. With both btnSave and tvTeamDetails absent, only
            // btnSave appears in the message.
            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.cbContact;
            CheckBox cbContact = ViewBindings.findChildViewById(rootView, id);
            if (cbContact == null) {
                break missingId;
            }

            id = R.id.cbHomeAwayFormat;
            CheckBox cbHomeAwayFormat = ViewBindings.findChildViewById(rootView, id);
            if (cbHomeAwayFormat == null) {
                break missingId;
            }

            id = R.id.cbLastBatter;
            CheckBox cbLastBatter = ViewBindings.findChildViewById(rootView, id);
            if (cbLastBatter == null) {
                break missingId;
            }

            id = R.id.cbMoreOfficials;
            CheckBox cbMoreOfficials = ViewBindings.findChildViewById(rootView, id);
            if (cbMoreOfficials == null) {
                break missingId;
            }

            id = R.id.cbMoreTeams;
            CheckBox cbMoreTeams = ViewBindings.findChildViewById(rootView, id);
            if (cbMoreTeams == null) {
                break missingId;
            }

            id = R.id.chipCloudMatchesOn;
            ChipCloud chipCloudMatchesOn = ViewBindings.findChildViewById(rootView, id);
            if (chipCloudMatchesOn == null) {
                break missingId;
            }

            id = R.id.chipCloudPitchType;
            ChipCloud chipCloudPitchType = ViewBindings.findChildViewById(rootView, id);
            if (chipCloudPitchType == null) {
                break missingId;
            }

            id = R.id.chipCloudTournamentCategory;
            ChipCloud chipCloudTournamentCategory = ViewBindings.findChildViewById(rootView, id);
            if (chipCloudTournamentCategory == null) {
                break missingId;
            }

            id = R.id.chipCloudTournamentType;
            ChipCloud chipCloudTournamentType = ViewBindings.findChildViewById(rootView, id);
            if (chipCloudTournamentType == null) {
                break missingId;
            }

            id = R.id.chipCloudWinningPrice;
            ChipCloud chipCloudWinningPrice = ViewBindings.findChildViewById(rootView, id);
            if (chipCloudWinningPrice == null) {
                break missingId;
            }

            id = R.id.chipGroupGround;
            ChipGroup chipGroupGround = ViewBindings.findChildViewById(rootView, id);
            if (chipGroupGround == null) {
                break missingId;
            }

            // Looked up as RichEditor, not EditText, so a plain EditText with this id in the
            // layout would fail the cast here.
            id = R.id.edtAboutTournament;
            RichEditor edtAboutTournament = ViewBindings.findChildViewById(rootView, id);
            if (edtAboutTournament == null) {
                break missingId;
            }

            id = R.id.edtCityTown;
            EditText edtCityTown = ViewBindings.findChildViewById(rootView, id);
            if (edtCityTown == null) {
                break missingId;
            }

            id = R.id.edtGround;
            EditText edtGround = ViewBindings.findChildViewById(rootView, id);
            if (edtGround == null) {
                break missingId;
            }

            id = R.id.etArea;
            EditText etArea = ViewBindings.findChildViewById(rootView, id);
            if (etArea == null) {
                break missingId;
            }

            id = R.id.etOrganizerEmail;
            EditText etOrganizerEmail = ViewBindings.findChildViewById(rootView, id);
            if (etOrganizerEmail == null) {
                break missingId;
            }

            id = R.id.etOrganizerName;
            EditText etOrganizerName = ViewBindings.findChildViewById(rootView, id);
            if (etOrganizerName == null) {
                break missingId;
            }

            id = R.id.etOrganizerNumber;
            EditText etOrganizerNumber = ViewBindings.findChildViewById(rootView, id);
            if (etOrganizerNumber == null) {
                break missingId;
            }

            id = R.id.etTeamCount;
            EditText etTeamCount = ViewBindings.findChildViewById(rootView, id);
            if (etTeamCount == null) {
                break missingId;
            }

            id = R.id.etTournamentName;
            EditText etTournamentName = ViewBindings.findChildViewById(rootView, id);
            if (etTournamentName == null) {
                break missingId;
            }

            id = R.id.ilArea;
            TextInputLayout ilArea = ViewBindings.findChildViewById(rootView, id);
            if (ilArea == null) {
                break missingId;
            }

            id = R.id.ilCity;
            TextInputLayout ilCity = ViewBindings.findChildViewById(rootView, id);
            if (ilCity == null) {
                break missingId;
            }

            id = R.id.ilGround;
            TextInputLayout ilGround = ViewBindings.findChildViewById(rootView, id);
            if (ilGround == null) {
                break missingId;
            }

            id = R.id.ilOrgEmail;
            TextInputLayout ilOrgEmail = ViewBindings.findChildViewById(rootView, id);
            if (ilOrgEmail == null) {
                break missingId;
            }

            id = R.id.ilOrgName;
            TextInputLayout ilOrgName = ViewBindings.findChildViewById(rootView, id);
            if (ilOrgName == null) {
                break missingId;
            }

            id = R.id.ilOrgNumber;
            TextInputLayout ilOrgNumber = ViewBindings.findChildViewById(rootView, id);
            if (ilOrgNumber == null) {
                break missingId;
            }

            id = R.id.ilTeamCount;
            TextInputLayout ilTeamCount = ViewBindings.findChildViewById(rootView, id);
            if (ilTeamCount == null) {
                break missingId;
            }

            id = R.id.ilTournamentname;
            TextInputLayout ilTournamentname = ViewBindings.findChildViewById(rootView, id);
            if (ilTournamentname == null) {
                break missingId;
            }

            id = R.id.imgCircleIcon;
            CircleImageView imgCircleIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgCircleIcon == null) {
                break missingId;
            }

            id = R.id.imgVProfileEmpty;
            AppCompatImageView imgVProfileEmpty = ViewBindings.findChildViewById(rootView, id);
            if (imgVProfileEmpty == null) {
                break missingId;
            }

            id = R.id.imgVProfilePicture;
            AppCompatImageView imgVProfilePicture = ViewBindings.findChildViewById(rootView, id);
            if (imgVProfilePicture == null) {
                break missingId;
            }

            id = R.id.layGalleryIcon;
            RelativeLayout layGalleryIcon = ViewBindings.findChildViewById(rootView, id);
            if (layGalleryIcon == null) {
                break missingId;
            }

            id = R.id.layGalleryIconCover;
            RelativeLayout layGalleryIconCover = ViewBindings.findChildViewById(rootView, id);
            if (layGalleryIconCover == null) {
                break missingId;
            }

            id = R.id.layoutGuestUser;
            // Fetched as a plain View, because it is handed to another binding rather than stored.
            // The null check here covers only whether that section's root id is present.
            View layoutGuestUser = ViewBindings.findChildViewById(rootView, id);
            if (layoutGuestUser == null) {
                break missingId;
            }
            // The guest-user section's own lookups run here, in the middle of the outer sequence,
            // before llCover and the later ids are searched. The nested binding, not the View
            // above, is what the constructor receives.
            RawGuestUserBinding binding_layoutGuestUser = RawGuestUserBinding.bind(layoutGuestUser);

            id = R.id.llCover;
            LinearLayout llCover = ViewBindings.findChildViewById(rootView, id);
            if (llCover == null) {
                break missingId;
            }

            id = R.id.lnrAboutUs;
            LinearLayout lnrAboutUs = ViewBindings.findChildViewById(rootView, id);
            if (lnrAboutUs == null) {
                break missingId;
            }

            id = R.id.lnrGrounds;
            LinearLayout lnrGrounds = ViewBindings.findChildViewById(rootView, id);
            if (lnrGrounds == null) {
                break missingId;
            }

            id = R.id.lnrMatchCategory;
            LinearLayout lnrMatchCategory = ViewBindings.findChildViewById(rootView, id);
            if (lnrMatchCategory == null) {
                break missingId;
            }

            id = R.id.lnrMoreInformation;
            LinearLayout lnrMoreInformation = ViewBindings.findChildViewById(rootView, id);
            if (lnrMoreInformation == null) {
                break missingId;
            }

            id = R.id.rbLeather;
            RadioButton rbLeather = ViewBindings.findChildViewById(rootView, id);
            if (rbLeather == null) {
                break missingId;
            }

            id = R.id.rbOneInning;
            RadioButton rbOneInning = ViewBindings.findChildViewById(rootView, id);
            if (rbOneInning == null) {
                break missingId;
            }

            id = R.id.rbOther;
            RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
            if (rbOther == null) {
                break missingId;
            }

            id = R.id.rbTennis;
            RadioButton rbTennis = ViewBindings.findChildViewById(rootView, id);
            if (rbTennis == null) {
                break missingId;
            }

            id = R.id.rbTwoInning;
            RadioButton rbTwoInning = ViewBindings.findChildViewById(rootView, id);
            if (rbTwoInning == null) {
                break missingId;
            }

            id = R.id.rlLogo;
            RelativeLayout rlLogo = ViewBindings.findChildViewById(rootView, id);
            if (rlLogo == null) {
                break missingId;
            }

            // Uses the platform android.widget.Spinner. The Button, CheckBox, EditText,
            // RadioButton and TextView types here come from com.norvirex.android.view, so changing
            // an import changes which class the layout must contain.
            id = R.id.spinMatchCategory;
            Spinner spinMatchCategory = ViewBindings.findChildViewById(rootView, id);
            if (spinMatchCategory == null) {
                break missingId;
            }

            id = R.id.tlEndDate;
            TextInputLayout tlEndDate = ViewBindings.findChildViewById(rootView, id);
            if (tlEndDate == null) {
                break missingId;
            }

            id = R.id.tlStartDate;
            TextInputLayout tlStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tlStartDate == null) {
                break missingId;
            }

            id = R.id.tournamentScrollView;
            NestedScrollView tournamentScrollView = ViewBindings.findChildViewById(rootView, id);
            if (tournamentScrollView == null) {
                break missingId;
            }

            id = R.id.tvAddBanner;
            TextView tvAddBanner = ViewBindings.findChildViewById(rootView, id);
            if (tvAddBanner == null) {
                break missingId;
            }

            id = R.id.tvAddLogo;
            TextView tvAddLogo = ViewBindings.findChildViewById(rootView, id);
            if (tvAddLogo == null) {
                break missingId;
            }

            id = R.id.tvCategory;
            TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }

            // The end date is looked up as EditText. tvStartDate further down is as well, while
            // the other tv-prefixed ids are looked up as TextView.
            id = R.id.tvEndDate;
            EditText tvEndDate = ViewBindings.findChildViewById(rootView, id);
            if (tvEndDate == null) {
                break missingId;
            }

            id = R.id.tvGroundLabel;
            TextView tvGroundLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvGroundLabel == null) {
                break missingId;
            }

            id = R.id.tvOfficialDetails;
            TextView tvOfficialDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvOfficialDetails == null) {
                break missingId;
            }

            id = R.id.tvPitchType;
            TextView tvPitchType = ViewBindings.findChildViewById(rootView, id);
            if (tvPitchType == null) {
                break missingId;
            }

            id = R.id.tvSelectBallType;
            TextView tvSelectBallType = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectBallType == null) {
                break missingId;
            }

            id = R.id.tvStartDate;
            EditText tvStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDate == null) {
                break missingId;
            }

            // This is the last lookup. Once it passes, every local variable above is non-null,
            // which is what lets the constructor's @NonNull parameters hold.
            id = R.id.tvTeamDetails;
            TextView tvTeamDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamDetails == null) {
                break missingId;
            }

            // rootView is cast only after every child has been found. A root of the wrong class
            // with all ids present therefore fails here with ClassCastException, not with the
            // missing-view message.
            return new ActivityTournamentRegistrationBinding((LinearLayout) rootView, btnDelete,
                    btnSave, cbContact, cbHomeAwayFormat, cbLastBatter, cbMoreOfficials,
                    cbMoreTeams, chipCloudMatchesOn, chipCloudPitchType, chipCloudTournamentCategory,
                    chipCloudTournamentType, chipCloudWinningPrice, chipGroupGround,
                    edtAboutTournament, edtCityTown, edtGround, etArea, etOrganizerEmail,
                    etOrganizerName, etOrganizerNumber, etTeamCount, etTournamentName, ilArea,
                    ilCity, ilGround, ilOrgEmail, ilOrgName, ilOrgNumber, ilTeamCount,
                    ilTournamentname, imgCircleIcon, imgVProfileEmpty, imgVProfilePicture,
                    layGalleryIcon, layGalleryIconCover, binding_layoutGuestUser, llCover,
                    lnrAboutUs, lnrGrounds, lnrMatchCategory, lnrMoreInformation, rbLeather,
                    rbOneInning, rbOther, rbTennis, rbTwoInning, rlLogo, spinMatchCategory,
                    tlEndDate, tlStartDate, tournamentScrollView, tvAddBanner, tvAddLogo,
                    tvCategory, tvEndDate, tvGroundLabel, tvOfficialDetails, tvPitchType,
                    tvSelectBallType, tvStartDate, tvTeamDetails);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full name in
        // the form package:type/entry, so the message identifies the view instead of printing a
        // bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a caller never receives a partly filled binding.
        // Any caller that can meet an incomplete layout must handle this NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
