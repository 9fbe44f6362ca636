/*
 * Holds Notification1 entries in a map keyed by an integer, with objectType defaulting to a single
 * space.
 */
package com.example.gaps.welratro.domain;

import java.util.HashMap;

public class Notifications extends BaseEntity {

    public String objectType = " ";

    public HashMap<Integer,Notification1> notificationHashMap = new HashMap<Integer, Notification1>();
}
