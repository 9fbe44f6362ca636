package com.example.gaps.helloparent.domain;

import java.util.ArrayList;

public class CabCoordinate {

    /**
     * Boxed, so either value may be null; Values starts as an empty list.
     */
    public Double Longitude;
    public Double Latitude;
    public ArrayList<Double> Values = new ArrayList<>();

}
