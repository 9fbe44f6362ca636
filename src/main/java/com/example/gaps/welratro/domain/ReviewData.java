/*
 * Names a school and lists the rating keys that a review of it uses.
 */
package com.example.gaps.welratro.domain;

import java.util.ArrayList;
import java.util.List;

public class ReviewData {
    public String schoolName;

    public String schoolId;

    public List<String> ratingKeys = new ArrayList<String>();
}
