/*
 * Binds sixteen views of VerificationActivity by id and routes taps on five of them to the
 * activity methods of the same names: verify, resend, login via OTP, later and back. Each method
 * receives the tapped view. The constructor keeps each clickable view in its own field, so unbind
 * can remove the listeners after the activity's fields are cleared. unbind can run once: it nulls
 * target first and throws IllegalStateException on a second call.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public class VerificationActivity_ViewBinding implements Unbinder {
    public VerificationActivity target;

    /**
     * Raw views behind the five click handlers. They duplicate the activity's button fields so
     * listener removal does not depend on those fields still being set.
     */
    public View verifyOtpView;
    public View resendView;
    public View loginViaOtpView;
    public View laterView;
    public View backView;

    /**
     * target is final because each anonymous listener captures it. The listeners call that
     * captured reference, not this.target, so they keep working until unbind removes them.
     */
    public VerificationActivity_ViewBinding(final VerificationActivity target, View source) {
        this.target = target;

        // The ilCode id maps to ilayoutEnterCode. The quoted descriptions appear only in the
        // exception text when a lookup fails.
        target.ilayoutEnterCode = Utils.findRequiredViewAsType(source, R.id.ilCode, "field 'ilayoutEnterCode'", TextInputLayout.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
        target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
        target.tvForgotPinMsg = Utils.findRequiredViewAsType(source, R.id.tvForgotPinMsg, "field 'tvForgotPinMsg'", TextView.class);
        target.tvSmsAcknoledge = Utils.findRequiredViewAsType(source, R.id.tvSmsAcknoledge, "field 'tvSmsAcknoledge'", TextView.class);
        target.tvActivationCode = Utils.findRequiredViewAsType(source, R.id.tvActivationCode, "field 'tvActivationCode'", TextView.class);
        target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
        View view;
        // The view is fetched untyped so the same instance both fills the field and carries the
        // listener. castView throws if it is not of the class given.
        view = Utils.findRequiredView(source, R.id.btnVerifyOtp, "field 'btnVerifyOtp' and method 'btnVerifyOtp'");
        target.btnVerifyOtp = Utils.castView(view, R.id.btnVerifyOtp, "field 'btnVerifyOtp'", Button.class);
        verifyOtpView = view;
        // Like the other four, this listener drops clicks until its posted re-enable task has run,
        // so a double tap calls btnVerifyOtp once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnVerifyOtp(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnResend, "field 'btnResend' and method 'btnResend'");
        // Typed as the app TextView rather than Button, so the resend control must be a TextView,
        // or a subclass of it, in the layout.
        target.btnResend = Utils.castView(view, R.id.btnResend, "field 'btnResend'", TextView.class);
        resendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnResend(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnLoginViaOTP, "field 'btnLoginViaOTP' and method 'btnLoginViaOTP'");
        target.btnLoginViaOTP = Utils.castView(view, R.id.btnLoginViaOTP, "field 'btnLoginViaOTP'", Button.class);
        loginViaOtpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnLoginViaOTP(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnLater, "field 'btnLater' and method 'btnLater'");
        target.btnLater = Utils.castView(view, R.id.btnLater, "field 'btnLater'", Button.class);
        laterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnLater(p0);
            }
        });
        target.layOr = Utils.findRequiredViewAsType(source, R.id.layOr, "field 'layOr'", LinearLayout.class);
        target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
        // The GifImageView id is bound to an ImageView field; the cast accepts any ImageView
        // subclass.
        target.gifImageView = Utils.findRequiredViewAsType(source, R.id.GifImageView, "field 'gifImageView'", ImageView.class);
        // Back is the fifth and last clickable view; its listener calls ivBack with the tapped
        // view.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'ivBack'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivBack(p0);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        VerificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ilayoutEnterCode = null;
        target.etCode = null;
        target.tvPhoneNumber = null;
        target.tvForgotPinMsg = null;
        target.tvSmsAcknoledge = null;
        target.tvActivationCode = null;
        target.tvTimer = null;
        target.btnVerifyOtp = null;
        target.btnResend = null;
        target.btnLoginViaOTP = null;
        target.btnLater = null;
        target.layOr = null;
        target.layoutNoInternet = null;
        target.gifImageView = null;
        target.ivBack = null;
        target.scrollView = null;

        // Listeners are removed after the fields are cleared, which drops each anonymous class's
        // captured reference to the activity.
        verifyOtpView.setOnClickListener(null);
        verifyOtpView = null;
        resendView.setOnClickListener(null);
        resendView = null;
        loginViaOtpView.setOnClickListener(null);
        loginViaOtpView = null;
        laterView.setOnClickListener(null);
        laterView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
