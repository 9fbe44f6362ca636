package com.example.gaps.helloparent.domain;

import org.joda.time.DateTime;

public class Children {
    public String Id;
    public String Name;
    public DateTime DOB;
    public String Image;
    /**
     * Plain int that defaults to 0 until set.
     */
    public int Type=0;
    public String SchoolName;
}
