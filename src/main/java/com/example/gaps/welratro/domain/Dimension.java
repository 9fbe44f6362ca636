package com.example.gaps.welratro.domain;

import java.io.Serializable;

/**
 * Height and Width are 0 until set; Serializable so holders can serialize.
 */
public class Dimension implements Serializable {
    public long Height, Width;
}
