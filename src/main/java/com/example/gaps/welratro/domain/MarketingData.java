/*
 * Marketing content made of body text, an image and a video reference.
 */
package com.example.gaps.welratro.domain;

public class MarketingData {

    public String Body;

    public String Image;

    public String Video;

}
