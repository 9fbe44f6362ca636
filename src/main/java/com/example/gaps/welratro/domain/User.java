package com.example.gaps.welratro.domain;

import java.io.Serializable;
import java.util.ArrayList;

import org.joda.time.DateTime;

/**
 * A serializable user profile with contact, spouse and family details and students and children
 * lists, which start empty. Email, Occupation and Address start as empty strings instead of null,
 * but the other strings, the boxed Score and Gender, and the Joda DOB and Anniversary stay null
 * until set.
 */
public class User extends BaseEntity implements Serializable {

    public String Level;

    public String PhoneNumber;

    public String SpouseMobile;

    public DateTime Anniversary;

    public String Image;

    public Integer Score;

    public String Id;

    public String Email = "";

    public String LevelDescriptive;

    public Boolean Gender;

    public DateTime DOB;

    public String Name;

    public String Occupation = "";

    public String SpouseName;

    public String Address = "";

    public ArrayList<Student> Students = new ArrayList<Student>();

    public ArrayList<Children> Children = new ArrayList<Children>();
}
