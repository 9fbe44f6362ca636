/*
 * A question option made of an id and its text.
 */
package com.example.gaps.welratro.domain;

public class QuestionOption {

    public String id;

    public String text;
}
