/*
 * Checkout request listing the fee ids to pay and the amounts, sent with the student and school
 * ids it inherits from BaseRequest.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Cart extends BaseRequest {

    @SerializedName("convenience_amount")
    private double convenienceAmount;

    @SerializedName("email")
    private String email;

    @SerializedName("master_fee_ids")
    private ArrayList<String> masterFeeIds = new ArrayList<>();

    @SerializedName("mobile_no")
    private String mobileNo;

    @SerializedName("total_amount")
    private double totalAmount;

    /**
     * Stores the caller's list itself, not a copy, so later edits to that list show in the cart;
     * convenience amount, email and mobile number stay unset until their setters run, with the
     * amount at 0.0.
     */
    public Cart(ArrayList<String> masterFeeIds, double totalAmount) {
        this.masterFeeIds = masterFeeIds;
        this.totalAmount = totalAmount;
    }

    public double getConvenienceAmount() {
        return convenienceAmount;
    }

    public String getEmail() {
        return email;
    }

    public ArrayList<String> getMasterFeeIds() {
        return masterFeeIds;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setConvenienceAmount(double convenienceAmount) {
        this.convenienceAmount = convenienceAmount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMasterFeeIds(ArrayList<String> masterFeeIds) {
        this.masterFeeIds = masterFeeIds;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
