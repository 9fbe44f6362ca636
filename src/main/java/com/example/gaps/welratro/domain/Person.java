/*
 * Serializable person entry with name, image, summary and id.
 */
package com.example.gaps.welratro.domain;

import java.io.Serializable;

public class Person implements Serializable{

    public String Name;

    public String Image;

    public String Summary;

    public String Id;
}
