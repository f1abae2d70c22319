/*
 * Gives direct, typed references to the views of the activity_looking_for_post layout, so callers
 * can reach each input, label, list and container without looking them up by ID. inflate builds
 * the view tree from that layout and hands its root to bind. bind looks up every view by resource
 * ID in a fixed order and, only when all are found, passes them to the constructor. One missing
 * view makes bind throw a NullPointerException naming that view's ID, so a binding either exists
 * with every field filled or is never created. All fields are final and set once, and the class
 * keeps no other state.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.RichEditor;
import com.norvirex.android.view.Switch;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from the public constructor or from bind. Every field is final, so a binding
 * points at the same views for its whole life; if the layout is inflated again, a new binding must
 * be made from the new tree.
 */
public final class ActivityLookingForPostBinding {
    /**
     * The top of the bound tree, which getRoot returns. bind fills it by casting the View it
     * receives, so the layout's top element must be a LinearLayout or a subclass of one.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The five AutoCompleteTextView fields use the project's own AutoCompleteTextView class from
     * its view package, not the Android widget of the same name. If the layout declares the
     * platform widget for one of these IDs, the typed assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final AutoCompleteTextView atGround;

    @NonNull
    public final AutoCompleteTextView atWhat;

    @NonNull
    public final AutoCompleteTextView atWhat2;

    @NonNull
    public final AutoCompleteTextView atWhere;

    @NonNull
    public final AutoCompleteTextView atWhich;

    /**
     * Button here, like CheckBox, EditText, RadioButton, Switch and TextView below, is the
     * project's own view class. The element in the layout must be that class or a subclass of it.
     */
    @NonNull
    public final Button btnDone;

    /**
     * These fields share a prefix but not a type: cbBoxCricket and cbOpenGround are RadioButton,
     * while cbLeather, cbOther and cbTennis are CheckBox. Changing the kind of one of them in the
     * layout means changing the field type, the constructor parameter and the local in bind
     * together.
     */
    @NonNull
    public final RadioButton cbBoxCricket;

    @NonNull
    public final CheckBox cbLeather;

    @NonNull
    public final RadioButton cbOpenGround;

    @NonNull
    public final CheckBox cbOther;

    @NonNull
    public final CheckBox cbTennis;

    /**
     * The four ChipCloud fields come from the project's chipcloud package. They are looked up and
     * stored like any other view, and this class fills in no chips.
     */
    @NonNull
    public final ChipCloud chipCloudDays;

    @NonNull
    public final ChipCloud chipCloudMatches;

    @NonNull
    public final ChipCloud chipCloudPerDayBudget;

    @NonNull
    public final ChipCloud chipCloudPerMatchBudget;

    /**
     * edtPostDescription and edtPostDescriptionHtml are separate views with separate IDs. bind
     * requires both to exist in the layout, whichever one is in use.
     */
    @NonNull
    public final EditText edtPostDescription;

    @NonNull
    public final RichEditor edtPostDescriptionHtml;

    @NonNull
    public final EditText etAreaOrColony;

    @NonNull
    public final EditText etDateOrTime;

    @NonNull
    public final EditText etDateOrTimeForWhich2;

    @NonNull
    public final EditText etNumberOfOvers;

    /**
     * Each TextInputLayout is held apart from any EditText or AutoCompleteTextView it may wrap.
     * bind finds the wrapper and the inner field by their own IDs, so they are two independent
     * references.
     */
    @NonNull
    public final TextInputLayout ilAreaOrColony;

    @NonNull
    public final TextInputLayout ilGround;

    @NonNull
    public final TextInputLayout ilNumberOfOvers;

    @NonNull
    public final TextInputLayout ilWhat;

    @NonNull
    public final TextInputLayout ilWhat2;

    @NonNull
    public final TextInputLayout ilWhen;

    @NonNull
    public final TextInputLayout ilWhenForWhich2;

    @NonNull
    public final TextInputLayout ilWhere;

    @NonNull
    public final TextInputLayout ilWhich;

