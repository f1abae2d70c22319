/* Stand-in for the Truecaller SDK 2.x (com.truecaller.android.sdk): the Truecaller app and service are not available here, so the SDK is never usable and every verification fails. */
package com.truecaller.android.sdk;

public interface ITrueCallback {
    void onSuccessProfileShared(TrueProfile trueProfile);

    void onFailureProfileShared(TrueError trueError);

    void onVerificationRequired(TrueError trueError);
}
