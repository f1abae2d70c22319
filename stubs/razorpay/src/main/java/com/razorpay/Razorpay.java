/* Stand-in for Razorpay Custom UI (com.razorpay): the payment service is not available here, so no UPI app is offered, VPA checks fail and every payment ends unpaid, with onPaymentError. */
package com.razorpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public class Razorpay extends BaseRazorpay {
    /** The code given to onPaymentError: the payment could not be made. */
    public static final int PAYMENT_NOT_AVAILABLE = 2;

    private static final String DESCRIPTION = "Payments are not available (stand-in)";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Razorpay(Activity activity, String keyId) {
    }

    public void setWebView(WebView webView) {
    }

    /** The options are handed on unchecked; submit decides the payment. */
    public void validateFields(JSONObject options, ValidationListener listener) {
        listener.onValidationSuccess();
    }

    /** Reports, on the main thread, that nothing was paid. */
    public void submit(JSONObject options, PaymentResultWithDataListener listener) {
        JSONObject error = new JSONObject();
        try {
            error.put("error", new JSONObject().put("code", "PAYMENT_NOT_AVAILABLE").put("description", DESCRIPTION));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mainHandler.post(() -> listener.onPaymentError(PAYMENT_NOT_AVAILABLE, error.toString(), new PaymentData(error)));
    }

    public void isValidVpa(String vpa, ValidateVpaCallback callback) {
        mainHandler.post(callback::onFailure);
    }

    public void onBackPressed() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
