package com.example.gaps.welratro.domain;

import com.google.gson.annotations.SerializedName;

/**
 * Class to hold a generic response.
 */
public class GenericResponse
{
    /**
     * Gson maps JSON key "Name" to UserName and "version" to Version; renaming these fields keeps
     * that mapping.
     */
    @SerializedName("Name")
    public String UserName;
    @SerializedName("version")
    public String Version;
}
