package in.welratro.parent.enums;

/**
 * Payment method chosen on SelectPaymentModeActivity. getMode() is the value Razorpay checkout
 * takes as the "method" prefill.
 */
public enum PaymentMode {
    NET_BANKING("netbanking"),
    CARD("card"),
    WALLET("wallet"),
    UPI("upi"),
    EMI("emi");

    private final String mode;

    PaymentMode(String mode) {
        this.mode = mode;
    }

    public String getMode() {
        return mode;
    }
}
