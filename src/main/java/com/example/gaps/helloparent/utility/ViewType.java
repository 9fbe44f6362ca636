/*
 * Row-type codes: 0 for a loading row, 1 for an item row.
 */
package com.example.gaps.helloparent.utility;

public class ViewType {
    public static final int ItemLoader = 0;
    public static final int ItemView = 1;
}
