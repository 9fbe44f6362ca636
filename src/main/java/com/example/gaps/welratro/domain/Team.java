/*
 * A team member with name, image, designation and content.
 */
package com.example.gaps.welratro.domain;

public class Team {

    public String Id;

    public String Name;

    public String Image;

    public String Designation;

    public String Content;
}
