package com.example.gaps.welratro.domain;

/**
 * Class to hold our featureSetting.
 */
public class FeatureSetting
{
    /**
     * Both features default to on until a stored or received value overrides them.
     */
    public boolean isTimelineFeature = true;
    public boolean isDiscussionFeature = true;
}
