/*
 * Reply to a cart submission: adds the order id and order amount to the status fields from
 * StatusResponse.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

public class CartResponse extends StatusResponse {

    /**
     * Reads as 0.0 when the reply omits order_amount.
     */
    @SerializedName("order_amount")
    private double orderAmount;

    @SerializedName("order_id")
    private String orderId;

    public double getOrderAmount() {
        return orderAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
