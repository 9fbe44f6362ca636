/*
 * Groups attachment items under one Joda date; the list starts empty.
 */
package com.example.gaps.welratro.domain;

import java.util.ArrayList;

import in.welratro.parent.model.Attachment;

import org.joda.time.DateTime;

public class GalleryItem {
    public DateTime Date;
    public ArrayList<Attachment> Url = new ArrayList<>();
}
