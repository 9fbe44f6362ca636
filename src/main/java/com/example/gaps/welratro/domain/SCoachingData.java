/*
 * A serializable coaching-service listing with contact lists, address parts, people, images,
 * working days and ratings. Two helpers join the address parts into one line, and a third averages
 * the ServiceRating scores. The lists start empty, but Location and the address strings may be
 * null, and the helpers handle that by skipping any null part.
 */
package com.example.gaps.welratro.domain;

import com.example.gaps.helloparent.domain.WorkingDay;

import in.welratro.parent.model.Attachment;
import in.welratro.parent.model.Location;
import in.welratro.parent.utils.GsonBuilderEntity;

import java.io.Serializable;
import java.util.ArrayList;

import org.joda.time.DateTime;

public class SCoachingData extends GsonBuilderEntity implements Serializable{

    public String Address;
    public String Name;

    public int Views;

    public ArrayList<String> Classes = new ArrayList<String>();

    public ArrayList<String> EmailIds = new ArrayList<String>();

    public ArrayList<String> PhoneNumbers = new ArrayList<String>();

    public ArrayList<String> Websites = new ArrayList<String>();

    public String Zipcode;

    public String State;

    public String Id;

    public ArrayList<String> Subjects = new ArrayList<String>();

    public Location Location;

    public String Country;

    public String Locality;

    public ArrayList<Person> Persons = new ArrayList<Person>();

    public DateTime PublishDate;

    public ArrayList<Attachment> Images = new ArrayList<Attachment>();

    public ArrayList<ServiceRating> Ratings = new ArrayList<ServiceRating>();

    public ArrayList<String> Tags = new ArrayList<String>();

    public ArrayList<WorkingDay> WorkingDays = new ArrayList<WorkingDay>();

    public String Content;

    public String Logo;

    public String PromoVideoUrl;

    public int LikesCount;

    /**
     * Appends each non-null part in the order Address, Locality, State, Country, adding ", " only
     * when something has already been written. Zipcode is joined with " - ". For example, Address
     * "A", State "S" and Zipcode "Z" give "A, S - Z", and Zipcode alone gives "Z". An empty string
     * is still appended but adds no length, so it does not trigger a separator.
     */
    public String getAddressData() {
        StringBuilder s = new StringBuilder();
        if (this.Address != null)
            s.append(this.Address);

        if (this.Locality != null) {
            if (s.length() > 0)
                s.append(", ");
            s.append(this.Locality);
        }

        if (this.State != null) {
            if (s.length() > 0)
                s.append(", ");
            s.append(this.State);
        }

        if (this.Country != null) {
            if (s.length() > 0)
                s.append(", ");
            s.append(this.Country);
        }

        if (this.Zipcode != null) {
            if (s.length() > 0)
                s.append(" - ");
            s.append(this.Zipcode);
        }

        return s.toString();
    }

    /**
     * Follows the same null-skipping order as getAddressData but uses single spaces and leaves out
     * Zipcode. For example, Address "A" and Country "C" give "A C".
     */
    public String getAddressWithoutZip() {

        StringBuilder s = new StringBuilder();
        if (this.Address != null)
            s.append(this.Address);

        if (this.Locality != null) {
            if (s.length() > 0)
                s.append(" ");
            s.append(this.Locality);
        }

        if (this.State != null) {
            if (s.length() > 0)
                s.append(" ");
            s.append(this.State);
        }

        if (this.Country != null) {
            if (s.length() > 0)
                s.append(" ");
            s.append(this.Country);
        }

        return s.toString();
    }

    /**
     * Sums the integer Rating of each entry as a float and divides by the number of entries. For
     * example, ratings 4 and 5 give 9 / 2 = 4.5.
     */
    public double getRatingAverage() {

        // 1 is returned when there are no ratings or when the sum is not positive, such as when
        // all ratings are 0.
        double avg = 1;
        if (this.Ratings.size() > 0) {
            float total = 0;
            for (ServiceRating i : Ratings) {
                total += i.Rating;
            }

            if (total > 0)
                avg = (double) total / this.Ratings.size();
        }

        return avg;
    }

    public SCoachingData() {

    }
}
