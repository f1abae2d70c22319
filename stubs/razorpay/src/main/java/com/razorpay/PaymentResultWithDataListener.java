/* Stand-in for Razorpay Custom UI (com.razorpay): the payment service is not available here, so no UPI app is offered, VPA checks fail and every payment ends unpaid, with onPaymentError. */
package com.razorpay;

public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData);

    void onPaymentError(int code, String response, PaymentData paymentData);
}
