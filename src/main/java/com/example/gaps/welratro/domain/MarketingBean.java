/*
 * Pairs marketing content with a school id and an availability flag.
 */
package com.example.gaps.welratro.domain;

public class MarketingBean {
    public MarketingData MarketingData ;

    public String SchoolId;

    public boolean IsAvailable;
}
