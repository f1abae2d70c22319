/*
 * Gives typed, final references to the views of the fragment_login_mobile_verification layout,
 * including an included error section held as a nested RawErrorBinding. inflate builds the layout
 * and hands it to bind; bind can also be called directly on an inflated tree. bind looks up the
 * sixteen required IDs in alphabetical order of their names and builds the instance only if every
 * one is found. Otherwise it throws, naming the first missing ID.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.pin.PinView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentLoginMobileVerificationBinding {
    public final Button btnLink;
    public final Button btnResend;
    public final Button btnSkip;
    public final EditText edtMobileNumber;
    public final PinView edtPinView;
    public final AppCompatImageView ivBack;
    public final ImageView ivFlag;
    public final ImageView ivLogo;
    public final LinearLayout layCountry;
    public final LinearLayout layMobile;
    public final LinearLayout layMobileData;
    public final LinearLayout layOtpData;
    public final TextView tvCountryCode;
    public final TextView tvProfileSubTitle;
    public final TextView tvTitle;
    /**
     * Held as a nested binding rather than a raw View, so callers reach the included layout's own
     * views through it.
     */
    public final RawErrorBinding viewError;
    /**
     * bind casts the given root to RelativeLayout, so the layout's top-level element must be that
     * type.
     */
    public final RelativeLayout rootView;

    /**
     * Receives viewError already wrapped by RawErrorBinding.bind. Arguments are stored unchecked,
     * in the order bind passes them.
     */
    public FragmentLoginMobileVerificationBinding(RelativeLayout rootView, Button btnLink, Button btnResend, Button btnSkip, EditText edtMobileNumber, PinView edtPinView, AppCompatImageView ivBack, ImageView ivFlag, ImageView ivLogo, LinearLayout layCountry, LinearLayout layMobile, LinearLayout layMobileData, LinearLayout layOtpData, TextView tvCountryCode, TextView tvProfileSubTitle, TextView tvTitle, RawErrorBinding viewError) {
        this.rootView = rootView;
        this.btnLink = btnLink;
        this.btnResend = btnResend;
        this.btnSkip = btnSkip;
        this.edtMobileNumber = edtMobileNumber;
        this.edtPinView = edtPinView;
        this.ivBack = ivBack;
        this.ivFlag = ivFlag;
        this.ivLogo = ivLogo;
        this.layCountry = layCountry;
        this.layMobile = layMobile;
        this.layMobileData = layMobileData;
        this.layOtpData = layOtpData;
        this.tvCountryCode = tvCountryCode;
        this.tvProfileSubTitle = tvProfileSubTitle;
        this.tvTitle = tvTitle;
        this.viewError = viewError;
    }

    /**
     * parent is used only for layout params during inflation; it gets the root through addView
     * only when attachToParent is true, and then it must be non-null. addView runs before bind, so
     * the root stays attached even if binding then throws.
     */
    public static FragmentLoginMobileVerificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_login_mobile_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Because id is set before each findChildViewById call, a null result breaks out with id
     * naming the view that was not found. Example: if every view up to ivBack exists but ivFlag
     * does not, the exception names ivFlag, and ivLogo and the later IDs are never looked up.
     */
    public static FragmentLoginMobileVerificationBinding bind(View rootView) {
        // Declared outside the labeled block so the throw after it can still read the last ID
        // tried.
        int id;
        missingId: {
            id = R.id.btnLink;
            Button btnLink = ViewBindings.findChildViewById(rootView, id);
            if (btnLink == null) {
                break missingId;
            }

            id = R.id.btnResend;
            Button btnResend = ViewBindings.findChildViewById(rootView, id);
            if (btnResend == null) {
                break missingId;
            }

            id = R.id.btnSkip;
            Button btnSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnSkip == null) {
                break missingId;
            }

            id = R.id.edtMobileNumber;
            EditText edtMobileNumber = ViewBindings.findChildViewById(rootView, id);
            if (edtMobileNumber == null) {
                break missingId;
            }

            id = R.id.edtPinView;
            PinView edtPinView = ViewBindings.findChildViewById(rootView, id);
            if (edtPinView == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivFlag;
            ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivFlag == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.layCountry;
            LinearLayout layCountry = ViewBindings.findChildViewById(rootView, id);
            if (layCountry == null) {
                break missingId;
            }

            id = R.id.layMobile;
            LinearLayout layMobile = ViewBindings.findChildViewById(rootView, id);
            if (layMobile == null) {
                break missingId;
            }

            id = R.id.layMobileData;
            LinearLayout layMobileData = ViewBindings.findChildViewById(rootView, id);
            if (layMobileData == null) {
                break missingId;
            }

            id = R.id.layOtpData;
            LinearLayout layOtpData = ViewBindings.findChildViewById(rootView, id);
            if (layOtpData == null) {
                break missingId;
            }

            id = R.id.tvCountryCode;
            TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCountryCode == null) {
                break missingId;
            }

            id = R.id.tvProfileSubTitle;
            TextView tvProfileSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProfileSubTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewError;
            // The included layout is first found as a plain View and null-checked like the others,
            // so a missing include is reported under viewError's own ID.
            View viewError = ViewBindings.findChildViewById(rootView, id);
            if (viewError == null) {
                break missingId;
            }
            // Wrapping happens only after the null check, so RawErrorBinding.bind never receives
            // null from this method.
            RawErrorBinding binding_viewError = RawErrorBinding.bind(viewError);

            // Reached only when all sixteen lookups succeeded.
            return new FragmentLoginMobileVerificationBinding((RelativeLayout) rootView, btnLink,
                    btnResend, btnSkip, edtMobileNumber, edtPinView, ivBack, ivFlag, ivLogo,
                    layCountry, layMobile, layMobileData, layOtpData, tvCountryCode,
                    tvProfileSubTitle, tvTitle, binding_viewError);
        }
        // The numeric ID is turned into its package-qualified resource name for a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks a required ID is reported as a NullPointerException, not as a
        // resource error.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root created by inflate or passed to bind.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}
