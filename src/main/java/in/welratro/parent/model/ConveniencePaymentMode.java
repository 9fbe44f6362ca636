/*
 * Per-payment-mode amounts returned with a status: one double for each mode key the server sends,
 * plus the total amount.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

public class ConveniencePaymentMode extends StatusResponse {

    /**
     * Field names copy the payload keys' casing except AMEXJCB and otherNetBanking, whose keys are
     * AMEX_JCB and other_netbanking; the annotation, not the field name, decides the key.
     */
    @SerializedName("EMI")
    private double EMI;

    @SerializedName("AMEX_JCB")
    private double AMEXJCB;

    @SerializedName("other_netbanking")
    private double otherNetBanking;

    /**
     * Any mode missing from the payload reads as 0.0, the same as a mode sent with zero.
     */
    @SerializedName("CreditCard")
    private double CreditCard;

    @SerializedName("DebitCard")
    private double DebitCard;

    @SerializedName("total_amount")
    private double totalAmount;

    @SerializedName("UPI")
    private double UPI;

    @SerializedName("Wallet")
    private double Wallet;

    public double getAMEXJCB() {
        return AMEXJCB;
    }

    public double getCreditCard() {
        return CreditCard;
    }

    public double getDebitCard() {
        return DebitCard;
    }

    public double getEMI() {
        return EMI;
    }

    public double getOtherNetBanking() {
        return otherNetBanking;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getUPI() {
        return UPI;
    }

    public double getWallet() {
        return Wallet;
    }

    public void setAMEXJCB(double AMEXJCB) {
        this.AMEXJCB = AMEXJCB;
    }

    /**
     * The parameter differs from the field only by case, and Java names are case-sensitive, so the
     * bare assignment writes the field CreditCard.
     */
    public void setCreditCard(double creditCard) {
        CreditCard = creditCard;
    }

    public void setDebitCard(double debitCard) {
        DebitCard = debitCard;
    }

    public void setEMI(double EMI) {
        this.EMI = EMI;
    }

    public void setOtherNetBanking(double otherNetBanking) {
        this.otherNetBanking = otherNetBanking;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUPI(double UPI) {
        this.UPI = UPI;
    }

    public void setWallet(double wallet) {
        Wallet = wallet;
    }
}
