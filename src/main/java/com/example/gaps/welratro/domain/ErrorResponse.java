package com.example.gaps.welratro.domain;

import com.google.gson.annotations.SerializedName;

/**
 * Class to hold our error response.
 */
public class ErrorResponse
{
    /**
     * Gson reads the JSON key "Message" into this field whatever naming policy is configured.
     */
    @SerializedName("Message")
    public String Message;
}
