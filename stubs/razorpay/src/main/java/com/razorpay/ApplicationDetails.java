/* Stand-in for Razorpay Custom UI (com.razorpay): the payment service is not available here, so no UPI app is offered, VPA checks fail and every payment ends unpaid, with onPaymentError. */
package com.razorpay;

/** An installed app that can pay by UPI. */
public class ApplicationDetails {
    private final String appName;
    private final String packageName;
    private final String iconBase64;

    public ApplicationDetails(String appName, String packageName, String iconBase64) {
        this.appName = appName;
        this.packageName = packageName;
        this.iconBase64 = iconBase64;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getIconBase64() {
        return iconBase64;
    }
}
