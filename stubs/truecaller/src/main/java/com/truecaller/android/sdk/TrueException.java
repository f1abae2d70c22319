/* Stand-in for the Truecaller SDK 2.x (com.truecaller.android.sdk): the Truecaller app and service are not available here, so the SDK is never usable and every verification fails. */
package com.truecaller.android.sdk;

public class TrueException {
    private final String exceptionMessage;

    public TrueException(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }
}
