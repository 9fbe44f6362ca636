/*
 * One rating of a service, with an integer score, review text, images, the author and a Joda
 * approval date. SCoachingData averages these scores.
 */
package com.example.gaps.welratro.domain;

import in.welratro.parent.model.Attachment;
import in.welratro.parent.utils.GsonBuilderEntity;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class ServiceRating extends GsonBuilderEntity {

    public String Id;

    public int Rating;

    public String Review;

    public ArrayList<Attachment> Images = new ArrayList<Attachment>();

    public String UserId;

    public String Name;

    public DateTime ApproveDate;
}
