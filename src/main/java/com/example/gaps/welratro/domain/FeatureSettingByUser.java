package com.example.gaps.welratro.domain;

/**
 * Class to hold featureSettingByUser for particular user.
 */
public class FeatureSettingByUser
{

    /**
     * Links one userId to its settings; featureSetting stays null until assigned.
     */
    public String userId;
    public FeatureSetting featureSetting;
}
