/*
 * A public event with Joda from and to dates, a location and coordinates, attachments, tags, a
 * price and an interest count. getSharedText turns it into a shareable promotional message.
 */
package com.example.gaps.welratro.domain;

import com.example.gaps.helloparent.domain.Coordinate;

import in.welratro.parent.model.Attachment;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.GsonBuilderEntity;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class PublicEvent extends GsonBuilderEntity {

    public String IdString;

    public String Id;

    public String Title;

    public String Description;

    public String Location;

    public DateTime FromDate;

    public DateTime ToDate;

    public String CoverImage;

    public String Email;

    public String ContactInfo;

    public Coordinate Coordinates;

    public List<Attachment> Attachments = new ArrayList<Attachment>();

    public List<String> Tags = new ArrayList<String>();

    public int InterestedUsersCount;

    public String Price;

    public Boolean IsInterested;

    /**
     * Starts with the title and FromDate, which is first moved into the current time zone by
     * AppUtil and then formatted for display. The price follows only when it is non-null, then the
     * same fixed promotional text in both branches. For example, a null Price gives "Title, date"
     * plus that text, while Price "100" gives "Title, date, 100" plus that text. A null Title
     * prints as "null".
     */
    public String getSharedText() {
        if (this.Price == null) {
            return (this.Title + ", " + AppUtil.getDisplayDate(AppUtil.convertToCurrentTimeZone(this.FromDate)) + "\n\nHey! " +
                    "Recommend you to try the Kids Events on Hello Parent App.\n\nClick here to read the full activity " +
                    "on Hello Parent App! https://schoolconnect.example/app \n\n - Share via WelraTro App https://schoolconnect.example");

        } else {
            return (this.Title + ", " + AppUtil.getDisplayDate(AppUtil.convertToCurrentTimeZone(this.FromDate)) + ", " + this.Price + "\n\nHey! " +
                    "Recommend you to try the Kids Events on Hello Parent App.\n\nClick here to read the full activity " +
                    "on Hello Parent App! https://schoolconnect.example/app \n\n - Share via WelraTro App https://schoolconnect.example");
        }
    }
}
