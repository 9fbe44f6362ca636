// Test-only: a Robolectric shadow of the Razorpay Checkout stand-in that takes the payment, so that a test can
// follow a paid order. The stand-in itself (stubs/libs) always answers unpaid; only a test that names this
// shadow in its @Config gets a paid answer.
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Checkout.class)
public class PaidCheckout {

    @Implementation
    public void open(final Activity activity, JSONObject options) {
        final PaymentData data = new PaymentData(options.optString("order_id", null), "pay_" + hex(7), hex(32));
        new Handler(Looper.getMainLooper()).post(() ->
                ((PaymentResultWithDataListener) activity).onPaymentSuccess(data.getPaymentId(), data));
    }

    private static String hex(int bytes) {
        byte[] raw = new byte[bytes];
        new SecureRandom().nextBytes(raw);
        StringBuilder s = new StringBuilder();
        for (byte b : raw) s.append(String.format("%02x", b));
        return s.toString();
    }
}
