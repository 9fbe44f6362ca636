// Stand-in for com.razorpay.PaymentResultWithDataListener (Razorpay Checkout, billing).
package com.razorpay;

public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData);

    void onPaymentError(int code, String response, PaymentData paymentData);
}
