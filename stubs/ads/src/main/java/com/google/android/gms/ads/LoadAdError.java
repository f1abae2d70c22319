/* Stand-in for Google Mobile Ads (com.google.android.gms.ads, v20+ API): ads never load, every load reports "no fill". */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public static final String NO_FILL = "No ad config (ads stand-in: ads never load)";

    public LoadAdError(String message) {
        super(message);
    }
}
