/*
 * Notification payload fields, including the received time kept as a string.
 */
package com.example.gaps.welratro.domain;

public class RandomData {

    public String Subject;

    public String NotificationType;

    public String StudentId;

    public String Identifier;

    public String UserId;

    public String ReceivedAt;
}
