/*
 * Holds a height and width pair that Gson fills from the JSON keys "height" and "width"; the
 * getters and setters read and write those same public fields.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Height and Width are 0 until set; Serializable so holders can serialize.
 */
public class Dimension implements Serializable {
    @SerializedName("height")
    public int Height;
    @SerializedName("width")
    public int Width;

    public int getHeight() {
        return Height;
    }

    public int getWidth() {
        return Width;
    }

    /**
     * Stores any int as given, including zero or negative values.
     */
    public void setHeight(int height) {
        Height = height;
    }

    public void setWidth(int width) {
        Width = width;
    }
}
