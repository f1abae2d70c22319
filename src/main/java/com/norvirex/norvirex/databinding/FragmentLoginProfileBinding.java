/*
 * Gives typed, final references to the views of the fragment_login_profile layout, with its error
 * section wrapped in a nested RawErrorBinding. A caller uses inflate, which inflates and then
 * delegates, or calls bind on a tree that is already inflated. bind checks seventeen IDs in
 * alphabetical order of their names and fills the constructor only when every one is found. On the
 * first miss it throws, naming that ID. All fields are set once and never reassigned.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckedTextView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentLoginProfileBinding {
    /**
     * Typed as this project's AutoCompleteTextView, so the layout element with this ID must be
     * that class or a subclass.
     */
    public final AutoCompleteTextView acCityName;
    public final Button btnNext;
    /**
     * edtDay, edtMonth and edtYear are three separate fields, each found and null-checked on its
     * own in bind.
     */
    public final EditText edtDay;
    public final EditText edtEmail;
    public final EditText edtMonth;
    public final EditText edtUserName;
    public final EditText edtYear;
    public final AppCompatImageView ivBack;
    public final LinearLayout layDOB;
    public final LinearLayout layData;
    public final LinearLayout layGender;
    /**
     * tvFeMale, tvMale and tvNotToSay are three separate CheckedTextView references, each required
     * by bind.
     */
    public final CheckedTextView tvFeMale;
    public final CheckedTextView tvMale;
    public final CheckedTextView tvNotToSay;
    public final TextView tvProfileSubTitle;
    public final TextView tvProfileTitle;
    /**
     * A nested binding rather than a raw View, giving typed access to the included error layout's
     * views.
     */
    public final RawErrorBinding viewError;
    /**
     * bind casts the root to RelativeLayout, so the layout's top-level element must be that type.
     */
    public final RelativeLayout rootView;

    /**
     * Stores its arguments unchecked, in the exact order bind passes them. A new view therefore
     * needs a field, a parameter, an assignment, a lookup and a matching argument in bind.
     */
    public FragmentLoginProfileBinding(RelativeLayout rootView, AutoCompleteTextView acCityName, Button btnNext, EditText edtDay, EditText edtEmail, EditText edtMonth, EditText edtUserName, EditText edtYear, AppCompatImageView ivBack, LinearLayout layDOB, LinearLayout layData, LinearLayout layGender, CheckedTextView tvFeMale, CheckedTextView tvMale, CheckedTextView tvNotToSay, TextView tvProfileSubTitle, TextView tvProfileTitle, RawErrorBinding viewError) {
        this.rootView = rootView;
        this.acCityName = acCityName;
        this.btnNext = btnNext;
        this.edtDay = edtDay;
        this.edtEmail = edtEmail;
        this.edtMonth = edtMonth;
        this.edtUserName = edtUserName;
        this.edtYear = edtYear;
        this.ivBack = ivBack;
        this.layDOB = layDOB;
        this.layData = layData;
        this.layGender = layGender;
        this.tvFeMale = tvFeMale;
        this.tvMale = tvMale;
        this.tvNotToSay = tvNotToSay;
        this.tvProfileSubTitle = tvProfileSubTitle;
        this.tvProfileTitle = tvProfileTitle;
        this.viewError = viewError;
    }

    /**
     * Forces attachToParent to false during inflation so parent only supplies layout params, then
     * adds the root when asked; a true flag requires a non-null parent. The root is added before
     * bind runs.
     */
    public static FragmentLoginProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_login_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Before each lookup, id is set to the ID being searched for, so a break leaves it naming the
     * view that was not found. The order is ordinal by name, so layDOB is checked before layData
     * because an uppercase 'O' sorts before a lowercase 'a'. If both were missing, the message
     * would name layDOB.
     */
    public static FragmentLoginProfileBinding bind(View rootView) {
        // Declared outside the labeled block so its value survives the break.
        int id;
        // Returning from inside the block is the success path; only a break falls through to the
        // throw below.
        missingId: {
            id = R.id.acCityName;
            AutoCompleteTextView acCityName = ViewBindings.findChildViewById(rootView, id);
            if (acCityName == null) {
                break missingId;
            }

            id = R.id.btnNext;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.edtDay;
            EditText edtDay = ViewBindings.findChildViewById(rootView, id);
            if (edtDay == null) {
                break missingId;
            }

            id = R.id.edtEmail;
            EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
            if (edtEmail == null) {
                break missingId;
            }

            id = R.id.edtMonth;
            EditText edtMonth = ViewBindings.findChildViewById(rootView, id);
            if (edtMonth == null) {
                break missingId;
            }

            id = R.id.edtUserName;
            EditText edtUserName = ViewBindings.findChildViewById(rootView, id);
            if (edtUserName == null) {
                break missingId;
            }

            id = R.id.edtYear;
            EditText edtYear = ViewBindings.findChildViewById(rootView, id);
            if (edtYear == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layDOB;
            LinearLayout layDOB = ViewBindings.findChildViewById(rootView, id);
            if (layDOB == null) {
                break missingId;
            }

            id = R.id.layData;
            LinearLayout layData = ViewBindings.findChildViewById(rootView, id);
            if (layData == null) {
                break missingId;
            }

            id = R.id.layGender;
            LinearLayout layGender = ViewBindings.findChildViewById(rootView, id);
            if (layGender == null) {
                break missingId;
            }

            id = R.id.tvFeMale;
            CheckedTextView tvFeMale = ViewBindings.findChildViewById(rootView, id);
            if (tvFeMale == null) {
                break missingId;
            }

            id = R.id.tvMale;
            CheckedTextView tvMale = ViewBindings.findChildViewById(rootView, id);
            if (tvMale == null) {
                break missingId;
            }

            id = R.id.tvNotToSay;
            CheckedTextView tvNotToSay = ViewBindings.findChildViewById(rootView, id);
            if (tvNotToSay == null) {
                break missingId;
            }

            id = R.id.tvProfileSubTitle;
            TextView tvProfileSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProfileSubTitle == null) {
                break missingId;
            }

            id = R.id.tvProfileTitle;
            TextView tvProfileTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProfileTitle == null) {
                break missingId;
            }

            id = R.id.viewError;
            // The include is null-checked as a plain View first, so a missing include is reported
            // under viewError's own ID.
            View viewError = ViewBindings.findChildViewById(rootView, id);
            if (viewError == null) {
                break missingId;
            }
            // Only reached with a non-null view, after all sixteen earlier lookups passed.
            RawErrorBinding binding_viewError = RawErrorBinding.bind(viewError);

            // Reached only after all seventeen lookups succeeded.
            return new FragmentLoginProfileBinding((RelativeLayout) rootView, acCityName, btnNext,
                    edtDay, edtEmail, edtMonth, edtUserName, edtYear, ivBack, layDOB, layData,
                    layGender, tvFeMale, tvMale, tvNotToSay, tvProfileSubTitle, tvProfileTitle,
                    binding_viewError);
        }
        // Turns the failing numeric ID into its package-qualified resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Raised as a NullPointerException, the type callers must catch to handle a layout that
        // lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root created by inflate or passed to bind.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}
