/*
 * Review form payload with text fields, an Image list that starts empty, and ShareOnTimeline
 * starting false rather than null.
 */
package com.example.gaps.welratro.domain;

import java.util.ArrayList;

public class FormDataSend {
    public String Name;
    public String Review;
    public String RecommendToOthers;
    public String City;
    public String Cost;
    public String PurchasedFrom;
    public ArrayList<String> Image = new ArrayList<>();
    public Boolean ShareOnTimeline = false;
}