    /**
     * The layout element behind each of these container IDs must be a LinearLayout or a subclass
     * of one. Otherwise the typed assignment in bind throws ClassCastException instead of
     * reporting a missing view.
     */
    @NonNull
    public final LinearLayout layBallType;

    @NonNull
    public final LinearLayout layDays;

    @NonNull
    public final LinearLayout layGroundType;

    @NonNull
    public final LinearLayout layHowType;

    @NonNull
    public final LinearLayout layMain;

    @NonNull
    public final LinearLayout layMatches;

    @NonNull
    public final LinearLayout layPerDayBudget;

    @NonNull
    public final LinearLayout layPerMatchBudget;

    @NonNull
    public final LinearLayout layWhere;

    @NonNull
    public final LinearLayout layWhich2Type;

    @NonNull
    public final LinearLayout layWhoType;

    /**
     * lnrNotify is typed RelativeLayout even though it shares its prefix with lnrPostDescription,
     * which is a LinearLayout.
     */
    @NonNull
    public final RelativeLayout lnrNotify;

    @NonNull
    public final LinearLayout lnrPostDescription;

    /**
     * An AndroidX NestedScrollView. It is stored as a plain reference, and this class sets no
     * scroll behaviour on it.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RadioButton radioCall;

    @NonNull
    public final RadioButton radioNorviRex;

    /**
     * The four RadioGroup fields are looked up separately from the RadioButton fields. This class
     * checks only that each ID exists, not which group a button sits in.
     */
    @NonNull
    public final RadioGroup radioGroupGroundType;

    @NonNull
    public final RadioGroup radioGroupHowType;

    @NonNull
    public final RadioGroup radioGroupWhich2;

    @NonNull
    public final RadioGroup radioGroupWho;

    @NonNull
    public final RadioButton radioLongTerm;

    @NonNull
    public final RadioButton radioPlayer;

    @NonNull
    public final RadioButton radioSpecificDate;

    @NonNull
    public final RadioButton radioTeam;

    @NonNull
    public final RadioButton radioWhatsApp;

    /**
     * Both RecyclerView fields are stored without an adapter or layout manager. This class
     * attaches neither.
     */
    @NonNull
    public final RecyclerView recycleLookingOptions;

    @NonNull
    public final RecyclerView rvCity;

    /**
     * Switch is the project's own class, not android.widget.Switch.
     */
    @NonNull
    public final Switch switchNotify;

    @NonNull
    public final TextView tvBallTypeLabel;

    @NonNull
    public final TextView tvCityLimit;

    @NonNull
    public final TextView tvDays;

    @NonNull
    public final TextView tvDescriptionCharacterLimit;

    @NonNull
    public final TextView tvGroundTypeLabel;

    @NonNull
    public final TextView tvHowTypeLabel;

    @NonNull
    public final TextView tvHowTypeNote;

    @NonNull
    public final TextView tvLabelPerDayBudget;

    @NonNull
    public final TextView tvLabelPerMatchBudget;

    @NonNull
    public final TextView tvMatches;

    @NonNull
    public final TextView tvNotifyTitle;

    @NonNull
    public final TextView tvWhich2TypeLabel;

    @NonNull
    public final TextView tvWhoTypeLabel;

    public final TextInputLayout ilPostDescription;

