// Stand-in for com.razorpay.Checkout (Razorpay Checkout, billing), which is not used here. It answers
// unpaid: open() takes no payment and reports a cancelled payment (code 0, PAYMENT_CANCELED in the
// real SDK) for the order to the activity's PaymentResultWithDataListener, on the main thread.
// Only a test may have a payment taken, with a Robolectric shadow of its own (src/test/java/com/razorpay).
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {
    private static final int PAYMENT_CANCELED = 0;

    public static void preload(Context context) {
    }

    public void setKeyID(String keyId) {
    }

    public void setImage(int drawableResId) {
    }

    public void open(final Activity activity, JSONObject options) {
        final PaymentData data = new PaymentData(options.optString("order_id", null), null, null);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (activity instanceof PaymentResultWithDataListener) {
                    ((PaymentResultWithDataListener) activity).onPaymentError(PAYMENT_CANCELED,
                            "Payment cancelled: no payment is taken here", data);
                }
            }
        });
    }
}
