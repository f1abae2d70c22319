/* Stand-in for the Truecaller SDK 2.x (com.truecaller.android.sdk): the Truecaller app and service are not available here, so the SDK is never usable and every verification fails. */
package com.truecaller.android.sdk;

public class TrueError {
    private final int errorType;

    public TrueError(int errorType) {
        this.errorType = errorType;
    }

    public int getErrorType() {
        return errorType;
    }
}
