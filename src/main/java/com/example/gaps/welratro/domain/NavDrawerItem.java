/*
 * Navigation drawer entry that is itself a raw ArrayList, so one item can also hold child entries.
 */
package com.example.gaps.welratro.domain;

import java.util.ArrayList;

public class NavDrawerItem extends ArrayList {
    public String title;
    public int drawable;

    public NavDrawerItem(String group, int icon) {
        this.title = group;
        this.drawable = icon;
    }

    /**
     * Leaves drawable at its default of 0 when no icon is given.
     */
    public NavDrawerItem(String group) {
        this.title = group;
    }
}
