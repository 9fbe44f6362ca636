/*
 * A named fee amount with its periodicity; Amount is a boxed Double that may be null.
 */
package com.example.gaps.welratro.domain;

public class FeeComponent
{
    public Double Amount;
    public String Name;
    public String Periodicity;
}
