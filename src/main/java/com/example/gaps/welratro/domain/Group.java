package com.example.gaps.welratro.domain;

import java.io.Serializable;

/**
 * Serializable because Message, which is serialized, holds a list of these.
 */
public class Group implements Serializable{

    public String Id;
    public String Name;
}