    public ActivityLookingForPostBinding(@NonNull LinearLayout rootView,
            @NonNull AutoCompleteTextView atGround, @NonNull AutoCompleteTextView atWhat,
            @NonNull AutoCompleteTextView atWhat2, @NonNull AutoCompleteTextView atWhere,
            @NonNull AutoCompleteTextView atWhich, @NonNull Button btnDone,
            @NonNull RadioButton cbBoxCricket, @NonNull CheckBox cbLeather,
            @NonNull RadioButton cbOpenGround, @NonNull CheckBox cbOther, @NonNull CheckBox cbTennis,
            @NonNull ChipCloud chipCloudDays, @NonNull ChipCloud chipCloudMatches,
            @NonNull ChipCloud chipCloudPerDayBudget, @NonNull ChipCloud chipCloudPerMatchBudget,
            @NonNull EditText edtPostDescription, @NonNull RichEditor edtPostDescriptionHtml,
            @NonNull EditText etAreaOrColony, @NonNull EditText etDateOrTime,
            @NonNull EditText etDateOrTimeForWhich2, @NonNull EditText etNumberOfOvers,
            @NonNull TextInputLayout ilAreaOrColony, @NonNull TextInputLayout ilGround,
            @NonNull TextInputLayout ilNumberOfOvers, @NonNull TextInputLayout ilWhat,
            @NonNull TextInputLayout ilWhat2, @NonNull TextInputLayout ilWhen,
            @NonNull TextInputLayout ilWhenForWhich2, @NonNull TextInputLayout ilWhere,
            @NonNull TextInputLayout ilWhich, @NonNull LinearLayout layBallType,
            @NonNull LinearLayout layDays, @NonNull LinearLayout layGroundType,
            @NonNull LinearLayout layHowType, @NonNull LinearLayout layMain,
            @NonNull LinearLayout layMatches, @NonNull LinearLayout layPerDayBudget,
            @NonNull LinearLayout layPerMatchBudget, @NonNull LinearLayout layWhere,
            @NonNull LinearLayout layWhich2Type, @NonNull LinearLayout layWhoType,
            @NonNull RelativeLayout lnrNotify, @NonNull LinearLayout lnrPostDescription,
            @NonNull NestedScrollView nestedScrollView, @NonNull RadioButton radioCall,
            @NonNull RadioButton radioNorviRex, @NonNull RadioGroup radioGroupGroundType,
            @NonNull RadioGroup radioGroupHowType, @NonNull RadioGroup radioGroupWhich2,
            @NonNull RadioGroup radioGroupWho, @NonNull RadioButton radioLongTerm,
            @NonNull RadioButton radioPlayer, @NonNull RadioButton radioSpecificDate,
            @NonNull RadioButton radioTeam, @NonNull RadioButton radioWhatsApp,
            @NonNull RecyclerView recycleLookingOptions, @NonNull RecyclerView rvCity,
            @NonNull Switch switchNotify, @NonNull TextView tvBallTypeLabel,
            @NonNull TextView tvCityLimit, @NonNull TextView tvDays,
            @NonNull TextView tvDescriptionCharacterLimit, @NonNull TextView tvGroundTypeLabel,
            @NonNull TextView tvHowTypeLabel, @NonNull TextView tvHowTypeNote,
            @NonNull TextView tvLabelPerDayBudget, @NonNull TextView tvLabelPerMatchBudget,
            @NonNull TextView tvMatches, @NonNull TextView tvNotifyTitle,
            @NonNull TextView tvWhich2TypeLabel, @NonNull TextView tvWhoTypeLabel, @NonNull TextInputLayout ilPostDescription) {
        this.rootView = rootView;
        this.atGround = atGround;
        this.atWhat = atWhat;
        this.atWhat2 = atWhat2;
        this.atWhere = atWhere;
        this.atWhich = atWhich;
        this.btnDone = btnDone;
        this.cbBoxCricket = cbBoxCricket;
        this.cbLeather = cbLeather;
        this.cbOpenGround = cbOpenGround;
        this.cbOther = cbOther;
        this.cbTennis = cbTennis;
        this.chipCloudDays = chipCloudDays;
        this.chipCloudMatches = chipCloudMatches;
        this.chipCloudPerDayBudget = chipCloudPerDayBudget;
        this.chipCloudPerMatchBudget = chipCloudPerMatchBudget;
        this.edtPostDescription = edtPostDescription;
        this.edtPostDescriptionHtml = edtPostDescriptionHtml;
        this.etAreaOrColony = etAreaOrColony;
        this.etDateOrTime = etDateOrTime;
        this.etDateOrTimeForWhich2 = etDateOrTimeForWhich2;
        this.etNumberOfOvers = etNumberOfOvers;
        this.ilAreaOrColony = ilAreaOrColony;
        this.ilGround = ilGround;
        this.ilNumberOfOvers = ilNumberOfOvers;
        this.ilWhat = ilWhat;
        this.ilWhat2 = ilWhat2;
        this.ilWhen = ilWhen;
        this.ilWhenForWhich2 = ilWhenForWhich2;
        this.ilWhere = ilWhere;
        this.ilWhich = ilWhich;
        this.layBallType = layBallType;
        this.layDays = layDays;
        this.layGroundType = layGroundType;
        this.layHowType = layHowType;
        this.layMain = layMain;
        this.layMatches = layMatches;
        this.layPerDayBudget = layPerDayBudget;
        this.layPerMatchBudget = layPerMatchBudget;
        this.layWhere = layWhere;
        this.layWhich2Type = layWhich2Type;
        this.layWhoType = layWhoType;
        this.lnrNotify = lnrNotify;
        this.lnrPostDescription = lnrPostDescription;
        this.nestedScrollView = nestedScrollView;
        this.radioCall = radioCall;
        this.radioNorviRex = radioNorviRex;
        this.radioGroupGroundType = radioGroupGroundType;
        this.radioGroupHowType = radioGroupHowType;
        this.radioGroupWhich2 = radioGroupWhich2;
        this.radioGroupWho = radioGroupWho;
        this.radioLongTerm = radioLongTerm;
        this.radioPlayer = radioPlayer;
        this.radioSpecificDate = radioSpecificDate;
        this.radioTeam = radioTeam;
        this.radioWhatsApp = radioWhatsApp;
        this.recycleLookingOptions = recycleLookingOptions;
        this.rvCity = rvCity;
        this.switchNotify = switchNotify;
        this.tvBallTypeLabel = tvBallTypeLabel;
        this.tvCityLimit = tvCityLimit;
        this.tvDays = tvDays;
        this.tvDescriptionCharacterLimit = tvDescriptionCharacterLimit;
        this.tvGroundTypeLabel = tvGroundTypeLabel;
        this.tvHowTypeLabel = tvHowTypeLabel;
        this.tvHowTypeNote = tvHowTypeNote;
        this.tvLabelPerDayBudget = tvLabelPerDayBudget;
        this.tvLabelPerMatchBudget = tvLabelPerMatchBudget;
        this.tvMatches = tvMatches;
        this.tvNotifyTitle = tvNotifyTitle;
        this.tvWhich2TypeLabel = tvWhich2TypeLabel;
        this.tvWhoTypeLabel = tvWhoTypeLabel;
        // ilPostDescription comes last both here and in the call from bind, after tvWhoTypeLabel;
        // keep the two lists in step.
        this.ilPostDescription = ilPostDescription;
    }

