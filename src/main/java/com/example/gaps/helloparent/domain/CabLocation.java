/*
 * Holds a cab's position at a device time. LocationExists is false until it is set.
 */
package com.example.gaps.helloparent.domain;

import org.joda.time.DateTime;

public class CabLocation {
    public boolean LocationExists = false;
    public CabCoordinate Coordinates;
    public DateTime DeviceDate;
}
