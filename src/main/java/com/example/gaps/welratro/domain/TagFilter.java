/*
 * A tag filter that is checked by default. The one-argument constructor sets only Name.
 */
package com.example.gaps.welratro.domain;

public class TagFilter {

    public String Id;

    public String TypeLabel;

    public Integer Type;

    public boolean isCheck = true;

    public TagFilter() {

    }

    public TagFilter(String n) {
        Name = n;
    }

    public String Name;
}
