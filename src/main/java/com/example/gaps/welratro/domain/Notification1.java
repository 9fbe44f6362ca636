package com.example.gaps.welratro.domain;

import java.util.ArrayList;

/**
 * Groups notifications under one id, keeping a count and a list of message strings. objectType
 * defaults to a single space.
 */
public class Notification1 {

    public int notificationId;

    public String messageId;

    public int count = 0;

    public ArrayList<String> messages = new ArrayList<String>();

    public String objectType = " ";
}
