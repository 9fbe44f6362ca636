package com.example.gaps.helloparent.domain;

import java.util.ArrayList;

public class Coordinate extends BaseEntity {

    public String type;
    /**
     * Starts empty; nothing checks how many values it holds.
     */
    public ArrayList<Double> coordinates = new ArrayList<>();

}
