/*
 * Holds one fee component's id, name and numeric value, which Gson fills from the annotated keys.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

public class FeeComponent {
    /**
     * The key is spelled componet_id and must match the JSON exactly; value is a primitive double,
     * so an absent value reads 0.0.
     */
    @SerializedName("componet_id")
            private String componetId;

    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private double value;

    public String getComponetId() {
        return componetId;
    }

    public String getName() {
        return name;
    }

    public double getValue() {
        return value;
    }

    public void setComponetId(String componetId) {
        this.componetId = componetId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
