/*
 * Pairs a title string with an int image value for one walkthrough entry.
 */
package com.example.gaps.helloparent.domain;

public class WalkThroughBean {

    public String Title;

    public int Image;

    public WalkThroughBean(String title, int image){
        this.Title = title;
        this.Image = image;
    }
}
