/*
 * Gives typed, final references to the views of the fragment_login_otp_verification layout, with
 * its error section wrapped in a nested RawErrorBinding. inflate builds the layout and delegates
 * to bind, which resolves seven IDs in alphabetical order of their names. bind returns an instance
 * only when all seven are found, and otherwise throws naming the first one missing.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.pin.PinView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentLoginOtpVerificationBinding {
    public final Button btnNext;
    public final Button btnResend;
    public final PinView edtPinView;
    public final AppCompatImageView ivBack;
    public final TextView tvSubTitle;
    public final TextView tvTitle;
    public final RawErrorBinding viewError;
    /**
     * Must be a RelativeLayout, since bind casts the root to that type.
     */
    public final RelativeLayout rootView;

    public FragmentLoginOtpVerificationBinding(RelativeLayout rootView, Button btnNext, Button btnResend, PinView edtPinView, AppCompatImageView ivBack, TextView tvSubTitle, TextView tvTitle, RawErrorBinding viewError) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.btnResend = btnResend;
        this.edtPinView = edtPinView;
        this.ivBack = ivBack;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.viewError = viewError;
    }

    /**
     * Inflates without attaching, then adds the root to parent only when attachToParent is true,
     * which then requires a non-null parent.
     */
    public static FragmentLoginOtpVerificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_login_otp_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is set before each lookup, so a break leaves it holding the ID that failed. With
     * tvSubTitle missing, for example, tvTitle and viewError are never searched for.
     */
    public static FragmentLoginOtpVerificationBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnNext;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btnResend;
            Button btnResend = ViewBindings.findChildViewById(rootView, id);
            if (btnResend == null) {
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

            id = R.id.tvSubTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewError;
            // Found as a plain View and null-checked before wrapping, so a missing include is
            // reported under viewError's ID.
            View viewError = ViewBindings.findChildViewById(rootView, id);
            if (viewError == null) {
                break missingId;
            }
            RawErrorBinding binding_viewError = RawErrorBinding.bind(viewError);

            // Reached only after every lookup returned a view.
            return new FragmentLoginOtpVerificationBinding((RelativeLayout) rootView, btnNext,
                    btnResend, edtPinView, ivBack, tvSubTitle, tvTitle, binding_viewError);
        }
        // Turns the failing numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the RelativeLayout root held by this binding.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}
