/*
 * Serializable class record with name, id, school id, session and a Joda deactivation date.
 */
package com.example.gaps.welratro.domain;

import java.io.Serializable;

import org.joda.time.DateTime;

public class MyClass implements Serializable {

    public String Name;

    public String Id;

    public String SchoolId;

    public String Session;

    public DateTime DeactivateDate;
}
