/*
 * Holds one fee record parsed from JSON by Gson: its amounts, due date, session, status and list
 * of component models, plus a selection flag that no serialized name maps. The getters return the
 * fields directly, including the Components list itself, so a caller that changes that list
 * changes this fee.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class Fee {

    @SerializedName("master_fee_id")
    public String Id;
    @SerializedName("fee_period")
    public String FeeCycle;
    /**
     * Money fields are boxed Doubles; unboxing a null one throws NullPointerException.
     */
    @SerializedName("total")
    public Double FeeAmount;
    @SerializedName("late_fee")
    public Double LateFee;
    @SerializedName("total_paid")
    public Double AlreadyPaid;
    @SerializedName("total_payable")
    public Double TotalPayable;
    @SerializedName("due_date")
    public DateTime DueDate;
    @SerializedName("session_name")
    public String Session;
    @SerializedName("fee_status")
    public String Status;
    /**
     * Starts true, so every fee begins selected.
     */
    public boolean isCheck = true;

    /**
     * Starts as an empty list, so a fee whose JSON lacks this key still returns a list rather than
     * null.
     */
    @SerializedName("component_models")
    public ArrayList<FeeComponent> Components = new ArrayList<>();

    public String getMasterFeeId() {
        return Id;
    }

    public String getFeePeriod() {
        return FeeCycle;
    }

    public String getSessionName() {
        return Session;
    }

    public DateTime getDueDate() {
        return DueDate;
    }

    public Double getTotalPayable() {
        return TotalPayable;
    }

    /**
     * Returns FeeAmount, which holds the JSON "total" value; getTotalPaid and getTotalPayable read
     * other fields.
     */
    public Double getTotal() {
        return FeeAmount;
    }

    public Double getTotalPaid() {
        return AlreadyPaid;
    }

    public Double getLateFee() {
        return LateFee;
    }

    public String getFeeStatus() {
        return Status;
    }

    public ArrayList<FeeComponent> getComponentModels() {
        return Components;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

}
