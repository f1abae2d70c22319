/* Stand-in for Razorpay Custom UI (com.razorpay): the payment service is not available here, so no UPI app is offered, VPA checks fail and every payment ends unpaid, with onPaymentError. */
package com.razorpay;

import android.content.Context;

import java.util.Collections;

public class BaseRazorpay {
    public static void getAppsWhichSupportUpi(Context context, UpiSupportedAppsCallback callback) {
        callback.onReceiveUpiSupportedApps(Collections.emptyList());
    }

    public static void getAppsWhichSupportAutoPayIntent(Context context, UpiSupportedAppsCallback callback) {
        callback.onReceiveUpiSupportedApps(Collections.emptyList());
    }
}
