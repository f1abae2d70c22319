/* Stand-in for Google Mobile Ads (com.google.android.gms.ads, v20+ API): ads never load, every load reports "no fill". */
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
