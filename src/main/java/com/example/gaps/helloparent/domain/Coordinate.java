/*
 * Pairs a type name with a list of Double coordinates, which starts empty.
 */
package com.example.gaps.helloparent.domain;

import in.welratro.parent.utils.GsonBuilderEntity;

import java.util.ArrayList;

public class Coordinate extends GsonBuilderEntity {

    public String type;
    public ArrayList<Double> coordinates = new ArrayList<>();

}
