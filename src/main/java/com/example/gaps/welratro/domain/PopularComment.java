package com.example.gaps.welratro.domain;

import org.joda.time.DateTime;

/**
 * A comment shown as popular, with author details, level, score and a Joda date.
 */
public class PopularComment {
    public String AuthorName;

    public String AuthorImage;

    public String LevelDescriptive;

    public String Body;

    public DateTime Date;

    public String Score;

    public String Level;

    public String UserId;

    public String id;
}
