/* Stand-in for the Truecaller SDK 2.x (com.truecaller.android.sdk): the Truecaller app and service are not available here, so the SDK is never usable and every verification fails. */
package com.truecaller.android.sdk;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.truecaller.android.sdk.clients.VerificationCallback;

public final class TruecallerSDK {
    /** The request code reported to VerificationCallback for an OTP verification. */
    private static final int REQUEST_VERIFY_OTP = 2;

    private static final TruecallerSDK INSTANCE = new TruecallerSDK();

    private TruecallerSDK() {
    }

    public static TruecallerSDK getInstance() {
        return INSTANCE;
    }

    public boolean isUsable() {
        return false;
    }

    public boolean onActivityResultObtained(FragmentActivity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void verifyOtp(TrueProfile profile, String otp, VerificationCallback callback) {
        callback.onRequestFailure(REQUEST_VERIFY_OTP, new TrueException("Truecaller is not available (stand-in)"));
    }
}
