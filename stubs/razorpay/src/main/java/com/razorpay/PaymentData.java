/* Stand-in for Razorpay Custom UI (com.razorpay): the payment service is not available here, so no UPI app is offered, VPA checks fail and every payment ends unpaid, with onPaymentError. */
package com.razorpay;

import org.json.JSONObject;

public class PaymentData {
    private final JSONObject data;

    public PaymentData(JSONObject data) {
        this.data = data;
    }

    public JSONObject getData() {
        return data;
    }
}
