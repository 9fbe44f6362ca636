/*
 * Holds a cab's name, driver details, vehicle number and description.
 */
package com.example.gaps.helloparent.domain;

public class Cab {
    public String Id;
    public String Name;
    public String DriverName;
    public String DriverContact;
    public String VehicleNumber;
    public String Description;

}