    /**
     * Returns the same object that bind received as rootView, already typed as LinearLayout.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false. The new tree therefore gets no layout params from a parent
     * and is not attached anywhere; the caller places getRoot() itself.
     */
    @NonNull
    public static ActivityLookingForPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLookingForPostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when the caller asked to attach. With true,
        // LayoutInflater returns the parent rather than the layout's own root, and bind needs the
        // root. Passing parent still lets the inflater build layout params for the root from it.
        View root = inflater.inflate(R.layout.activity_looking_for_post, parent, false);
        // When attachToParent is true, parent must not be null. A null parent reaches addView and
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the freshly inflated root, so any ID missing from the layout surfaces here
        // as a NullPointerException.
        return bind(root);
    }

    /**
     * Works on any View whose tree already holds this layout's views, not only on one made by
     * inflate. rootView itself must be a LinearLayout: if it is not, the cast in the final
     * constructor call throws ClassCastException, but only after every lookup has succeeded.
     */
    @NonNull
    public static ActivityLookingForPostBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds that view's resource ID.
        int id;
        // Each successful path returns from inside this labeled block. A break skips that return
        // and lands on the lines after the block, so those lines run only when a lookup has
        // failed.
        missingId: {
            // id is set before each search so that, after a break, it still names the view that
            // was not found. ViewBindings.findChildViewById returns null when rootView's tree has
            // no view with that ID.
            id = R.id.atGround;
            AutoCompleteTextView atGround = ViewBindings.findChildViewById(rootView, id);
            if (atGround == null) {
                break missingId;
            }

            // Worked case: if atGround is found but atWhat is not, id equals R.id.atWhat when the
            // break runs, and the message names atWhat. atWhat2 and every later ID are never
            // searched.
            id = R.id.atWhat;
            AutoCompleteTextView atWhat = ViewBindings.findChildViewById(rootView, id);
            if (atWhat == null) {
                break missingId;
            }

            id = R.id.atWhat2;
            AutoCompleteTextView atWhat2 = ViewBindings.findChildViewById(rootView, id);
            if (atWhat2 == null) {
                break missingId;
            }

            id = R.id.atWhere;
            AutoCompleteTextView atWhere = ViewBindings.findChildViewById(rootView, id);
            if (atWhere == null) {
                break missingId;
            }

            id = R.id.atWhich;
            AutoCompleteTextView atWhich = ViewBindings.findChildViewById(rootView, id);
            if (atWhich == null) {
                break missingId;
            }

            id = R.id.btnDone;
            Button btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            // findChildViewById's result is cast to the local's type, here RadioButton. If the
            // layout has a CheckBox with this ID, the assignment throws ClassCastException rather
            // than being reported as a missing view.
            id = R.id.cbBoxCricket;
            RadioButton cbBoxCricket = ViewBindings.findChildViewById(rootView, id);
            if (cbBoxCricket == null) {
                break missingId;
            }

            id = R.id.cbLeather;
            CheckBox cbLeather = ViewBindings.findChildViewById(rootView, id);
            if (cbLeather == null) {
                break missingId;
            }

            id = R.id.cbOpenGround;
            RadioButton cbOpenGround = ViewBindings.findChildViewById(rootView, id);
            if (cbOpenGround == null) {
                break missingId;
            }

            id = R.id.cbOther;
            CheckBox cbOther = ViewBindings.findChildViewById(rootView, id);
            if (cbOther == null) {
                break missingId;
            }

            id = R.id.cbTennis;
            CheckBox cbTennis = ViewBindings.findChildViewById(rootView, id);
            if (cbTennis == null) {
                break missingId;
            }

            id = R.id.chipCloudDays;
            ChipCloud chipCloudDays = ViewBindings.findChildViewById(rootView, id);
            if (chipCloudDays == null) {
                break missingId;
            }

            id = R.id.chipCloudMatches;
            ChipCloud chipCloudMatches = ViewBindings.findChildViewById(rootView, id);
            if (chipCloudMatches == null) {
                break missingId;
            }

            id = R.id.chipCloudPerDayBudget;
            ChipCloud chipCloudPerDayBudget = ViewBindings.findChildViewById(rootView, id);
            if (chipCloudPerDayBudget == null) {
                break missingId;
            }

            id = R.id.chipCloudPerMatchBudget;
            ChipCloud chipCloudPerMatchBudget = ViewBindings.findChildViewById(rootView, id);
            if (chipCloudPerMatchBudget == null) {
                break missingId;
            }

            // A null from any lookup in this chain leaves the binding unbuilt. No field is ever
            // set to a partial result.
            id = R.id.edtPostDescription;
            EditText edtPostDescription = ViewBindings.findChildViewById(rootView, id);
            if (edtPostDescription == null) {
                break missingId;
            }

            id = R.id.edtPostDescriptionHtml;
            // RichEditor is searched like the others. If it is missing, the earlier EditText with
            // a similar ID does not stand in for it.
            RichEditor edtPostDescriptionHtml = ViewBindings.findChildViewById(rootView, id);
            if (edtPostDescriptionHtml == null) {
                break missingId;
            }

            id = R.id.etAreaOrColony;
            EditText etAreaOrColony = ViewBindings.findChildViewById(rootView, id);
            if (etAreaOrColony == null) {
                break missingId;
            }

            id = R.id.etDateOrTime;
            EditText etDateOrTime = ViewBindings.findChildViewById(rootView, id);
            if (etDateOrTime == null) {
                break missingId;
            }

            id = R.id.etDateOrTimeForWhich2;
            EditText etDateOrTimeForWhich2 = ViewBindings.findChildViewById(rootView, id);
            if (etDateOrTimeForWhich2 == null) {
                break missingId;
            }

            id = R.id.etNumberOfOvers;
            EditText etNumberOfOvers = ViewBindings.findChildViewById(rootView, id);
            if (etNumberOfOvers == null) {
                break missingId;
            }

            // From here the TextInputLayout wrappers are searched, after all the fields they may
            // wrap. The order of these blocks only decides which ID is reported when several are
            // missing.
            id = R.id.ilAreaOrColony;
            TextInputLayout ilAreaOrColony = ViewBindings.findChildViewById(rootView, id);
            if (ilAreaOrColony == null) {
                break missingId;
            }

            id = R.id.ilGround;
            TextInputLayout ilGround = ViewBindings.findChildViewById(rootView, id);
            if (ilGround == null) {
                break missingId;
            }

            id = R.id.ilNumberOfOvers;
            TextInputLayout ilNumberOfOvers = ViewBindings.findChildViewById(rootView, id);
            if (ilNumberOfOvers == null) {
                break missingId;
            }

            id = R.id.ilWhat;
            TextInputLayout ilWhat = ViewBindings.findChildViewById(rootView, id);
            if (ilWhat == null) {
                break missingId;
            }

            id = R.id.ilWhat2;
            TextInputLayout ilWhat2 = ViewBindings.findChildViewById(rootView, id);
            if (ilWhat2 == null) {
                break missingId;
            }

            id = R.id.ilWhen;
            TextInputLayout ilWhen = ViewBindings.findChildViewById(rootView, id);
            if (ilWhen == null) {
                break missingId;
            }

            id = R.id.ilWhenForWhich2;
            TextInputLayout ilWhenForWhich2 = ViewBindings.findChildViewById(rootView, id);
            if (ilWhenForWhich2 == null) {
                break missingId;
            }

            id = R.id.ilWhere;
            TextInputLayout ilWhere = ViewBindings.findChildViewById(rootView, id);
            if (ilWhere == null) {
                break missingId;
            }

            id = R.id.ilWhich;
            TextInputLayout ilWhich = ViewBindings.findChildViewById(rootView, id);
            if (ilWhich == null) {
                break missingId;
            }

            id = R.id.layBallType;
            LinearLayout layBallType = ViewBindings.findChildViewById(rootView, id);
            if (layBallType == null) {
                break missingId;
            }

            id = R.id.layDays;
            LinearLayout layDays = ViewBindings.findChildViewById(rootView, id);
            if (layDays == null) {
                break missingId;
            }

            id = R.id.layGroundType;
            LinearLayout layGroundType = ViewBindings.findChildViewById(rootView, id);
            if (layGroundType == null) {
                break missingId;
            }

            id = R.id.layHowType;
            LinearLayout layHowType = ViewBindings.findChildViewById(rootView, id);
            if (layHowType == null) {
                break missingId;
            }

            // layMain is an ordinary child lookup and is kept apart from rootView, which this
            // method never searches for by ID.
            id = R.id.layMain;
            LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
            if (layMain == null) {
                break missingId;
            }

            id = R.id.layMatches;
            LinearLayout layMatches = ViewBindings.findChildViewById(rootView, id);
            if (layMatches == null) {
                break missingId;
            }

            id = R.id.layPerDayBudget;
            LinearLayout layPerDayBudget = ViewBindings.findChildViewById(rootView, id);
            if (layPerDayBudget == null) {
                break missingId;
            }

            id = R.id.layPerMatchBudget;
            LinearLayout layPerMatchBudget = ViewBindings.findChildViewById(rootView, id);
            if (layPerMatchBudget == null) {
                break missingId;
            }

            id = R.id.layWhere;
            LinearLayout layWhere = ViewBindings.findChildViewById(rootView, id);
            if (layWhere == null) {
                break missingId;
            }

            id = R.id.layWhich2Type;
            LinearLayout layWhich2Type = ViewBindings.findChildViewById(rootView, id);
            if (layWhich2Type == null) {
                break missingId;
            }

            id = R.id.layWhoType;
            LinearLayout layWhoType = ViewBindings.findChildViewById(rootView, id);
            if (layWhoType == null) {
                break missingId;
            }

            // The element for lnrNotify must be a RelativeLayout. A LinearLayout with this ID
            // would throw ClassCastException here.
            id = R.id.lnrNotify;
            RelativeLayout lnrNotify = ViewBindings.findChildViewById(rootView, id);
            if (lnrNotify == null) {
                break missingId;
            }

            id = R.id.lnrPostDescription;
            LinearLayout lnrPostDescription = ViewBindings.findChildViewById(rootView, id);
            if (lnrPostDescription == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.radioCall;
            RadioButton radioCall = ViewBindings.findChildViewById(rootView, id);
            if (radioCall == null) {
                break missingId;
            }

            id = R.id.radioNorviRex;
            RadioButton radioNorviRex = ViewBindings.findChildViewById(rootView, id);
            if (radioNorviRex == null) {
                break missingId;
            }

            // The RadioGroups are found after the radio buttons that come before them in this
            // chain. Either order works, since each lookup stands alone.
            id = R.id.radioGroupGroundType;
            RadioGroup radioGroupGroundType = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupGroundType == null) {
                break missingId;
            }

            id = R.id.radioGroupHowType;
            RadioGroup radioGroupHowType = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupHowType == null) {
                break missingId;
            }

            id = R.id.radioGroupWhich2;
            RadioGroup radioGroupWhich2 = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupWhich2 == null) {
                break missingId;
            }

            id = R.id.radioGroupWho;
            RadioGroup radioGroupWho = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupWho == null) {
                break missingId;
            }

            id = R.id.radioLongTerm;
            RadioButton radioLongTerm = ViewBindings.findChildViewById(rootView, id);
            if (radioLongTerm == null) {
                break missingId;
            }

            id = R.id.radioPlayer;
            RadioButton radioPlayer = ViewBindings.findChildViewById(rootView, id);
            if (radioPlayer == null) {
                break missingId;
            }

            id = R.id.radioSpecificDate;
            RadioButton radioSpecificDate = ViewBindings.findChildViewById(rootView, id);
            if (radioSpecificDate == null) {
                break missingId;
            }

            id = R.id.radioTeam;
            RadioButton radioTeam = ViewBindings.findChildViewById(rootView, id);
            if (radioTeam == null) {
                break missingId;
            }

            id = R.id.radioWhatsApp;
            RadioButton radioWhatsApp = ViewBindings.findChildViewById(rootView, id);
            if (radioWhatsApp == null) {
                break missingId;
            }

            // The RecyclerView lookups only confirm that the views exist. Adapters and item data
            // are left to the caller.
            id = R.id.recycleLookingOptions;
            RecyclerView recycleLookingOptions = ViewBindings.findChildViewById(rootView, id);
            if (recycleLookingOptions == null) {
                break missingId;
            }

            id = R.id.rvCity;
            RecyclerView rvCity = ViewBindings.findChildViewById(rootView, id);
            if (rvCity == null) {
                break missingId;
            }

            // The element must be the project's Switch class or a subclass of it, not the platform
            // Switch.
            id = R.id.switchNotify;
            Switch switchNotify = ViewBindings.findChildViewById(rootView, id);
            if (switchNotify == null) {
                break missingId;
            }

            id = R.id.tvBallTypeLabel;
            TextView tvBallTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvBallTypeLabel == null) {
                break missingId;
            }

            id = R.id.tvCityLimit;
            TextView tvCityLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvCityLimit == null) {
                break missingId;
            }

            id = R.id.tvDays;
            TextView tvDays = ViewBindings.findChildViewById(rootView, id);
            if (tvDays == null) {
                break missingId;
            }

            id = R.id.tvDescriptionCharacterLimit;
            TextView tvDescriptionCharacterLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvDescriptionCharacterLimit == null) {
                break missingId;
            }

            id = R.id.tvGroundTypeLabel;
            TextView tvGroundTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvGroundTypeLabel == null) {
                break missingId;
            }

            id = R.id.tvHowTypeLabel;
            TextView tvHowTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvHowTypeLabel == null) {
                break missingId;
            }

            id = R.id.tvHowTypeNote;
            TextView tvHowTypeNote = ViewBindings.findChildViewById(rootView, id);
            if (tvHowTypeNote == null) {
                break missingId;
            }

            id = R.id.tvLabelPerDayBudget;
            TextView tvLabelPerDayBudget = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelPerDayBudget == null) {
                break missingId;
            }

            id = R.id.tvLabelPerMatchBudget;
            TextView tvLabelPerMatchBudget = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelPerMatchBudget == null) {
                break missingId;
            }

            id = R.id.tvMatches;
            TextView tvMatches = ViewBindings.findChildViewById(rootView, id);
            if (tvMatches == null) {
                break missingId;
            }

            id = R.id.tvNotifyTitle;
            TextView tvNotifyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNotifyTitle == null) {
                break missingId;
            }

            id = R.id.tvWhich2TypeLabel;
            TextView tvWhich2TypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvWhich2TypeLabel == null) {
                break missingId;
            }

            // Worked case: if every earlier ID is found and only tvWhoTypeLabel is missing, the
            // check below breaks out with id equal to R.id.tvWhoTypeLabel, and ilPostDescription
            // is never searched.
            id = R.id.tvWhoTypeLabel;
            TextView tvWhoTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvWhoTypeLabel == null) {
                break missingId;
            }

            // The last required lookup. Only once it succeeds can the return below run, so the
            // constructor sees no null argument.
            id = R.id.ilPostDescription;
            TextInputLayout ilPostDescription = ViewBindings.findChildViewById(rootView, id);
            if (ilPostDescription == null) {
              break missingId;
            }

            // Arguments follow the constructor's parameter order one for one. The cast of rootView
            // to LinearLayout happens here, so a root of another type fails only after every child
            // has been found.
            return new ActivityLookingForPostBinding((LinearLayout) rootView, atGround, atWhat,
                    atWhat2, atWhere, atWhich, btnDone, cbBoxCricket, cbLeather, cbOpenGround,
                    cbOther, cbTennis, chipCloudDays, chipCloudMatches, chipCloudPerDayBudget,
                    chipCloudPerMatchBudget, edtPostDescription, edtPostDescriptionHtml,
                    etAreaOrColony, etDateOrTime, etDateOrTimeForWhich2, etNumberOfOvers,
                    ilAreaOrColony, ilGround, ilNumberOfOvers, ilWhat, ilWhat2, ilWhen,
                    ilWhenForWhich2, ilWhere, ilWhich, layBallType, layDays, layGroundType,
                    layHowType, layMain, layMatches, layPerDayBudget, layPerMatchBudget, layWhere,
                    layWhich2Type, layWhoType, lnrNotify, lnrPostDescription, nestedScrollView,
                    radioCall, radioNorviRex, radioGroupGroundType, radioGroupHowType,
                    radioGroupWhich2, radioGroupWho, radioLongTerm, radioPlayer, radioSpecificDate,
                    radioTeam, radioWhatsApp, recycleLookingOptions, rvCity, switchNotify,
                    tvBallTypeLabel, tvCityLimit, tvDays, tvDescriptionCharacterLimit,
                    tvGroundTypeLabel, tvHowTypeLabel, tvHowTypeNote, tvLabelPerDayBudget,
                    tvLabelPerMatchBudget, tvMatches, tvNotifyTitle, tvWhich2TypeLabel,
                    tvWhoTypeLabel, ilPostDescription);
        }
        // Turns the failing ID into its full resource name, in the form package:id/entry, so the
        // message names the view rather than a bare number. id always holds a real ID here,
        // because every break comes after an assignment to id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException on purpose, so a layout that lacks a required view fails at
        // once when binding, not later on first use of that field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
