/* Stand-in for the Truecaller SDK 2.x (com.truecaller.android.sdk): the Truecaller app and service are not available here, so the SDK is never usable and every verification fails. */
package com.truecaller.android.sdk.clients;

import com.truecaller.android.sdk.TrueProfile;

public class VerificationDataBundle {
    private final TrueProfile profile;

    public VerificationDataBundle(TrueProfile profile) {
        this.profile = profile;
    }

    public TrueProfile getProfile() {
        return profile;
    }
}
